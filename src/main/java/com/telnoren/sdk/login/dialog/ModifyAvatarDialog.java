/*
 * Shows a full-width dialog anchored to the bottom of the screen with three choices. select1 and
 * select2 call onCameraClick and onAlbumClick on the listener given to setOnModifyClickListener.
 * select3 calls onCancelClick and then dismisses. Any dismissal sets the static iModifyCallBack to
 * null; this class never assigns it a value.
 */
package com.telnoren.sdk.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.R2;
import com.telnoren.sdk.login.callbacks.IModifyCallBack;

/**
 * 修改头像选择相册或相机弹窗
 */

public class ModifyAvatarDialog extends Dialog {
    /**
     * Static, so it is shared by every instance, and dismissing any instance clears it.
     */
    public static IModifyCallBack iModifyCallBack;
    private OnModifyClickListener onModifyClickListener;

    public ModifyAvatarDialog(@NonNull Context context) {

        super(context, R.style.lib_prometheus_Bottom_dialog);

        initView();
    }

    private void initView() {

        // The layout must be in place before ButterKnife.bind, which looks up select1 to select3
        // in it.
        getWindow().setContentView(R.layout.lib_prometheus_layout_select_pic);

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        WindowManager.LayoutParams mLp = getWindow().getAttributes();
        mLp.gravity = Gravity.BOTTOM;
        mLp.alpha = 1.0f;
        // The width is the default display's width in pixels, so the window spans the whole
        // screen; a 1080-pixel-wide display gives a width of 1080.
        mLp.width = width;

        getWindow().setAttributes(mLp);

        ButterKnife.bind(this);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ModifyAvatarDialog.iModifyCallBack != null) {
                    ModifyAvatarDialog.iModifyCallBack = null;
                }
            }
        });
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @OnClick(R2.id.select1)
    public void onCameraViewClicked() {
        if (onModifyClickListener != null) {
            onModifyClickListener.onCameraClick();
        }
    }

    @OnClick(R2.id.select2)
    public void onAlbumViewClicked() {
        if (onModifyClickListener != null) {
            onModifyClickListener.onAlbumClick();
        }
    }

    @OnClick(R2.id.select3)
    public void onCancelViewClicked() {
        if (onModifyClickListener != null) {
            onModifyClickListener.onCancelClick();
        }
        // Dismissal comes after onCancelClick, so the listener runs while the dialog is still
        // showing and iModifyCallBack is not yet cleared.
        dismiss();
    }

    public void setOnModifyClickListener(OnModifyClickListener onModifyClickListener) {
        this.onModifyClickListener = onModifyClickListener;
    }

    public interface OnModifyClickListener {
        void onCameraClick();

        void onAlbumClick();

        void onCancelClick();
    }
}
