/*
 * Serves as the login SDK's single entry point. One lazily created instance writes host and
 * account settings into static fields of SDKDataManager, AccountConfig and CoreConfig, then
 * forwards each account operation to a matching proxy singleton. The operations read those fields
 * when their action runs, so initHost and initAcountConfig have to run first. Nearly every
 * operation wraps its work in an ActionUnit and hands it to the shared SimpleCall instance with a
 * TimeValidUnit and a DeviceValidUnit, and SimpleCall decides whether the action runs. Operations
 * on a logged-in account first check the session and user ids set through setSessionId and
 * setUserId. Several operations follow their proxy call with an updateSDKLog event code.
 */
package com.telnoren.sdk.login.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.tianpeng.client.tina.Tina;
import com.telnoren.sdk.login.core.callback.SimpleBaseCallBack;
import com.telnoren.sdk.login.core.callback.SimpleHelpCallBack;
import com.telnoren.sdk.login.core.callback.SimpleInitCallBack;
import com.telnoren.sdk.login.core.config.AccountConfig;
import com.telnoren.sdk.login.core.config.CoreConfig;
import com.telnoren.sdk.login.core.config.SDKDataManager;
import com.telnoren.sdk.login.core.intercepter.ActionUnit;
import com.telnoren.sdk.login.core.intercepter.DeviceValidUnit;
import com.telnoren.sdk.login.core.intercepter.SimpleCall;
import com.telnoren.sdk.login.core.intercepter.TimeValidUnit;
import com.telnoren.sdk.login.core.model.BaseResponse;
import com.telnoren.sdk.login.core.model.BindPhoneResponse;
import com.telnoren.sdk.login.core.model.FindBackResponse;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.core.model.LoginProtectResponse;
import com.telnoren.sdk.login.core.model.LogoutResponse;
import com.telnoren.sdk.login.core.model.ModifyAvatarResponse;
import com.telnoren.sdk.login.core.model.ModifyNameResponse;
import com.telnoren.sdk.login.core.model.ModifyPhoneVerifyNewResponse;
import com.telnoren.sdk.login.core.model.ModifyPhoneVerifyOldResponse;
import com.telnoren.sdk.login.core.model.ModifyPsdResponse;
import com.telnoren.sdk.login.core.model.PsdLoginResponse;
import com.telnoren.sdk.login.core.model.QuickLoginResponse;
import com.telnoren.sdk.login.core.model.RegisterResponse;
import com.telnoren.sdk.login.core.model.SDKDeviceIdResponse;
import com.telnoren.sdk.login.core.model.SDKLogResponse;
import com.telnoren.sdk.login.core.model.SDKTimeResponse;
import com.telnoren.sdk.login.core.model.ThreeLoginResponse;
import com.telnoren.sdk.login.core.proxy.BindPhoneProxy;
import com.telnoren.sdk.login.core.proxy.CaptchaProxy;
import com.telnoren.sdk.login.core.proxy.FindBackPsdProxy;
import com.telnoren.sdk.login.core.proxy.LoginProtectProxy;
import com.telnoren.sdk.login.core.proxy.LoginProxy;
import com.telnoren.sdk.login.core.proxy.LogoutProxy;
import com.telnoren.sdk.login.core.proxy.ModifyAvatarProxy;
import com.telnoren.sdk.login.core.proxy.ModifyBindPhoneProxy;
import com.telnoren.sdk.login.core.proxy.ModifyNameProxy;
import com.telnoren.sdk.login.core.proxy.ModifyPsdProxy;
import com.telnoren.sdk.login.core.proxy.RegisterProxy;
import com.telnoren.sdk.login.core.proxy.SDKDeviceIdProxy;
import com.telnoren.sdk.login.core.proxy.SDKLogProxy;
import com.telnoren.sdk.login.core.proxy.SDKTimeProxy;
import com.telnoren.sdk.login.core.tinaconfig.BaseTinaConfig;
import com.telnoren.sdk.login.core.utils.StringUtils;

/**
 * Description   登录SDK的核心入口
 */
public class LoginSDKCore {

