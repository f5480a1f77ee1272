/*
 * Runs a Geetest behaviour-verification dialog for login through one GT3GeetestUtilsBind instance,
 * built against the host from LoginSDKUtils. showLoginGtCaptchaDig starts the flow and passes a
 * callback object. The first request goes to host plus /captcha/getcaptcha with a gt_type
 * parameter. When the dialog reports a successful result, its challenge, validate and seccode
 * values are packed into a GtCaptchaData and handed to the caller's GtVerifyListener. The result
 * callbacks end the dialog with gt3TestFinish or gt3TestClose on the shared instance, except when
 * the status is false, which leaves it alone.
 */
package com.telnoren.sdk.login.view;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.gt3unbindsdk.Bind.GT3GeetestBindListener;
import com.geetest.gt3unbindsdk.Bind.GT3GeetestUtilsBind;
import com.telnoren.sdk.login.config.Config;
import com.telnoren.sdk.login.core.LoginSDKUtils;
import com.telnoren.sdk.login.core.model.GtCaptchaData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GtCaptchaView {
    /**
     * Created once in the constructor and used by every method here, including the callbacks,
     * which reach it from inside the anonymous listener.
     */
    private GT3GeetestUtilsBind gt3GeetestUtilsBind;

    public GtCaptchaView(Context context) {
        gt3GeetestUtilsBind = new GT3GeetestUtilsBind(context);
    }

    public void changeDialogLayout() {
        gt3GeetestUtilsBind.changeDialogLayout();
    }

    public void cancelUtils() {
        gt3GeetestUtilsBind.cancelUtils();
    }

    // 登录时的行为验证-----------------------------------------------------------
    public void showLoginGtCaptchaDig(Context context, GtVerifyListener gtVerifyListener) {
        String host = LoginSDKUtils.getHostUrl();
        String captchaUrl = host + "/captcha/getcaptcha";
        // The validate URL is the bare host with no path, while the captcha URL adds
        // /captcha/getcaptcha to the same host.
        String validateURL = "" + host;
        gt3GeetestUtilsBind.getGeetest(context, captchaUrl, validateURL, null, new GT3GeetestBindListener() {
            @Override
            public Map<String, String> gt3CaptchaApi1() {
                Map<String, String> map = new HashMap<>();
                // gt_type is the only parameter of the first request. The same Config value goes
                // into GtCaptchaData later, so the result carries the type it was requested with.
                map.put("gt_type", Config.GT_CAPTCHA_TYPE);
                return map;
            }

            @Override
            public boolean gt3SetIsCustom() {
                return true;
            }

            @Override
            public void gt3DialogOnError(String error) {
            }

            @Override
            public void gt3GeetestStatisticsJson(JSONObject jsonObject) {
            }

            @Override
            public void gt3FirstResult(JSONObject jsonObject) {
                try {
                    jsonObject.getString("success");
                    jsonObject.getString("gt");
                    jsonObject.getString("challenge");
                    jsonObject.getInt("new_captcha");
                    jsonObject.getInt("state");
                } catch (JSONException e) {
                }
            }

            @Override
            public Map<String, String> gt3SecondResult() {
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public void gt3DialogReady() {

            }

            @Override
            public void gt3GetDialogResult(String result) {
            }

            @Override
            public void gt3GetDialogResult(boolean status, String result) {
                // Only a successful result is parsed. If any of the three geetest keys is missing,
                // the dialog is closed and the listener is not called.
                if (status) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String geetest_challenge = jsonObject.getString("geetest_challenge");
                        String geetest_validate = jsonObject.getString("geetest_validate");
                        String geetest_seccode = jsonObject.getString("geetest_seccode");
                        // A null listener only skips the notification. The dialog is still
                        // finished on the next line, after the listener has run.
                        if (gtVerifyListener != null) {
                            gtVerifyListener.success(new GtCaptchaData(
                                    Config.GT_CAPTCHA_TYPE, geetest_challenge, geetest_validate, geetest_seccode));
                        }
                        gt3GeetestUtilsBind.gt3TestFinish();
                    } catch (JSONException e) {
                        gt3GeetestUtilsBind.gt3TestClose();
                    }
                }
            }

            @Override
            public void gt3DialogSuccessResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String sta = jsonObject.getString("status");
                        // Only a "status" of exactly "success" finishes the dialog. Any other
                        // value, or an empty result, closes it. If the JSON can't be parsed, it
                        // is closed as well.
                        if ("success".equals(sta)) {
                            gt3GeetestUtilsBind.gt3TestFinish();
                        } else {
                            gt3GeetestUtilsBind.gt3TestClose();
                        }
                    } catch (JSONException e) {
                        // getString also throws JSONException when the "status" key is absent, so
                        // a result without that key ends up here and closes the dialog.
                        e.printStackTrace();
                        gt3GeetestUtilsBind.gt3TestClose();
                    }
                } else {
                    gt3GeetestUtilsBind.gt3TestClose();
                }
            }

            @Override
            public void gt3CloseDialog(int num) {
            }
        });
        gt3GeetestUtilsBind.setDialogTouch(true);
    }

    /**
     * Receives the verified captcha values. success is its only method, so a closed, failed or
     * unparsable dialog leads to no call at all.
     */
    public interface GtVerifyListener {
        void success(GtCaptchaData gtCaptchaData);
    }
}
