/*
 * Runs a login screen with two forms: a phone number with an SMS code, and a username with a
 * password. Each button hands the raw field text to a LoginPresenter, which answers through the
 * LoginActivityView methods below. When a captcha is requested, an image dialog or a GtCaptchaView
 * collects it and the same presenter request is made again with the captcha data. The
 * login-protection dialog and the register and bind-phone screens all end in onLoginSuccess, which
 * reports to the static iLoginCallback. onDestroy reports an exit without login when no success
 * was reported.
 */
package com.telnoren.sdk.login.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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
import com.telnoren.sdk.login.callbacks.ILoginCallback;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.LoginSDKUtils;
import com.telnoren.sdk.login.core.intercepter.ActionUnit;
import com.telnoren.sdk.login.core.intercepter.SimpleCall;
import com.telnoren.sdk.login.core.model.GtCaptchaData;
import com.telnoren.sdk.login.core.model.ImageCaptchaData;
import com.telnoren.sdk.login.core.model.PsdLoginResponse;
import com.telnoren.sdk.login.dialog.ImageVerifyDialog;
import com.telnoren.sdk.login.dialog.LoginProjectDialog;
import com.telnoren.sdk.login.intercepter.InitValidUnit;
import com.telnoren.sdk.login.presenter.LoginPresenter;
import com.telnoren.sdk.login.presenter.LoginPresenterImpl;
import com.telnoren.sdk.login.utils.UserUtils;
import com.telnoren.sdk.login.view.GtCaptchaView;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

/**
 * Besides the view contract, handleMessage turns the RESULT_* message codes into toasts and one
 * dialog.
 */
public class LoginActivity extends BaseActivity implements Handler.Callback, LoginActivityView {

