/*
 * Checks and decodes device-fingerprint outer codes and returns the result as a JSON string. The
 * public entry point picks a parser by the exact string length (the 128, 64 and 32 lengths in
 * DfpConstant), provided the matching support flag is on. A static initializer fills the shared
 * dfpConfig and specDeviceIds from verification.properties before any call; these settings control
 * which lengths are accepted, whether expiry is checked, the expiry delay, and what replaces a
 * listed device ID. Apart from the 32 path and the old 64 form, each parser decodes with
 * DfpUtils.deShC and then runs parity, remark, timestamp and signature checks at fixed character
 * offsets, building error-only records from errMap when a check fails.
 */
package cn.com.dorrario.dfp.validation;

import cn.com.dorrario.dfp.utils.DeviceFingerPrint;
import cn.com.dorrario.dfp.utils.DfpConfig;
import cn.com.dorrario.dfp.utils.DfpConstant;
import cn.com.dorrario.dfp.utils.DfpInfo;
import cn.com.dorrario.dfp.utils.DfpUtils;
import cn.com.dorrario.dfp.utils.SecurityUtils;
import cn.com.dorrario.dfp.utils.SimpleDfpInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class ValidateManager {

	private static final String YEARTIMESTAMP_STRING="31622400000";//测试pos机时间误差时间

	/**
	 * With the next constant, these are the exclusive millisecond bounds isTimestamp uses to tell
	 * an old 64-character code, which has a 13-digit timestamp at offset 32, from a new one.
	 */
	private static final String YEARTIMESTAMP_STRING160101="1451577600000";//2016-01-01 最小时间戳
	private static final String YEARTIMESTAMP_STRING161231="1483199999000";//2016-12-31 最大时间戳

	/**
	 * Raw configured list matched with indexOf, so a device ID counts as listed when it appears
	 * anywhere inside this string. It stays null when the properties resource is absent, which is
	 * why the parsers test for null first.
	 */
	static String specDeviceIds;

	//偏移时间
	static String delay_time;

	/**
	 * Shared configuration that every parser reads; the constructor values stay in effect when
	 * verification.properties is missing or fails to load, and the static block below overwrites
	 * them one setter at a time.
	 */
	static DfpConfig dfpConfig = new DfpConfig(0, true, true, true, true, false, false, "");

	/**
	 * 初始化配置文件
	 */
	static{
		// The resource is looked up at the classpath root; when it is absent, nothing is
		// overwritten.
		InputStream ins = ValidateManager.class.getResourceAsStream("/verification.properties");
		if(ins!=null){
			Properties dfpProp = new Properties();
			try {
				dfpProp.load(ins);
				//偏移时间
				String delayTime = dfpProp.getProperty("delayTime", "0");
				// The delay is added to second-based values in checkTimestamp, so it is a count of
				// seconds. A non-numeric value throws NumberFormatException, which the IOException
				// handler does not catch, so class initialization fails.
				dfpConfig.setDelayTime(Integer.parseInt(delayTime));
				String notVerify = dfpProp.getProperty("notVerify","false");
				// Only the exact lowercase string "true" switches a flag on; "TRUE" or " true"
				// count as false. The same rule applies to every flag read below.
				boolean isNotVerigy = notVerify.equals("true");
				dfpConfig.setNotVerify(isNotVerigy);
				String nullOrRandom = dfpProp.getProperty("nullOrRandom","false");
				boolean isNullOrRandom = nullOrRandom.equals("true");
				dfpConfig.setNullOrRandom(isNullOrRandom);
				String specOtherCodes = dfpProp.getProperty("specDeviceIds","");
				dfpConfig.setSpecOuterCodes(specOtherCodes);
				// The same string goes into the config and the static field; the parsers read only
				// the static field.
				specDeviceIds = specOtherCodes;
				// The four format-support flags default to "true" when their key is absent.
				String sup32 = dfpProp.getProperty("supportOuterCode32","true");
				boolean issup32 = sup32.equals("true");
				dfpConfig.setSup32(issup32);
				String sup64Old = dfpProp.getProperty("supportOuterCode64Old","true");
				boolean issup64Old = sup64Old.equals("true");
				dfpConfig.setSup64Old(issup64Old);
				String sup64New = dfpProp.getProperty("supportOuterCode64","true");
				boolean issup64New = sup64New.equals("true");
				dfpConfig.setSup64(issup64New);
				String sup128 = dfpProp.getProperty("supportOuterCode128","true");
				boolean issup128 = sup128.equals("true");
				dfpConfig.setSup128(issup128);
			} catch (IOException e1) {

			} finally {
				// Closing in finally releases the stream even when load throws.
				try {
					ins.close();
				} catch (IOException e2) {
				}
			}
		}
	}

	/**
	 * 错误码与错误信息的映射
	 */
	public static final Map<Integer, String> errMap = new HashMap<Integer, String>();
	static{
		// Lookups by error code; a code with no entry gives null, which get128DfpInfo and
		// getSimpleDfpInfo replace with a default message, while the direct errMap.get calls in
		// the parsers pass it through.
		ValidateManager.errMap.put(DfpConstant.ERRCODE_RIGHT, DfpConstant.ERRMESSAGE_RIGHT);
		ValidateManager.errMap.put(DfpConstant.ERRCODE_NULL, DfpConstant.ERRMESSAGE_NULL);
		ValidateManager.errMap.put(DfpConstant.ERRCODE_EMPTY, DfpConstant.ERRMESSAGE_EMPTY);
		ValidateManager.errMap.put(DfpConstant.ERRCODE_LENGTH, DfpConstant.ERRMESSAGE_LENGTH);
		ValidateManager.errMap.put(DfpConstant.ERRCODE_EMPTY, DfpConstant.ERRMESSAGE_EMPTY);
		ValidateManager.errMap.put(DfpConstant.ERRCODE_ODD, DfpConstant.ERRMESSAGE_ODD);
		ValidateManager.errMap.put(DfpConstant.ERRCODE_REMARK, DfpConstant.ERRMESSAGE_REMARK);
		ValidateManager.errMap.put(DfpConstant.ERRCODE_TIMESTAMP, DfpConstant.ERRMESSAGE_TIMESTAMP);
		ValidateManager.errMap.put(DfpConstant.ERRCODE_EXPIRE, DfpConstant.ERRMESSAGE_EXPIRE);
		ValidateManager.errMap.put(DfpConstant.ERRCODE_SIGNATURE, DfpConstant.ERRMESSAGE_SIGNATURE);
		ValidateManager.errMap.put(DfpConstant.ERRCODE_LUHN_NUM, DfpConstant.ERRMESSAGE_LUHN_NUM);
		ValidateManager.errMap.put(DfpConstant.ERRCODE_LUHN, DfpConstant.ERRMESSAGE_LUHN);
	}

	/**
	 * 校验奇偶校验码
	 * @param decode
	 * @return
	 * @throws Exception
	 */
	private static boolean checOdd(String outerCode, String decode) throws Exception{
		// The last character is the parity digit for everything before it; for a 128-character
		// decode, characters 0–126 are hashed and character 127 is compared. An empty decode makes
		// substring(0, -1) throw.
		int lastIndex = decode.length() - 1;
		String tail = decode.substring(0, lastIndex);
		String checCode = decode.substring(lastIndex);
		String cachChecCode = DfpUtils.createParityCode(tail);

		return cachChecCode.equals(checCode);
	}

	/**
	 * 校验Luhn
	 * @param outerCode
	 * @return
	 * @throws Exception
	 */
	private static boolean checkLuhn(String outerCode)throws Exception {
		//Luhn
		final String luhnOrigin = outerCode.substring(32 + 13, 47);
		// The expected code is the two characters at offsets 45–46 (32 + 13 up to 47). They must
		// all be digits before being compared with luhnEncode of the thirteen characters at 32–44
		// (39 + 6 = 45), so the input needs at least 47 characters.
		if(luhnOrigin.matches("^[0-9]+$")){
			String deviceId = outerCode.substring(32, 39 + 6);
			final String luhnCode = DfpUtils.luhnEncode(deviceId);
			return luhnCode.equals(luhnOrigin);
		}
		return false;
	}

	/**
	 * 判断是否为NULL或空
	 * @param outerCode
	 * @return
	 * @throws Exception
	 */
	private static int checkNullEmpty(String outerCode) throws Exception{
		//1.1 null
		int errCode = 0;
		// Returns 0 when the code is usable. Null is tested first so isEmpty is never called on
		// null.
		if(null==outerCode){
			errCode = DfpConstant.ERRCODE_NULL;
		}else if(outerCode.isEmpty()){//1.2 empty
			errCode = DfpConstant.ERRCODE_EMPTY;
		}
		return errCode;
	}

	/**
	 * 校验Remark
	 * @param outerCode
	 * @return
	 * @throws Exception
	 */
	private static boolean checkRemark(String outerCode, String decode) throws Exception{
		// The two characters at offsets 32–33 must both be digits; matches requires the whole
		// substring to fit the pattern.
		String remark = decode.substring(32, 34);
		return remark.matches("[0-9]+");
	}

	/**
	 * 校验签名
	 * @param outerCode
	 * @param decode
	 * @return
	 * @throws Exception
	 */
	private static boolean checkSignature(String outerCode, String decode) throws Exception{
		// The signature is the 16 characters just before the final parity character, and
		// everything before it is the signed content. For length 128 the content is 0–110 and the
		// signature 111–126; for length 64 they are 0–46 and 47–62. These are the same ranges the
		// parsers later store as the signature.
		int cacheSignIndex = decode.length();
		String oldSignature = decode.substring(cacheSignIndex - 17, cacheSignIndex - 1);
		String _9dfpInfo = decode.substring(0, cacheSignIndex - 17);
		String cacheSignature = DfpUtils.encryptOrigin(_9dfpInfo, "SIGN_KEY_PLACEHOLDER");
		return cacheSignature.equals(oldSignature);
	}

	/**
	 * 校验时间戳是否过期
	 * @param outerCode
	 * @param decode
	 * @return
	 * @throws Exception
	 */
	private static boolean checkTimestamp(String outerCode, String decode,int version) throws Exception{
		//按版本取时间戳
		String timestamp = null;
		// Version 1 reads the 13-digit timestamp straight after the 32-character device ID; other
		// versions read it after the two-character remark.
		if(1 == version){
			timestamp = decode.substring(32, 45);
		}else{
			timestamp = decode.substring(34, 47);
		}
		// A true result means expired. A non-numeric timestamp and a disabled check both return
		// false, the same value an unexpired timestamp gives.
		final boolean checkRes = timestamp.matches("^[0-9]+$");
		//时间戳校验不正确
		if(!checkRes){
			return false;
		}else if(dfpConfig.isNotVerify()){//不验证过期，直接返回
			return false;
		}else{//校验是否过期
			// The comparison is in whole seconds. For a timestamp of 1500000000123 and a delay of
			// 60, the value becomes 1500000000, and the code counts as expired only once the
			// current second passes 1500000060.
			long currentTimestampSS = System.currentTimeMillis();
			currentTimestampSS = currentTimestampSS / 1000;
			Long timestampInt = Long.valueOf(timestamp);
			timestampInt = timestampInt / 1000;
			long delayTimeLong = dfpConfig.getDelayTime();
			if(currentTimestampSS > (timestampInt + delayTimeLong)){
				return true;
			}
			return false;
		}
	}

	/**
	 * 指纹外部编码解码成指纹信息对象
	 * @param outerCode
	 * @param pubKey
	 * @return
	 * @throws Exception
	 */
	public static DeviceFingerPrint decryptDFPInfo(final String outerCode, final String pubKey) throws Exception{
		// Any failure from key conversion or external-code parsing is rethrown as an IOException
		// that keeps the original cause.
		DeviceFingerPrint resDeviceFingerPrint = null;
		DeviceFingerPrint cacheDeviceFingerPrint = null;
		long errCode = 0;
		if(0 == errCode){
			try {
				cacheDeviceFingerPrint = DeviceFingerPrint.parseExternalCode(outerCode, SecurityUtils.getPubKey(pubKey));
			} catch (Exception e) {
				throw new IOException(e);
			}
		}
		resDeviceFingerPrint = cacheDeviceFingerPrint;
		return resDeviceFingerPrint;
	}

	/**
	 * 解析外部指纹编码，返回指纹信息json字符串
	 * @param outerCode
	 * @return
	 * @throws Exception
	 */
	public static String decryptDFPInfo(final String outerCode) throws Exception{
		// The dispatch below uses exact length. A 128-character code is parsed only when sup128 is
		// on, a 64-character code when either 64 flag is on, and a 32-character code when sup32 is
		// on. Any other length, or a length whose flag is off, gives an ERRCODE_LENGTH record.
		String resStrJson = null;
		try {
			//初步判断
			int errCode = checkNullEmpty(outerCode);
			// Null and empty inputs return error JSON before any length is read.
			if(0 != errCode){
				return getSimpleDfpInfo(outerCode, errCode).toStrJson();
			}

			//就算出现问题，也要返回outerCode
			//字符长度来判断版本
			if(dfpConfig.isSup128() && DfpConstant.OUTERCODE_LENGTH_128 == outerCode.length()){
				resStrJson = getDfpInfo128(outerCode).toStrJson();
			}else if((dfpConfig.isSup64() || dfpConfig.isSup64Old()) && DfpConstant.OUTERCODE_LENGTH_64 == outerCode.length()){
				//64
				resStrJson = getDfpInfo64(outerCode).toStrJson();
			}else if(dfpConfig.isSup32() && DfpConstant.OUTERCODE_LENGTH_32 == outerCode.length()){
				// The 32-character path does no decoding or checking; it builds its JSON directly
				// instead of through toStrJson.
				resStrJson = getDfpInfo32(outerCode);
			}else{
				return getSimpleDfpInfo(outerCode, DfpConstant.ERRCODE_LENGTH).toStrJson();
			}
		} catch (Exception e) {
			throw e;
		}
		return resStrJson;
	}

	/**
	 * 生成错误的对象，不返回信息
	 * @param outerCode
	 * @return
	 */
	private static DfpInfo get128DfpInfo(String outerCode, Integer errCode) {
		// Builds a DfpInfo that carries only an error code and message, with an empty device ID,
		// zero expiry time and isSimulator set to 2. A code missing from errMap gets a default
		// message.
		DfpInfo dfpInfo = new DfpInfo();
		dfpInfo.setOuterCode(outerCode);
		dfpInfo.setDeviceId("");
		dfpInfo.setExpire(false);
		dfpInfo.setErrCode(errCode);
		dfpInfo.setExpireTime(0L);
		String errMessage = errMap.get(errCode);
		if(null == errMessage){
			errMessage = "未知错误";
		}
		dfpInfo.setErrMessage(errMessage);
		dfpInfo.setIsSimulator(2);
		return dfpInfo;
	}

	/**
	 * Returns the old form when characters 32–44 look like a timestamp inside the fixed window,
	 * and the new form otherwise; the code must be at least 45 characters long.
	 */
	private static Integer get64Version(String outerCode) {
		boolean isTimestamp = isTimestamp(outerCode);
		if(isTimestamp){
			return  DfpConstant.OUTERCODE_64_OLD;
		}else
			return DfpConstant.OUTERCODE_64_NEW;
	}

	/**
	 * 128反解
	 * @param outerCode
	 * @return
	 */
	private static DfpInfo getDfpInfo128(String outerCode) throws Exception {
		// Runs the checks in this order: parity, then timestamp, then signature. A parity or
		// signature failure returns an error-only record, while the timestamp result only decides
		// between the right and expire codes.
		DfpInfo dfpInfo = new DfpInfo();
		boolean checOddRes = true;
		boolean checkTimestamp = true;
		try {
			dfpInfo.setOuterCode(outerCode);
			String decode = DfpUtils.deShC(outerCode);
			//-----------------------------------------
			checOddRes = checOdd(outerCode, decode);
			if(!checOddRes){
				// After a parity failure, no other field is read.
				dfpInfo = get128DfpInfo(outerCode, DfpConstant.ERRCODE_ODD);
			}else{
				//-----------------------------------------
				//验证是否过期
				checkTimestamp = checkTimestamp(outerCode, decode, 1);
				//-----------------------------------------
				//标签验证和简单签名
				boolean cacheSignatureRes = checkSignature(outerCode, decode);
				//-----------------------------------------
				if(!cacheSignatureRes){
					dfpInfo = get128DfpInfo(outerCode, DfpConstant.ERRCODE_SIGNATURE);
				}else{
					//deviceId
					String deviceId = decode.substring(0, 32);
					// 是否是特殊测试指纹,----------------------------------------------
					if(specDeviceIds != null){
						if(!specDeviceIds.isEmpty()){
							if(-1 != specDeviceIds.indexOf(deviceId)){
								// A listed device ID is replaced by getNullOrRandom, which can
								// return null when nullOrRandom is on.
								deviceId = getNullOrRandom();
							}
						}
					}
					dfpInfo.setDeviceId(deviceId);//0-
					//timestamp---------------------------------------------
					String expireTime = decode.substring(32, 45);//13
					// Only the first 10 of the 13 digits are kept, giving seconds: 1500000000123
					// becomes 1500000000.
					expireTime = expireTime.substring(0, 10);
					dfpInfo.setExpireTime(Long.parseLong(expireTime));
					if(!checkTimestamp){//校验过期是否错误
						dfpInfo.setExpire(false);
						dfpInfo.setErrCode(DfpConstant.ERRCODE_RIGHT);
						dfpInfo.setErrMessage(errMap.get(DfpConstant.ERRCODE_RIGHT));
					}else{
						dfpInfo.setExpire(true);
						dfpInfo.setErrCode(DfpConstant.ERRCODE_EXPIRE);
						dfpInfo.setErrMessage(errMap.get(DfpConstant.ERRCODE_EXPIRE));
					}
					//51 lastHex---------------------------------------------
					int lastHex = Integer.parseInt(decode.substring(45, 48), 16);//各字段是否存在的标志位
					//52 Version---------------------------------------------
					String strVersion =null;
					// The three hex characters at 45–47 are presence flags. Bit 0 marks the
					// version, bits 1–4 simulator, root, VPN and proxy, bit 5 platform, bit 6
					// phone, bit 7 IP and bit 8 base station. For example, "003" (3) means the
					// version is present and the simulator value is known. Fields keep fixed
					// offsets whether or not they are present. The version digits must be decimal.
					if(1 == lastHex % 2){//最低位表示是否含版本号
						strVersion = decode.substring(48, 51);//三位
						final int majorNum = Integer.parseInt(strVersion.substring(0, 1));
						final int minorNum = Integer.parseInt(strVersion.substring(1, 2));
						final int reverNum = Integer.parseInt(strVersion.substring(2, 3));
						dfpInfo.setMajorVerNum(majorNum);
						dfpInfo.setMinorVerNum(minorNum);
						dfpInfo.setReverNum(reverNum);
					}
					// Each right shift moves the next field's flag into bit 0, so the order of the
					// shifts must match the bit layout.
					lastHex = lastHex >> 1;
					//53 Simulator---------------------------------------------
					strVersion = decode.substring(51, 52);//模拟器、Root、Vpn、代理的取值位
					// The single hex character at offset 51 holds the simulator, root, VPN and
					// proxy values in bits 0–3. Its own shifts keep it in step with the flags.
					int intVersion = Integer.parseInt(strVersion, 16);
					int check = getYesOrNo(lastHex, intVersion);
					dfpInfo.setIsSimulator( check );
					lastHex = lastHex >> 1;
					intVersion = intVersion >> 1;
					//54 Root---------------------------------------------
					check = getYesOrNo(lastHex, intVersion);
					dfpInfo.setIsRoot( check );
					lastHex = lastHex >> 1;
					intVersion = intVersion >> 1;
					//55 Vpn---------------------------------------------
					check = getYesOrNo(lastHex, intVersion);
					dfpInfo.setIsVpn( check );
					lastHex = lastHex >> 1;
					intVersion = intVersion >> 1;
					//56 proxy---------------------------------------------
					check = getYesOrNo(lastHex, intVersion);
					dfpInfo.setIsProxy( check );
					lastHex = lastHex >> 1;
					//57 PLATFORM---------------------------------------------
					if(1 == lastHex % 2){
						// The platform is one decimal digit at offset 52.
						final int platform = Integer.parseInt(decode.substring(52, 53));
						dfpInfo.setPlatForm( platform );
					}else{
						dfpInfo.setPlatForm( DfpConstant.PLATFORM_UNKNOW );
					}
					lastHex = lastHex >> 1;
					//58 PHONE NUMBER---------------------------------------------
					if(1 == lastHex % 2){
						// The phone number is eleven characters at 53–63, stored as-is.
						String phoneNum = decode.substring(53,64);
						dfpInfo.setPhoneNum( phoneNum );
					}
					lastHex = lastHex >> 1;
					//59 Ip 8---------------------------------------------
					if(1 == lastHex % 2){
						// The IP is eight characters at 64–71, stored undecoded.
						String ip = decode.substring(64,72);
						dfpInfo.setIp( ip );
					}
					lastHex = lastHex >> 1;
					//60 Base Station 32---------------------------------------------
					if(1 == lastHex % 2){
						// The 32 hex characters split into mnc (8), lac (8) and ci (16). Values
						// above the signed int or long range make parseInt or parseLong throw
						// NumberFormatException.
						String base = decode.substring(72,104);
						final int mnc = Integer.parseInt(base.substring(0,8),16);
						final int lac = Integer.parseInt(base.substring(8,16),16);
						final long ci = Long.parseLong(base.substring(16,32),16);
						dfpInfo.setMnc( mnc );
						dfpInfo.setLac( lac );
						dfpInfo.setCi( ci );
					}
					//randomStr---------------------------------------------
					String randomStr = decode.substring(104,111);
					// The random string is read whatever the flags say, as is the signature at
					// 111–126 below.
					dfpInfo.setRandomStr(randomStr );
					//signature---------------------------------------------
					dfpInfo.setSignature( decode.substring(111,127) );
				}
			}
		} catch (Exception e) {
			throw e;
		}
		return dfpInfo;
	}

	/**
	 * Returns fixed success JSON with the code itself as deviceId.
	 */
	private static String getDfpInfo32(String outerCode) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("{");
		stringBuffer.append("\"deviceId\":\"").append(outerCode).append("\"");
		stringBuffer.append(",");
		stringBuffer.append("\"errCode\":\"").append("0").append("\"");
		stringBuffer.append(",");
		stringBuffer.append("\"errMessage\":\"").append("正常").append("\"");
		stringBuffer.append("}");
		return stringBuffer.toString();
	}

	/**
	 * 解析64长度指纹外部编码
	 * @param outerCode
	 * @return
	 */
	private static SimpleDfpInfo getDfpInfo64(String outerCode) throws Exception {
		try {
			// Starts with a length-error record. That record is returned unchanged when the form
			// and its support flag do not both apply, for example an old-form code while sup64Old
			// is off.
			SimpleDfpInfo resdfpInfo = new SimpleDfpInfo();
			resdfpInfo.setOuterCode(outerCode);
			resdfpInfo.setErrCode(DfpConstant.ERRCODE_LENGTH);
			String errMessage = errMap.get(DfpConstant.ERRCODE_LENGTH);
			resdfpInfo.setErrMessage(errMessage);
			resdfpInfo.setDeviceId("");
			resdfpInfo.setExpireTime(0L);
			resdfpInfo.setSimulator(2);

			//根据外部编码判断版本
			Integer version = get64Version(outerCode);
			SimpleDfpInfo simpleDfpInfo = new SimpleDfpInfo();
			// The old form is first parsed from the raw code. When that result's error code is
			// anything other than 7 or 0, the code is decoded and checked again using the new
			// layout, and a parity or remark failure returns the old-path result.
			if(DfpConstant.OUTERCODE_64_OLD == version && dfpConfig.isSup64Old()){
				//旧版本指纹

				//--------------------------------------------
				resdfpInfo = getDfpInfoOld64(outerCode);
				//--------------------------------------------
				//错误码为7或0时不走下面逻辑
				if(resdfpInfo.getErrCode().intValue() != 7 && resdfpInfo.getErrCode().intValue() != 0){
					//走剩余逻辑
					final String decode = DfpUtils.deShC(outerCode);
					final boolean checOddRes = checOdd(outerCode, decode);
					//-----------------------------------------
					if(!checOddRes){
						return resdfpInfo;
					}
					//-----------------------------------------
					boolean remarkRes = checkRemark(outerCode, decode);
					//-----------------------------------------
					if(!remarkRes){
						return resdfpInfo;
					}
					//-----------------------------------------
					//验证是否过期
					final boolean checkTimestamp = checkTimestamp(outerCode, decode, 2);
					//-----------------------------------------
					//标签验证和简单签名
					boolean cacheSignatureRes = checkSignature(outerCode, decode);
					//-----------------------------------------
					if(cacheSignatureRes){
						// From here on, the new layout applies: device ID 0–31, remark 32–33,
						// timestamp 34–46 and signature 47–62.
						String deviceId = decode.substring(0, 32);
						// 是否是特殊测试指纹
						if(specDeviceIds != null){
							if(!specDeviceIds.isEmpty()){
								if(-1 != specDeviceIds.indexOf(deviceId)){
									deviceId = getNullOrRandom();
								}
							}
						}
						resdfpInfo.setDeviceId(deviceId);//0-
						//32
						final String remark = decode.substring(32, 34);
						// Remark "11" maps to yes, "10" to no, and any other pair of digits to
						// unknown.
						if(remark.equals("11")){
							resdfpInfo.setSimulator( DfpConstant.CONST_YES );
						}else if (remark.equals("10")){
							resdfpInfo.setSimulator( DfpConstant.CONST_NO );
						}else{
							resdfpInfo.setSimulator( DfpConstant.CONST_UNKNOWN );
						}
						//34
						String expireTime = decode.substring(34, 47);//13
						// As in the 128 parser, only ten digits of the timestamp are kept, so the
						// value is in seconds.
						expireTime = expireTime.substring(0, 10);
						resdfpInfo.setExpireTime(Long.parseLong(expireTime));
						//47
						resdfpInfo.setSignature(decode.substring(47, 63));
						//过期1
						int expire = 1;
						if(!checkTimestamp){//校验过期是否错误
							expire = 0;
						}
						resdfpInfo.setExpire(expire == 0 ? false : true);
						resdfpInfo.setOuterCode( outerCode );
						if(deviceId.isEmpty() || deviceId == null){
							resdfpInfo.setErrCode( DfpConstant.ERRCODE_EMPTY);
							resdfpInfo.setErrMessage( errMap.get(DfpConstant.ERRCODE_EMPTY));
						}else{
							if(checkTimestamp){
								resdfpInfo.setErrCode( DfpConstant.ERRCODE_EXPIRE);
								resdfpInfo.setErrMessage(errMap.get(DfpConstant.ERRCODE_EXPIRE));
							}else{
								resdfpInfo.setErrCode( DfpConstant.ERRCODE_RIGHT );
								resdfpInfo.setErrMessage(errMap.get(DfpConstant.ERRCODE_RIGHT));
							}
						}
					}
					//--------------------------------------------
				}
				//---------------------------------------
			}else if(DfpConstant.OUTERCODE_64_NEW == version & dfpConfig.isSup64()){
				// The checks run in the order parity, remark, timestamp, signature. The first two
				// return error records with their own codes.
				final String decode = DfpUtils.deShC(outerCode);
				final boolean checOddRes = checOdd(outerCode, decode);
				//-----------------------------------------
				if(!checOddRes){
					//校验失败
					simpleDfpInfo = getSimpleDfpInfo(outerCode, DfpConstant.ERRCODE_ODD);
					return simpleDfpInfo;
				}
				//-----------------------------------------
				boolean remarkRes = checkRemark(outerCode, decode);
				//-----------------------------------------
				if(!remarkRes){
					//校验失败
					simpleDfpInfo = getSimpleDfpInfo(outerCode, DfpConstant.ERRCODE_REMARK);
					return simpleDfpInfo;
				}
				//-----------------------------------------
				//验证是否过期
				final boolean checkTimestamp = checkTimestamp(outerCode, decode, 2);
				//-----------------------------------------
				//标签验证和简单签名
				boolean cacheSignatureRes = checkSignature(outerCode, decode);
				//-----------------------------------------
				if(cacheSignatureRes){
					String deviceId = decode.substring(0, 32);
					// 是否是特殊测试指纹
					if(specDeviceIds != null){
						if(!specDeviceIds.isEmpty()){
							if(-1 != specDeviceIds.indexOf(deviceId)){
								deviceId = getNullOrRandom();
							}
						}
					}
					resdfpInfo.setDeviceId(deviceId);//0-
					//32
					final String remark = decode.substring(32, 34);
					if(remark.equals("11")){
						resdfpInfo.setSimulator( DfpConstant.CONST_YES );
					}else if (remark.equals("10")){
						resdfpInfo.setSimulator( DfpConstant.CONST_NO );
					}else{
						resdfpInfo.setSimulator( DfpConstant.CONST_UNKNOWN );
					}
					//34
					String expireTime = decode.substring(34, 47);//13
					expireTime = expireTime.substring(0, 10);
					resdfpInfo.setExpireTime(Long.parseLong(expireTime));
					//47
					resdfpInfo.setSignature(decode.substring(47, 63));
					//过期1
					boolean cacheExpire = checkTimestamp;
					resdfpInfo.setExpire(cacheExpire);
					resdfpInfo.setOuterCode( outerCode );
					if(deviceId.isEmpty() || deviceId == null){
						resdfpInfo.setErrCode( DfpConstant.ERRCODE_EMPTY);
						resdfpInfo.setErrMessage( errMap.get(DfpConstant.ERRCODE_EMPTY));
					}else{
						if(cacheExpire){
							resdfpInfo.setErrCode( DfpConstant.ERRCODE_EXPIRE);
							resdfpInfo.setErrMessage(errMap.get(DfpConstant.ERRCODE_EXPIRE));
						}else{
							resdfpInfo.setErrCode( DfpConstant.ERRCODE_RIGHT );
							resdfpInfo.setErrMessage(errMap.get(DfpConstant.ERRCODE_RIGHT));
						}
					}
				}
			}
			// When the signature does not match on either path, the length-error defaults set at
			// the top are returned.
			return resdfpInfo;
		}  catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 解析64长度，但是以时间开头的旧指纹
	 * @param outerCode
	 * @return
	 * @throws Exception
	 */
	private static SimpleDfpInfo getDfpInfoOld64(String outerCode) throws Exception {
		// The old form is read straight from the raw code without deShC. The timestamp is taken at
		// offset 32 (version 1), and the Luhn check alone decides between an error record and a
		// parsed one.
		final String decode = outerCode;
		boolean cacheExpire = false;
		int expire = 0;
		checOdd(outerCode, decode);
		boolean checkTimestamp = checkTimestamp(outerCode, decode, 1);
		SimpleDfpInfo simpleDfpInfo = null;
		//------------------------------------------------------
		boolean checkLuhnRes = checkLuhn(outerCode);
		// A failed Luhn check returns an ERRCODE_LUHN_NUM record, which the caller then checks
		// again using the new layout.
		if(!checkLuhnRes){
			simpleDfpInfo = getSimpleDfpInfo(outerCode, DfpConstant.ERRCODE_LUHN_NUM);
		}else{
			simpleDfpInfo = new SimpleDfpInfo();
			simpleDfpInfo.setDeviceId(decode.substring(0, 32));//0-
			simpleDfpInfo.setSignature(decode.substring(47, 63));
			// The full 13-digit millisecond value is stored here, unlike the ten-digit seconds
			// value stored by the other parsers.
			simpleDfpInfo.setExpireTime(Long.parseLong(decode.substring(32, 45)));
			simpleDfpInfo.setIsSimulator(2);
			simpleDfpInfo.setVersion(1);
			cacheExpire = checkTimestamp;
			if(cacheExpire){
				expire = 1;
			}
			simpleDfpInfo.setExpire(expire == 0 ? false : true);
			//先验证是否为空
			if(outerCode.isEmpty() || outerCode == null){
				simpleDfpInfo.setErrCode( DfpConstant.ERRCODE_NULL );
				simpleDfpInfo.setErrMessage(errMap.get(DfpConstant.ERRCODE_NULL));
			}else{
				if(cacheExpire){
					simpleDfpInfo.setErrCode( DfpConstant.ERRCODE_EXPIRE );
					simpleDfpInfo.setErrMessage(errMap.get(DfpConstant.ERRCODE_EXPIRE));
				}else{
					simpleDfpInfo.setErrCode( DfpConstant.ERRCODE_RIGHT );
					// The message constant is set directly instead of being looked up in errMap.
					simpleDfpInfo.setErrMessage(DfpConstant.ERRMESSAGE_RIGHT);
				}
			}
			simpleDfpInfo.setOuterCode( outerCode );
		}
		//------------------------------------------------------
		return simpleDfpInfo;
	}

	/**
	 * When nullOrRandom is off, returns "bsdfp" (5 characters) plus 13 hex characters, then "1",
	 * then 13 more hex characters, making 32 characters to match the device ID width. The two
	 * halves come from two separate UUIDs.
	 */
	private static String getNullOrRandom() {
		if(!dfpConfig.isNullOrRandom()){
			return "bsdfp" + newUUid().substring(5,18) + "1" + newUUid().substring(19,32);
		}else{
			return null;
		}
	}

	/**
	 * 生成只含错误信息的简单指纹对象
	 * @param outerCode
	 * @param errCode
	 * @return
	 */
	private static SimpleDfpInfo getSimpleDfpInfo(String outerCode, Integer errCode) {
		// Same shape as get128DfpInfo but as a SimpleDfpInfo; this is the error record the JSON
		// entry point and the 64 parsers return.
		SimpleDfpInfo dfpInfo = new SimpleDfpInfo();
		dfpInfo.setOuterCode(outerCode);
		dfpInfo.setDeviceId("");
		dfpInfo.setExpire(false);
		dfpInfo.setErrCode(errCode);
		dfpInfo.setExpireTime(0L);
		String errMessage = errMap.get(errCode);
		if(null == errMessage){
			errMessage = "未知错误";
		}
		dfpInfo.setErrMessage(errMessage);
		dfpInfo.setIsSimulator(2);
		return dfpInfo;
	}

	/**
	 * Bit 0 of the flags says whether the field is present; if it is, bit 0 of the value gives yes
	 * or no. Flags 1 with value 0 gives NO, and flags 0 gives UNKNOWN whatever the value.
	 */
	private static int getYesOrNo(int lastHex, final int intVersion) {
		if(1 == lastHex % 2){
			if(1 == intVersion % 2){
				return DfpConstant.CONST_YES;
			}else{
				return DfpConstant.CONST_NO;
			}
		}else{
			return DfpConstant.CONST_UNKNOWN;
		}
	}

	/**
	 * 判断outerCode是时间还是deviceId
	 * @param outerCode
	 * @return
	 */
	private static boolean isTimestamp(String outerCode) {
		// The substring must be exactly 13 digits with a leading 1, and must lie strictly between
		// the two window constants.
		boolean res = false;
		String expireTime = outerCode.substring(32, 45);
		if(expireTime.matches("^1[0-9]{12}")){
			expireTime = outerCode.substring(32, 45);//13
			if( Long.valueOf(YEARTIMESTAMP_STRING161231) >  Long.valueOf(expireTime) && Long.valueOf(YEARTIMESTAMP_STRING160101) < Long.valueOf(expireTime)){
				res = true;
			}else{
				res = false;
			}
		}else{
			res = false;
		}
		return res;
	}

	/**
	 * Runs the JSON entry point on a sample code and prints the result or the stack trace.
	 */
	public static void main(String[] args) {
		try {
			String jsonString = decryptDFPInfo("12222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222222");
			System.out.println(jsonString);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a random UUID as 32 lowercase hex characters with the dashes removed.
	 */
	static String newUUid() {
		return UUID.randomUUID().toString().replace("-","");
	}

}
