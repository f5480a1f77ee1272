/*
 * Asks for a verification code that is sent to the bound phone number, and reports a verified code
 * back to the host. The constructor creates the presenter, builds the layout, binds the views and
 * requests the first code at once. The presenter then drives the UI through the
 * ModifyPsdProjectDialogView methods: the spinners, the countdown, toasts and success. The
 * non-blocking loading and success calls are handed on to ProtectListener. Closing the dialog
 * stops the countdown.
 */
package com.telnoren.sdk.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.presenter.ModifyPsdProtectPresenterImpl;
import com.telnoren.sdk.login.view.LoginVerifyTextView;

public class ModifyPsdProjectDialog extends Dialog implements ModifyPsdProjectDialogView {

    @BindView(R.id.modify_protect_title)
    TextView titleTextView;
    @BindView(R.id.modify_protect_content)
    TextView contentTextView;
    @BindView(R.id.modify_protect_edit)
    EditText verifyCodeEditText;
    @BindView(R.id.modify_protect_get_verify)
    LoginVerifyTextView getVerifyCodeView;
    @BindView(R.id.modify_protect_get_verfiy_progress)
    ProgressBar progressBarGetVerify;
    @BindView(R.id.modify_protect_progress)
    ProgressBar progressBarVerify;
    @BindView(R.id.modify_protect_cancel)
    TextView cancelView;
    @BindView(R.id.modify_protect_ok)
    TextView okView;

    /**
     * Receives this dialog as its view; every request and verification goes through it.
     */
    private ModifyPsdProtectPresenterImpl loginProtectPresenter;

    /**
     * May be null; each method that forwards to it checks first.
     */
    private ProtectListener callBack;
    public ModifyPsdProjectDialog(Context context, String bindPhoneNum, int primaryColor, ProtectListener callBack) {
        super(context);
        this.callBack = callBack;
        // Must come before initView, whose last step calls p_getVerifyCode; in the other order
        // that call hits a null presenter.
        loginProtectPresenter = new ModifyPsdProtectPresenterImpl(context, this);

        initView(bindPhoneNum, primaryColor);
    }

    private void initView(String bindPhone, int primaryColor) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lib_prometheus_dailog_modify_psd_project, null);

        //去掉窗口背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The content is set before ButterKnife.bind, because binding searches the window's decor
        // view for the annotated ids.
        getWindow().setContentView(view);
        // A tap outside does not close the dialog; only the cancel button or the host can.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);

        getVerifyCodeView.setPrimaryColor(primaryColor);
        getVerifyCodeView.changeVerifyState(true);

        // The phone number is appended only when it has at least 11 characters. A 10-character
        // value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(bindPhone) && bindPhone.length() >= 11) {
            contentTextView.setText(getContext().getString(R.string.lib_prometheus_login_protect_tip) + bindPhone);
        }

        // Stops the countdown whenever the dialog closes, so no timer keeps running for a hidden
        // view. The null check covers the field after the bindings have been released.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getVerifyCodeView != null) {
                    getVerifyCodeView.cancelTimer();
                }
            }
        });

        // The first code is requested while the dialog is still being built, before show is
        // called.
        loginProtectPresenter.p_getVerifyCode();
    }

    @Override
    public void dismiss() {
        // Any exception from closing is swallowed, so callers get no signal that dismiss failed.
        try{
            super.dismiss();
        } catch(Exception e){}
    }

    @Override
    public void show() {
        try{
            // As with dismiss, a failed show is silent; the presenter's request from the
            // constructor has already been sent.
            super.show();
        } catch(Exception e){}
    }

    @OnClick(R.id.modify_protect_get_verify)
    public void onVerifyViewClicked() {
        // While the countdown is still running, a tap only shows a toast; no new request is made.
        if (!getVerifyCodeView.isTimerFinished()) {
            showToast(getContext().getString(R.string.lib_prometheus_try_later));
            return;
        }
        loginProtectPresenter.p_getVerifyCode();
    }

    @OnClick(R.id.modify_protect_ok)
    public void onOkViewClicked() {
        // The text goes to the presenter exactly as typed, empty or not; no check is made here.
        String verifyCode = verifyCodeEditText.getText().toString();
        loginProtectPresenter.p_verify(verifyCode);
    }

    @OnClick(R.id.modify_protect_cancel)
    public void onCancelViewClicked() {
        dismiss();
    }

    @Override
    public void showNonBlockLoading() {
        if(callBack != null){
            callBack.showNonBlockLoading();
        }
    }

    @Override
    public void hideNonBlockLoading() {
        if(callBack != null){
            callBack.hideNonBlockLoading();
        }
    }

    @Override
    public void showGetVerifyLoading() {
        // Showing the spinner and disabling the button together blocks a second request while one
        // is pending; hideGetVerifyLoading reverses both.
        progressBarGetVerify.setVisibility(View.VISIBLE);
        getVerifyCodeView.setEnabled(false);
    }

    @Override
    public void hideGetVerifyLoading() {
        progressBarGetVerify.setVisibility(View.GONE);
        getVerifyCodeView.setEnabled(true);
    }

    @Override
    public void showSureLoading() {
        // Same pairing for the confirm step: the OK button stays disabled until hideSureLoading
        // runs.
        progressBarVerify.setVisibility(View.VISIBLE);
        okView.setEnabled(false);
    }

    @Override
    public void hideSureLoading() {
        progressBarVerify.setVisibility(View.GONE);
        okView.setEnabled(true);
    }

    @Override
    public void startTimer() {
        // Guarded because the field is null once the bindings have been released.
        if (getVerifyCodeView != null) {
            getVerifyCodeView.startTimer();
        }
    }

    @Override
    public void showToast(String info) {
        if(!TextUtils.isEmpty(info)){
            // The application context is used for the plain toast; null or empty messages show
            // nothing.
            Toast.makeText(getContext().getApplicationContext(), info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrCodeTip(String info, String code) {
        if(!TextUtils.isEmpty(info)){
            // Builds a toast from a custom layout. The error-code line is made visible only when a
            // code is given, so info "x" with an empty code shows the message alone.
            final Toast toast = new Toast(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.lib_prometheus_view_toast, null);
            TextView msgView = view.findViewById(R.id.err_msg);
            msgView.setText(info);
            TextView codeView = view.findViewById(R.id.err_code);
            if(!TextUtils.isEmpty(code)){
                codeView.setText(getContext().getString(R.string.lib_prometheus_toast_err_code) + code);
                codeView.setVisibility(View.VISIBLE);
            }
            toast.setView(view);
            toast.show();
        }
    }

    @Override
    public void onSuccess(String verifyCode) {
        if (callBack != null) {
            // The dialog is not dismissed here; closing it after success is left to the host.
            callBack.onSuccess(verifyCode);
        }
    }

    /**
     * Implemented by the host to show its own loading state and to receive the verified code.
     */
    public interface ProtectListener {
        void showNonBlockLoading();
        void hideNonBlockLoading();
        void onSuccess(String verifyCode);
    }

}
