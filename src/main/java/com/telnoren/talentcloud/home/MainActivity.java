/*
 * Hosts the main screen. On first creation it makes the status bar immersive and adds HomeFragment
 * into R.id.main. It also turns the back key into a two-press exit: the first press shows a toast,
 * and a second press within two seconds calls App.exit().
 */
package com.telnoren.talentcloud.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tianpeng.client.R;
import com.telnoren.talentcloud.App;
import com.telnoren.talentcloud.base.BaseFragment;
import com.telnoren.talentcloud.base.BaseFragmentActivity;
import com.telnoren.talentcloud.index.HomeFragment;
import com.telnoren.talentcloud.utils.StatusBarHelper;

@Route(path = "/app/main")
public class MainActivity extends BaseFragmentActivity {

    /**
     * Time in ms of the last back press that showed the toast; it starts at 0, so the first press
     * is always outside the two-second window.
     */
    private long mExitTime;

    @Override
    protected int getContextViewId() {
        return R.layout.bundle_index_main;
    }

    @Override
    protected void setCustomStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.immersiveStatusBar(this, 0.0f);

        // Only on a fresh start, since after recreation the fragment manager restores HomeFragment
        // itself.
        if (savedInstanceState == null) {
            BaseFragment fragment = new HomeFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.main, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Skipping super.onKeyDown keeps the default back handling from closing the activity.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // For example, presses at 10000 ms and 11500 ms differ by 1500, which is not above 2000,
        // so the second press exits.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            App app = (App) getApplicationContext();
            app.exit();
        }
    }
}
