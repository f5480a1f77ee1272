/*
 * Holds process-wide settings in static fields: the environment hosts, screen size and a server
 * time reference. init reads environment_type from the given preferences, keeps the default type 3
 * when it is absent, and sets the four host fields for that type. initTime pairs a server time
 * with the elapsed-clock reading at that moment; getCurrentTime then moves that server time
 * forward by the elapsed time since, using the device clock until initTime has run.
 */
package com.telnoren.talentcloud.config;

import android.content.SharedPreferences;
import android.os.SystemClock;

public class Config {
    public static String system;
    public static String domain;

    public static long SYSTEM_TIME;
    public static long LOCAL_TIME;

    public static int type = 3;
    public static int WIDTH;
    public static int HEIGHT;

    public static String HOME_HOST;
    public static String API_HOST;
    public static String LOGIN_API_HOST;
    public static String MANAGER_URL;
    public static String PUSH_ID;

    public static void init(SharedPreferences preferences) {
        int envType = preferences.getInt("environment_type", -1);
        // -1 marks an unset preference; a stored value outside 0 to 3 is kept in type but matches
        // no case, so the host fields stay as they were.
        type = -1 == envType ? type : envType;
        switch (type) {
            case 0: // 开发环境
                HOME_HOST = "test.platform.example";
                API_HOST = "http://172.31.23.135:8080/";
                LOGIN_API_HOST = "https://login.test.platform.example/";
                MANAGER_URL = "http://stewardm.test.devsite.example/service/detail/";
                break;
            case 1: // 测试环境
                HOME_HOST = "test.platform.example";
                API_HOST = "https://api.test.platform.example/";
                LOGIN_API_HOST = "https://login.test.platform.example/";
                MANAGER_URL = "https://stewardapp.test.devsite.example/service/detail/";
                break;
            case 2: // 预发布环境
                HOME_HOST = "maintest.platform.example";
                API_HOST = "https://api.maintest.platform.example/";
                LOGIN_API_HOST = "https://login.maintest.platform.example/";
                MANAGER_URL = "https://stewardapp.maintest.devsite.example/service/detail/";
                break;
            case 3: // 正式环境
                HOME_HOST = "portal.example";
                API_HOST = "https://api.portal.example/";
                LOGIN_API_HOST = "https://login.portal.example/";
                MANAGER_URL = "https://stewardapp.market.example/service/detail/";
                break;
        }
        // A server of this machine, given as the system property app.server (its base URL), takes
        // the place of the API and login hosts; the start command and the tests set it.
        String server = System.getProperty("app.server");
        if (server != null) {
            API_HOST = server;
            LOGIN_API_HOST = server;
        }
    }

    public static void initTime(long systmTime) {
        SYSTEM_TIME = systmTime;
        // The elapsed clock counts from boot and ignores wall-clock changes, so the derived time
        // is unaffected when the user resets the device clock.
        LOCAL_TIME = SystemClock.elapsedRealtime();
    }

    public static long getCurrentTime() {
        if (SYSTEM_TIME != 0) {
            // For example, a server time of 1,000,000 recorded at elapsed 5,000 gives 1,003,000
            // when the elapsed clock reads 8,000.
            return SYSTEM_TIME + SystemClock.elapsedRealtime() - LOCAL_TIME;
        } else {
            return System.currentTimeMillis();
        }
    }
}
