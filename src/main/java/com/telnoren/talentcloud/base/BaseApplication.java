/*
 * Abstract application base that prepares the process and keeps a static stack of live activities.
 * attachBaseContext installs MultiDex on old devices and then the hot-fix loader. onCreate records
 * the instance, creates the stack and registers lifecycle callbacks that push each activity on
 * creation and remove it on destruction. It then starts three subclass hooks: initNewThread
 * through Schedulers after the screen size is measured, initMainThread at once, and
 * initMainThreadDeLay on the main looper after DELAY_TIME ms. The static helpers read that stack
 * to finish every activity or to return the top ones.
 */
package com.telnoren.talentcloud.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;

import com.tencent.bugly.beta.Beta;
import com.tianpeng.client.tina.utils.Schedulers;
import com.telnoren.talentcloud.config.Config;
import com.telnoren.toolkit.ZbjConvertUtils;

import java.lang.reflect.Method;
import java.util.Stack;

public abstract class BaseApplication  extends Application {
    /**
     * Activities in creation order, with the most recent one not yet destroyed on top; it is
     * static, so every helper reads the one process-wide stack.
     */
    private static Stack<Activity> store;//保存

    public static BaseApplication instance;


    /**
     * 主线程延迟N毫秒执行
     */
    public static int DELAY_TIME = 500;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //<=19 分包
        if (Build.VERSION_CODES.KITKAT >= Build.VERSION.SDK_INT) {
            // MultiDex has to be installed here, before any class from a secondary dex file is
            // loaded; KITKAT is API 19, so this covers 19 and below.
            MultiDex.install(this);
        }

        //腾讯热修复
        Beta.installTinker();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        store = new Stack<>();
        this.registerActivityLifecycleCallbacks(new BaseApplication.MonitorActivityStatusCallBack());

        //子线程执行 初始化宽高和子线程初始化方法
        Schedulers.subscribeOn(1001)
                .run(new Schedulers.SNullRunnable() {
                    @Override
                    public void callable() {//新线程执行
                        //获得屏幕的宽高。
                        initWidthAndHeight();
                        // Runs after initWidthAndHeight in the same callable, so initNewThread can
                        // read Config.WIDTH and Config.HEIGHT; nothing here orders it against
                        // initMainThread.
                        initNewThread();

                    }
                });

        //主线程 初始化
        this.initMainThread();


        //主线程延迟一段时间执行
        hander.postDelayed(() -> initMainThreadDeLay(), DELAY_TIME);

    }


    /**
     * Field initializers run while the object is constructed, so this main-looper handler exists
     * before onCreate posts the delayed init; the delay counts from that post, e.g. 500 ms after
     * onCreate reaches it.
     */
    private Handler hander = new Handler(Looper.getMainLooper());


    public abstract void initNewThread();

    public abstract void initMainThread();

    public abstract void initMainThreadDeLay();


    /**
     * 销毁所有指定栈内Activity实例
     */
    public static void finishAllActivity() {
        // finish only schedules destruction, so onActivityDestroyed runs later against an already
        // cleared stack, where remove finds nothing and changes nothing.
        for (Activity activity : store) {
            if (null != activity)
                activity.finish();
        }
        store.clear();
    }

    public static Activity getCurActivity() {
        // Returns the most recently created live activity, not necessarily the one in front, since
        // resume and pause are not tracked; null before onCreate or when none are alive.
        if (store != null && !store.empty())
            return store.lastElement();
        else
            return null;
    }

    /**
     * 获取上一个Activity
     */
    public static Activity getLastActivity() {
        // Second from the top: with [A, B, C] the size is 3 and get(1) returns B; with one
        // activity or none it returns null.
        int num = store.size();
        if (num <= 1)
            return null;
        else
            return store.get(num - 2);
    }

    public static Stack<Activity> getActivityStack(){
        // Hands out the live stack itself, so changes made by callers change what the other
        // helpers see.
        return store;
    }


    private class MonitorActivityStatusCallBack implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (store == null) {
                store = new Stack<>();
            }
            store.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Stack.remove matches with equals; an activity already dropped by finishAllActivity
            // is simply not found.
            store.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

    }


    /**
     * 获得当前进程的名字
     *
     * @param context 上下文
     * @return 进程名
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            // Scans the running processes for this one's pid and returns its name, or null when no
            // entry matches.
            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 计算屏幕宽高
     */
    private void initWidthAndHeight() {
        Config.WIDTH = this.getResources().getDisplayMetrics().widthPixels;
        Config.HEIGHT = this.getResources().getDisplayMetrics().heightPixels;
        if (this.hasSmartBar()) {
            // On smart-bar devices, 50 dp converted to pixels by ZbjConvertUtils is taken off the
            // height.
            Config.HEIGHT = Config.HEIGHT - ZbjConvertUtils.dip2px(this, 50.0F);
        }
    }

    /**
     * 魅族接口
     */
    private boolean hasSmartBar() {
        try {
            // 新型号可用反射调用Build.hasSmartBar()
            Method method = Class.forName("android.os.Build").getMethod("hasSmartBar");
            // hasSmartBar is static, so it is invoked with a null receiver; the Boolean is unboxed
            // inside the try, so a null result also lands in the catch.
            return (Boolean) method.invoke(null);
        } catch (Exception e) {
            // Any exception, including the method being absent, falls back on the device code: mx2
            // gives true, mx and m9 give false, and any other device gives false.
            if ("mx2".equals(Build.DEVICE)) {
                return true;
            } else if ("mx".equals(Build.DEVICE) || "m9".equals(Build.DEVICE)) {
                return false;
            }
        }
        return false;
    }

}
