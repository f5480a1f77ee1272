/*
 * Runs the sign-in chain that follows the login SDK page. An identity request stores the session
 * and identity key, an enterprise check gates the account, then permissions are cached, and
 * finally the user info is loaded. Each step starts the next one only from its success callback,
 * so the order is always identity, enterprise check, permissions, then user info. UserCache holds
 * TOKEN, IDENTITY and USER_INFO across these steps. An account the identity step does not accept
 * is sent to a trial request instead, which carries a label and either a phone number or a user
 * id.
 */
package com.telnoren.talentcloud.index.usercenter.proxy

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.igexin.sdk.PushManager
import com.tianpeng.client.tina.Tina
import com.tianpeng.client.tina.TinaException
import com.tianpeng.client.tina.callback.TinaSingleCallBack
import com.telnoren.sdk.login.LoginSDK
import com.telnoren.sdk.login.callbacks.ILoginCallback
import com.telnoren.talentcloud.base.BaseApplication
import com.telnoren.talentcloud.cache.PermissionCache
import com.telnoren.talentcloud.cache.UserCache
import com.telnoren.talentcloud.config.Config
import com.telnoren.talentcloud.event.LoginEvent
import com.telnoren.talentcloud.im.proxy.ImProxy
import com.telnoren.talentcloud.index.usercenter.model.CheckEnterpriseIdRequest
import com.telnoren.talentcloud.index.usercenter.model.CheckEnterpriseIdResponse
import com.telnoren.talentcloud.index.usercenter.model.GetIdentityResponse
import com.telnoren.talentcloud.index.usercenter.model.GetUserPermissionsRequest
import com.telnoren.talentcloud.index.usercenter.model.GetUserPermissionsResponse
import com.telnoren.talentcloud.index.usercenter.model.GetidentityRequest
import com.telnoren.talentcloud.index.usercenter.model.TrialRequest
import com.telnoren.talentcloud.index.usercenter.model.UserInfoRequest
import com.telnoren.talentcloud.index.usercenter.model.UserInfoResponse
import com.telnoren.talentcloud.network.FormUrlEncodeConvert
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse
import com.telnoren.toolkit.ZbjToast

import okhttp3.MediaType

import xiaofei.library.hermeseventbus.HermesEventBus

class LoginProxy(val context: Context) {

    /**
     * Sends a TrialRequest with the given label and contact. A successful reply does nothing, and
     * only a failure is shown to the user as a toast with its error message.
     */
    fun onUnRegister(name: String, phone: String) {
        Tina.build()
                .call(TrialRequest(name, phone)).callBack(object : TinaSingleCallBack<ZbjTinaBaseResponse> {
                    override fun onSuccess(response: ZbjTinaBaseResponse?) {
                    }

                    override fun onFail(msg: TinaException?) {
                        msg?.let { ZbjToast.show(context, it.errorMsg) }
                    }
                }).request()
    }

    /**
     * Only onLoginSuccess continues the chain, passing the session id, phone and user id to
     * doGetIdentity. The unregistered case files a trial request and shows a toast. The trial and
     * privilege cases only navigate to a router path.
     */
    fun login() {
        LoginSDK.getInstance().openLoginPage(context, object : ILoginCallback {
            override fun onLoginSuccess(phone: String, sessionId: String, userid: String, from: Int, isNewUser: Boolean) {
                doGetIdentity(sessionId, phone, userid)
            }

            override fun onUnLoginExit() {
            }

            override fun onUnRegister(telephone: String) {
                onUnRegister("未注册用户申请试用", telephone)
                ZbjToast.show(context, "您还未成为天蓬网企业用户，我们会尽快联系您并为您开通账户")
            }

            override fun onTrail() {
                ARouter.getInstance().build("/index/trial").navigation()
            }

            override fun onTpPrivilege() {
                ARouter.getInstance().build("/base_web/brigeweb")
                        .withString("url", "https://m.vendor.example/user/tohelp")
                        .navigation()
            }
        })
    }

