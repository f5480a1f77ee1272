/*
 * Static helpers used across the app: the install channel, number and date text, pinyin
 * conversion, phone and e-mail checks, and the update check. Most stand alone; getVersion uses
 * getDate to record the day of its last prompt, so it prompts at most once per day unless forced.
 * The date formatters are shared static fields.
 */
package com.telnoren.talentcloud.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.meituan.android.walle.WalleChannelReader;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.cache.AppCache;
import com.telnoren.talentcloud.config.Config;
import com.telnoren.talentcloud.model.SystemVersionRequest;
import com.telnoren.talentcloud.model.SystemVersionResponse;
import com.telnoren.talentcloud.model.Version;
import com.telnoren.toolkit.ZbjPackageUtils;
import com.telnoren.toolkit.ZbjToast;
import com.telnoren.toolkit.cache.ZbjDataCache;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import okhttp3.OkHttpClient;

public class ZbjCommonUtils {
    /**
     * Channel cached for the process; set by getChannel and left empty when no channel was found.
     */
    public static String CHANNEL;

    /**
     * Looks in memory, then the "channel" cache entry, then the channel Walle reads from the APK,
     * saving that back to the cache. If all are empty the default string is returned but not
     * cached, so later calls repeat the lookups.
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(CHANNEL)) {
            return CHANNEL;
        }
        CHANNEL = ZbjDataCache.getInstance().getStringData("channel");
        if (TextUtils.isEmpty(CHANNEL)) {
            CHANNEL = WalleChannelReader.getChannel(context.getApplicationContext());
            ZbjDataCache.getInstance().saveStringData("channel", CHANNEL);
        }
        return TextUtils.isEmpty(CHANNEL) ? "m.portal.example" : CHANNEL;
    }

    /**
     * Strips zeros after a decimal point: "12.500" gives "12.5", "3.000" gives "3." then "3", and
     * "100" is kept as it has no point. Null or empty gives "0"; ".5" has its point at index 0 and
     * stays unchanged.
     */
    public static String removeTailZero(String detailNum) {
        String num = "0";
        if (detailNum != null && !"".equals(detailNum)) {
            if (detailNum.indexOf(".") > 0) {
                num = detailNum.replaceAll("0+?$", "");
                num = num.replaceAll("[.]$", "");
            } else {
                num = detailNum;
            }
        }

        return num;

    }


