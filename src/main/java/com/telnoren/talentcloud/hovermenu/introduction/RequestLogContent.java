/*
 * Full-screen hover-menu panel with network-debugging switches. One view hides the menu with a
 * HideEvent and then opens Chuck's request-log screen. One checkbox shows or dismisses the UETool
 * menu. Another checkbox adds or removes an ApmView as an overlay window, using parameters built
 * by createDebugLayoutParams.
 */
package com.telnoren.talentcloud.hovermenu.introduction;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.readystatesoftware.chuck.Chuck;
import com.telnoren.hover.Content;
import com.telnoren.talentcloud.base.R;
import com.telnoren.talentcloud.hovermenu.event.HideEvent;
import com.telnoren.talentcloud.hovermenu.ui.ApmView;
import com.telnoren.toolkit.ZbjConvertUtils;

import me.ele.uetool.UETool;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 与网络请求调试相关的悬浮菜单
 */
public class RequestLogContent extends FrameLayout implements Content {


    private WindowManager windowManager;
    /**
     * ApmView currently attached as an overlay, or null when none is attached. It is cleared after
     * removal, so the next check builds a fresh view.
     */
    private View rootView;

    public RequestLogContent(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_requestlog, this, true);
        initView();
    }

    private void initView() {
        findViewById(R.id.view_content_requestlog_op).setOnClickListener(v -> {
            // 打开网络请求记录列表页
            HermesEventBus.getDefault().post(new HideEvent());
            getContext().startActivity(Chuck.getLaunchIntent(getContext()));
        });

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        ((CheckBox) findViewById(R.id.view_content_open_ue)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                UETool.showUETMenu();
            } else {
                UETool.dismissUETMenu();
            }
        });
        ((CheckBox) findViewById(R.id.view_content_open_apm)).setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (isChecked) {
                if (rootView == null) {
                    rootView = new ApmView(getContext());
                }
                WindowManager.LayoutParams params = createDebugLayoutParams();
                windowManager.addView(rootView, params);
            } else if (rootView != null) {
                windowManager.removeView(rootView);
                rootView = null;
            }
        }));
    }


    private WindowManager.LayoutParams createDebugLayoutParams() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ZbjConvertUtils.dip2px(getContext(), 100.0f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Picks the overlay window type by API level: TYPE_APPLICATION_OVERLAY from Android O,
        // TYPE_SYSTEM_ALERT from N_MR1 up to O, and TYPE_TOAST below N_MR1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }

        // Not focusable and not touchable, so key and touch input pass through to the windows
        // beneath while the overlay only displays.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.format = PixelFormat.TRANSLUCENT;
        // Pins the 100dp-wide overlay to the top end corner of the screen.
        params.gravity = Gravity.TOP | Gravity.END;

        return params;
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
