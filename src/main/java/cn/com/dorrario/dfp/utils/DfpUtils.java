/*
 * Static helpers for token and id strings: a truncated MD5 hex digest of a device id plus an
 * origin, an even/odd parity digit over a token's set bits, a character reordering in deShC, a
 * Luhn-style digit sum and a date formatter. The only shared state is the read-only hex lookup
 * table.
 */
package cn.com.dorrario.dfp.utils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utils for dfp.
 */
public class DfpUtils {

    private static final char[] hexChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static int toUnsigned(byte b) {
        return b & 0xff;
    }

    /**
     * Each pass clears the lowest set bit, so 11 (1011) becomes 10, then 8, then 0, giving 3;
     * callers pass only 0 to 255, which keeps the value non-negative.
     */
    private static int bitCount(int value) {
        int count = 0;
        while (value > 0) {
            value = value & (value - 1);
            count++;
        }
        return count;
    }

    /**
     * Null or empty input and any digest or encoding failure all return the empty string.
     */
    private static String md5Hex(String str){
        String md5hex = "";
        if (str == null || str.equalsIgnoreCase(""))
            return md5hex;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes("utf-8"));
            byte[] md5 = md.digest();
            //调用toHex方法将java计算出来的摘要由数组形式转化为16进制格式的字符串
            md5hex = toHex(md5);
        } catch (Exception e){
            return md5hex;
        }
        return md5hex;
    }

    /**
     * Keeps only the first 16 hex characters, i.e. the first 8 bytes of the digest, so a buffer
     * shorter than 8 bytes throws.
     */
    private static String toHex(byte[] buffer) {
        int len = buffer.length;
        StringBuilder md5hex = new StringBuilder(len*2);
        //遍历每次取得md5中的一位字节，取出它的低4位和高4位，然后查表得到对应的16进制形式字符，附加到stringbuffer尾部
        //如此下去，直到全部字节处理完毕
        for(int i = 0; i < len; i++){
            md5hex.append(hexChars[(buffer[i] >> 4) & 0x0f]);
            md5hex.append(hexChars[buffer[i] & 0x0f]);
        }
        //转化成字符串返回，只保留前16位
        int length = 16;
        return md5hex.toString().substring(0, length);
    }

    /**
     * Bytes come from the platform default charset; for "ab", 0x61 and 0x62 each have 3 set bits,
     * so the total is 6 and the result is "0".
     */
    public static String createParityCode(String token) {
        int parity = 0;
        byte[] strs = token.getBytes();
        int len = strs.length;
        for (int i = 0; i < len; i++) {
            parity += bitCount(toUnsigned(strs[i]));
        }
//        parity为偶数意味着该token携带的1比特位有偶数个，这里返回0
        return parity % 2 == 0 ? "0" : "1";
    }

    /**
     * Moves the last 32 characters to the front, then puts the even-indexed characters in the
     * first half and the odd-indexed ones in the second, so a rotated "ABCDEF" would become
     * "ACEBDF"; input shorter than 32 characters throws.
     */
    public static String deShC(String crypt) {
        int ctok = 16;
        int cLen = crypt.length();
        int cD2 = ctok * 2;
        int cD2I = cLen - cD2;
        String timestamp = crypt.substring(cD2I, cLen);
        crypt = crypt.substring(0, cD2I);
        crypt = timestamp + crypt;

        char[] cs = crypt.toCharArray();
        char[] tc = new char[cLen];
        int mtok = cLen / 2;
        int i = 0;
        while(i < mtok) {
            tc[i] = cs[i * 2];
            tc[i + mtok] = cs[i * 2 + 1];
            i++;
        }
        return new String(tc);
    }

    /**
     * The MD5 runs over the concatenation, so a null deviceId contributes the text "null", and two
     * empty strings give an empty result.
     */
    public static String encryptOrigin(String deviceId, String origin) {
        return md5Hex(deviceId+origin);
    }
    /**
     * Luhn校验码计算字符串
     */
    public static String luhnEncode(String ticket) {
        // Walking from the rightmost digit, every second digit is doubled and reduced by 9 above
        // 9; "1234" gives 4+6+2+2 = 14, and the result is the sum mod 100 rather than a single
        // check digit; a non-digit throws NumberFormatException.
        int len = ticket.length();
        int sum = 0;
        int m = 1;
        for (int i = len - 1; i >= 0; i--) {
            int n = Integer.parseInt(ticket.substring(i, i + 1));
            if (m % 2 == 0) {
                if (n > 4) {
                    n = n * 2 - 9;
                } else {
                    n = n * 2;
                }
            }
            sum = sum + n;
            m++;
        }
        return "" + (sum % 100);
    }

    /**
     * Parses epoch milliseconds and formats them in the default time zone, with two spaces between
     * the date and the time.
     */
    public static String timestampToStr(String timeStamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date date = new Date(Long.parseLong(timeStamp));
        return dateFormat.format(date);
    }
}