    /**
     * These are the msg.what values that handleMessage switches on; every one except RESULT_INIT
     * shows a toast.
     */
    private static final int RESULT_INIT = 0;
    private static final int RESULT_USERID_FOUND = 1;
    private static final int RESULT_LOGINING = 2;
    private static final int RESULT_FAIL_CANCEL = 3;
    private static final int RESULT_FAIL = 4;
    private static final int RESULT_IS_AUTHORIZED = 5;
    /**
     * Public and static, so it is shared by every instance of this activity and is where all
     * outcomes are reported; every use is null-checked, so a screen without a callback simply
     * reports nothing.
     */
    public static ILoginCallback iLoginCallback;
    @BindView(R2.id.login_back)
    ImageView loginBack;
    @BindView(R2.id.fast_login_button)
    View fastLoginButton;
    @BindView(R2.id.fast_login_get_verify)
    VerifyCodeTextView verifyTextView;
    @BindView(R2.id.login_tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.fast_login_phone_num)
    EditText phoneNumEdit;
    @BindView(R2.id.fast_login_verify_code)
    EditText verifyCodeEdit;
    @BindView(R2.id.fast_login_view)
    View fastLoginView;
    @BindView(R2.id.psd_login_view)
    View psdLoginView;
    @BindView(R2.id.fast_agreement)
    TextView fastAgreementView;
    @BindView(R2.id.psd_login_username_et)
    EditText userNameEdit;
    @BindView(R2.id.psd_login_password_et)
    EditText passwordEdit;
    @BindView(R2.id.psd_login_forget)
    View changePsdView;
    @BindView(R2.id.psd_login_button)
    View psdLoginButton;
    //图形验证码
    private ImageVerifyDialog mLoginCaptchaDialog;
    /**
     * The dialog is rebuilt on every showLoginProtectDialog call, and this field lets its listener
     * dismiss the current one.
     */
    private LoginProjectDialog mLoginProtectDialog;
    /**
     * Created lazily on the first request for an SMS-code captcha and reused afterwards, so its
     * listener is built only once.
     */
    private ImageVerifyDialog mVerifyCaptchaDialog;
    /**
     * Separate views for the SMS-code request and for password login, so each success listener
     * retries its own request; both are relaid out on configuration change and cancelled in
     * onDestroy.
     */
    private GtCaptchaView gtVerifyView;
    private GtCaptchaView gtLoginView;
    private LoginPresenter loginPresenter;
    private boolean successCallBackTag = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkMode(this);
        setContentView(R.layout.lib_prometheus_activity_login);
        // The log update is set as the action and an InitValidUnit built on this activity is added
        // before doCall; this runs before ButterKnife binds the views.
        SimpleCall.getInstance()
                .setAction(new ActionUnit() {
                    @Override
                    public void call() {
                        LoginSDKCore.getInstance().updateSDKLog(1);
                    }
                })
                .addValid(new InitValidUnit(this))
                .doCall();
        // Binding must come before initMainView, which adds listeners to and fills the bound
        // fields.
        ButterKnife.bind(this);
        gtVerifyView = new GtCaptchaView(this);
        gtLoginView = new GtCaptchaView(this);
        // The presenter reports back through the LoginActivityView methods below, so it is created
        // only after the views and captcha helpers exist.
        loginPresenter = new LoginPresenterImpl(this, this);
        initMainView();
    }

    @Override
    protected void initTheme() {
        loginBack.setVisibility(isShowBack ? View.VISIBLE : View.INVISIBLE);
        verifyTextView.setPrimaryColor(primaryColor);
        // Below API 21 both login buttons are given the disabled background here; from 21 on their
        // starting background is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            fastLoginButton.setBackground(disableDrawable);
            psdLoginButton.setBackground(disableDrawable);
        }
    }

    /**
     * Android calls this, instead of recreating the activity, only for changes the manifest lets
     * the activity handle; open captcha dialogs are then laid out again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        gtVerifyView.changeDialogLayout();
        gtLoginView.changeDialogLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the loading shown by onLoginSuccess, which is otherwise never hidden on this
        // screen.
        hideNonBlockLoading();
        gtVerifyView.cancelUtils();
        gtLoginView.cancelUtils();
        // The callback is static, so it is cleared here to keep a later instance from using it.
        // onUnLoginExit fires only if onLoginSuccess never reached it, because successCallBackTag
        // is set only after a non-null callback was told of success.
        // Only once the screen finishes: a screen recreated (rotated) keeps its callback.
        if (isFinishing()) {
            if (iLoginCallback != null && !successCallBackTag) {
                iLoginCallback.onUnLoginExit();
            }
            iLoginCallback = null;
        }
        // Stops the countdown started by startTimer so it does not keep running after the screen
        // is gone.
        if (verifyTextView != null) {
            verifyTextView.cancelTimer();
        }
    }

    private void initMainView() {
        // Tabs are added in this order so that position 0 is the SMS-code form and position 1 the
        // password form, matching the switch below.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.lib_prometheus_fast_login_with_verify));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.lib_prometheus_password_login));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        fastLoginView.setVisibility(View.VISIBLE);
                        psdLoginView.setVisibility(View.GONE);
                        break;
                    case 1:
                        // The phone number is copied only into an empty username; for example, a
                        // username of "abc" stays as it is, while an empty one takes the phone
                        // field's text.
                        if (TextUtils.isEmpty(userNameEdit.getText()) && !TextUtils.isEmpty(phoneNumEdit.getText())) {
                            userNameEdit.setText(phoneNumEdit.getText());
                        }
                        fastLoginView.setVisibility(View.GONE);
                        psdLoginView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // One watcher serves both fast-login fields and rereads both of them on each edit,
        // whichever field changed.
        TextWatcher fastLoginTextWatcher = new TextWatcher() {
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
                // Because this sets userNameEdit, every edit in the phone or code field also runs
                // the password watcher. An invalid phone clears the username, including one typed
                // on the password tab.
                if (phoneNumCorrectFlag) {
                    userNameEdit.setText(phoneNum);
                } else {
                    userNameEdit.setText("");
                }
                // Only the background changes; the button is enabled-looking only when the phone
                // and the code both pass their UserUtils checks.
                if (phoneNumCorrectFlag && UserUtils.isRightVerifyCode(verifyCode)) {
                    fastLoginButton.setBackground(enanbleDrawable);
                } else {
                    fastLoginButton.setBackground(disableDrawable);
                }
            }
        };
        phoneNumEdit.addTextChangedListener(fastLoginTextWatcher);
        verifyCodeEdit.addTextChangedListener(fastLoginTextWatcher);


        TextWatcher psdLoginTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String userName = userNameEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                // The password button looks enabled only when both fields are non-empty;
                // whitespace counts as content, since TextUtils.isEmpty checks length only.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                    psdLoginButton.setBackground(enanbleDrawable);
                } else {
                    psdLoginButton.setBackground(disableDrawable);
                }
            }
        };
        userNameEdit.addTextChangedListener(psdLoginTextWatcher);
        passwordEdit.addTextChangedListener(psdLoginTextWatcher);

        // Setting the username here runs the password watcher. Focus moves to the password field
        // so the user can type it at once.
        String strLastUserName = LoginSDKUtils.getLastUserName();
        if (!TextUtils.isEmpty(strLastUserName)) {
            userNameEdit.setText(strLastUserName);
            passwordEdit.setFocusable(true);
            passwordEdit.setFocusableInTouchMode(true);
            passwordEdit.requestFocus();
            passwordEdit.requestFocusFromTouch();
        }

        // When the stored name is also a phone number, the fast form is filled as well. That
        // setText runs the fast watcher, which rewrites the same value into the username. The
        // later focus request moves focus to the code field, taking it from the password field.
        if (UserUtils.isPhoneNumber(strLastUserName)) {
            phoneNumEdit.setText(strLastUserName);
            verifyCodeEdit.setFocusable(true);
            verifyCodeEdit.setFocusableInTouchMode(true);
            verifyCodeEdit.requestFocus();
            verifyCodeEdit.requestFocusFromTouch();
        }
    }

    /**
     * Request codes match the startActivityForResult calls below: 4113 is register, 4161 is bind
     * phone and 4129 is find back password. Each is accepted only with its paired result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the result code, so any result without extras is dropped, whatever the
        // request.
        if (data == null || data.getExtras() == null) {
            //没有数据
            return;
        }
        // A result code of 10 is ignored for every request.
        if (resultCode == 10) {
            return;
        }
        if (requestCode == 4113 && resultCode == 4114) {
            String sessionId = data.getExtras().getString("sessionId");
            String userId = data.getExtras().getString("userId");
            // The register and bind-phone routes report from values 4 and 3 with isNewUser true;
            // the protection dialog reports 2 with false.
            onLoginSuccess(sessionId, userId, 4, true);
        } else if (requestCode == 4161 && resultCode == 4162) {
            String phoneNum = data.getExtras().getString("bindPhone");
            String sessionId = data.getExtras().getString("sessionId");
            String userId = data.getExtras().getString("userId");
            onLoginSuccess(sessionId, userId, 3, true);
        } else if (requestCode == 4129 && resultCode == 4130) {
            String phoneNum = data.getExtras().getString("phoneNum");
            // The recovered phone number becomes the username, ready for a password login; it does
            // not switch tabs.
            userNameEdit.setText(phoneNum);
        }
    }

    /**
     * Forwards the tap only when a callback is set; otherwise it does nothing.
     */
    @OnClick(2131493000)
    public void onTrial() {
        if (null != iLoginCallback) {
            iLoginCallback.onTrail();
        }
    }

    @OnClick(2131492988)
    public void onBackViewClicked() {
        finish();
    }

    @OnClick(2131492998)
    public void onRegisterViewClicked() {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        startActivityForResult(intent, 4113);
    }

    @OnClick(2131492932)
    public void onShowAgreementViewClick() {
        Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
        startActivity(intent);
    }

    /**
     * While the countdown runs, a tap shows a try-later toast and sends no request.
     */
    @OnClick(2131492935)
    public void onVerifyViewClicked() {
        if (!verifyTextView.isTimerFinished()) {
            showToast(getString(R.string.lib_prometheus_try_later));
            return;
        }
        String userPhone = phoneNumEdit.getText().toString();
        // The field text goes to the presenter unchecked here, even though the watcher may have
        // shown the link as disabled.
        loginPresenter.p_getVerifyCode(userPhone);
    }

    @OnClick(2131492934)
    public void onFastButtonViewClicked() {
        String phoneNum = phoneNumEdit.getText().toString();
        String verifyCode = verifyCodeEdit.getText().toString();
        loginPresenter.p_fastLogin(phoneNum, verifyCode);
    }

    @OnClick(2131493054)
    public void onPsdButtonViewClicked() {
        String userName = userNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        loginPresenter.p_psdLogin(userName, password);
    }

    /**
     * Swaps the visible form without changing the selected tab, so the tab indicator can disagree
     * with the form shown.
     */
    @OnClick(2131493045)
    public void onPsdLoginViewClicked() {
        fastLoginView.setVisibility(View.GONE);
        psdLoginView.setVisibility(View.VISIBLE);
    }

    @OnClick(2131492933)
    public void onFastLoginViewClicked() {
        fastLoginView.setVisibility(View.VISIBLE);
        psdLoginView.setVisibility(View.GONE);
    }

    /**
     * The current username, possibly empty, goes to the recovery screen under "userName"; its
     * answer arrives in onActivityResult with request code 4129.
     */
    @OnClick(2131493055)
    public void onChangePsdViewClicked() {
        Intent intent = new Intent(LoginActivity.this, FindBackPsdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userName", userNameEdit.getText().toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, 4129);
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
    public void showToast(String info) {
        showTip(info);
    }

    /**
     * For code "12" the callback's onUnRegister gets the phone field's text before the tip
     * appears; the tip is shown for every code, with or without a callback.
     */
    @Override
    public void showErrCodeTip(String info, String code) {
        if (null != iLoginCallback) {
            if ("12".equals(code)) {
                iLoginCallback.onUnRegister(phoneNumEdit.getText().toString());
            }
        }
        showTip(info, code);
    }

    /**
     * Guarded like onDestroy, so a call before binding or after teardown does nothing.
     */
    @Override
    public void startTimer() {
        if (verifyTextView != null) {
            verifyTextView.startTimer();
        }
    }

    /**
     * An empty captcha shows a toast and leaves the dialog open. Otherwise the phone number is
     * read at the moment of the tap, the code request is retried with the seed and captcha, and
     * the dialog closes.
     */
    @Override
    public void showVerifyCaptchaDialog() {
        if (null == mVerifyCaptchaDialog) {
            mVerifyCaptchaDialog = new ImageVerifyDialog(LoginActivity.this, new ImageVerifyDialog.OnVerifyListener() {
                @Override
                public void onSureClick(ImageVerifyDialog dialog, long seed, String captcha) {
                    if (TextUtils.isEmpty(captcha)) {
                        LoginActivity.this.showToast(LoginActivity.this.getString(R.string.lib_prometheus_captcha_null));
                    } else {
                        String phoneNum = phoneNumEdit.getText().toString();
                        loginPresenter.p_doGetVerifyCode(phoneNum, new ImageCaptchaData(seed, captcha));
                        mVerifyCaptchaDialog.dismiss();
                    }
                }
            });
        }
        mVerifyCaptchaDialog.show();
    }

    /**
     * On GtCaptcha success, the SMS-code request is retried with the phone number as typed at that
     * moment.
     */
    @Override
    public void showVerifyGtCaptchaDialog() {
        gtVerifyView.showLoginGtCaptchaDig(this, new GtCaptchaView.GtVerifyListener() {
            @Override
            public void success(GtCaptchaData gtCaptchaData) {
                String phoneNum = phoneNumEdit.getText().toString();
                loginPresenter.p_doGetVerifyCode(phoneNum, gtCaptchaData);
            }
        });
    }

    /**
     * Works like showVerifyCaptchaDialog, but retries the password login with the username and
     * password read at the moment of the tap.
     */
    @Override
    public void showLoginCaptchaDig() {
        if (null == mLoginCaptchaDialog) {
            mLoginCaptchaDialog = new ImageVerifyDialog(LoginActivity.this, new ImageVerifyDialog.OnVerifyListener() {
                @Override
                public void onSureClick(ImageVerifyDialog dialog, long seed, String captcha) {
                    if (TextUtils.isEmpty(captcha)) {
                        LoginActivity.this.showToast(LoginActivity.this.getString(R.string.lib_prometheus_captcha_null));
                    } else {
                        String name = userNameEdit.getText().toString();
                        String pwd = passwordEdit.getText().toString();

                        loginPresenter.p_doPsdLogin(name, pwd, new ImageCaptchaData(seed, captcha));
                        mLoginCaptchaDialog.dismiss();
                    }
                }
            });
        }
        mLoginCaptchaDialog.show();
    }

    /**
     * On GtCaptcha success, the password login is retried with the username and password as they
     * are at that moment.
     */
    @Override
    public void showLoginGtCaptchaDig() {
        gtLoginView.showLoginGtCaptchaDig(this, new GtCaptchaView.GtVerifyListener() {
            @Override
            public void success(GtCaptchaData gtCaptchaData) {
                String name = userNameEdit.getText().toString();
                String pwd = passwordEdit.getText().toString();
                loginPresenter.p_doPsdLogin(name, pwd, gtCaptchaData);
            }
        });
    }

    /**
     * A null response or null data returns without showing anything. The dialog's loading calls
     * are passed to this activity, and its success dismisses the dialog before reporting.
     */
    @Override
    public void showLoginProtectDialog(PsdLoginResponse response) {
        if (null == response || null == response.getData()) {
            return;
        }
        mLoginProtectDialog = new LoginProjectDialog(this, response, primaryColor, new LoginProjectDialog.ProtectListener() {
            @Override
            public void showNonBlockLoading() {
                LoginActivity.this.showNonBlockLoading();
            }

            @Override
            public void hideNonBlockLoading() {
                LoginActivity.this.hideNonBlockLoading();
            }

            @Override
            public void onLoginSuccess(String sessionId, String userId) {
                LoginActivity.this.mLoginProtectDialog.dismiss();
                LoginActivity.this.onLoginSuccess(sessionId, userId, 2, false);
            }
        });
        mLoginProtectDialog.show();
    }

    /**
     * The first argument is always the phone field's text, even for password or protection logins.
     * With no callback nothing happens: the flag stays false and no loading is shown.
     */
    @Override
    public void onLoginSuccess(String sessionId, String userId, int from, boolean isNewUser) {
        if (null != iLoginCallback) {
            iLoginCallback.onLoginSuccess(phoneNumEdit.getText().toString(), sessionId, userId, from, isNewUser);
            // Set only after the callback returns, so onDestroy reports onUnLoginExit if
            // onLoginSuccess threw or was never reached.
            successCallBackTag = true;
            showNonBlockLoading();
        }
    }

    /**
     * The token is passed under "bindToken"; the bound result comes back through onActivityResult
     * with request code 4161.
     */
    @Override
    public void bindPhone(String bindToken) {
        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bindToken", bindToken);
        intent.putExtras(bundle);
        startActivityForResult(intent, 4161);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // RESULT_INIT and any unlisted code do nothing.
        switch (msg.what) { // 判断android消息类型
            case RESULT_INIT:

                break;
            case RESULT_USERID_FOUND:
                showToast(getString(R.string.lib_prometheus_userid_found));
                break;
            case RESULT_LOGINING:

                // msg.obj is formatted into the string resource before the toast; the dialog's OK
                // button has no listener, so it only closes the dialog.
                String text = getString(R.string.lib_prometheus_logining, msg.obj);
                showToast(text);

                final AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(LoginActivity.this, R.style.lib_prometheus_AppTheme_AlertDialog);
                normalDialog.setTitle(R.string.lib_prometheus_if_register_needed);
                normalDialog.setMessage(R.string.lib_prometheus_after_auth);
                normalDialog.setPositiveButton(R.string.lib_prometheus_ok,
                        null);

                normalDialog.create().show();

                break;
            case RESULT_FAIL_CANCEL:
                showToast(getString(R.string.lib_prometheus_auth_cancel));
                break;
            case RESULT_FAIL:
                showToast(getString(R.string.lib_prometheus_auth_error));
                break;
            case RESULT_IS_AUTHORIZED:
                showToast(getString(R.string.lib_prometheus_authorization_is_successful_is_verified_account));
                break;
        }
        // Returning false tells the Handler that the message was not fully handled, so the
        // Handler's own handleMessage also runs.
        return false;
    }
}
