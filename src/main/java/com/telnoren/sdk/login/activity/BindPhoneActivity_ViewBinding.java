/*
 * Wires BindPhoneActivity's views and handlers through ButterKnife: the constructor looks up each
 * required id under the source view, stores the views in the activity's fields and attaches
 * listeners that forward to the activity's handler methods, and unbind reverses both. The
 * activity's fields are filled only between construction and unbind, and unbind can run only once
 * per binding.
 */
package com.telnoren.sdk.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Views that carry listeners are kept here as well as in the activity, so unbind can still
   * detach their listeners after the activity's fields have been nulled.
   */
  private View bindPhoneBackClickView;

  private View verifyTextClickView;

  private View bindPhoneButtonClickView;

  private View agreeCheckboxClickView;

  private View bindAgreementClickView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches the window's decor view, so every id must already be in the activity's content;
    // this means setContentView has to run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.bindPhoneTitle = Utils.findRequiredViewAsType(source, R.id.bind_phone_title, "field 'bindPhoneTitle'", TextView.class);
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent, so a layout without the back view fails at bind time.
    view = Utils.findRequiredView(source, R.id.bind_phone_back, "field 'bindPhoneBackView' and method 'onBackViewClicked'");
    target.bindPhoneBackView = view;
    bindPhoneBackClickView = view;
    // The debouncing listener drops further clicks until the main thread's next posted task runs,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked();
      }
    });
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.bind_phone_num, "field 'phoneNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_verify_text, "field 'verifyTextView' and method 'onVerifyViewClicked'");
    // castView checks that the found view is a VerifyCodeTextView and throws if it is not; the
    // uncast view is kept for the listener.
    target.verifyTextView = Utils.castView(view, R.id.bind_phone_verify_text, "field 'verifyTextView'", VerifyCodeTextView.class);
    verifyTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyViewClicked();
      }
    });
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.bind_phone_verify_code, "field 'verifyCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_button, "field 'bindPhoneButton' and method 'onBindViewClicked'");
    target.bindPhoneButton = view;
    bindPhoneButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_checkbox, "field 'agreeCheckbox' and method 'onAgreeCheckChange'");
    target.agreeCheckbox = Utils.castView(view, R.id.agree_checkbox, "field 'agreeCheckbox'", CheckBox.class);
    agreeCheckboxClickView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAgreeCheckChange(p1);
      }
    });
    // This view has no field in the activity; it is held only here so its listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.bind_agreement_btn, "method 'onShowAgreementViewClick'");
    bindAgreementClickView = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhoneTitle = null;
    target.bindPhoneBackView = null;
    target.phoneNumEdit = null;
    target.verifyTextView = null;
    target.verifyCodeEdit = null;
    target.bindPhoneButton = null;
    target.agreeCheckbox = null;

    bindPhoneBackClickView.setOnClickListener(null);
    bindPhoneBackClickView = null;
    verifyTextClickView.setOnClickListener(null);
    verifyTextClickView = null;
    bindPhoneButtonClickView.setOnClickListener(null);
    bindPhoneButtonClickView = null;
    ((CompoundButton) agreeCheckboxClickView).setOnCheckedChangeListener(null);
    agreeCheckboxClickView = null;
    bindAgreementClickView.setOnClickListener(null);
    bindAgreementClickView = null;
  }
}
