/*
 * Connects SetBindPhoneActivity to its layout. The constructor looks up each required view, stores
 * it in the activity's fields, and gives four views debounced click listeners that call the
 * activity's handler methods. The fields stay filled until unbind, which nulls them, detaches
 * every listener and releases the target, so unbind may run only once per binding.
 */
package com.telnoren.sdk.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

public class SetBindPhoneActivity_ViewBinding implements Unbinder {
    private SetBindPhoneActivity target;

    /**
     * Each of these four fields holds one clicked view so unbind can detach its listener; the
     * agreement button has no activity field, so this is its only reference.
     */
    private View view2131492893;
    private View view2131492898;
    private View view2131492894;
    private View view2131492892;

    @UiThread
    public SetBindPhoneActivity_ViewBinding(SetBindPhoneActivity target) {
        // Using the decor view as the root lets every lookup search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetBindPhoneActivity_ViewBinding(final SetBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.bindPhoneTitle = Utils.findRequiredViewAsType(source, R.id.bind_phone_title, "field 'bindPhoneTitle'", TextView.class);
        // findRequiredView fails when the id is absent from source; the quoted text names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.bind_phone_back, "field 'bindPhoneBackView' and method 'onBackViewClicked'");
        target.bindPhoneBackView = view;
        view2131492893 = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap calls onBackViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackViewClicked();
            }
        });
        target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.bind_phone_num, "field 'phoneNumEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bind_phone_verify_text, "field 'verifyTextView' and method 'onVerifyViewClicked'");
        // castView checks that the view is a VerifyCodeTextView before assigning it, while
        // view2131492898 keeps the plain View for listener removal.
        target.verifyTextView = Utils.castView(view, R.id.bind_phone_verify_text, "field 'verifyTextView'", VerifyCodeTextView.class);
        view2131492898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyViewClicked();
            }
        });
        target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.bind_phone_verify_code, "field 'verifyCodeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bind_phone_button, "field 'bindPhoneButton' and method 'onBindViewClicked'");
        target.bindPhoneButton = view;
        view2131492894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_agreement_btn, "method 'onShowAgreementViewClick'");
        view2131492892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowAgreementViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetBindPhoneActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindPhoneTitle = null;
        target.bindPhoneBackView = null;
        target.phoneNumEdit = null;
        target.verifyTextView = null;
        target.verifyCodeEdit = null;
        target.bindPhoneButton = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so these
        // views no longer keep it reachable.
        view2131492893.setOnClickListener(null);
        view2131492893 = null;
        view2131492898.setOnClickListener(null);
        view2131492898 = null;
        view2131492894.setOnClickListener(null);
        view2131492894 = null;
        view2131492892.setOnClickListener(null);
        view2131492892 = null;
    }
}
