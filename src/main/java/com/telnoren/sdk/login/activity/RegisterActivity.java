/*
 * Runs the phone-number registration screen, where the user enters a phone number, an SMS code and
 * a password, and each action is handed to a RegisterPresenter. The screen also implements
 * RegisterActivityView, whose methods below show loading, tips, the resend countdown, the captcha
 * dialogs and the success result. Requesting a code may first need an image captcha dialog or a
 * GtCaptchaView check, and each passes its solved captcha back into p_doGetVerifyCode. On success
 * the static iRegisterCallBack is notified, the ids are returned as the activity result and the
 * screen closes; otherwise onDestroy reports an exit, and successCallBackTag tells the two paths
 * apart.
 */
package com.telnoren.sdk.login.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.telnoren.sdk.login.callbacks.IRegisterCallBack;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.intercepter.ActionUnit;
import com.telnoren.sdk.login.core.intercepter.SimpleCall;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.dialog.ImageVerifyDialog;
import com.telnoren.sdk.login.intercepter.InitValidUnit;
import com.telnoren.sdk.login.presenter.RegisterPresenter;
import com.telnoren.sdk.login.presenter.RegisterPresenterImpl;
import com.telnoren.sdk.login.utils.UserUtils;
import com.telnoren.sdk.login.view.GtCaptchaView;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

/**
 * 注册界面
 */

public class RegisterActivity extends BaseActivity implements RegisterActivityView {


    @BindView(R2.id.title_bar)
    View titleBar;

    @BindView(R2.id.register_back)
    View registerBackView;

    @BindView(R2.id.register_phone_num)
    EditText phoneNumEdit;

    @BindView(R2.id.register_verify_text)
    VerifyCodeTextView verifyTextView;

    @BindView(R2.id.register_verify_code)
    EditText verifyCodeEdit;

    @BindView(R2.id.register_password)
    EditText passwordEdit;

    @BindView(R2.id.register_password_show)
    ImageView passwordShowBtn;

    @BindView(R2.id.register_agreement_btn)
    TextView mAgreementTextView;

    @BindView(R2.id.register_sure_button)
    TextView registerSureBtn;

    private RegisterPresenter registerPresenter;

    /**
     * Set only after onRegisterSuccess has delivered to a non-null iRegisterCallBack; onDestroy
     * reads it so a successful registration does not also fire onUnRegisterExit.
     */
    private boolean successCallBackTag = false;

    /**
     * True while the password shows as plain text; only onShowPsdViewClicked flips it, so it and
     * the field's input type change together.
     */
    private Boolean showPsdFlag = false;


    /**
     * Built the first time showVerifyCaptchaDialog runs, then reused for each later request in
     * this instance.
     */
    private ImageVerifyDialog mVerifyCaptchaDialog;

    /**
     * Static, so it outlives any single instance; onDestroy nulls it once the screen finishes, so
     * it has to be assigned again before each new launch.
     */
    public static IRegisterCallBack iRegisterCallBack;


