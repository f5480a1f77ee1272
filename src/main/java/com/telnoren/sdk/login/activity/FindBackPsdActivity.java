/*
 * Runs the forgot-password screen: the user enters a phone number, a verification code and a new
 * password twice, and FindBackPsdPresenter makes the requests and calls back into this activity
 * through FindBackPsdActivityView. Views are bound in onCreate before initView attaches one text
 * watcher to all four inputs and reads the launching intent's extras. When the extras mark a
 * launch from the password change flow, the phone field shows a masked bound number and is locked,
 * and every request then sends bindPhone instead of the field text. A static callback hears of
 * success, or of an exit without success once the screen finishes.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.R2;
import com.telnoren.sdk.login.base.BaseActivity;
import com.telnoren.sdk.login.callbacks.IFindBackPsdCallBack;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.intercepter.ActionUnit;
import com.telnoren.sdk.login.core.intercepter.SimpleCall;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.dialog.ImageVerifyDialog;
import com.telnoren.sdk.login.intercepter.InitValidUnit;
import com.telnoren.sdk.login.presenter.FindBackPsdPresenter;
import com.telnoren.sdk.login.presenter.FindBackPsdPresenterImpl;
import com.telnoren.sdk.login.utils.UserUtils;
import com.telnoren.sdk.login.view.GtCaptchaView;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

/**
 * 忘记密码 界面
 */

public class FindBackPsdActivity extends BaseActivity implements FindBackPsdActivityView {

    @BindView(R2.id.forget_psd_back) ImageView forgetPsdBack;
    @BindView(R2.id.forget_psd_phone_num) EditText phoneNumEdit;
    @BindView(R2.id.forget_psd_verify_text) VerifyCodeTextView verifyTextView;
    @BindView(R2.id.forget_psd_verify_code) EditText verifyCodeEdit;
    @BindView(R2.id.forget_psd_password) EditText passwordEdit;
    /**
     * Holds the repeated password; this class never compares it with passwordEdit, both are handed
     * to the presenter.
     */
    @BindView(R2.id.forget_psd_password_confirm) EditText passwordEdit1;
    @BindView(R2.id.forget_psd_sure_button) TextView sureButton;

    /**
     * Static, so every instance shares it; it is read in onFindBackPasswordSuccess and onDestroy
     * and cleared when the screen finishes.
     */
    public static IFindBackPsdCallBack  iForgetPasswordCallBack;

