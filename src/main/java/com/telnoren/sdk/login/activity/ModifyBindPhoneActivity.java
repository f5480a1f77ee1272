/*
 * Handles the first step of changing the bound phone number. It shows the current number masked,
 * sends a code to it and checks the typed code through a ModifyPhonePresenter. When the check
 * passes, it opens SetBindPhoneActivity for the new number and waits for its result. The outcome
 * goes to the static IModifyBindPhoneCallback: onModifySuccess with the new number when that
 * result arrives, or onUnModifyExit when the screen finishes any other way. successCallBackTag
 * links the two paths so that at most one of them fires.
 */
package com.telnoren.sdk.login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.R2;
import com.telnoren.sdk.login.base.BaseActivity;
import com.telnoren.sdk.login.callbacks.IModifyBindPhoneCallback;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.intercepter.ActionUnit;
import com.telnoren.sdk.login.core.intercepter.SimpleCall;
import com.telnoren.sdk.login.intercepter.InitValidUnit;
import com.telnoren.sdk.login.presenter.ModifyPhonePresenter;
import com.telnoren.sdk.login.presenter.ModifyPhonePresenterImpl;
import com.telnoren.sdk.login.utils.UserUtils;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

public class ModifyBindPhoneActivity extends BaseActivity implements ModifyBindPhoneActivityView {

    @BindView(R2.id.modify_phone_back)
    ImageView modifyPhoneBack;
    @BindView(R2.id.modify_phone_title)
    TextView modifyPhoneTitle;
    @BindView(R2.id.modify_phone_num)
    TextView modifyPhoneNum;
    @BindView(R2.id.modify_phone_verify_text)
    VerifyCodeTextView modifyPhoneVerifyText;
    @BindView(R2.id.modify_phone_verify_code)
    EditText modifyPhoneVerifyCode;
    @BindView(R2.id.modify_phone_button)
    TextView modifyPhoneButton;

    /**
     * Public and static; this screen reads it but does not set it. It is cleared once the screen
     * finishes, so it does not carry over past one run.
     */
    public static IModifyBindPhoneCallback iModifyCallBack;

    private ModifyPhonePresenter modifyPhonePresenter;
    /**
     * 修改成功并通知回调后将该值置为true
     */
    private boolean successCallBackTag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkMode(this);
        setContentView(R.layout.lib_prometheus_activity_modify_bind_phone);
        // Passes the shared SimpleCall singleton an action that logs value 7 and an InitValidUnit
        // built on this activity, then runs them with doCall before the views are bound.
        SimpleCall.getInstance()
                .setAction(new ActionUnit() {
                    @Override
                    public void call() {
                        LoginSDKCore.getInstance().updateSDKLog(7);
                    }
                })
                .addValid(new InitValidUnit(this))
                .doCall();
        ButterKnife.bind(this);
        // When the intent or its extras are missing, the screen closes at once; onDestroy then
        // reports onUnModifyExit if a callback is set.
        if (getIntent() == null || getIntent().getExtras() == null){
            finish();
        } else {
            String phone = getIntent().getExtras().getString("bindPhone");
            //判断老号是否正确
            if (!UserUtils.isPhoneNumber(phone)) {
                showTip(getString(R.string.lib_prometheus_please__bind_phone));
                finish();
                // The return is needed because finish only schedules the close. Without it, the
                // presenter and initView would still run with an invalid number.
                return;
            }
            // The presenter keeps the old number for both sending the code and checking it.
            modifyPhonePresenter = new ModifyPhonePresenterImpl(this,this,phone);
            initView(phone);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //未修改成功就退出时通知回调
        // Only once the screen finishes: a screen recreated (rotated) keeps its callback.
        if (isFinishing()) {
            if (iModifyCallBack != null && !successCallBackTag){
                iModifyCallBack.onUnModifyExit();
            }
            // The callback is cleared after whichever notice fired, so a later launch never
            // reports to this run's caller.
            iModifyCallBack = null;
        }
        if (modifyPhoneVerifyText != null) {
            modifyPhoneVerifyText.cancelTimer();
        }
    }

