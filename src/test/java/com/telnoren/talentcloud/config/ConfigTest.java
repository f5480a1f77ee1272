package com.telnoren.talentcloud.config;

import static org.junit.Assert.assertEquals;

import com.telnoren.talentcloud.utils.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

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
        if (server != null) {
            System.setProperty("app.server", server);
        } else {
            System.clearProperty("app.server");
        }
    }

    @Test
    public void currentTimeFollowsServerTime() {
        Config.initTime(1_000_000L);
        ShadowSystemClock.advanceBy(Duration.ofMillis(3_000));
        assertEquals(1_003_000L, Config.getCurrentTime());
        Config.initTime(0);
        assertEquals(System.currentTimeMillis(), Config.getCurrentTime(), 1_000);
    }
}