    /**
     * Turns a past epoch time in milliseconds into relative Chinese text, with a year of 372 days
     * and a month of 31, using whole-number division. Example: 90,000,000 ms ago is over a day, so
     * 1 day; exactly 60,000 ms, or a future time, gives "刚刚".
     */
    public static String getTimeFormatText(long date) {
        long l = new Date().getTime() - date;
        if (l > 32140800000L)//12个月
        {
            long l1 = l / 32140800000L;
            return l1 + "年前";
        } else if (l > 2678400000L)// 31天
        {
            long l1 = l / 2678400000L;
            return l1 + "个月前";
        } else if (l > 86400000L)// 1天
        {
            long l1 = l / 86400000L;
            return l1 + "天前";
        } else if (l > 3600000)// 1小时
        {
            long l1 = l / 3600000L;
            return l1 + "个小时前";
        } else if (l > 60000)// 1分钟
        {
            long l1 = l / 60000;
            return l1 + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * These formatters take the default time zone current when this class loads; later changes to
     * the default do not reach them.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public static String getDate(long date) {
        return sdf.format(new Date(date));
    }
    public static final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
    public static String getMonthDate(long date) {
        return sdf2.format(new Date(date));
    }

    public static final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String getDateAndTime(long date) {
        return sdf1.format(new Date(date));
    }

    /**
     * Replaces each ideograph in U+4E00 to U+9FA5 with its first toneless lowercase pinyin, ü as
     * v, keeping other characters: " 张三A" gives "zhangsanA". Null, empty or "null" give ""; an
     * exception returns what was built so far.
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] input;
        if (inputString == null || inputString.isEmpty() || "null".equals(inputString)) {
            return "";
        }

        input = inputString.trim().toCharArray();

        StringBuilder output = new StringBuilder();

        try {
            for (char curchar : input) {
                Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                Matcher m = p.matcher(Character.toString(curchar));
                if (m.find()) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    output.append(temp != null && temp.length > 0 ? temp[0] : Character.toString(curchar));
                } else
                    output.append(Character.toString(curchar));
            }
        } catch (Exception e) {
        }
        return output.toString();
    }

    /**
     * Accepts exactly 11 digits starting with 1 and then 3, 4, 5, 7 or 8, e.g. "13800000000".
     */
    public static boolean telCheck(String tel) {
        Pattern p = Pattern.compile("^[1][34578][0-9]{9}$"); // 验证手机号
        Matcher m = p.matcher(tel);
        return m.matches();
    }

    /**
     * The local part starts and ends with a letter or digit, with single separators between; each
     * domain label allows one hyphenated segment and the last needs two or more letters, so
     * "a.b@x-y.com" matches.
     */
    public static boolean mailCheck(String tel) {
        String REGEX_EMAIL = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern p = Pattern.compile(REGEX_EMAIL); // 验证邮箱
        Matcher m = p.matcher(tel);
        return m.matches();
    }

    /**
     * Fetches the latest version and, if it is newer and its status is "1", shows a download
     * dialog through runOnUiThread, so context must be an Activity. isForce reports "已经是最新版本" when
     * there is nothing newer and lifts the once-per-day limit.
     */
    public static void getVersion(Context context,
                                  boolean isForce) {
        Tina.build()
                .call(new SystemVersionRequest())
                .callBack(new TinaSingleCallBack<SystemVersionResponse>() {
                    @Override
                    public void onSuccess(SystemVersionResponse response) {
                        if (response == null || response.getData() == null
                                || TextUtils.isEmpty(response.getData()
                                .getVersion())) {
                            if(isForce)
                            ZbjToast.show(context, "已经是最新版本");
                            return;
                        }
                        final Version version = response.getData();
                        String oldVersion = ZbjPackageUtils.getVersionName(context);

                        // a missing part reads as 0: "1.2" compares as 1.2.0
                        String[] old = (oldVersion + ".0.0").split("[.]");
                        String[] latest = (version.getVersion() + ".0.0").split("[.]");
                        // Example: installed "2.3" splits to 2,3,0,0 and latest "2.4.1" to
                        // 2,4,1,0,0; majors tie and 4 > 3, so an update is needed. Only three
                        // parts are compared, and a non-numeric part makes parseInt throw.
                        boolean neadUpdate = false;
                        if (latest != null) {
                            if (Integer.parseInt(latest[0]) > Integer.parseInt(old[0])) {
                                neadUpdate = true;
                            } else if (Integer.parseInt(latest[0]) == Integer.parseInt(old[0])) {
                                if (Integer.parseInt(latest[1]) > Integer.parseInt(old[1]))
                                    neadUpdate = true;
                                else if (Integer.parseInt(latest[1]) == Integer.parseInt(old[1])) {
                                    if (Integer.parseInt(latest[2]) > Integer.parseInt(old[2]))
                                        neadUpdate = true;
                                }
                            }
                        }

                        if (neadUpdate && version.getStatus().equals("1")) {
                            // "UPDATE" holds the yyyy-MM-dd day of the last prompt, and is written
                            // before the dialog opens.
                            String update = AppCache.getInstance(context).getString("UPDATE", null);
                            String nowDate = getDate(Config.getCurrentTime());
                            if (isForce || (update == null || !update.equals(nowDate))) {
                                AppCache.getInstance(context).put("UPDATE", nowDate);
                                ((Activity) context).runOnUiThread(() -> {
                                    StringBuffer intr = new StringBuffer();
                                    int size = version.getIntro().size();
                                    for (int s = 0; s < size; s++) {
                                        intr.append(version.getIntro().get(s));
                                        if (s < size - 1)
                                            intr.append("\r\n");
                                    }
                                    AllenVersionChecker
                                            .getInstance()
                                            .downloadOnly(
                                                    UIData.create().setDownloadUrl(version.getUrl())
                                                            .setTitle(version.getPrompt()).setContent(intr.toString()))
                                            .excuteMission(context);
                                });
                            }
                        }else{
                            if(isForce)
                            ZbjToast.show(context, "已经是最新版本");
                        }

                    }

                    // A failed request shows nothing, even with isForce set.
                    @Override
                    public void onFail(TinaException e) {

                    }


                }).request();
    }


    /**
     * Groups thousands and always shows two decimals, rounding half-even: "1234.5" gives
     * "1,234.50" and "0.5" gives ".50", as no integer digit is required; non-numeric text throws.
     */
    public static String getDecimalStr(String str) {
        DecimalFormat df = new DecimalFormat("###,###.00");
        return df.format(Double.parseDouble(str));
    }

    /**
     * Client that returns redirect responses as they are instead of following them, over both HTTP
     * and HTTPS.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient().newBuilder().followRedirects(false).followSslRedirects(false).build();
}
