package launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.core.LoginSDKUtils;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.index.LauncherActivity;
import com.telnoren.talentcloud.model.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import server.LocalServer;

/**
 * What the tests do on the app's screens: open the screen a caller started, type, click, read.
 */
public final class Screens {

    private Screens() {
    }

    /** The main screen, opened from the launcher icon with nobody logged in. */
    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // a session an earlier test left belongs to that test's server
        UserCache.getInstance(app).clearCache();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        assertTrue(launcher.isFinishing());
        MainActivity main = (MainActivity) started(launcher);
        LocalServer.await(() -> withText(main.getWindow().getDecorView(), "企业服务") != null);
        return main;
    }

    /** Logs in with a password on the SDK's login screen, until the app holds the user. */
    public static void passwordLogin(Activity login, String phone, String password) {
        click(login, R.id.password_login);
        type(login, R.id.psd_login_username_et, phone);
        type(login, R.id.psd_login_password_et, password);
        click(login, R.id.psd_login_button);
        LocalServer.await(() -> login.isFinishing() && UserCache.getInstance(login).getObject("USER_INFO", UserInfo.class) != null);
    }

    /** The screen the caller (an activity, or else the application) started, created as the system would. */
    public static Activity started(Activity caller) {
        // the router starts screens after its interceptors, off the caller's call; one queue holds
        // every start, and the callers' for-result records are dropped along with it
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (caller != null) {
            shadowOf(caller).getNextStartedActivityForResult();
        }
        assertNotNull("no screen opened", intent);
        try {
            @SuppressWarnings("unchecked")
            // one without a component (RongIM's rong:// Uri) is resolved against the manifest
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(
                    intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            if (activity instanceof com.telnoren.sdk.login.base.BaseActivity) {
                // the SDK's loader fetches the server time and the device id first
                LocalServer.await(() -> LoginSDKUtils.getSystemTime() != 0 && !LoginSDKUtils.getDeviceId().isEmpty());
            }
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen recreated with its state, as a rotation recreates it. */
    public static Activity recreated(Activity screen) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(screen), "controller");
        return controller.recreate().get();
    }

    /** Lets the clock run on by the given time, for the work the screens post for later. */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The first shown view under root whose text is the given text. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last toast: the login SDK's own tip layout, or a plain toast. */
    public static String lastTip() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast != null ? toast.getView() : null;
        return view != null ? ((TextView) view.findViewById(R.id.err_msg)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
