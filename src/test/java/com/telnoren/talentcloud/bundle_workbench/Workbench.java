package com.telnoren.talentcloud.bundle_workbench;

import static launcher.Screens.passwordLogin;
import static launcher.Screens.launch;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static launcher.Screens.withText;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.LocalServer;

/**
 * The server stand-in of a workbench test, and what the test does on the app: log a seed user in
 * from the workbench tab, open a tile, find rows, tap and check them, read tips.
 */
public class Workbench extends LocalServer {

    public static final String ADMIN = "13800000001";
    public static final String LI_NA = "13800000002";

    /** The main screen from the launcher, logged in as the seed user through the workbench tab's login. */
    public MainActivity loggedIn(String phone) {
        MainActivity main = launch();
        click(withText(main.findViewById(com.telnoren.talentcloud.index.R.id.tabs), "工作台"));
        GridView tiles = main.findViewById(com.telnoren.talentcloud.index.R.id.grid_view_workbench);
        shadowOf(Looper.getMainLooper()).idle();
        click(tiles.getChildAt(0));
        passwordLogin(started(main), phone, user(phone).getString("password"));
        return main;
    }

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** The screen started last, created as the system would and kept to be destroyed once it finishes. */
    public Activity open() {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys the screens opened by open() that finished, as the system soon does. */
    public void destroyFinished() {
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Leaves the app logged out, as a test finds it (the caches outlive the test). */
    @Override
    protected void after() {
        super.after();
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clearCache();
    }

    /** The seed user of the phone, as the server holds it. */
    public JSONObject user(String phone) {
        return server.find("users", "mobile", phone);
    }

    /** The screen a workbench tile opens. */
    public Activity tile(MainActivity main, String name) {
        GridView tiles = main.findViewById(com.telnoren.talentcloud.index.R.id.grid_view_workbench);
        tap(at(tiles, name));
        return started(main);
    }

    /** The shown view with the text, once it is there. */
    public static View at(View root, String text) {
        LocalServer.await(() -> withText(root, text) != null);
        return withText(root, text);
    }

    public static View at(Activity activity, String text) {
        return at(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the list row that shows the text also shows the other text (rows are rebuilt on reload). */
    public static void awaitRow(Activity activity, String text, String other) {
        LocalServer.await(() -> {
            View row = withText(activity.getWindow().getDecorView(), text);
            while (row != null && !(row.getParent() instanceof RecyclerView)) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            return row != null && withText(row, other) != null;
        });
    }

    /** Taps the view as a finger would: its nearest clickable parent takes it. */
    public static void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    public static void tap(Activity activity, String text) {
        tap(at(activity, text));
    }

    /** Ticks the check box (of the id) in the list row that shows the text. */
    public static void check(Activity activity, String text, int checkBoxId) {
        View row = at(activity, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.findViewById(checkBoxId));
    }

    /** The texts of the dialog last shown (a tip, a sheet), joined by "|". */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        StringBuilder out = new StringBuilder();
        texts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Taps the item or button of the dialog last shown that reads the text. */
    public static void tapInDialog(String text) {
        tap(at(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts of the dialog last shown, once they read as given. */
    public static void awaitDialog(String text) {
        LocalServer.await(() -> text.equals(dialogText()));
    }
}