    /**
     * Posts the session id to the login host as a form-encoded body, together with "2" and 24 *
     * 3600 = 86400 seconds. TOKEN and IDENTITY are stored before identityKey is checked. An empty
     * key therefore leaves both values cached but never reaches checkEnterpriseid.
     */
    private fun doGetIdentity(sessionId: String, telephone: String?, userid: String) {
        Tina.build().host(Config.LOGIN_API_HOST)
                .mediaType(MediaType.parse("application/x-www-form-urlencoded"))
                .convert(FormUrlEncodeConvert())
                .call(GetidentityRequest(sessionId, "2", 24 * 3600L))
                .callBack(object : TinaSingleCallBack<GetIdentityResponse> {
                    override fun onSuccess(response: GetIdentityResponse?) {
                        if (response?.isSuccess()!!) {
                            if (response.data != null) {
                                // The data field is parsed as a JSON string, and only its
                                // identityKey entry is read from it.
                                val jsonObject = JSONObject.parseObject(response.data)
                                val identityKey = jsonObject.getString("identityKey")
                                UserCache.getInstance(context).put("TOKEN", sessionId)
                                UserCache.getInstance(context).put("IDENTITY", identityKey)
                                if (!TextUtils.isEmpty(identityKey)) {
                                    checkEnterpriseid()
                                }
                            }
                        } else {
                            // A non-success reply is treated as an unregistered account. When no
                            // phone number came from the SDK, the user id is sent as the trial
                            // contact instead of a phone.
                            if (TextUtils.isEmpty(telephone)) {
                                onUnRegister("ZBJ用户普通登录申请试用", userid)
                                ZbjToast.show(context, "您还未成为天蓬网企业用户，我们会尽快联系您并为您开通账户")
                            } else {
                                telephone?.let { onUnRegister("ZBJ用户手机登录申请试用", it) }
                                ZbjToast.show(context, "您还未成为天蓬网企业用户，我们会尽快联系您并为您开通账户")
                            }
                        }
                    }

                    // A failed request takes the same trial path as a non-success reply. Either
                    // way, a problem in the identity step ends in a trial application rather than
                    // a plain error.
                    override fun onFail(msg: TinaException?) {
                        if (TextUtils.isEmpty(telephone)) {
                            onUnRegister("ZBJ用户普通登录申请试用", userid)
                            ZbjToast.show(context, "您还未成为天蓬网企业用户，我们会尽快联系您并为您开通账户")
                        } else {
                            telephone?.let { onUnRegister("ZBJ用户手机登录申请试用", it) }
                            ZbjToast.show(context, "您还未成为天蓬网企业用户，我们会尽快联系您并为您开通账户")
                        }
                    }
                }).request()
    }

    private fun checkEnterpriseid() {
        Tina.build()
                .call(CheckEnterpriseIdRequest())
                .callBack(object : TinaSingleCallBack<CheckEnterpriseIdResponse> {
                    // A false result clears the session in UserCache, so the TOKEN and IDENTITY stored
                    // in doGetIdentity do not outlive a rejected enterprise check.
                    override fun onSuccess(response: CheckEnterpriseIdResponse?) {
                        // Comparing with true makes a null response or a null data field follow
                        // the same clearing branch as false.
                        if (response?.data == true) {
                            doGetUserPermission()
                        } else {
                            UserCache.getInstance(context).clearCache()
                            ZbjToast.show(context, "App暂不支持区域线用户使用，请在PC端使用")
                        }
                    }

                    override fun onFail(msg: TinaException) {
                        UserCache.getInstance(context).clearCache()
                        ZbjToast.show(context, msg.errorMsg)
                    }
                }).request()
    }

    /**
     * Called once permissions are cached. When data is present, it connects IM, stores USER_INFO
     * and binds the push alias to the numeric userId turned into a string.
     */
    fun doGetUserInfo() {
        Tina.build()
                .call(UserInfoRequest())
                .callBack(object : TinaSingleCallBack<UserInfoResponse> {
                    override fun onSuccess(response: UserInfoResponse?) {
                        if (response?.data != null) {
                            ImProxy(context).doImConnect()
                            UserCache.getInstance(context).putObject("USER_INFO", response.data)
                            PushManager.getInstance().bindAlias(context, response.data!!.userId.toString())
                            // The finishing steps run only when the current activity's simple
                            // class name is exactly LoginActivity. If another screen is in front,
                            // the cache and alias are still updated but no event or broadcast is
                            // sent.
                            if (BaseApplication.getCurActivity().javaClass.getSimpleName().equals("LoginActivity")) {
                                HermesEventBus.getDefault().post(LoginEvent())
                                //登录完成后发送清除广播
                                val intent = Intent()
                                intent.setAction("EMPLOYEE_CLEAR_RECEIVER")
                                context.sendBroadcast(intent)
                                // Finishes the current activity only after the event and the
                                // broadcast have been sent.
                                BaseApplication.getCurActivity().finish()
                            }
                        }
                    }

                    // A failure is ignored, so TOKEN, IDENTITY and the cached permissions from the
                    // earlier steps stay in UserCache.
                    override fun onFail(msg: TinaException?) {
                    }
                }).request()
    }


    /**
     * Stores the permissions before calling doGetUserInfo, so PermissionCache is already filled by
     * the time LoginEvent is posted. A reply with null data stops the chain with no message. A
     * failure shows its error but does not clear the cache.
     */
    fun doGetUserPermission() {
        Tina.build().call(GetUserPermissionsRequest())
                .callBack(object : TinaSingleCallBack<GetUserPermissionsResponse> {
                    override fun onSuccess(response: GetUserPermissionsResponse?) {
                        if (response?.data != null) {
                            PermissionCache.getInstance(context).setUserPermission(response.data!!.userPermissions)
                            doGetUserInfo()
                        }
                    }

                    override fun onFail(msg: TinaException?) {
                        if (msg != null) {
                            ZbjToast.show(context, msg.errorMsg)
                        }
                    }
                }).request()
    }

}
