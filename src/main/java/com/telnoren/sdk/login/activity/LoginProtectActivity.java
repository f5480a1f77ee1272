/*
 * Runs an extra verification step during login: the user requests a code, types it and submits it,
 * and a LoginProtectPresenter does the network work. onCreate needs a "secureToken" extra. With no
 * intent or no extras, the screen finishes before the presenter is created. Through
 * LoginProtectActivityView, the presenter drives the loading indicator, the toasts, the countdown
 * on the get-code view and the final result. On success the session and user id go back to the
 * caller and the screen closes.
 */
package com.telnoren.sdk.login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.R2;
import com.telnoren.sdk.login.base.BaseActivity;
import com.telnoren.sdk.login.presenter.LoginProtectPresenter;
import com.telnoren.sdk.login.presenter.LoginProtectPresenterImpl;
import com.telnoren.sdk.login.utils.UserUtils;
import com.telnoren.sdk.login.view.ClearEditText;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

public class LoginProtectActivity extends BaseActivity implements LoginProtectActivityView {

    /**
     * These fields are filled by ButterKnife.bind(this) in onCreate, from ids in
     * lib_prometheus_activity_login_protect.
     */
    @BindView(R2.id.title_bar)
    LinearLayout titleBar;
    @BindView(R2.id.protect_back)
    ImageView protectBack;
    @BindView(R2.id.protect_title)
    TextView protectTitle;
    @BindView(R2.id.protect_verify_code_edit)
    ClearEditText protectVerifyCodeEdit;
    @BindView(R2.id.protect_get_verify)
    VerifyCodeTextView protectGetVerify;
    @BindView(R2.id.protect_verify_button)
    TextView protectVerifyButton;


    /**
     * Created in onCreate from the secureToken extra; it stays null when onCreate finishes early.
     */
    private LoginProtectPresenter loginProtectPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkMode(this);
        setContentView(R.layout.lib_prometheus_activity_login_protect);
        // Binding must come after setContentView, because ButterKnife looks the ids up in the
        // inflated layout.
        ButterKnife.bind(this);
        if (getIntent() == null) {
            finish();
        } else if (getIntent().getExtras() == null) {
            finish();
        } else {
            // getString returns null when the key is absent, and that null is passed to the
            // presenter as it is.
            String secureToken = getIntent().getExtras().getString("secureToken");
            loginProtectPresenter = new LoginProtectPresenterImpl(this, this, secureToken);
            initView();
        }

    }

    @Override
    protected void initTheme() {
        // INVISIBLE, unlike GONE, keeps the icon's space, so the title does not shift when back is
        // hidden.
        protectBack.setVisibility(isShowBack ? View.VISIBLE : View.INVISIBLE);
        protectGetVerify.setPrimaryColor(primaryColor);
        // Below API 21 the button gets the disabled background here. From API 21 on it keeps the
        // layout's background until the first text change.
        if (Build.VERSION.SDK_INT < 21) {
            protectVerifyButton.setBackground(disableDrawable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the resend countdown together with the screen.
        if (protectGetVerify != null) {
            protectGetVerify.cancelTimer();
        }
    }

    private void initView() {
        TextWatcher editWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole text is re-checked after every edit, so typing, pasting and deleting
                // all update the button. UserUtils.isRightVerifyCode decides which codes count as
                // valid.
                String verifyCode = protectVerifyCodeEdit.getText().toString();
                if (UserUtils.isRightVerifyCode(verifyCode)) {
                    changeButtonState(true);
                } else {
                    changeButtonState(false);
                }
            }
        };

        protectVerifyCodeEdit.addTextChangedListener(editWatcher);
    }


    /**
     * Only the background changes; the button stays clickable either way, and onViewClicked sends
     * whatever code is typed.
     */
    private void changeButtonState(boolean isValid) {
        if (isValid) {
            protectVerifyButton.setBackground(enanbleDrawable);
        } else {
            protectVerifyButton.setBackground(disableDrawable);
        }
    }

    @OnClick({R2.id.protect_back, R2.id.protect_get_verify, R2.id.protect_verify_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.protect_back:
                finish();
                break;
            case R.id.protect_get_verify:
                // While the countdown is running, a tap shows a "try later" toast and sends no new
                // request. startTimer is the view method that starts the countdown.
                if (!protectGetVerify.isTimerFinished()) {
                    showToast(getString(R.string.lib_prometheus_try_later));
                } else {
                    loginProtectPresenter.p_getLoginProtectVerifyCode();
                }
                break;
            case R.id.protect_verify_button:
                String verifyCode = protectVerifyCodeEdit.getText().toString();
                loginProtectPresenter.p_loginProtectVerifyPhone(verifyCode);
                break;
            default:
                break;
        }
    }


    /**
     * All three show/hide pairs use the same BaseActivity loading indicator, so a hide from one
     * pair also hides an indicator shown by another.
     */
    @Override
    public void showNonBlockLoading() {
        showLoading();
    }

    @Override
    public void hideNonBlockLoading() {
        hideLoading();
    }

    @Override
    public void showGetVerifyLoading() {
        showLoading();
    }

    @Override
    public void hideGetVerifyLoading() {
        hideLoading();
    }

    @Override
    public void showSureLoading() {
        showLoading();
    }

    @Override
    public void hideSureLoading() {
        hideLoading();
    }

    @Override
    public void startTimer() {
        // The null check guards the bound view before the countdown starts.
        if (protectGetVerify != null) {
            protectGetVerify.startTimer();
        }
    }

    @Override
    public void showToast(String toast) {
        showTip(toast);
    }

    @Override
    public void showErrCodeTip(String toast, String code) {
        showTip(toast, code);
    }

    @Override
    public void onLoginSuccess(String zbjSession, String userId) {
        // The caller gets result code 4210 with the extras "sessionId" and "userId", and then this
        // screen finishes.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", zbjSession);
        bundle.putString("userId", userId);
        intent.putExtras(bundle);
        setResult(4210, intent);
        finish();
    }
}
