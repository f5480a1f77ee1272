/*
 * Stand-in for the Geetest behaviour-captcha SDK (com.geetest.gt3unbindsdk), a remote service that
 * is not served: the captcha is passed at once on this device, with a locally made challenge, and
 * nothing is sent anywhere.
 */
package com.geetest.gt3unbindsdk.Bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GT3GeetestUtilsBind {

    public GT3GeetestUtilsBind(Context context) {
    }

    public void getGeetest(Context context, String captchaUrl, String validateUrl, String lang,
                           final GT3GeetestBindListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    String challenge = UUID.randomUUID().toString();
                    JSONObject result = new JSONObject();
                    result.put("geetest_challenge", challenge);
                    result.put("geetest_validate", challenge);
                    result.put("geetest_seccode", challenge);
                    listener.gt3GetDialogResult(true, result.toString());
                } catch (JSONException e) {
                    listener.gt3DialogOnError(e.getMessage());
                }
            }
        });
    }

    public void changeDialogLayout() {
    }

    public void cancelUtils() {
    }

    public void gt3TestFinish() {
    }

    public void gt3TestClose() {
    }

    public void setDialogTouch(boolean touch) {
    }
}
