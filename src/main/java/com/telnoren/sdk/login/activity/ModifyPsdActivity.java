/*
 * Runs the screen where the user changes a password: old, new and a confirmation field. Submit
 * sends the three strings to a ModifyPsdPresenter. The presenter may call
 * showModifyPsdProtectDialog, and the auth code from that dialog is resent with the current field
 * values. A forgot-password link opens FindBackPsdActivity for a result, and when that result
 * comes back the screen closes. The static iModifyPasswordCallBack receives either onModifySuccess
 * or, on any other finish, onUnModifyExit.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.R2;
import com.telnoren.sdk.login.base.BaseActivity;
import com.telnoren.sdk.login.callbacks.IModifyPsdCallBack;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.intercepter.ActionUnit;
import com.telnoren.sdk.login.core.intercepter.SimpleCall;
import com.telnoren.sdk.login.dialog.ModifyPsdProjectDialog;
import com.telnoren.sdk.login.intercepter.InitValidUnit;
import com.telnoren.sdk.login.presenter.ModifyPsdPresenter;
import com.telnoren.sdk.login.presenter.ModifyPsdPresenterImpl;
import com.telnoren.sdk.login.utils.UserUtils;

public class ModifyPsdActivity extends BaseActivity implements ModifyPsdActivityView {

    @BindView(R2.id.modify_psd_back)
    ImageView modifyPsdBack;
    @BindView(R2.id.modify_old_psd)
    EditText modifyOldPsdEdit;
    @BindView(R2.id.modify_new_psd)
    EditText modifyNewPsdEdit;
    @BindView(R2.id.modify_submit_button)
    TextView modifySubmitButton;
    /**
     * The confirmation of the new password; all three fields feed the same watcher and submit
     * call.
     */
    @BindView(R2.id.modify_new_psd_confirm)
    EditText modifyNewPsdEdit1;

    private ModifyPsdPresenter modifyPasswordPresenter;
    /**
     * Shared static listener, assigned by the caller before launch and cleared when the screen
     * finishes.
     */
    public static IModifyPsdCallBack iModifyPasswordCallBack;
    private ModifyPsdProjectDialog modifyPsdProjectDialog;
    /**
     * True only after a non-null callback received onModifySuccess; it stops onDestroy from also
     * reporting an exit.
     */
    private boolean successCallBackTag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkMode(this);
        setContentView(R.layout.lib_prometheus_activity_modify_password);
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                // Same SimpleCall chain as the name screen, logging SDK event 11.
                LoginSDKCore.getInstance().updateSDKLog(11);
            }
        })
                .addValid(new InitValidUnit(this))
                .doCall();
        // After setContentView, since the binding searches the decor view.
        ButterKnife.bind(this);
        modifyPasswordPresenter = new ModifyPsdPresenterImpl(this, this);
        // After binding, because the watcher is attached to the bound fields.
        initView();
    }

    @Override
    protected void initTheme() {
        if (Build.VERSION.SDK_INT < 21) {
            modifySubmitButton.setBackground(disableDrawable);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only once the screen finishes: a screen recreated (rotated) keeps its callback.
        if (isFinishing()) {
            if (null != iModifyPasswordCallBack && successCallBackTag == false) {
                iModifyPasswordCallBack.onUnModifyExit();
            }
            iModifyPasswordCallBack = null;
        }
    }

    private void initView() {
        // One watcher serves all three fields and re-checks every field on each change, so editing
        // any of them can flip the button look.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String oldPsd = modifyOldPsdEdit.getText().toString();
                String newPsd = modifyNewPsdEdit.getText().toString();
                String psd1 = modifyNewPsdEdit1.getText().toString();
                // All three must be non-empty: old "a", new "b", confirm "" gives the disabled
                // look until the confirmation is typed.
                if (!TextUtils.isEmpty(oldPsd) &&
                        !TextUtils.isEmpty(newPsd)
                        && !TextUtils.isEmpty(psd1)) {
                    changeButtonState(true);
                } else {
                    changeButtonState(false);
                }
            }
        };
        modifyOldPsdEdit.addTextChangedListener(textWatcher);
        modifyNewPsdEdit.addTextChangedListener(textWatcher);
        modifyNewPsdEdit1.addTextChangedListener(textWatcher);
    }


    /**
     * Only the background changes; the button stays clickable whatever it shows.
     */
    private void changeButtonState(boolean isEnable) {
        if (isEnable) {
            modifySubmitButton.setBackground(enanbleDrawable);
        } else {
            modifySubmitButton.setBackground(disableDrawable);
        }
    }

    @OnClick(R2.id.modify_psd_back)
    public void onBackViewClicked(View view) {
        // Finishing here with no success makes onDestroy report onUnModifyExit.
        finish();
    }

    @OnClick(R2.id.modify_submit_button)
    public void onSubmitViewClicked(View view) {
        // Sends the three raw strings; this method does not compare the new password with its
        // confirmation.
        String oldPsd = modifyOldPsdEdit.getText().toString();
        String newPsd = modifyNewPsdEdit.getText().toString();
        String psd1 = modifyNewPsdEdit1.getText().toString();
        modifyPasswordPresenter.p_modifyPassword(oldPsd, newPsd, psd1);
    }

    @OnClick(R2.id.forget_password)
    public void onForgetViewClicked() {
        // A launch without extras shows the bind-phone tip instead of opening the reset flow.
        if (getIntent() == null || getIntent().getExtras() == null) {
            showTip(getString(R.string.lib_prometheus_please__bind_phone));
        } else {
            String bindPhone = getIntent().getExtras().getString("bindPhone");
            // The phone comes from the "bindPhone" extra this screen was started with and must
            // pass UserUtils.isPhoneNumber.
            if (!UserUtils.isPhoneNumber(bindPhone)) {
                showTip(getString(R.string.lib_prometheus_please__bind_phone));
            } else {
                Intent intent = new Intent(this, FindBackPsdActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bindPhone", bindPhone);
                bundle.putBoolean("fromModifyTag", true);
                intent.putExtras(bundle);
                // Request code 4129 is the value onActivityResult matches; the phone and
                // fromModifyTag go along as extras.
                startActivityForResult(intent, 4129);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // close this screen when the forgot-password flow reports back
        if (requestCode == 4129 && resultCode == 4130) {
            // Closing this way is not a success, so onDestroy still reports onUnModifyExit to a
            // set callback.
            finish();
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

    @Override
    public void showToast(String tip) {
        showTip(tip);
    }

    @Override
    public void showErrCodeTip(String tip, String errCode) {
        showTip(tip, errCode);
    }

    @Override
    public void showModifyPsdProtectDialog(String bindPhone) {
        // A new dialog is built on every call, replacing the field, unlike the reused reason
        // dialog on the name screen; primaryColor comes from BaseActivity.
        modifyPsdProjectDialog = new ModifyPsdProjectDialog(this, bindPhone,primaryColor,new ModifyPsdProjectDialog.ProtectListener() {
            @Override
            public void showNonBlockLoading() {
                // The dialog's loading requests show on this screen's own loader.
                ModifyPsdActivity.this.showNonBlockLoading();
            }

            @Override
            public void hideNonBlockLoading() {
                ModifyPsdActivity.this.hideNonBlockLoading();

            }

            @Override
            public void onSuccess(String authCode) {
                // Dismisses first, then reads the fields as they are now and adds the dialog's
                // auth code as the fourth argument.
                modifyPsdProjectDialog.dismiss();
                String oldPsd = modifyOldPsdEdit.getText().toString();
                String newPsd = modifyNewPsdEdit.getText().toString();
                String psd1 = modifyNewPsdEdit1.getText().toString();
                modifyPasswordPresenter.p_doModifyPassword(oldPsd, newPsd, psd1, authCode);
            }
        });
        modifyPsdProjectDialog.show();
    }

    @Override
    public void onModifyPasswordSuccess() {
        showToast(getString(R.string.lib_prometheus_modify_psd_was_successful));
        // Flag set before finish so onDestroy skips onUnModifyExit; without a callback nothing is
        // reported either way.
        if (null != iModifyPasswordCallBack) {
            iModifyPasswordCallBack.onModifySuccess();
            successCallBackTag = true;
        }
        finish();
    }

}