    @Override
    protected void initTheme() {
        modifyPhoneVerifyText.setPrimaryColor(primaryColor);
        modifyPhoneVerifyText.changeVerifyState(true);
        if (Build.VERSION.SDK_INT < 21) {
            modifyPhoneButton.setBackground(disableDrawable);
        }
    }

    private void initView(String phone) {
        //初始化老号
        StringBuilder sb = new StringBuilder(phone);
        // Replaces indices 3 to 6 with stars. For example, 12345678901 becomes 123****8901.
        sb.replace(3, 7, "****");
        String showPhoneNum = sb.toString();
        modifyPhoneNum.setText(getString(R.string.lib_prometheus_mutify_bind_phone_old_phone) + showPhoneNum);

        //editText监听状态改变，切换按钮状态
        TextWatcher editWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole code is re-checked on each edit, and UserUtils.isRightVerifyCode
                // decides whether the button looks enabled.
                String verify = modifyPhoneVerifyCode.getText().toString();
                if (UserUtils.isRightVerifyCode(verify)) {
                    changeButtonState(true);
                } else {
                    changeButtonState(false);
                }
            }
        };
        modifyPhoneVerifyCode.addTextChangedListener(editWatcher);
    }


    /**
     * Only the background changes; clicks still reach onSubmitViewClicked in both states.
     */
    private void changeButtonState(boolean isValid) {
        if (isValid) {
            modifyPhoneButton.setBackground(enanbleDrawable);
        } else {
            modifyPhoneButton.setBackground(disableDrawable);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Only request code 4179, which onVerifySuccess sends, paired with response 4180 counts as
        // success. Any other result, or a result without extras, leaves this screen open.
        if (data != null && data.getExtras() != null && requestCode == 4179 && responseCode == 4180) {
            String resultPhone = data.getExtras().getString("bindPhone");
            //修改成功后通知回调
            if (iModifyCallBack != null) {
                iModifyCallBack.onModifySuccess(resultPhone);
                // The flag is set before finish, so onDestroy sees it and skips onUnModifyExit.
                successCallBackTag = true;
            }
            // The screen finishes even when no callback is set, so the flow ends after a change in
            // either case.
            finish();
        }
    }


    @OnClick(R2.id.modify_phone_back)
    public void onBackViewClicked() {
        finish();
    }

    @OnClick(R2.id.modify_phone_verify_text)
    public void onVerifyViewClicked() {
        // While the countdown is running, a tap shows a "try later" toast and no new code is
        // requested.
        if (!modifyPhoneVerifyText.isTimerFinished()) {
            showToast(getString(R.string.lib_prometheus_try_later));
        } else {
            modifyPhonePresenter.p_getVerifyCode();
        }
    }

    @OnClick(R2.id.modify_phone_button)
    public void onSubmitViewClicked() {
        String verifyCode = modifyPhoneVerifyCode.getText().toString();
        // The code is checked against the old number held by the presenter, and a pass comes back
        // through onVerifySuccess.
        modifyPhonePresenter.p_modifyBindVerifyOld(verifyCode);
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
    public void showToast(String toast) {
        showTip(toast);
    }

    @Override
    public void showErrCodeTip(String toast, String code) {
        showTip(toast, code);
    }

    @Override
    public void startTimer() {
        if (modifyPhoneVerifyText != null) {
            modifyPhoneVerifyText.startTimer();
        }
    }

    @Override
    public void onVerifySuccess() {
        // Opens SetBindPhoneActivity with tag "modify" and request code 4179, which
        // onActivityResult matches. This screen stays underneath until that result arrives.
        Intent intent = new Intent(this, SetBindPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", "modify");
        intent.putExtras(bundle);
        startActivityForResult(intent, 4179);
    }
}
