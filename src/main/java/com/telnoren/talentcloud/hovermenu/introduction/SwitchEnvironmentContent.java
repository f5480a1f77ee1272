/*
 * Full-screen hover-menu panel with four buttons that switch the app between environment types 0
 * to 3, checked against Config.type. On creation, the button for the current type is tinted
 * orange. A click on a different type stores it through Settings, clears the user cache, and
 * schedules the app's launch intent to fire two seconds later via AlarmManager. It then posts a
 * sticky EndAppTaskEvent on the HermesEventBus.
 */
package com.telnoren.talentcloud.hovermenu.introduction;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.telnoren.hover.Content;
import com.telnoren.talentcloud.base.R;
import com.telnoren.talentcloud.cache.UserCache;
import com.telnoren.talentcloud.config.Config;
import com.telnoren.talentcloud.event.EndAppTaskEvent;
import com.telnoren.talentcloud.utils.Settings;
import com.telnoren.toolkit.ZbjToast;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 切换环境的悬浮菜单内容
 */
public class SwitchEnvironmentContent extends FrameLayout implements View.OnClickListener, Content {

    private Button buttonBackLocal, buttonTest, buttonMainTest, buttonPub;
    /**
     * Orange highlight for the current environment's button; only its text color changes, and the
     * other buttons keep their layout color.
     */
    int color = Color.parseColor("#FF6900");

    public SwitchEnvironmentContent(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_switch_environment, this, true);
        initView();
        // Must run after initView, which assigns the buttons it tints.
        highlightCurrentEnvironmentButton();
    }

    private void initView() {
        buttonBackLocal = findViewById(R.id.switch_environment_back_local);
        buttonTest = findViewById(R.id.switch_environment_test);
        buttonMainTest = findViewById(R.id.switch_environment_maintest);
        buttonPub = findViewById(R.id.switch_environment_pub);

        buttonBackLocal.setOnClickListener(this);
        buttonTest.setOnClickListener(this);
        buttonMainTest.setOnClickListener(this);
        buttonPub.setOnClickListener(this);
    }

    private void highlightCurrentEnvironmentButton() {
        // Mapping: 0 is back-local, 1 is test, 2 is main test and 3 is pub; any other value leaves
        // all four buttons untinted.
        switch (Config.type) {
            case 0:
                buttonBackLocal.setTextColor(color);
                break;
            case 1:
                buttonTest.setTextColor(color);
                break;
            case 2:
                buttonMainTest.setTextColor(color);
                break;
            case 3:
                buttonPub.setTextColor(color);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.switch_environment_back_local) {
            // Clicking the already active environment shows a toast and returns before anything is
            // cleared or scheduled.
            if (!CheckCanSwitchEnvironment(0)) {
                ZbjToast.show(getContext(), getContext().getString(R.string.is_already_a_back_local_environment));
                return;
            }
            Settings.setEnvironmentType(0);
        } else if (id == R.id.switch_environment_test) {
            if (!CheckCanSwitchEnvironment(1)) {
                ZbjToast.show(getContext(), getContext().getString(R.string.is_already_a_test_environment));
                return;
            }
            Settings.setEnvironmentType(1);
        } else if (id == R.id.switch_environment_maintest) {
            if (!CheckCanSwitchEnvironment(2)) {
                ZbjToast.show(getContext(), getContext().getString(R.string.is_already_a_maintest_environment));
                return;
            }
            Settings.setEnvironmentType(2);
        } else if (id == R.id.switch_environment_pub) {
            if (!CheckCanSwitchEnvironment(3)) {
                ZbjToast.show(getContext(), getContext().getString(R.string.is_already_a_pub_environment));
                return;
            }
            Settings.setEnvironmentType(3);
        }

        // Runs for every accepted switch: the stored user data is cleared before the restart is
        // scheduled.
        UserCache.getInstance(getContext()).clear();
        Application application = (Application) getContext().getApplicationContext();
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing pending intent,
        // replacing its extras, instead of creating another.
        PendingIntent restartIntent = PendingIntent.getActivity(application, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager mgr = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device. A click at time t fires the
        // launch intent at about t + 2000 ms.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, restartIntent); // 2秒钟后重启应用

        // Sticky, so a subscriber that registers after this post still receives the event.
        HermesEventBus.getDefault().postSticky(new EndAppTaskEvent());
    }

    /**
     * Returns true only when type differs from Config.type. For example, with Config.type 1,
     * passing 1 yields false, so the test button only shows its toast.
     */
    private boolean CheckCanSwitchEnvironment(int type) {
        if (Config.type == type) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }
}
