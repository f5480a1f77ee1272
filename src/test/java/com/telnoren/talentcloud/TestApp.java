package com.telnoren.talentcloud;

import com.telnoren.sdk.login.LoginSDK;
import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.core.HostType;
import com.telnoren.statistics.click.ZbjClickManager;
import com.telnoren.talentcloud.base.BaseApplication;
import com.telnoren.talentcloud.config.Config;
import com.telnoren.talentcloud.network.BuyerDeviceKey;
import com.telnoren.talentcloud.network.NetworkSettings;
import com.telnoren.talentcloud.utils.Settings;
import com.telnoren.toolkit.cache.ZbjDataCache;

/**
 * The network and the login SDK set up as the app's start does it, without its screens.
 */
public class TestApp extends BaseApplication {
    @Override
    public void initNewThread() {
    }

    @Override
    public void initMainThread() {
        Settings.init(this, "test");
        Config.init(Settings.preferences);
        ZbjDataCache.getInstance().init(this, "test");
        BuyerDeviceKey.getInstance().init("robolectric", 35, "1.0.0", "imei", "key", "test", 1);
        ZbjClickManager.getInstance().init(this, "test", "1.0.0", "127.0.0.1", "android");
        NetworkSettings.get().init(this);
        LoginSDK.getInstance().initSDK(this, R.style.lib_prometheus_AppTheme)
                .initHost(this, HostType.Public)
                .initAcountConfig(this, 0, 30);
    }

    @Override
    public void initMainThreadDeLay() {
    }
}