    /**
     * Holder idiom: the JVM initializes this nested class on the first access to mInstance, so the
     * instance is created on the first getInstance call. Class initialization also makes that
     * creation happen exactly once, even when several threads call getInstance at the same moment.
     */
    private static class LoginSdkCoreInstance {
        private static LoginSDKCore mInstance = new LoginSDKCore();
    }

    /**
     * Returns the same object on every call, and the configuration methods return it as well, so
     * initHost, initAcountConfig, initDeviceId, initClientId and setDebug can be chained on one
     * expression.
     */
    public static LoginSDKCore getInstance() {
        return LoginSdkCoreInstance.mInstance;
    }

    /**
     * Private, so the holder's instance is the only LoginSDKCore that can exist.
     */
    private LoginSDKCore() {
    }

    /**
     * 必须首先调用配置基本的数据
     *
     * @param ctx  上下文
     * @param type 域名类型
     * @return
     */
    public LoginSDKCore initHost(Application ctx, HostType type) {
        // SDKDataManager also holds the session and user ids that the operation methods below read
        // through getSessionId and getUserId.
        SDKDataManager.init(ctx, type);
        BaseTinaConfig baseTinaConfig = new BaseTinaConfig(ctx, type);
        // Any exception from Tina.addConfig is printed and swallowed, so initHost still returns
        // this and the caller gets no signal that the network configuration was not registered.
        try {
            Tina.addConfig(baseTinaConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 必须首先调用配置账号配置参数
     *
     * @param ctx
     * @param maskIntention 屏蔽意图（0-屏蔽雇主意图与服务商意图 1-屏蔽服务商意图，显示雇主意图 2-屏蔽雇主意图，显示服务商意图）
     * @param expire        过期天数
     * @return
     */
    public LoginSDKCore initAcountConfig(Application ctx, int maskIntention, int expire) {
        // These defaults survive only if reading the meta-data fails before a given assignment:
        // the strings stay empty and way stays 0.
        String appId = "";
        String secret = "";
        String chanel = "";
        String platform = "";
        String union = "";
        int way = 0;
        // getApplicationInfo can throw NameNotFoundException, and ai.metaData is null when the
        // manifest declares no meta-data, so the first bundle call throws NullPointerException.
        // Both cases land in the catch. Because the assignments run one by one, a failure partway
        // keeps the values already read and leaves the rest at their defaults.
        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // Bundle.getString returns null for an absent key, so a missing entry sets the value
            // to null instead of keeping the empty default.
            appId = bundle.getString("LoginSDK_AppId");
            chanel = bundle.getString("LoginSDK_Channel");
            platform = bundle.getString("LoginSDK_Platform");
            secret = bundle.getString("LoginSDK_Secret");
            // Bundle.getInt returns 0 when the key is absent or when the stored value is not an
            // integer, for example a meta-data value written as non-numeric text.
            way = bundle.getInt("LoginSDK_WayType");
            union = bundle.getString("LoginSDK_Union");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These are process-wide static fields, and a second call overwrites all of them. The
        // operations below read them inside their actions, so an action sees the values current
        // when it runs.
        AccountConfig.LOGIN_APP_ID = appId;
        AccountConfig.LOGIN_APP_SECRET = secret;
        AccountConfig.LOGIN_PLATFORM = platform;
        AccountConfig.LOGIN_CHANEL = chanel;
        AccountConfig.LOGIN_WAY_TYPE = way;
        AccountConfig.LOGIN_UNION = union;
        AccountConfig.LOGIN_EXPIRE = expire;
        // LOGIN_INTENTION keeps the raw argument even when it is out of range, while CLIENT_TYPE
        // below is mapped to a fixed set of values.
        AccountConfig.LOGIN_INTENTION = maskIntention;
        // Mapping is 0→0, 1→4, 2→2 and anything else→0. For example, maskIntention 1 gives
        // CLIENT_TYPE 4, while maskIntention 7 leaves LOGIN_INTENTION at 7 and CLIENT_TYPE at 0.
        // In this class only threeLogin sends CLIENT_TYPE.
        if (maskIntention == 0) {
            AccountConfig.CLIENT_TYPE = 0;
        } else if (maskIntention == 1) {
            AccountConfig.CLIENT_TYPE = 4;
        } else if (maskIntention == 2) {
            AccountConfig.CLIENT_TYPE = 2;
        } else {
            AccountConfig.CLIENT_TYPE = 0;
        }
        return this;
    }

    /**
     * 设置设备id
     *
     * @param deviceId
     * @return
     */
    public LoginSDKCore initDeviceId(String deviceId) {
        // Stored as given with no check, so null or an empty string is accepted.
        AccountConfig.DEVICE_ID = deviceId;
        return this;
    }

    /**
     * 设置客户端id
     *
     * @param clientId
     * @return
     */
    public LoginSDKCore initClientId(String clientId) {
        // Stored as given into the static AccountConfig.CLIENT_ID without any check.
        AccountConfig.CLIENT_ID = clientId;
        return this;
    }

    /**
     * 是否开启debug
     *
     * @param debug
     * @return
     */
    public LoginSDKCore setDebug(boolean debug) {
        // Process-wide flag in CoreConfig; it is not read anywhere in this class.
        CoreConfig.isDebug = debug;
        return this;
    }


    /**
     * 再次初始化，通过时间与设备校验后回调
     */
    public void advanceInit(final SimpleInitCallBack callBack) {
        // The callback is invoked from inside the action, so it fires only if SimpleCall runs the
        // action after its units. A null callBack is tolerated here, unlike in the session-guarded
        // methods below.
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 仅仅保持单纯的记录，不做检测
     *
     * @param sessionId
     */
    public void setSessionId(String sessionId) {
        // The stored value is what logout and the modify methods check for emptiness before they
        // send any request.
        SDKDataManager.setSessionId(sessionId);
    }

    /**
     * 仅仅保持单纯的记录，不做检测
     *
     * @param userId
     */
    public void setUserId(String userId) {
        // The stored id is also read by updateSDKLog, which parses it into a number for the log
        // request.
        SDKDataManager.setUserId(userId);
    }

    /**
     * 账号密码登录
     *
     * @param name
     * @param password
     */
    public void psdLogin(final String name, final String password, final SimpleHelpCallBack<PsdLoginResponse> callBack) {
        // LOGIN_EXPIRE is read when the action runs, not when psdLogin is called. Event 2 is sent
        // right after the proxy call returns, through the overload with a null callback, so it
        // does not wait for the login result delivered to callBack.
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                LoginProxy.getInstance().psdLogin(name, password, AccountConfig.LOGIN_EXPIRE, callBack);
                updateSDKLog(2, null);//默认登录(密码登录)
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 极验行为式验证登录
     *
     * @param name
     * @param password
     * @param data
     * @param callBack
     */
    public void psdLogin(final String name, final String password, final GtCaptchaData data, final SimpleHelpCallBack<PsdLoginResponse> callBack) {
        // This overload and the ImageCaptchaData one are chosen by the static type of data.
        // Passing a bare null literal therefore does not compile, because it is ambiguous between
        // the two.
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                LoginProxy.getInstance().psdLogin(name, password, AccountConfig.LOGIN_EXPIRE, data, callBack);
                updateSDKLog(2, null);//默认登录(密码登录)
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 图形验证码登录
     *
     * @param name
     * @param password
     * @param data
     * @param callBack
     */
    public void psdLogin(final String name, final String password, final ImageCaptchaData data, final SimpleHelpCallBack<PsdLoginResponse> callBack) {
        // Same flow as the other psdLogin variants; only the captcha payload type handed to
        // LoginProxy differs.
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                LoginProxy.getInstance().psdLogin(name, password, AccountConfig.LOGIN_EXPIRE, data, callBack);
                updateSDKLog(2, null);//默认登录(密码登录)
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }


    /**
     * 登出
     *
     * @param callBack
     */
    public void logout(final SimpleBaseCallBack<LogoutResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // TextUtils.isEmpty treats null and "" alike. If either id is missing, the call
                // fails with code -1 and returns before any request. For example, after
                // setSessionId("abc") with no setUserId call, logout still fails with -1.
                final String sessionId = SDKDataManager.getSessionId();
                final String userId = SDKDataManager.getUserId();
                if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId)) {
                    callBack.onFailure(-1, "登录信息已失效");
                    return;
                }
                LogoutProxy.getInstance().logout(sessionId, userId, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 获取登录保护的短信
     *
     * @param secureToken
     * @param callBack
     */
    public void loginProtectSms(final String secureToken, final SimpleBaseCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // No session guard: the caller supplies secureToken directly, and no log event is
                // sent.
                LoginProtectProxy.getInstance().loginProtectSms(secureToken, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 获取登录保护的的安全令牌
     *
     * @param secureToken
     * @param verifyCode
     * @param callBack
     */
    public void loginProtectVerify(final String secureToken, final String verifyCode, final SimpleBaseCallBack<LoginProtectResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Same shape as loginProtectSms, adding the verifyCode the user entered. The
                // result type carries the protection outcome back through callBack.
                LoginProtectProxy.getInstance().loginProtectVerify(secureToken, verifyCode, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 快速登录获取验证码的短信
     *
     * @param phoneNum
     * @param callBack
     */
    public void quickLoginSms(final String phoneNum, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Only requests the code; logging happens later in quickLogin.
                LoginProxy.getInstance().quickLoginSms(phoneNum, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 快速登录获取验证码的短信（极验验证）
     *
     * @param phoneNum
     * @param data
     * @param callBack
     */
    public void quickLoginSms(final String phoneNum, final GtCaptchaData data, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Overload chosen by the static type of data, as with psdLogin; the GeeTest
                // captcha payload is passed through unchanged.
                LoginProxy.getInstance().quickLoginSms(phoneNum, data, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 快速登录获取验证码的短信（图形验证）
     *
     * @param phoneNum
     * @param data
     * @param callBack
     */
    public void quickLoginSms(final String phoneNum, final ImageCaptchaData data, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Image-captcha variant. Only the type of data differs from the overloads above.
                LoginProxy.getInstance().quickLoginSms(phoneNum, data, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }


    /**
     * 快速登录
     *
     * @param phoneNum
     * @param verifyCode
     * @param callBack
     */
    public void quickLogin(final String phoneNum, final String verifyCode, final SimpleBaseCallBack<QuickLoginResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Sends expire, way type, union and the raw intention, but not CLIENT_TYPE. All
                // are read from AccountConfig at run time.
                LoginProxy.getInstance().quickLogin(phoneNum, verifyCode, AccountConfig.LOGIN_EXPIRE, AccountConfig.LOGIN_WAY_TYPE, AccountConfig.LOGIN_UNION, AccountConfig.LOGIN_INTENTION, callBack);
                updateSDKLog(2, null);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }


    /**
     * 第三方登录
     *
     * @param oauthToken
     * @param openId
     * @param action
     * @param callBack
     */
    public void threeLogin(final String oauthToken, final String openId, final int action, final SimpleHelpCallBack<ThreeLoginResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Unlike quickLogin, this also sends CLIENT_TYPE. For example, after
                // initAcountConfig with maskIntention 2, the request carries client type 2 and
                // intention 2. action is forwarded unchanged.
                LoginProxy.getInstance().threeLogin(oauthToken, openId, action, AccountConfig.CLIENT_TYPE, AccountConfig.LOGIN_EXPIRE, AccountConfig.LOGIN_WAY_TYPE, AccountConfig.LOGIN_UNION,AccountConfig.LOGIN_INTENTION, callBack);
                updateSDKLog(2, null);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 是否注册过
     *
     * @param phoneNum
     * @param callBack
     */
    public void checkRegistered(final String phoneNum, final SimpleBaseCallBack<Boolean> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // The callback receives a Boolean rather than a response model; there is no
                // session guard and no log event.
                RegisterProxy.getInstance().checkRegistered(phoneNum, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 注册短信验证码的短信
     *
     * @param phoneNum
     * @param callBack
     */
    public void registerSms(final String phoneNum, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Plain SMS request for registration with no captcha payload.
                RegisterProxy.getInstance().registerSms(phoneNum, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 注册短信验证码的短信（极验验证码）
     *
     * @param phoneNum
     * @param data
     * @param callBack
     */
    public void registerSms(final String phoneNum, final GtCaptchaData data, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // GeeTest variant; the overload is resolved by the static type of data.
                RegisterProxy.getInstance().registerSms(phoneNum, data, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 注册短信验证码的短信（图形验证码）
     *
     * @param phoneNum
     * @param data
     * @param callBack
     */
    public void registerSms(final String phoneNum, final ImageCaptchaData data, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Image-captcha variant of registerSms.
                RegisterProxy.getInstance().registerSms(phoneNum, data, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 注册
     */
    public void register(final String phoneNum, final String verifyCode, final String password, final SimpleBaseCallBack<RegisterResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Sends the same AccountConfig values as quickLogin, then event 4 without waiting
                // for callBack.
                RegisterProxy.getInstance().register(phoneNum, verifyCode, password, AccountConfig.LOGIN_EXPIRE, AccountConfig.LOGIN_WAY_TYPE, AccountConfig.LOGIN_UNION, AccountConfig.LOGIN_INTENTION, callBack);
                updateSDKLog(4, null);//注册
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 获取图形验证码
     *
     * @param callBack
     */
    public void getCaptchaBitMap(final long mills, final SimpleBaseCallBack<Bitmap> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // mills is forwarded to CaptchaProxy unchanged; the bitmap comes back through
                // callBack.
                CaptchaProxy.getInstance().getCaptchaBitMap(mills, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 找回密码发送找回短信验证码
     *
     * @param phoneNum
     * @param callBack
     */
    public void findBackPsdSms(final String phoneNum, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // No session guard, because recovering a password works from the phone number
                // alone.
                FindBackPsdProxy.getInstance().findBackPsdSms(phoneNum, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 找回密码（极验验证）
     *
     * @param phoneNum
     * @param data
     * @param callBack
     */
    public void findBackPsdSms(final String phoneNum, final GtCaptchaData data, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // GeeTest variant of the recovery SMS request.
                FindBackPsdProxy.getInstance().findBackPsdSms(phoneNum, data, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 找回密码（图形验证）
     *
     * @param phoneNum
     * @param data
     * @param callBack
     */
    public void findBackPsdSms(final String phoneNum, final ImageCaptchaData data, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Image-captcha variant of the recovery SMS request.
                FindBackPsdProxy.getInstance().findBackPsdSms(phoneNum, data, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 找回密码
     *
     * @param phoneNum
     * @param verifyCode
     * @param password
     * @param callBack
     */
    public void findBackPsd(final String phoneNum, final String verifyCode, final String password, final SimpleBaseCallBack<FindBackResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // No session guard: the request is built only from the arguments. Event 6 follows
                // the proxy call.
                FindBackPsdProxy.getInstance().findBackPassword(phoneNum, verifyCode, password, callBack);
                updateSDKLog(6, null);//忘记密码
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 密码管理短信
     *
     * @param callBack
     */
    public void modifyPsdSms(final SimpleBaseCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Both ids must be non-empty, even though only sessionId is sent to the proxy.
                final String sessionId = SDKDataManager.getSessionId();
                final String userId = SDKDataManager.getUserId();
                if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId)) {
                    callBack.onFailure(-1, "登录信息已失效");
                    return;
                }
                ModifyPsdProxy.getInstance().modifyPsdSms(sessionId, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 修改密码
     *
     * @param oldPsw
     * @param newPsw
     * @param callBack
     */
    public void modifyPassword(final String oldPsw, final String newPsw, final SimpleHelpCallBack<ModifyPsdResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                final String sessionId = SDKDataManager.getSessionId();
                final String userId = SDKDataManager.getUserId();
                if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId)) {
                    callBack.onFailure(-1, "登录信息已失效");
                    return;
                }
                // Old and new passwords are passed through as given; any checks on them happen
                // beyond this method.
                ModifyPsdProxy.getInstance().modifyPassword(sessionId, oldPsw, newPsw, callBack);
                // The one-argument overload sends no callback and reads the user id itself when
                // its own action runs.
                updateSDKLog(12);//修改密码
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();

    }

    /**
     * 修改密码（带验证码）
     *
     * @param oldPsw
     * @param newPsw
     * @param verifyCode
     * @param callBack
     */
    public void modifyPassword(final String oldPsw, final String newPsw, final String verifyCode, final SimpleHelpCallBack<ModifyPsdResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                final String sessionId = SDKDataManager.getSessionId();
                final String userId = SDKDataManager.getUserId();
                if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId)) {
                    callBack.onFailure(-1, "登录信息已失效");
                    return;
                }
                // Same as the other modifyPassword overload, with verifyCode added to the request.
                ModifyPsdProxy.getInstance().modifyPassword(sessionId, oldPsw, newPsw, verifyCode, callBack);
                updateSDKLog(12);//修改密码
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();

    }

    /**
     * 修改品牌名称（无理由）
     *
     * @param name
     * @param callBack
     */
    public void modifyBrandName(final String name, final SimpleHelpCallBack<ModifyNameResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                final String sessionId = SDKDataManager.getSessionId();
                final String userId = SDKDataManager.getUserId();
                if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId)) {
                    callBack.onFailure(-1, "登录信息已失效");
                    return;
                }
                // Event 10 follows. The reason-less and reason-bearing overloads log the same
                // code.
                ModifyNameProxy.getInstance().modifyBrandName(sessionId, name, callBack);
                updateSDKLog(10);//修改用户名
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }


    /**
     * 修改品牌名称（有理由）
     *
     * @param name
     * @param callBack
     */
    public void modifyBrandName(final String name, final String reason, final SimpleHelpCallBack<ModifyNameResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                final String sessionId = SDKDataManager.getSessionId();
                final String userId = SDKDataManager.getUserId();
                if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId)) {
                    callBack.onFailure(-1, "登录信息已失效");
                    return;
                }
                // reason is forwarded as an extra argument; the guard and the logging match the
                // overload above.
                ModifyNameProxy.getInstance().modifyBrandName(sessionId, name, reason, callBack);
                updateSDKLog(10);//修改用户名
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 修改头像
     *
     * @param callBack
     */
    public void modifyAvatar(final SimpleBaseCallBack<ModifyAvatarResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                final String sessionId = SDKDataManager.getSessionId();
                final String userId = SDKDataManager.getUserId();
                if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId)) {
                    callBack.onFailure(-1, "登录信息已失效");
                    return;
                }
                // Only sessionId goes to the proxy; no image data passes through this method.
                ModifyAvatarProxy.getInstance().modifyAvatar(sessionId, callBack);
                updateSDKLog(13);//修改头像
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 更换认证手机短信
     *
     * @param phoneNum
     * @param callBack
     */
    public void modifyPhoneSms(final String phoneNum, final SimpleBaseCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                final String sessionId = SDKDataManager.getSessionId();
                final String userId = SDKDataManager.getUserId();
                if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId)) {
                    callBack.onFailure(-1, "登录信息已失效");
                    return;
                }
                // First of the three phone-change calls. Of the three, only modifyPhoneVerifyNew
                // sends a log event.
                ModifyBindPhoneProxy.getInstance().modifyBindPhoneSms(sessionId, phoneNum, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 更换认证手机之——验证认证手机
     *
     * @param phoneNum
     * @param verifyCode
     * @param callBack
     */
    public void modifyPhoneVerifyOld(final String phoneNum, final String verifyCode, final SimpleBaseCallBack<ModifyPhoneVerifyOldResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                final String sessionId = SDKDataManager.getSessionId();
                final String userId = SDKDataManager.getUserId();
                if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId)) {
                    callBack.onFailure(-1, "登录信息已失效");
                    return;
                }
                // Sends the current phone number and its code, checked with the same session guard
                // as the other phone-change calls.
                ModifyBindPhoneProxy.getInstance().modifyBindPhoneVerifyOld(sessionId, phoneNum, verifyCode, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }


    /**
     * 更换认证手机之——验证新手机
     *
     * @param phoneNum
     * @param verifyCode
     * @param callBack
     */
    public void modifyPhoneVerifyNew(final String phoneNum, final String verifyCode, final SimpleBaseCallBack<ModifyPhoneVerifyNewResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                final String sessionId = SDKDataManager.getSessionId();
                final String userId = SDKDataManager.getUserId();
                if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(userId)) {
                    callBack.onFailure(-1, "登录信息已失效");
                    return;
                }
                // Event 8 is sent after this final step only, not after the SMS or old-phone
                // steps.
                ModifyBindPhoneProxy.getInstance().modifyBindPhoneVerifyNew(sessionId, phoneNum, verifyCode, callBack);
                updateSDKLog(8);//修改认证手机号
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 补绑手机的短信
     *
     * @param phoneNum
     * @param bindToken
     * @param callBack
     */
    public void bindPhoneSms(final String phoneNum, final String bindToken, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Identity comes from the caller's bindToken rather than the stored session, so
                // there is no session guard.
                BindPhoneProxy.getInstance().bindPhoneSms(phoneNum, bindToken, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 补绑手机的短信(极验)
     *
     * @param phoneNum
     * @param bindToken
     * @param data
     * @param callBack
     */
    public void bindPhoneSms(final String phoneNum, final String bindToken, final GtCaptchaData data, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // GeeTest variant; the bindToken is forwarded alongside the captcha data.
                BindPhoneProxy.getInstance().bindPhoneSms(phoneNum, bindToken, data, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 补绑手机的短信(图形)
     *
     * @param phoneNum
     * @param bindToken
     * @param data
     * @param callBack
     */
    public void bindPhoneSms(final String phoneNum, final String bindToken, final ImageCaptchaData data, final SimpleHelpCallBack<BaseResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Image-captcha variant; the bindToken is forwarded alongside the captcha data.
                BindPhoneProxy.getInstance().bindPhoneSms(phoneNum, bindToken, data, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 补绑手机结果
     *
     * @param mobile
     * @param bindToken
     * @param verifyCode
     * @param callBack
     */
    public void bindPhone(final String mobile, final String bindToken, final String verifyCode, final SimpleBaseCallBack<BindPhoneResponse> callBack) {
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Reads LOGIN_EXPIRE at run time, and no log event is sent after binding.
                BindPhoneProxy.getInstance().bindPhone(mobile, bindToken, verifyCode, AccountConfig.LOGIN_EXPIRE, callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }


    /**
     * 获取 deviceId
     *
     * @param callBack
     */
    public void getSDKDeviceId(final SimpleBaseCallBack<SDKDeviceIdResponse> callBack) {
        // Called directly rather than through SimpleCall, so it runs at once without the time and
        // device units.
        SDKDeviceIdProxy.getInstance().getDeviceId(callBack);
    }

    /**
     * 同步服务器时间
     *
     * @param callBack
     */
    public void getSDKServerTime(final SimpleBaseCallBack<SDKTimeResponse> callBack) {
        // Like getSDKDeviceId, this bypasses the SimpleCall chain and forwards straight to the
        // proxy.
        SDKTimeProxy.getInstance().getServerTime(callBack);
    }


    /**
     * 记录设备信息
     *
     * @param type
     */
    public void updateSDKLog(final int type) {
        // Builds its own SimpleCall chain, even when it is called from inside another operation's
        // action.
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                String userId = SDKDataManager.getUserId();
                // Normalizes "" to null so that both forms reach StringUtils.parseInt the same
                // way; what parseInt returns for null is decided there.
                if (TextUtils.isEmpty(userId)) {
                    userId = null;
                }
                // A null callback means the caller never learns the log result.
                SDKLogProxy.getInstance().updateLog(type, StringUtils.parseInt(userId), null);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

    /**
     * 记录设备信息
     *
     * @param type
     * @param callBack
     */
    public void updateSDKLog(final int type, final SimpleBaseCallBack<SDKLogResponse> callBack) {
        // Identical to the one-argument overload except that callBack is forwarded. The login-type
        // operations above call this overload with a null callback.
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                String userId = SDKDataManager.getUserId();
                if (TextUtils.isEmpty(userId)) {
                    userId = null;
                }
                // The user id is read when this action runs. For an event sent from psdLogin, that
                // is the id stored before the login finishes; if setUserId was never called, it is
                // empty and becomes null.
                SDKLogProxy.getInstance().updateLog(type, StringUtils.parseInt(userId), callBack);
            }
        }).addValid(new TimeValidUnit())
                .addValid(new DeviceValidUnit())
                .doCall();
    }

}
