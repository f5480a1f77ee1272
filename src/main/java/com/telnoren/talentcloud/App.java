/*
 * Start-up of the application records the creation time, then in initMainThread sets up services
 * so that each step feeds the later ones. The click manager's device id goes to both the device
 * key and the login SDK, and Config.type picks the login host. The class then listens on the
 * cross-process event bus for the end-of-task event, which closes every screen and kills the
 * process.
 */
package com.telnoren.talentcloud;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.sdk.login.LoginSDK;
import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.core.HostType;
import com.telnoren.sdk.login.core.LoginSDKUtils;
import com.telnoren.statistics.click.ZbjClickManager;
import com.telnoren.talentcloud.base.BaseApplication;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.config.Config;
import com.telnoren.talentcloud.event.EndAppTaskEvent;
import com.telnoren.talentcloud.im.provider.ZBJUserInfoProvider;
import com.telnoren.talentcloud.im.proxy.ImProxy;
import com.telnoren.talentcloud.network.BuyerDeviceKey;
import com.telnoren.talentcloud.network.NetworkSettings;
import com.telnoren.talentcloud.utils.Settings;
import com.telnoren.talentcloud.utils.VerifyNetWorkStatus;
import com.telnoren.talentcloud.utils.ZbjCommonUtils;
import com.telnoren.toolkit.ZbjPackageUtils;
import com.telnoren.toolkit.cache.ZbjDataCache;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.com.dorrario.dfp.android.client.feature.deviceid.DeviceIdentity;
import io.rong.imkit.RongIM;
import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * The application: sets up, in the order their users need, the environment's hosts, the local
 * stores, the device key every request carries, the network and event bus, the routes, the login
 * SDK (with the stored session) and IM.
 */
public class App extends BaseApplication {

    /** When the app was created, until the launcher stores the cold start's time (the APM's 冷启动耗时). */
    public static long createdAt;

    @Override
    public void onCreate() {
        // Taken before super.onCreate so the measured time includes all of its work.
        createdAt = SystemClock.uptimeMillis();
        super.onCreate();
    }

    @Override
    public void initMainThread() {
        Settings.init(this, "zbj_box");
        // Config reads the preferences that Settings has just opened, so it must follow
        // Settings.init.
        Config.init(Settings.preferences);
        ZbjDataCache.getInstance().init(this, "zbj_data");
        String versionName = ZbjPackageUtils.getVersionName(this);
        String channel = ZbjCommonUtils.getChannel(this);
        ZbjClickManager clickManager = ZbjClickManager.getInstance();
        clickManager.init(this, channel, versionName, VerifyNetWorkStatus.getIp(this), "android");
        // One device id, taken from the click manager after its init, feeds both the device key
        // and the login SDK.
        String deviceId = clickManager.getDeviceId(this);
        BuyerDeviceKey.getInstance().init(Build.MODEL, Build.VERSION.SDK_INT, versionName,
                deviceId, new DeviceIdentity().getIdentity(this), channel, 1);
        NetworkSettings.get().init(this);
        ARouter.init(this);

        // Config.type 3 picks the public host, 2 picks the main test host, and any other value
        // picks the test host.
        LoginSDK.getInstance().initSDK(this, R.style.lib_prometheus_AppTheme)
                .initHost(this, Config.type == 3 ? HostType.Public : Config.type == 2 ? HostType.MainTest : HostType.Test)
                .initAcountConfig(this, 0, 30)
                .initDeviceId(deviceId);
        UserCache userCache = UserCache.getInstance(this);
        if (userCache.isLogin()) {
            // A stored login restores its token as the login SDK's session.
            LoginSDKUtils.setSessionId(userCache.getString("TOKEN"));
        }

        // IM is set up only in the main process, whose name equals the package name; the app's
        // other processes skip it.
        if (TextUtils.equals(getPackageName(), getCurProcessName(this))) {
            RongIM.init(this);
            RongIM.setUserInfoProvider(new ZBJUserInfoProvider(), true);
            if (userCache.isLogin()) {
                new ImProxy(this).doImConnect();
            }
        }
        // Registers for the sticky end-of-task event, which is delivered on the main thread.
        HermesEventBus.getDefault().register(this);
    }

    @Override
    public void initNewThread() {
    }

    @Override
    public void initMainThreadDeLay() {
    }

    /**
     * After a change of environment the app restarts: this task ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEndAppTask(EndAppTaskEvent event) {
        exit();
    }

    /**
     * Closes every screen and ends the process.
     */
    public void exit() {
        finishAllActivity();
        // Kills only this process; the app's other processes keep running.
        Process.killProcess(Process.myPid());
    }
}
