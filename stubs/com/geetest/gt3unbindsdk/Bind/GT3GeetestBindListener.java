/*
 * Stand-in for the Geetest behaviour-captcha SDK (com.geetest.gt3unbindsdk), a remote service that
 * is not served: the steps of a captcha that its utility reports to the caller.
 */
package com.geetest.gt3unbindsdk.Bind;

import java.util.Map;

import org.json.JSONObject;

public abstract class GT3GeetestBindListener {

    public abstract Map<String, String> gt3CaptchaApi1();

    public abstract boolean gt3SetIsCustom();

    public abstract void gt3DialogOnError(String error);

    public abstract void gt3GeetestStatisticsJson(JSONObject jsonObject);

    public abstract void gt3FirstResult(JSONObject jsonObject);

    public abstract Map<String, String> gt3SecondResult();

    public abstract void gt3DialogReady();

    public abstract void gt3GetDialogResult(String result);

    public abstract void gt3GetDialogResult(boolean status, String result);

    public abstract void gt3DialogSuccessResult(String result);

    public abstract void gt3CloseDialog(int num);
}
