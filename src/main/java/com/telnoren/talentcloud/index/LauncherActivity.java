package com.telnoren.talentcloud.index;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's entry: it opens the main screen and closes.
 */
@Route(path = "/app/launcher")
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().build("/app/main").navigation(this);
        finish();
    }
}
