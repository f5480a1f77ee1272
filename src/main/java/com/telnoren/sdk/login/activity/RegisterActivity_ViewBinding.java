/*
 * Wires RegisterActivity's annotated fields and click methods to views found in a layout, and
 * undoes that wiring in unbind. The constructor looks up each required view and assigns it to the
 * activity. The five clickable views are also kept in fields of this class, so unbind can detach
 * their listeners after the activity's own references have been cleared.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private RegisterActivity target;

  /**
   * This field and the four like it hold the clickable views so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View view2131493062;

  private View view2131493064;

  private View view2131493060;

  private View view2131493069;

  private View view2131493066;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing, ButterKnife fails with the quoted field description
    // instead of leaving the field null.
    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    view = Utils.findRequiredView(source, R.id.register_back, "field 'registerBackView' and method 'onBackViewClicked'");
    target.registerBackView = view;
    view2131493062 = view;
    // Clicks go through ButterKnife's debouncing listener before reaching onBackViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked();
      }
    });
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.register_phone_num, "field 'phoneNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_verify_text, "field 'verifyTextView' and method 'onVerifyViewClicked'");
    // The same view is found once, then cast to VerifyCodeTextView, and serves as both the bound
    // field and the click source.
    target.verifyTextView = Utils.castView(view, R.id.register_verify_text, "field 'verifyTextView'", VerifyCodeTextView.class);
    view2131493069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyViewClicked();
      }
    });
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.register_verify_code, "field 'verifyCodeEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_password_show, "field 'passwordShowBtn' and method 'onShowPsdViewClicked'");
    target.passwordShowBtn = Utils.castView(view, R.id.register_password_show, "field 'passwordShowBtn'", ImageView.class);
    view2131493064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPsdViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agreement_btn, "field 'mAgreementTextView' and method 'onShowAgreementViewClick'");
    target.mAgreementTextView = Utils.castView(view, R.id.register_agreement_btn, "field 'mAgreementTextView'", TextView.class);
    view2131493060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAgreementViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_sure_button, "field 'registerSureBtn' and method 'onRegisterViewClicked'");
    target.registerSureBtn = Utils.castView(view, R.id.register_sure_button, "field 'registerSureBtn'", TextView.class);
    view2131493066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields, so code that runs after unbind sees null views.
    target.titleBar = null;
    target.registerBackView = null;
    target.phoneNumEdit = null;
    target.verifyTextView = null;
    target.verifyCodeEdit = null;
    target.passwordEdit = null;
    target.passwordShowBtn = null;
    target.mAgreementTextView = null;
    target.registerSureBtn = null;

    // Detaches each listener so the views no longer call into the released activity.
    view2131493062.setOnClickListener(null);
    view2131493062 = null;
    view2131493069.setOnClickListener(null);
    view2131493069 = null;
    view2131493064.setOnClickListener(null);
    view2131493064 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
    view2131493066.setOnClickListener(null);
    view2131493066 = null;
  }
}
