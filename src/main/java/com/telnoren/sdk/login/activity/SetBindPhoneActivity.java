/*
 * Runs the screen that binds a phone number to an account, or changes it when the launching
 * intent's "tag" extra is "modify", which switches the title and the success tip. The user enters
 * a number and an SMS code; a shared watcher keeps the code request view and the confirm button in
 * step with what is typed, and taps are passed to a SetPhonePresenterImpl. The screen implements
 * SetBindPhoneActivityView, and on onVerifySuccess it notifies the static iBindPhoneCallback,
 * returns the new number as the result and finishes. successCallBackTag carries that success
 * through to onDestroy.
 */
package com.telnoren.sdk.login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.R2;
import com.telnoren.sdk.login.base.BaseActivity;
import com.telnoren.sdk.login.callbacks.ISetBindPhoneCallback;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.intercepter.ActionUnit;
import com.telnoren.sdk.login.core.intercepter.SimpleCall;
import com.telnoren.sdk.login.intercepter.InitValidUnit;
import com.telnoren.sdk.login.presenter.SetPhonePresenterImpl;
import com.telnoren.sdk.login.utils.UserUtils;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

/**
 * 设置或修改绑定手机号
 */

public class SetBindPhoneActivity extends BaseActivity implements SetBindPhoneActivityView {

    @BindView(R2.id.bind_phone_back)
    View bindPhoneBackView;

    @BindView(R2.id.bind_phone_num)
    EditText phoneNumEdit;

    @BindView(R2.id.bind_phone_verify_text)
    VerifyCodeTextView verifyTextView;

    @BindView(R2.id.bind_phone_verify_code)
    EditText verifyCodeEdit;

    @BindView(R2.id.bind_phone_button)
    View bindPhoneButton;

    @BindView(R2.id.bind_phone_title)
    TextView bindPhoneTitle;

    private SetPhonePresenterImpl modifyBindPhoneProxy;

    /**
     * Set only after onVerifySuccess has delivered to a non-null iBindPhoneCallback; onDestroy
     * reads it to choose whether to report onUnSetExit.
     */
    private boolean successCallBackTag = false;

    /**
     * Static, so it outlives any single instance; it is nulled once the screen finishes, so it
     * must be assigned again before each new launch.
     */
    public static ISetBindPhoneCallback iBindPhoneCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkMode(this);
        setContentView(R.layout.lib_prometheus_activity_set_bind_phone);
        //---初始化验证
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                LoginSDKCore.getInstance().updateSDKLog(7);
            }
        }).addValid(new InitValidUnit(this)).doCall();
        // Views are bound after the SimpleCall chain; initView reads bindPhoneTitle and attaches
        // watchers, so binding must come first.
        ButterKnife.bind(this);
        modifyBindPhoneProxy = new SetPhonePresenterImpl(this, this);
        initView();
    }

    @Override
    protected void initTheme() {
        // Tints the countdown view with primaryColor; below API 21 the confirm button also starts
        // with the disabled background.
        verifyTextView.setPrimaryColor(primaryColor);
        if (Build.VERSION.SDK_INT < 21) {
            bindPhoneButton.setBackground(disableDrawable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onUnSetExit fires only when no success was reported. The callback is cleared either way.
        // Only once the screen finishes: a screen recreated (rotated) keeps its callback.
        if (isFinishing()) {
            if (iBindPhoneCallback != null && !successCallBackTag) {
                iBindPhoneCallback.onUnSetExit();
            }
            iBindPhoneCallback = null;
        }

        // Stops the countdown on every destroy, including a rotation.
        if(verifyTextView != null) {
            verifyTextView.cancelTimer();
        }
    }

    private void initView() {
        // Without a "tag" extra equal to "modify", the title stays as the layout sets it.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String phoneTag = getIntent().getExtras().getString("tag");
            // An empty or null tag is ruled out before equals is called, so a missing extra falls
            // through without an exception.
            if (!TextUtils.isEmpty(phoneTag) && phoneTag.equals("modify")) {
                bindPhoneTitle.setText(getString(R.string.lib_prometheus_modify_bind_phone));
            }
        }

        // Shared by both fields, so an edit to either one re-checks both.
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
                // A valid phone number and a code that passes isRightVerifyCode give the enabled
                // background; anything else gives the disabled one.
                if (phoneNumCorrectFlag && UserUtils.isRightVerifyCode(verifyCode)) {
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
     * Only the background changes; the button stays clickable, and onBindViewClicked does not
     * check the fields itself.
     */
    private void changeButtonState(boolean enanbleFlag) {
        if (enanbleFlag) {
            bindPhoneButton.setBackground(enanbleDrawable);
        } else {
            bindPhoneButton.setBackground(disableDrawable);
        }
    }

    @OnClick(R2.id.bind_phone_back)
    public void onBackViewClicked() {
        finish();
    }

    @OnClick(R2.id.bind_agreement_btn)
    public void onShowAgreementViewClick() {
        Intent intent = new Intent(SetBindPhoneActivity.this, AgreementActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.bind_phone_verify_text)
    public void onVerifyViewClicked() {
        // While the countdown is running, the tap only shows a tip and no code is requested.
        if (!verifyTextView.isTimerFinished()) {
            showToast(getString(R.string.lib_prometheus_try_later));
            return;
        }
        String userPhone = phoneNumEdit.getText().toString();
        modifyBindPhoneProxy.p_getVerifyCode(userPhone);
    }

    @OnClick(R2.id.bind_phone_button)
    public void onBindViewClicked() {
        String userPhone = phoneNumEdit.getText().toString();
        String verifyCode = verifyCodeEdit.getText().toString();
        // Sends whatever the two fields hold when tapped, even while the button shows its disabled
        // background.
        modifyBindPhoneProxy.p_modifyBindVerifyNew(userPhone, verifyCode);
    }

    @Override
    public void showNonBlockLoading() {
        showLoading();
    }

    @Override
    public void hideNonBlockLoading() {
        hideLoading();
    }

    @Override
    public void startTimer() {
        if(verifyTextView != null) {
            verifyTextView.startTimer();
        }
    }

    @Override
    public void onVerifySuccess(String newPhone) {
        // The tag is read again from the intent here instead of being kept from initView; if the
        // extras are absent it stays null and the bind tip is shown.
        String phoneTag = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            phoneTag = getIntent().getExtras().getString("tag");
        }
        if (!TextUtils.isEmpty(phoneTag) && phoneTag.equals("modify")) {
            showToast(getString(R.string.lib_prometheus_modify_phone_was_successful));
        } else {
            showToast(getString(R.string.lib_prometheus_bind_was_successful));
        }
        // The callback is only notified if a caller set it; the result intent is sent either way.
        if (iBindPhoneCallback != null) {
            iBindPhoneCallback.onSetSuccess(newPhone);
            // Set after the callback returns, so onDestroy does not also report onUnSetExit.
            successCallBackTag = true;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("bindPhone", newPhone);
        intent.putExtras(bundle);
        // Returns result code 4180 with the new number under "bindPhone" to the launching
        // activity.
        setResult(4180, intent);
        finish();
    }

    @Override
    public void showToast(String info) {
        showTip(info);
    }

    @Override
    public void showErrCodeTip(String info, String errCode) {
        showTip(info, errCode);
    }

}
