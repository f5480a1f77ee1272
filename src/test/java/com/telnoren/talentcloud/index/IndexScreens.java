package com.telnoren.talentcloud.index;

import static launcher.Screens.click;
import static launcher.Screens.started;
import static launcher.Screens.type;
import static launcher.Screens.withText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.index.usercenter.proxy.LoginProxy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.LocalServer;

/**
 * What the index tests share: the app from its launcher, logged out or in as the app logs in.
 */
public final class IndexScreens {

    private IndexScreens() {
    }

    /** The main screen, opened from the launcher with nobody logged in. */
    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        UserCache.getInstance(app).clearCache();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        MainActivity main = (MainActivity) started(launcher);
        LocalServer.await(() -> withText(main.getWindow().getDecorView(), "企业服务") != null);
        return main;
    }

    /** Lets the clock run on by the given time, for the work the screens post for later. */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs in with a password through the app's login flow, opened from host. */
    public static void logIn(Activity host, String phone, String password) {
        new LoginProxy(host).login();
        Activity login = started(host);
        click(login, com.telnoren.sdk.login.R.id.password_login);
        type(login, com.telnoren.sdk.login.R.id.psd_login_username_et, phone);
        type(login, com.telnoren.sdk.login.R.id.psd_login_password_et, password);
        click(login, com.telnoren.sdk.login.R.id.psd_login_button);
        LocalServer.await(login::isFinishing);
        assertTrue(UserCache.getInstance(host).isLogin());
    }

    /** The main screen with the administrator (13800000001) logged in. */
    public static MainActivity launchAsAdmin() {
        MainActivity main = launch();
        logIn(main, "13800000001", "123456");
        return main;
    }
}