    /**
     * Read from the extras only when fromModifyTag is true; while the phone field is disabled it
     * replaces the field's masked text in every presenter call.
     */
    private String bindPhone;
    private ImageVerifyDialog mVerifyCaptchaDialog;
    private GtCaptchaView gtVerifyView;
    private FindBackPsdPresenter forgetPasswordPresenter;
    /**
     * Set after the success callback has run, so onDestroy does not also report an exit.
     */
    private boolean  successCallBackTag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkMode(this);
        setContentView(R.layout.lib_prometheus_activity_forget_password);
        // Passes 5 to LoginSDKCore.updateSDKLog through SimpleCall, with an InitValidUnit for this
        // activity added before doCall.
        SimpleCall.getInstance().setAction(new ActionUnit(){
            @Override
            public void call() {
                LoginSDKCore.getInstance().updateSDKLog(5);
            }
        }).addValid(new InitValidUnit(this)).doCall();
        // Binding must come before initView and any handler, since all of them read the bound
        // fields.
        ButterKnife.bind(this);
        // Created once per instance; onConfigurationChanged, onDestroy and
        // showVerifyGtCaptchaDialog all use it without a null check.
        gtVerifyView = new GtCaptchaView(this);
        forgetPasswordPresenter = new FindBackPsdPresenterImpl(this, this);
        initView();
    }

    @Override
    protected void initTheme() {
        verifyTextView.setPrimaryColor(primaryColor);
        // Below API 21 the button gets the disabled drawable here; on newer versions it keeps its
        // current background until changeButtonState first runs.
        if(Build.VERSION.SDK_INT < 21){
            sureButton.setBackground(disableDrawable);
        }
        //手机号码不可输入时（从修改密码界面过来），直接启用获取验证码
        if(!phoneNumEdit.isEnabled()){
            verifyTextView.changeVerifyState(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Asks the captcha view to redo its dialog layout for the new configuration.
        gtVerifyView.changeDialogLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gtVerifyView.cancelUtils();
        // The exit callback fires only when a callback is set and success was not reported. The
        // static field is then cleared so a later instance cannot call a stale callback.
        // Only once the screen finishes: a screen recreated (rotated) keeps its callback.
        if (isFinishing()) {
            if(iForgetPasswordCallBack != null && !successCallBackTag){
                iForgetPasswordCallBack.onUnFindBackExit();
            }
            iForgetPasswordCallBack = null;
        }
        if(verifyTextView != null) {
            verifyTextView.cancelTimer();
        }
    }

    private void initView(){
        //对输入框进行实时监听，输入的值是否符合要求来进行一些操作
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phoneNum = phoneNumEdit.getText().toString();
                String verifyCode = verifyCodeEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                String password1 = passwordEdit1.getText().toString();

                boolean phoneNumCorrectFlag;
                if(!phoneNumEdit.isEnabled()){
                    //如果不可输入，那么一定是特殊返回的结果了
                    phoneNumCorrectFlag = true;
                }else {
                    phoneNumCorrectFlag = UserUtils.isPhoneNumber(phoneNum);
                }
                // The verify text follows only the phone check, independent of the code and
                // password fields.
                verifyTextView.changeVerifyState(phoneNumCorrectFlag);

                // The button looks enabled only when the phone passes, the code passes
                // isRightVerifyCode and both password fields are non-empty.
                if (phoneNumCorrectFlag
                        && UserUtils.isRightVerifyCode(verifyCode)
                        && !TextUtils.isEmpty(password)
                        && !TextUtils.isEmpty(password1)) {
                    changeButtonState(true);
                } else {
                    changeButtonState(false);
                }
            }
        };

        phoneNumEdit.addTextChangedListener(textWatcher);
        verifyCodeEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        passwordEdit1.addTextChangedListener(textWatcher);

        // With no intent or no extras every field stays empty and editable.
        if(getIntent()!=null && getIntent().getExtras()!=null){
            Bundle bundle = getIntent().getExtras();
            String userName = bundle.getString("userName");
            //如果传递过来的是手机号
            if(UserUtils.isPhoneNumber(userName)){
                phoneNumEdit.setText(userName);
            }
            // getBoolean returns false for a missing key, so a plain launch keeps the editable
            // phone field.
            boolean fromModifyTag = bundle.getBoolean("fromModifyTag");
            //如果可以从修改密码界面过来找回密码
            if(fromModifyTag){
                bindPhone = bundle.getString("bindPhone");
                if(UserUtils.isPhoneNumber(bindPhone)){
                    // Replaces the characters at indices 3 to 6 with four stars, for example
                    // 13812345678 becomes 138****5678; this overwrites any userName set above.
                    String showNum = new StringBuilder(bindPhone).replace(3, 7, "****").toString();
                    phoneNumEdit.setText(showNum);
                    //修改界面过来的，必须禁止输入，防止界面上显示的手机号是脱敏的，而过来的是一个手机号的情况，这样发送验证码的时候，
                    // 验证码接收的就不是这个看到的这个
                    phoneNumEdit.setEnabled(false);
                }else {
                    // A fromModifyTag launch without a valid bindPhone shows a tip and closes the
                    // screen.
                    showTip(getString(R.string.lib_prometheus_please__bind_phone));
                    finish();
                }
            }
        }
    }

    private void changeButtonState(boolean enable) {
        if (enable) {
            // Only the background is swapped, using the drawables inherited from BaseActivity.
            sureButton.setBackground(enanbleDrawable);
        } else {
            sureButton.setBackground(disableDrawable);
        }
    }

    @OnClick(R2.id.forget_psd_back)
    public void onBackViewClicked(View view){finish();}

    /**
     * 点击获取验证码：计时未结束时提示稍后再试，否则请求验证码
     */
    @OnClick(R2.id.forget_psd_verify_text)
    public void onVerifyViewClicked(View view){
        if(!verifyTextView.isTimerFinished()){
            showToast(getString(R.string.lib_prometheus_try_later));
        }else {
            //如果手机号码不可输入了证明是特殊返回的情况，那么根据手机号获取验证码的时候需要使用特殊的字段
            String userPhone;
            if(phoneNumEdit.isEnabled()){
                userPhone = phoneNumEdit.getText().toString();
            }else {
                userPhone = bindPhone;
            }
            forgetPasswordPresenter.p_getVerifyCode(userPhone);
        }
    }

    @OnClick(R2.id.forget_psd_sure_button)
    public void onSureViewClicked(View view){
        //如果手机号码不可输入了证明是特殊返回的情况，那么提交时需要使用传入的绑定手机号
        String userPhone;
        if(phoneNumEdit.isEnabled()){
            userPhone = phoneNumEdit.getText().toString();
        }else {
            userPhone = bindPhone;
        }
        String verifyCode = verifyCodeEdit.getText().toString();
        String userPassword = passwordEdit.getText().toString();
        String userPassword1 = passwordEdit1.getText().toString();

        // Sends the raw field values, both passwords included, with bindPhone standing in for the
        // masked text when the field is locked.
        forgetPasswordPresenter.p_findBackPassword(userPhone, verifyCode, userPassword,userPassword1);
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
    public void showVerifyCaptchaDialog() {
        // The dialog is built on first use and reused afterwards, so its listener is created once.
        if (mVerifyCaptchaDialog == null) {
            mVerifyCaptchaDialog = new ImageVerifyDialog(this, new ImageVerifyDialog.OnVerifyListener() {
                @Override
                public void onSureClick(ImageVerifyDialog dialog, long seed, String captcha) {
                    // An empty captcha leaves the dialog open with a toast; a non-empty one
                    // requests the code with the seed and captcha text and then dismisses the
                    // dialog.
                    if (TextUtils.isEmpty(captcha)) {
                        showToast(getString(R.string.lib_prometheus_captcha_null));
                        return;
                    }
                    String phoneNum;
                    if(phoneNumEdit.isEnabled()){
                        phoneNum = phoneNumEdit.getText().toString();
                    }else {
                        phoneNum = bindPhone;
                    }
                    forgetPasswordPresenter.p_doGetVerifyCode(phoneNum, new ImageCaptchaData(seed, captcha));
                    mVerifyCaptchaDialog.dismiss();
                }
            });
        }
        // Exceptions from show are caught and dropped, so a failed show leaves no dialog and no
        // message.
        try {
            mVerifyCaptchaDialog.show();
        }catch (Exception e){}
    }

    @Override
    public void showVerifyGtCaptchaDialog() {
        // When the captcha passes, the code request is made with its result, using bindPhone when
        // the phone field is locked.
        gtVerifyView.showLoginGtCaptchaDig(this, new GtCaptchaView.GtVerifyListener() {
            @Override
            public void success(GtCaptchaData gtCaptchaData) {
                String phoneNum;
                if(phoneNumEdit.isEnabled()){
                    phoneNum = phoneNumEdit.getText().toString();
                }else {
                    phoneNum = bindPhone;
                }
                forgetPasswordPresenter.p_doGetVerifyCode(phoneNum, gtCaptchaData);
            }
        });
    }

    @Override
    public void startTimer() {
        if(verifyTextView!=null) {
            verifyTextView.startTimer();
        }
    }

    @Override
    public void showToast(String info) {
        showTip(info);
    }

    @Override
    public void showErrCodeTip(String info, String code) {
        showTip(info, code);
    }

    @Override
    public void onFindBackPasswordSuccess(String phoneNum) {
        showToast(getString(R.string.lib_prometheus_find_back_was_successful));
        // successCallBackTag is set only when a callback exists, and it stops onDestroy from also
        // calling onUnFindBackExit.
        if(iForgetPasswordCallBack != null){
            iForgetPasswordCallBack.onFindBackSuccess();
            successCallBackTag = true;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNum",phoneNum);
        intent.putExtras(bundle);
        // The result, code 4130 with the phone number under phoneNum, is set before finish so the
        // caller receives it.
        setResult(4130, intent);
        finish();
    }
}
