/*
 * Holds the environment hosts, a debug flag and a server time anchored to the device's monotonic
 * clock.
 */
package com.telnoren.sdk.login.core.config;

import android.os.SystemClock;

public class CoreConfig {

    public static final String HOST_MAIN_TEST = "http://login.maintest.dev.example";
    public static final String HOST_PUB = "https://login.example";
    public static final String HOST_TEST = "http://login.test.dev.example";

    public static boolean isDebug = false;//正式环境为false
    public static long SYSTEM_TIME = 0;
    public static long LOCAL_TIME = 0;

    public static void initTime(long systime){
        SYSTEM_TIME = systime;
        // Recording elapsedRealtime alongside the server time lets getCurrentTime advance it
        // without relying on the device's wall clock.
        LOCAL_TIME = SystemClock.elapsedRealtime();
    }

    public static long getCurrentTime(){
        long time ;
        if(SYSTEM_TIME != 0){
            // E.g. initTime(1,000,000) at elapsed 5,000, then elapsed 8,000, yields 1,003,000;
            // SYSTEM_TIME 0 means no sync, so System.currentTimeMillis is used.
            time = SYSTEM_TIME + (SystemClock.elapsedRealtime() - LOCAL_TIME);
        }else {
            time = System.currentTimeMillis();
        }
        return time;
    }

    /**
     * 单位：毫秒
     */
    public static long getSystemTime(){
        return SYSTEM_TIME;
    }

}
