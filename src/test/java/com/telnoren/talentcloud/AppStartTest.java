/*
 * Starts the app's main screen through launch() and checks what a user meets first. It checks that
 * the three bottom tabs exist and that home-page entries dispatch to search or the message center.
 * Logging in from a workbench tile must fill in the user's name, tile states and a home badge. A
 * stale cached session must end in the logged-out view after a refresh, and two back presses must
 * close the app and kill its process. Server-side behaviour comes from the local server rule.
 */
package com.telnoren.talentcloud;

import static launcher.Screens.click;
import static launcher.Screens.launch;
import static launcher.Screens.passwordLogin;
import static launcher.Screens.recreated;
import static launcher.Screens.started;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.index.R;
import com.telnoren.talentcloud.index.message.MessageCenterActivity;
import com.telnoren.talentcloud.index.search.activity.SearchResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public LocalServer local = new LocalServer();

    /**
     * Tabs are found by their visible label inside the tabs container, not by id.
     */
    private static View tab(MainActivity main, String name) {
        return withText(main.findViewById(R.id.tabs), name);
    }

    @Test
    public void launcherOpensTheTabsAndAdsDispatchByTargetType() {
        MainActivity main = launch();
        assertNotNull(tab(main, "首页"));
        assertNotNull(tab(main, "工作台"));
        assertNotNull(tab(main, "我的"));
        View home = main.findViewById(R.id.indexTabMain);
        assertNotNull(withText(home, "热门服务"));

        // The "brand design" entry opens a search with its own label passed as the "content"
        // extra.
        click(withText(home, "品牌设计"));
        Activity search = started(main);
        assertEquals(SearchResultActivity.class, search.getClass());
        assertEquals("品牌设计", search.getIntent().getStringExtra("content"));

        // The "message center" entry opens MessageCenterActivity instead of a search.
        click(withText(home, "消息中心"));
        assertEquals(MessageCenterActivity.class, started(main).getClass());
    }

    @Test
    public void loggingInFromAWorkbenchTileShowsTheUserAndWhatTheyMayDo() {
        MainActivity main = launch();
        click(tab(main, "工作台"));
        GridView tiles = main.findViewById(R.id.grid_view_workbench);
        // Idling the main looper lets the grid lay out its tiles, so a first child exists to
        // click; with no login it leads to the login screen.
        shadowOf(Looper.getMainLooper()).idle();
        click(tiles.getChildAt(0));

        // the login screen recreated (rotated) still hands the login to the app
        passwordLogin(recreated(started(main)), "13800000002", "654321");

        // After login the header shows user 10002's name and hides the logged-out view.
        assertEquals("李娜", ((TextView) main.findViewById(R.id.main_view).findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tvUnLogin).getVisibility());
        // 李娜 may see the enterprise's information, not its employees
        LocalServer.await(() -> tiles.getChildCount() == 6);
        // The grid refills to six tiles after login; tvEnable is shown on the first tile and
        // hidden on the fifth.
        assertEquals(View.VISIBLE, tiles.getChildAt(0).findViewById(R.id.tvEnable).getVisibility());
        assertEquals(View.GONE, tiles.getChildAt(4).findViewById(R.id.tvEnable).getVisibility());
        TextView badge = main.findViewById(R.id.indexTabMain).findViewById(R.id.bundle_index_wait_new);
        // The home tab's badge fills in asynchronously after login, so the test waits for "1"
        // before checking that it is visible.
        LocalServer.await(() -> "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void anExpiredSessionLogsOut() {
        MainActivity main = launch();
        // Any stored TOKEN and IDENTITY make isLogin true, so "stale" values look logged in until
        // a request is made with them.
        UserCache.getInstance(main).put("TOKEN", "stale");
        UserCache.getInstance(main).put("IDENTITY", "stale");
        assertTrue(UserCache.getInstance(main).isLogin());
        click(tab(main, "我的"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.main_view)).autoRefresh();
        // A pull-to-refresh on the "mine" page sends the stale values; the app must end up logged
        // out and show the logged-out view.
        LocalServer.await(() -> !UserCache.getInstance(main).isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvUnLogin).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity main = launch();
        // The first back press only toasts "press again to exit" and leaves the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press, made at once, finishes the screen and kills the app's own process.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
