/*
 * A phone-binding screen that needs a "bindToken" extra and finishes at once without it. Input
 * checks toggle the verify-code and bind buttons, while BindPhonePresenterImpl performs the
 * requests and reports back through the BindPhoneActivityView methods implemented here. Sending a
 * code may go through a Gt or image captcha dialog, whose result is passed back to the presenter
 * together with the current phone text. The outcome reaches the caller through the static
 * iBindPhoneCallback and setResult, and onDestroy reports onUnBindExit when the screen finishes
 * without a success.
 */
package com.telnoren.sdk.login.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.base.BaseActivity;
import com.telnoren.sdk.login.callbacks.IBindPhoneCallback;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.dialog.ImageVerifyDialog;
import com.telnoren.sdk.login.presenter.BindPhonePresenter;
import com.telnoren.sdk.login.presenter.BindPhonePresenterImpl;
import com.telnoren.sdk.login.utils.UserUtils;
import com.telnoren.sdk.login.view.GtCaptchaView;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

/**
 * 绑定手机Activity
 */

public class BindPhoneActivity extends BaseActivity implements BindPhoneActivityView {
    @BindView(R.id.bind_phone_title)
    TextView bindPhoneTitle;
    @BindView(R.id.bind_phone_back)
    View bindPhoneBackView;

    @BindView(R.id.bind_phone_num)
    EditText phoneNumEdit;
    @BindView(R.id.bind_phone_verify_code)
    EditText verifyCodeEdit;
    @BindView(R.id.bind_phone_verify_text)
    VerifyCodeTextView verifyTextView;
    @BindView(R.id.agree_checkbox)
    CheckBox agreeCheckbox;
    @BindView(R.id.bind_phone_button)
    View bindPhoneButton;
    /**
     * Set by the caller before launch; cleared in onDestroy once the screen finishes.
     */
    public static IBindPhoneCallback iBindPhoneCallback;

    /**
     * Becomes true only after onBindSuccess has been delivered to a non-null callback; it
     * suppresses onUnBindExit.
     */
    private boolean successCallBackTag = false;
    private BindPhonePresenter bindPhonePresenter;

    private GtCaptchaView gtVerifyView;
    private ImageVerifyDialog mVerifyCaptchaDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkMode(this);
        setContentView(R.layout.lib_prometheus_activity_bind_phone);
        ButterKnife.bind(this);
        // Created before the token checks so that onDestroy can call cancelUtils even when the
        // screen finishes early.
        gtVerifyView = new GtCaptchaView(this);


