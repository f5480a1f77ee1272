package com.telnoren.talentcloud.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the app's screens: the content view is the layout getContextViewId names, set before
 * the subclass's onCreate goes on; it offers a loading dialog and short tips.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    protected Context mContext;

    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContextViewId());
        setCustomStatusBar();
    }

    protected abstract int getContextViewId();

    /**
     * Dark status-bar icons over the screen's light top bar; screens with their own bar override it.
     */
    protected void setCustomStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A tip with the icon of iconType (QMUITipDialog.Builder.ICON_TYPE_*), gone after 1.5 s.
     */
    public void showTip(String msg, int iconType) {
        final QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        tip.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                tip.dismiss();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
