/*
 * Runs the screen where the user changes a brand name. It sends the typed text to a
 * ModifyNamePresenter, which answers through this screen's view methods for loading, tips, the
 * reason dialog and success. The caller's result listener is read from the static iModifyCallBack,
 * so it must be assigned before this screen starts. It ends in one of two ways: onModifySuccess is
 * reported and the screen finishes, or the screen finishes any other way and onDestroy reports
 * onUnModifyExit.
 */
package com.telnoren.sdk.login.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.telnoren.sdk.login.callbacks.IModifyNameCallBack;
import com.telnoren.sdk.login.core.LoginSDKCore;
import com.telnoren.sdk.login.core.intercepter.ActionUnit;
import com.telnoren.sdk.login.core.intercepter.SimpleCall;
import com.telnoren.sdk.login.dialog.ModifyReasonDialog;
import com.telnoren.sdk.login.intercepter.InitValidUnit;
import com.telnoren.sdk.login.presenter.ModifyNamePresenter;
import com.telnoren.sdk.login.presenter.ModifyNamePresenterImpl;

public class ModifyNameActivity extends BaseActivity implements ModifyNameActivityView {
    @BindView(R2.id.modify_name_back)
    ImageView modifyNameBack;
    @BindView(R2.id.modify_name_edit)
    EditText modifyNameEdit;
    @BindView(R2.id.modify_name_submit_button)
    TextView modifyNameSubmitButton;
    @BindView(R2.id.modify_name_title)
    TextView modifyNameTitle;
    /**
     * Static, so it is shared by every instance and outlives any one screen; onDestroy clears it
     * once the screen finishes, so each launch needs a fresh assignment.
     */
    public static IModifyNameCallBack iModifyCallBack;
    private ModifyNamePresenter brandNamePresenter;
    private ModifyReasonDialog modifyReasonDialog;
    /**
     * Set only after onModifySuccess has really reached a non-null callback; onDestroy reads it so
     * a finished success does not also fire onUnModifyExit.
     */
    private boolean successCallBackTag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDarkMode(this);
        setContentView(R.layout.lib_prometheus_activity_modify_name);
        // The action logs SDK event 9 and is handed to the SimpleCall singleton together with an
        // InitValidUnit built on this screen; doCall triggers the chain.
        SimpleCall.getInstance().setAction(new ActionUnit() {
            @Override
            public void call() {
                LoginSDKCore.getInstance().updateSDKLog(9);
            }
        })
                .addValid(new InitValidUnit(this))
                .doCall();
        // Must follow setContentView, because the generated binding looks its views up in the
        // window's decor view.
        ButterKnife.bind(this);
        // Receives this screen in both arguments; the presenter reports back through the
        // ModifyNameActivityView methods below.
        brandNamePresenter = new ModifyNamePresenterImpl(this, this);
        // Runs after binding because the watcher is attached to modifyNameEdit, which is null
        // until ButterKnife.bind fills it.
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exit without a reported success reaches onUnModifyExit once, whether by back, the
        // back icon or the system finishing the screen.
        // Only once the screen finishes: a screen recreated (rotated) keeps its callback.
        if (isFinishing()) {
            if (null != iModifyCallBack && successCallBackTag == false) {
                iModifyCallBack.onUnModifyExit();
            }
            iModifyCallBack = null;
        }
    }

    @Override
    protected void initTheme() {
        // Below API 21 the submit button starts with the disabled background; on newer versions it
        // keeps its layout background until the first text change.
        if (Build.VERSION.SDK_INT < 21) {
            modifyNameSubmitButton.setBackground(disableDrawable);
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
                // Reads the bound field rather than s; both hold the same text. Only the empty
                // string counts as empty, so a name of just spaces still gives the enabled look.
                String brandName = modifyNameEdit.getText().toString();
                if (!TextUtils.isEmpty(brandName)) {
                    changeButtonState(true);
                } else {
                    changeButtonState(false);
                }
            }
        };
        modifyNameEdit.addTextChangedListener(textWatcher);
    }




    /**
     * Only swaps the background drawable from BaseActivity; the view's enabled state is untouched,
     * so clicks still reach onSubmitViewClicked while it looks disabled.
     */
    private void changeButtonState(boolean isEnable) {
        if (isEnable) {
            modifyNameSubmitButton.setBackground(enanbleDrawable);
        } else {
            modifyNameSubmitButton.setBackground(disableDrawable);
        }
    }

    @OnClick(R2.id.modify_name_back)
    public void onBackViewClicked() {
        // finish leads to onDestroy with isFinishing true, which reports onUnModifyExit because no
        // success was recorded.
        finish();
    }


    @OnClick(R2.id.modify_name_submit_button)
    public void onSubmitViewClicked() {
        // The raw text, not trimmed, goes to the presenter; an empty name is passed on as is.
        String brandName = modifyNameEdit.getText().toString();
        brandNamePresenter.p_modifyBrandName(brandName);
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
    public void onModifySuccess(final String brandName) {
        showToast(getString(R.string.lib_prometheus_modify_was_successful));
        // The flag is set only when a callback exists; with none, onDestroy has nothing to call
        // anyway. It is set before finish, so the later onDestroy sees it.
        if (null != iModifyCallBack) {
            iModifyCallBack.onModifySuccess(brandName);
            successCallBackTag = true;
        }
        finish();
    }

    @Override
    public void showReasonDialog() {
        // Built once and reused on later calls; the listener reads the edit text at click time, so
        // a name changed after the first dialog is still picked up.
        if (modifyReasonDialog == null) {
            modifyReasonDialog = new ModifyReasonDialog(this, new ModifyReasonDialog.OnReasonListener() {
                @Override
                public void onSureClick(String content) {
                    // An empty reason leaves the dialog open and shows a tip; only a non-empty
                    // reason is sent.
                    if (TextUtils.isEmpty(content)) {
                        showToast(getString(R.string.lib_prometheus_modify_reason));
                    } else {
                        String brandName = modifyNameEdit.getText().toString();
                        // The second call carries the current name plus the reason, and the dialog
                        // closes only after it is handed off.
                        brandNamePresenter.p_doModifyBrandName(brandName, content);
                        modifyReasonDialog.dismiss();
                    }
                }
            });
        }
        modifyReasonDialog.show();
    }

}
