/*
 * Connects ModifyBindPhoneActivity's views and its three click handlers, and removes them again in
 * unbind. The constructor finds each id in the source view and writes it into the activity field.
 * For the back, get-code and submit views it also installs a DebouncingOnClickListener that calls
 * one activity method. Those three views are kept here so unbind can null the activity fields and
 * then detach their listeners; calling unbind a second time throws.
 */
package com.telnoren.sdk.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

public class ModifyBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null means unbind has already run.
   */
  private ModifyBindPhoneActivity target;

  private View modifyPhoneBackView;

  private View modifyPhoneVerifyTextView;

  private View modifyPhoneButtonView;

  @UiThread
  public ModifyBindPhoneActivity_ViewBinding(ModifyBindPhoneActivity target) {
    // The ids are searched in the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyBindPhoneActivity_ViewBinding(final ModifyBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names the field and
    // method in that error. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.modify_phone_back, "field 'modifyPhoneBack' and method 'onBackViewClicked'");
    target.modifyPhoneBack = Utils.castView(view, R.id.modify_phone_back, "field 'modifyPhoneBack'", ImageView.class);
    modifyPhoneBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked();
      }
    });
    // These views have no click handler, so no reference to them is kept here.
    target.modifyPhoneTitle = Utils.findRequiredViewAsType(source, R.id.modify_phone_title, "field 'modifyPhoneTitle'", TextView.class);
    target.modifyPhoneNum = Utils.findRequiredViewAsType(source, R.id.modify_phone_num, "field 'modifyPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_phone_verify_text, "field 'modifyPhoneVerifyText' and method 'onVerifyViewClicked'");
    target.modifyPhoneVerifyText = Utils.castView(view, R.id.modify_phone_verify_text, "field 'modifyPhoneVerifyText'", VerifyCodeTextView.class);
    modifyPhoneVerifyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyViewClicked();
      }
    });
    target.modifyPhoneVerifyCode = Utils.findRequiredViewAsType(source, R.id.modify_phone_verify_code, "field 'modifyPhoneVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_phone_button, "field 'modifyPhoneButton' and method 'onSubmitViewClicked'");
    target.modifyPhoneButton = Utils.castView(view, R.id.modify_phone_button, "field 'modifyPhoneButton'", TextView.class);
    modifyPhoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyBindPhoneActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyPhoneBack = null;
    target.modifyPhoneTitle = null;
    target.modifyPhoneNum = null;
    target.modifyPhoneVerifyText = null;
    target.modifyPhoneVerifyCode = null;
    target.modifyPhoneButton = null;

    // The listeners capture target, so they are detached to keep the views from holding on to the
    // activity.
    modifyPhoneBackView.setOnClickListener(null);
    modifyPhoneBackView = null;
    modifyPhoneVerifyTextView.setOnClickListener(null);
    modifyPhoneVerifyTextView = null;
    modifyPhoneButtonView.setOnClickListener(null);
    modifyPhoneButtonView = null;
  }
}
