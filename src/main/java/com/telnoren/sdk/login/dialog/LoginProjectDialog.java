/*
 * Builds a verification dialog from a login response. The constructor creates a
 * LoginProtectPresenterImpl with the response's secure token and asks it for a verification code
 * at once. The presenter drives the view through LoginProjectDialogView: it switches the two
 * progress bars, starts the resend countdown on getVerifyCodeView, shows toasts and reports
 * onLoginSuccess. Non-blocking loading and the success result are passed on to ProtectListener. OK
 * sends the typed code to the presenter, and every dismissal cancels the countdown.
 */
package com.telnoren.sdk.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.telnoren.sdk.login.R2;
import com.telnoren.sdk.login.core.model.PsdLoginResponse;
import com.telnoren.sdk.login.presenter.LoginProtectPresenter;
import com.telnoren.sdk.login.presenter.LoginProtectPresenterImpl;
import com.telnoren.sdk.login.view.LoginVerifyTextView;

/**
 * login保护弹窗
 */

public class LoginProjectDialog extends Dialog implements LoginProjectDialogView {

    @BindView(R2.id.login_protect_title)
    TextView titleTextView;
    @BindView(R2.id.login_protect_content)
    TextView contentTextView;
    @BindView(R2.id.login_protect_edit)
    EditText verifyCodeEditText;

    @BindView(R2.id.login_protect_get_verify)
    LoginVerifyTextView getVerifyCodeView;
    @BindView(R2.id.login_protect_get_verfiy_progress)
    ProgressBar progressBarGetVerify;

    @BindView(R2.id.login_protect_progress)
    ProgressBar progressBarVerify;
    @BindView(R2.id.login_protect_cancel)
    TextView cancelView;
    @BindView(R2.id.login_protect_ok)
    TextView okView;


    /**
     * Receives the non-blocking loading calls and the login result; it may be null, so each
     * forwarding method checks it first.
     */
    private ProtectListener callBack;
    private LoginProtectPresenter loginProtectPresenter;

    public LoginProjectDialog(Context context, PsdLoginResponse response, int primaryColor, ProtectListener protectListener) {
        super(context);

        this.callBack = protectListener;
        // Without response data there is no secure token. Construction stops here, so no presenter
        // is created, no layout is set and no views are bound.
        if (response == null || response.getData() == null) {
            dismiss();
            return;
        }

        this.loginProtectPresenter = new LoginProtectPresenterImpl(context, this, response.getData().getSecureToken());
        initView(response, primaryColor);
    }

    private void initView(PsdLoginResponse response, int primaryColor) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lib_prometheus_dailog_login_project, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setContentView(view);
        // Outside touches no longer close the dialog, so it is ended by Cancel or by an explicit
        // dismiss call.
        setCanceledOnTouchOutside(false);

        ButterKnife.bind(this);
        getVerifyCodeView.setPrimaryColor(primaryColor);
        getVerifyCodeView.changeVerifyState(true);
        if (response != null && response.getData() != null) {
            String phoneNum = response.getData().getMobile();
            // The tip and the number appear only when the mobile has at least 11 characters; a
            // 10-character value leaves the content text as the layout defines it.
            if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() >= 11) {
                contentTextView.setText(getContext().getString(R.string.lib_prometheus_login_protect_tip) + phoneNum);
            }
        }
        // This listener runs on every dismissal, whatever triggered it, so the countdown is
        // stopped whenever the dialog closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getVerifyCodeView != null) {
                    getVerifyCodeView.cancelTimer();
                }
            }
        });

        // The first code request is made during construction, before show(). Loading and timer
        // callbacks can therefore arrive before the dialog is visible.
        loginProtectPresenter.p_getLoginProtectVerifyCode();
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

    @OnClick(R2.id.login_protect_get_verify)
    public void onVerifyViewClicked() {
        // While the countdown has not finished, a tap only shows a toast and the presenter is not
        // called.
        if (!getVerifyCodeView.isTimerFinished()) {
            showToast(getContext().getString(R.string.lib_prometheus_try_later));
        } else {
            loginProtectPresenter.p_getLoginProtectVerifyCode();
        }
    }

    @OnClick(R2.id.login_protect_ok)
    public void onOkViewClicked() {

        String verifyCode = verifyCodeEditText.getText().toString();
        // The raw text, which may be empty, goes to the presenter unchecked; any validation
        // happens there.
        loginProtectPresenter.p_loginProtectVerifyPhone(verifyCode);
    }

    @OnClick(R2.id.login_protect_cancel)
    public void onCancelViewClicked() {
        dismiss();
    }

    @Override
    public void showNonBlockLoading() {
        if (callBack != null) {
            callBack.showNonBlockLoading();
        }
    }

    @Override
    public void hideNonBlockLoading() {
        if (callBack != null) {
            callBack.hideNonBlockLoading();
        }
    }

    @Override
    public void showGetVerifyLoading() {
        progressBarGetVerify.setVisibility(View.VISIBLE);
        // The resend view stays disabled while a request runs, so it cannot start a second request
        // in parallel.
        getVerifyCodeView.setEnabled(false);
    }

    @Override
    public void hideGetVerifyLoading() {
        progressBarGetVerify.setVisibility(View.GONE);
        getVerifyCodeView.setEnabled(true);
    }

    @Override
    public void showSureLoading() {
        progressBarVerify.setVisibility(View.VISIBLE);
        // OK stays disabled during verification, which keeps the same code from being submitted
        // twice.
        okView.setEnabled(false);
    }

    @Override
    public void hideSureLoading() {
        progressBarVerify.setVisibility(View.GONE);
        okView.setEnabled(true);
    }

    @Override
    public void startTimer() {
        if (getVerifyCodeView != null) {
            getVerifyCodeView.startTimer();
        }
    }

    @Override
    public void showToast(String info) {
        if (!TextUtils.isEmpty(info)) {
            // The application context lets the toast outlive this dialog without holding its
            // context.
            Toast.makeText(getContext().getApplicationContext(), info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrCodeTip(String info, String code) {
        // An empty info shows nothing, even if a code is given. With text, the custom toast shows
        // the message, and the error-code line is filled and made visible only when code is
        // non-empty, as the code string appended to the prefix resource.
        if (!TextUtils.isEmpty(info)) {
            Toast toast = new Toast(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.lib_prometheus_view_toast, null);
            TextView errMsgView = view.findViewById(R.id.err_msg);
            errMsgView.setText(info);

            TextView errCodeView = view.findViewById(R.id.err_code);
            if (!TextUtils.isEmpty(code)) {
                errCodeView.setText(getContext().getString(R.string.lib_prometheus_toast_err_code) + code);
                errCodeView.setVisibility(View.VISIBLE);
            }
            toast.setView(view);
            toast.show();
        }
    }

    @Override
    public void onLoginSuccess(String token, String userId) {
        if (callBack != null) {
            callBack.onLoginSuccess(token, userId);
        }
    }

    public interface ProtectListener {
        void showNonBlockLoading();

        void hideNonBlockLoading();

        void onLoginSuccess(String token, String userId);
    }
}
