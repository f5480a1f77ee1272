package com.telnoren.talentcloud.index;

import static launcher.Screens.launch;
import static launcher.Screens.passwordLogin;
import static launcher.Screens.started;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.index.usercenter.proxy.LoginProxy;

/**
 * What the index tests share: the app from its launcher, logged out or in as the app logs in.
 */
public final class IndexScreens {

    private IndexScreens() {
    }

    /** Logs in with a password through the app's login flow, opened from host. */
    public static void logIn(Activity host, String phone, String password) {
        new LoginProxy(host).login();
        passwordLogin(started(host), phone, password);
        assertTrue(UserCache.getInstance(host).isLogin());
    }

    /** The main screen with the administrator (13800000001) logged in. */
    public static MainActivity launchAsAdmin() {
        MainActivity main = launch();
        logIn(main, "13800000001", "123456");
        return main;
    }
}