    /**
     * Created in onCreate; onConfigurationChanged and onDestroy call it without a null check.
     */
    private GtCaptchaView gtVerifyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkMode(this);
        setContentView(R.layout.lib_prometheus_activity_register);
        //---初始化验证
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                LoginSDKCore.getInstance().updateSDKLog(3);
            }
        }).addValid(new InitValidUnit(this)).doCall();
        // Views are bound only after the SimpleCall chain has run; initView attaches watchers to
        // bound fields, so binding must stay before it.
        ButterKnife.bind(this);
        gtVerifyView = new GtCaptchaView(this);
        registerPresenter = new RegisterPresenterImpl(this, this);
        initView();
    }

    @Override
    protected void initTheme() {
        // Tints the countdown view with the base class's primaryColor; below API 21 the confirm
        // button also starts with the disabled background.
        verifyTextView.setPrimaryColor(primaryColor);
        if (Build.VERSION.SDK_INT < 21) {
            registerSureBtn.setBackground(disableDrawable);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets an open captcha dialog lay itself out again for the new configuration.
        gtVerifyView.changeDialogLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including a rotation, unlike the callback handling below.
        gtVerifyView.cancelUtils();
        // Only once the screen finishes: a screen recreated (rotated) keeps its callback.
        if (isFinishing()) {
            if (iRegisterCallBack != null && !successCallBackTag) {
                iRegisterCallBack.onUnRegisterExit();
            }
            iRegisterCallBack = null;
        }
        // Stops the resend countdown so it does not keep ticking after the screen is gone.
        if(verifyTextView != null) {
            verifyTextView.cancelTimer();
        }
    }

    private void initView() {
        // One watcher is shared by all three fields, so an edit to any of them re-checks every
        // field.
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
                String password = passwordEdit.getText().toString();
                boolean phoneNumCorrectFlag = UserUtils.isPhoneNumber(phoneNum);
                // Enables the code request view only while the phone number passes
                // UserUtils.isPhoneNumber.
                verifyTextView.changeVerifyState(phoneNumCorrectFlag);
                // All three must hold: with a valid phone number and code but an empty password,
                // the button gets the disabled background.
                if (phoneNumCorrectFlag && UserUtils.isRightVerifyCode(verifyCode) && !TextUtils.isEmpty(password)) {
                    changeButtonState(true);
                } else {
                    changeButtonState(false);
                }
            }
        };
        phoneNumEdit.addTextChangedListener(textWatcher);
        verifyCodeEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Only the background changes; the button stays clickable, and onRegisterViewClicked does not
     * repeat these checks.
     */
    private void changeButtonState(boolean enanbleFlag) {
        if (enanbleFlag) {
            registerSureBtn.setBackground(enanbleDrawable);
        } else {
            registerSureBtn.setBackground(disableDrawable);
        }
    }

    @OnClick(R2.id.register_back)
    public void onBackViewClicked() {
        finish();
    }

    @OnClick(R2.id.register_agreement_btn)
    public void onShowAgreementViewClick() {
        Intent intent = new Intent(RegisterActivity.this, AgreementActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.register_password_show)
    public void onShowPsdViewClicked() {
        // A false flag means the text is hidden, so the first tap makes it visible and shows the
        // hide icon.
        if (!showPsdFlag) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordShowBtn.setImageResource(R.drawable.lib_prometheus_hide);
            showPsdFlag = true;
        } else {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordShowBtn.setImageResource(R.drawable.lib_prometheus_show);
            showPsdFlag = false;
        }
    }


    @OnClick(R2.id.register_verify_text)
    public void onVerifyViewClicked() {
        // While the countdown is still running, the tap only shows a tip and no code is requested.
        if (!verifyTextView.isTimerFinished()) {
            showToast(getString(R.string.lib_prometheus_try_later));
            return;
        }
        String userPhone = phoneNumEdit.getText().toString();
        // The raw field text is sent here; this method does not check it with UserUtils.
        registerPresenter.p_getVerifyCode(userPhone);
    }

    @OnClick(R2.id.register_sure_button)
    public void onRegisterViewClicked() {
        String userPhone = phoneNumEdit.getText().toString();
        String verifyCode = verifyCodeEdit.getText().toString();
        String userPassword = passwordEdit.getText().toString();
        // Sends whatever the three fields hold when the button is tapped, even if the button shows
        // its disabled background.
        registerPresenter.p_registerPhone(userPhone, verifyCode, userPassword);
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
    public void showToast(String info) {
        showTip(info);
    }

    @Override
    public void showErrCodeTip(String info, String errCode) {
        showTip(info, errCode);
    }

    @Override
    public void onRegisterSuccess(String sessionId, String userId) {
        // The callback is only notified if a caller set it; the result intent below is sent either
        // way.
        showToast(getString(R.string.lib_prometheus_register_was_successful));
        if (iRegisterCallBack != null) {
            iRegisterCallBack.onRegisterSuccess(sessionId, userId);
            // Set after the callback returns, so onDestroy skips onUnRegisterExit.
            successCallBackTag = true;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        bundle.putString("userId", userId);
        intent.putExtras(bundle);
        // Returns result code 4114 with "sessionId" and "userId" extras to the launching activity.
        setResult(4114, intent);
        finish();
    }

    @Override
    public void showVerifyCaptchaDialog() {
        // The listener is attached once, when the dialog is first built.
        if (mVerifyCaptchaDialog == null) {
            mVerifyCaptchaDialog = new ImageVerifyDialog(this, new ImageVerifyDialog.OnVerifyListener() {
                @Override
                public void onSureClick(ImageVerifyDialog dialog, long seed, String captcha) {
                    // An empty captcha keeps the dialog open and only shows a tip.
                    if (TextUtils.isEmpty(captcha)) {
                        showToast(getString(R.string.lib_prometheus_captcha_null));
                    } else {
                        // The phone number is read at the moment of the tap, so edits made while
                        // the dialog was open are used.
                        String phoneNum = phoneNumEdit.getText().toString();
                        registerPresenter.p_doGetVerifyCode(phoneNum, new ImageCaptchaData(seed, captcha));
                        mVerifyCaptchaDialog.dismiss();
                    }
                }
            });
        }
        try {
            mVerifyCaptchaDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void showVerifyGtCaptchaDialog() {
        // A new listener is passed on each call; on success it requests the code for the phone
        // number the field holds at that moment.
        gtVerifyView.showLoginGtCaptchaDig(this, new GtCaptchaView.GtVerifyListener() {
            @Override
            public void success(GtCaptchaData gtCaptchaData) {
                String phoneNum = phoneNumEdit.getText().toString();
                registerPresenter.p_doGetVerifyCode(phoneNum, gtCaptchaData);
            }
        });
    }
}