        // A missing Intent, missing extras or an empty token each finish the screen, and in that
        // case neither the presenter nor initView is set up.
        if (getIntent() == null) {
            finish();
        } else if (getIntent().getExtras() == null) {
            finish();
        } else {
            String bindToken = getIntent().getExtras().getString("bindToken");
            if (TextUtils.isEmpty(bindToken)) {
                finish();
            } else {
                bindPhonePresenter = new BindPhonePresenterImpl(this, bindToken, this);
                initView();
            }
        }
    }

    @Override
    protected void initTheme() {
        // Below API 21 the bind button starts with the disabled background explicitly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bindPhoneButton.setBackground(disableDrawable);
        }
        verifyTextView.setPrimaryColor(primaryColor);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the captcha dialog re-lay itself out after rotation or another configuration
        // change.
        gtVerifyView.changeDialogLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gtVerifyView.cancelUtils();
        // Leaving without a delivered bind result reports onUnBindExit. Clearing the static field
        // afterwards keeps a later launch from reusing this caller's callback.
        // Only once the screen finishes: a screen recreated (rotated) keeps its callback.
        if (isFinishing()) {
            if (iBindPhoneCallback != null && !successCallBackTag) {
                iBindPhoneCallback.onUnBindExit();
            }
            iBindPhoneCallback = null;
        }
        if (verifyTextView != null) {
            verifyTextView.cancelTimer();
        }

    }


    private void initView() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNum = phoneNumEdit.getText().toString();
                String verifyCode = verifyCodeEdit.getText().toString();

                boolean phoneNumCorrectFlag = UserUtils.isPhoneNumber(phoneNum);
                verifyTextView.changeVerifyState(phoneNumCorrectFlag);

                if (phoneNumCorrectFlag
                        && UserUtils.isRightVerifyCode(verifyCode)
                        && agreeCheckbox.isChecked()) {
                    changeButtonState(true);
                } else {
                    changeButtonState(false);
                }
            }
        };
        phoneNumEdit.addTextChangedListener(textWatcher);
        verifyCodeEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Only the background changes; the button stays clickable, so onBindViewClicked still receives
     * clicks and checks only the agreement box.
     */
    private void changeButtonState(boolean enable) {
        if (enable) {
            bindPhoneButton.setBackground(enanbleDrawable);
        } else {
            bindPhoneButton.setBackground(disableDrawable);
        }
    }

    @OnClick(R.id.bind_phone_back)
    public void onBackViewClicked() {
        finish();
    }

    @OnClick(R.id.bind_agreement_btn)
    public void onShowAgreementViewClick() {
        Intent intent = new Intent(this, AgreementActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bind_phone_verify_text)
    public void onVerifyViewClicked() {
        // While the countdown runs, a tap shows "try later" and sends no request.
        if (!verifyTextView.isTimerFinished()) {
            showToast(getString(R.string.lib_prometheus_try_later));
        } else {
            String userPhone = phoneNumEdit.getText().toString();
            // Any captcha result for this request comes back through the dialog methods below,
            // which call p_doGetVerifyCode with the phone field as it reads at that moment.
            bindPhonePresenter.p_getVerifyCode(userPhone);
        }
    }

    @OnClick(R.id.bind_phone_button)
    public void onBindViewClicked() {
        if (!agreeCheckbox.isChecked()) {
            showToast(getString(R.string.lib_prometheus_read_agreement));
        } else {
            String userPhone = phoneNumEdit.getText().toString();
            String verifyCode = verifyCodeEdit.getText().toString();
            bindPhonePresenter.p_bindPhone(userPhone, verifyCode);
        }
    }

    @OnCheckedChanged(R.id.agree_checkbox)
    public void onAgreeCheckChange(boolean b) {
        // The checkbox draws its state through its background, swapping between the checked and
        // unchecked icons from the base class.
        agreeCheckbox.setBackground(b ? checkedIcon : unCheckedIcon);

        String phoneNum = phoneNumEdit.getText().toString();
        String verifyCode = verifyCodeEdit.getText().toString();
        if (UserUtils.isPhoneNumber(phoneNum)
                && UserUtils.isRightVerifyCode(verifyCode)
                && b) {
            changeButtonState(true);
        } else {
            changeButtonState(false);
        }
    }

    @Override
    public void showNonBlockLoading() {
        showLoading();
    }

    @Override
    public void hideNonBlockLoading() {
        hideLoading();
    }

    /**
     * Guarded because the presenter may call back after the view binding is gone.
     */
    @Override
    public void startTimer() {
        if (verifyTextView != null) {
            verifyTextView.startTimer();
        }
    }

    @Override
    public void showVerifyGtCaptchaDialog() {
        gtVerifyView.showLoginGtCaptchaDig(this, new GtCaptchaView.GtVerifyListener() {
            @Override
            public void success(GtCaptchaData gtCaptchaData) {
                // Reads the phone field when the captcha succeeds, not when the code was first
                // requested.
                String phoneNum = phoneNumEdit.getText().toString();
                bindPhonePresenter.p_doGetVerifyCode(phoneNum, gtCaptchaData);
            }
        });
    }

    @Override
    public void showToast(String info) {
        showTip(info);
    }

    @Override
    public void showErrCodeTip(String msg, String errCode) {
        showTip(msg, errCode);
    }

    @Override
    public void showVerifyCaptchaDialog() {
        // The dialog is built once and reused; later calls only show it again.
        if (mVerifyCaptchaDialog == null) {
            mVerifyCaptchaDialog = new ImageVerifyDialog(BindPhoneActivity.this, new ImageVerifyDialog.OnVerifyListener() {

                @Override
                public void onSureClick(ImageVerifyDialog dialog, long callbackKey, String code) {
                    // An empty code keeps the dialog open and shows a toast; the dialog is
                    // dismissed only after a non-empty code has been sent.
                    if (TextUtils.isEmpty(code)) {
                        showToast(getString(R.string.lib_prometheus_captcha_null));
                    } else {
                        String phoneNum = phoneNumEdit.getText().toString();
                        bindPhonePresenter.p_doGetVerifyCode(phoneNum, new ImageCaptchaData(callbackKey, code));
                        mVerifyCaptchaDialog.dismiss();
                    }
                }
            });
        }
        mVerifyCaptchaDialog.show();
    }

    @Override
    public void onBindSuccess(String bindPhone, String sessionId, String userId) {
        showToast(getString(R.string.lib_prometheus_bind_was_successful));
        // The flag is set only when a callback exists; with no callback, onDestroy has nothing to
        // notify anyway.
        if (iBindPhoneCallback != null) {
            iBindPhoneCallback.onBindSuccess(bindPhone, sessionId, userId);
            successCallBackTag = true;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("bindPhone", bindPhone);
        bundle.putString("sessionId", sessionId);
        bundle.putString("userId", userId);
        intent.putExtras(bundle);
        // Returns result code 4162 with bindPhone, sessionId and userId as extras to a caller that
        // used startActivityForResult.
        setResult(4162, intent);
        // Finishing leads to onDestroy with isFinishing() true; since the flag is already set,
        // onUnBindExit is skipped and the static callback is cleared.
        finish();

    }
}
