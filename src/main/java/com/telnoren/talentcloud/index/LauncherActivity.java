package com.telnoren.talentcloud.index;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.App;
import com.telnoren.toolkit.cache.ZbjDataCache;

/**
 * The app's entry: it stores how long the cold start took, opens the main screen and closes.
 */
@Route(path = "/app/launcher")
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (App.createdAt != 0) {
            ZbjDataCache.getInstance().saveStringData("coldStartTime", String.valueOf(SystemClock.uptimeMillis() - App.createdAt));
            App.createdAt = 0;
        }
        ARouter.getInstance().build("/app/main").navigation(this);
        finish();
    }
}
