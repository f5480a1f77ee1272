/*
 * Converts JSON objects from the QQ login flow into QQLoginInfo and QQUserInfo models, returning
 * null instead of throwing when a required key is missing or has the wrong type.
 */
package com.telnoren.sdk.login.utils;

import com.telnoren.sdk.login.model.qq.QQLoginInfo;
import com.telnoren.sdk.login.model.qq.QQUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Every key read here is required: getInt and getString throw JSONException if a key is
     * absent, and "ret" must also convert to an int. So a single missing field discards the whole
     * object and the method returns null.
     */
    public static QQLoginInfo parseToQQLoginInfo(JSONObject response){

        QQLoginInfo info = null;

        try{
            info = new QQLoginInfo();
            info.setRet(response.getInt("ret"));
            info.setMsg(response.getString("msg"));
            info.setOpenid(response.getString("openid"));
            info.setAccess_token(response.getString("access_token"));
            info.setPay_token(response.getString("pay_token"));
            info.setExpires_in(response.getString("expires_in"));
            info.setPf(response.getString("pf"));
            info.setPfkey(response.getString("pfkey"));
            info.setLogin_cost(response.getString("login_cost"));
            info.setQuery_authority_cost(response.getString("query_authority_cost"));
            info.setAuthority_cost(response.getString("authority_cost"));

            return info;
        }catch (JSONException e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only "ret" is read, so the returned QQUserInfo has no other field set by this method.
     */
    public static QQUserInfo parseToQQUserInfo(JSONObject response){

        QQUserInfo info = null;

        try{
            info = new QQUserInfo();
            info.setRet(response.getInt("ret"));

            return info;
        }catch (JSONException e){
            e.printStackTrace();
            return null;
        }
    }


}
