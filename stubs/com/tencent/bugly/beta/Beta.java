/*
 * Stand-in for Tencent Bugly's Beta (crash reporting and hot fix). The served 1.6.1 is built
 * against AndroidX and cannot load beside android.support; there is no hot-fix service here.
 */
package com.tencent.bugly.beta;

public class Beta {

    public static void installTinker() {
    }
}
