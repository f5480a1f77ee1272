/*
 * Robolectric tests of Config, which loads the environment_type stored in Settings preferences
 * into static host fields, and of its clock based on server time. The app.server system property
 * is cleared before each Config.init whose environment hosts are checked, then set back, so later
 * launches keep using it. Config's fields are static, so each test leaves them as its last init
 * set them.
 */
package com.telnoren.talentcloud.config;

import static launcher.Screens.click;
import static launcher.Screens.launch;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.hovermenu.introduction.SwitchEnvironmentContent;
import com.telnoren.talentcloud.utils.Settings;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Rule
    public LocalServer local = new LocalServer();

    @Test
    public void switchingToAnotherEnvironmentStoresItForTheNextStartAndTheCurrentOneStays() {
        MainActivity main = launch();
        // Choosing 測试 stores type 1 under environment_type, finishes the main screen and schedules
        // one alarm, which the next checks read.
        click(withText(new SwitchEnvironmentContent(main), "测试"));
        assertEquals(1, Settings.preferences.getInt("environment_type", -1));
        // the app ends, its restart set
        assertTrue(main.isFinishing());
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // clearProperty returns the old value. It is kept in server so it can be set back before
        // the app is launched again.
        String server = System.clearProperty("app.server");
        Config.init(Settings.preferences);
        assertEquals("https://api.test.platform.example/", Config.API_HOST);

        // the restart, at the server stand-in
        System.setProperty("app.server", server);
        Config.init(Settings.preferences);
        MainActivity restarted = launch();
        click(withText(new SwitchEnvironmentContent(restarted), "测试"));
        // Choosing the environment already in use only shows a toast. The screen stays open, and
        // the alarm count is still 1, so no second restart is scheduled.
        assertEquals("当前已是测试环境", ShadowToast.getTextOfLatestToast());
        assertFalse(restarted.isFinishing());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void environmentChoiceSetsItsHosts() {
        String server = System.clearProperty("app.server");
        Settings.init(RuntimeEnvironment.getApplication(), "test");
        Settings.setEnvironmentType(1);
        Config.init(Settings.preferences);
        assertEquals(1, Config.type);
        assertEquals("https://api.test.platform.example/", Config.API_HOST);
        assertEquals("https://login.test.platform.example/", Config.LOGIN_API_HOST);

        Settings.setEnvironmentType(2);
        Config.init(Settings.preferences);
        assertEquals("https://api.maintest.platform.example/", Config.API_HOST);

        // a type outside 0 to 3 keeps the hosts of the last environment
        Settings.setEnvironmentType(7);
        Config.init(Settings.preferences);
        assertEquals("https://api.maintest.platform.example/", Config.API_HOST);
        assertEquals("maintest.platform.example", Config.HOME_HOST);
        // The property is set back only when it had a value and cleared otherwise, because
        // System.setProperty throws on a null value.
        if (server != null) {
            System.setProperty("app.server", server);
        } else {
            System.clearProperty("app.server");
        }
    }

    @Test
    public void currentTimeFollowsServerTime() {
        // After initTime(1_000_000) and 3_000 ms of shadow clock time, the result is 1_003_000.
        // This shows that getCurrentTime adds elapsed time to the server time. After initTime(0)
        // it tracks the system clock to within one second.
        Config.initTime(1_000_000L);
        ShadowSystemClock.advanceBy(Duration.ofMillis(3_000));
        assertEquals(1_003_000L, Config.getCurrentTime());
        Config.initTime(0);
        assertEquals(System.currentTimeMillis(), Config.getCurrentTime(), 1_000);
    }
}
