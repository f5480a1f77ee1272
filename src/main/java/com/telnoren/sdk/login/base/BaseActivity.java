package com.telnoren.sdk.login.base;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.config.Config;
import com.telnoren.sdk.login.utils.DrawableUtils;
import com.telnoren.sdk.login.view.BlockLoadingView;

/**
 * Base of the SDK's screens: it applies the SDK's theme (the page theme, else the SDK theme) and
 * reads its colours, drawables and agreement from the theme's lib_prometheus_* attributes; it
 * offers a loading indicator, the blocking loader of the SDK's start-up and the SDK's tip toast.
 * initTheme runs once the subclass's onCreate has bound its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected int primaryColor;
    protected Drawable disableDrawable;
    protected Drawable enanbleDrawable;
    protected Drawable checkedIcon;
    protected Drawable unCheckedIcon;
    protected boolean isShowBack;
    protected String agreementUrl;

    private View loadingView;
    private BlockLoadingView blockLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Config.ACTIVITY_THEME_ID != -1) {
            setTheme(Config.ACTIVITY_THEME_ID);
        } else if (Config.SDK_THEME_ID != 0) {
            setTheme(Config.SDK_THEME_ID);
        }
        super.onCreate(savedInstanceState);
        TypedArray theme = obtainStyledAttributes(new int[]{R.attr.lib_prometheus_color_primary,
                R.attr.lib_prometheus_color_primaryGray, R.attr.lib_prometheus_show_back,
                R.attr.lib_prometheus_agreement_url, R.attr.lib_prometheus_check_box_checked,
                R.attr.lib_prometheus_check_box_unchecked});
        primaryColor = theme.getColor(0, getResources().getColor(R.color.lib_prometheus_colorPrimary));
        int primaryGrayColor = theme.getColor(1, getResources().getColor(R.color.lib_prometheus_colorPrimaryGray));
        isShowBack = theme.getBoolean(2, true);
        agreementUrl = theme.getString(3);
        checkedIcon = theme.getDrawable(4);
        unCheckedIcon = theme.getDrawable(5);
        theme.recycle();
        enanbleDrawable = DrawableUtils.getEnanleStateDrawable(this, primaryColor, primaryGrayColor);
        disableDrawable = DrawableUtils.getDisableStateDrawable(this, primaryColor, primaryGrayColor);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initTheme();
    }

    protected abstract void initTheme();

    @Override
    protected void onDestroy() {
        if (blockLoadingView != null) {
            blockLoadingView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Dark status-bar icons on a light bar.
     */
    public void setStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * A spinner over the screen that leaves it usable.
     */
    public void showLoading() {
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ((ViewGroup) findViewById(android.R.id.content)).addView(progressBar, params);
            loadingView = progressBar;
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The loader that covers the screen until the SDK knows the server time and its device id.
     */
    public void showBlockLoading() {
        if (blockLoadingView == null) {
            blockLoadingView = new BlockLoadingView(this);
            addContentView(blockLoadingView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        blockLoadingView.setVisibility(View.VISIBLE);
        blockLoadingView.start();
    }

    public void showTip(String msg) {
        showTip(msg, null);
    }

    /**
     * The SDK's toast: the message, and below it the error code when there is one.
     */
    public void showTip(String msg, String errCode) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        View tip = LayoutInflater.from(this).inflate(R.layout.lib_prometheus_view_toast, null);
        ((TextView) tip.findViewById(R.id.err_msg)).setText(msg);
        if (!TextUtils.isEmpty(errCode)) {
            TextView code = tip.findViewById(R.id.err_code);
            code.setText(getString(R.string.lib_prometheus_toast_err_code) + errCode);
            code.setVisibility(View.VISIBLE);
        }
        Toast toast = new Toast(this);
        toast.setView(tip);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
