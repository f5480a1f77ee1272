/*
 * Shows a captcha dialog whose image is requested from ImageVerifyPresenter on each show() and
 * each tap on the image, keyed by the current time in milliseconds. That same value is kept in
 * seed. The presenter reports back through the ImageVerifyDialogView methods: it toggles the
 * progress bar and delivers the bitmap. Pressing OK hands the dialog, the stored seed and the
 * typed text to OnVerifyListener, which then decides what to do with the dialog.
 */
package com.telnoren.sdk.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.R2;
import com.telnoren.sdk.login.presenter.ImageVerifyPresenter;
import com.telnoren.sdk.login.presenter.ImageVerifyPresenterImpl;

/**
 * 图片验证弹窗
 */

public class ImageVerifyDialog extends Dialog implements ImageVerifyDialogView {

    @BindView(R2.id.verify_captcha_image)
    ImageView mCaptchaImage;
    @BindView(R2.id.verify_captcha_progress)
    ProgressBar progressBar;
    @BindView(R2.id.verify_captcha_edit)
    EditText mVerifyEditText;

    @BindView(R2.id.verify_cancel_button)
    TextView cancelButton;
    @BindView(R2.id.verify_ok_button)
    TextView okButton;

    private OnVerifyListener onVerifyListener;
    private ImageVerifyPresenter imageVerifyPresenter;
    /**
     * Seed of the latest captcha request; OK sends this value so the typed answer is matched to
     * the image it was requested with.
     */
    private long seed;

    public ImageVerifyDialog(@NonNull Context context, OnVerifyListener onVerifyListener) {
        super(context);

        this.onVerifyListener = onVerifyListener;
        this.imageVerifyPresenter = new ImageVerifyPresenterImpl(context, this);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.lib_prometheus_dialog_verify, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(view);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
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
            // Clears an answer left over from an earlier showing before a new image is requested.
            mVerifyEditText.setText("");

            long seed = System.currentTimeMillis();
            imageVerifyPresenter.p_reFlashCaptchaImage(seed);
            // seed is assigned only after the request call returns, so an exception from the
            // presenter leaves the previous seed in place.
            this.seed = seed;

        } catch (Exception e) {
        }
    }

    @OnClick(R2.id.verify_captcha_image)
    public void onImageViewClicked() {

        long seed = System.currentTimeMillis();
        imageVerifyPresenter.p_reFlashCaptchaImage(seed);
        this.seed = seed;
    }

    @OnClick(R2.id.verify_cancel_button)
    public void onCancelViewClicked() {
        dismiss();
    }

    @OnClick(R2.id.verify_ok_button)
    public void onOkViewClicked() {
        // OK does not dismiss; the listener receives this dialog and closes it if it wants to.
        String captcha = mVerifyEditText.getText().toString();
        if (onVerifyListener != null) {
            onVerifyListener.onSureClick(this, seed, captcha);
        }
    }

    @Override
    public void onCaptchaImageLoad(Bitmap bitmap) {
        mCaptchaImage.setImageBitmap(bitmap);
        // A new image makes any earlier answer stale, so the input is emptied again here as well
        // as in show().
        mVerifyEditText.setText("");
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Disabling the image while loading blocks taps that would start another refresh and
        // overwrite seed mid-request.
        mCaptchaImage.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        mCaptchaImage.setEnabled(true);
    }

    public interface OnVerifyListener {
        void onSureClick(ImageVerifyDialog dialog, long mSeed, String captcha);
    }
}
