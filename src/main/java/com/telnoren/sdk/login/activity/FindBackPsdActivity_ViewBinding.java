/*
 * Binds FindBackPsdActivity's seven annotated fields to views found by id under the source view
 * and routes clicks on the back view, the verify text and the sure button to the activity's
 * handlers, passing along the clicked view. unbind clears those fields, removes the three click
 * listeners and can run only once per binding.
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

public class FindBackPsdActivity_ViewBinding implements Unbinder {
  private FindBackPsdActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can remove their listeners
   * after the activity's fields are cleared.
   */
  private View forgetPsdBackClickView;

  private View verifyTextClickView;

  private View sureButtonClickView;

  @UiThread
  public FindBackPsdActivity_ViewBinding(FindBackPsdActivity target) {
    // Searches the window's decor view, so setContentView must run first, as
    // FindBackPsdActivity.onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBackPsdActivity_ViewBinding(final FindBackPsdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the field, so a
    // layout mismatch fails as the screen opens.
    view = Utils.findRequiredView(source, R.id.forget_psd_back, "field 'forgetPsdBack' and method 'onBackViewClicked'");
    target.forgetPsdBack = Utils.castView(view, R.id.forget_psd_back, "field 'forgetPsdBack'", ImageView.class);
    forgetPsdBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked(p0);
      }
    });
    target.phoneNumEdit = Utils.findRequiredViewAsType(source, R.id.forget_psd_phone_num, "field 'phoneNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_psd_verify_text, "field 'verifyTextView' and method 'onVerifyViewClicked'");
    target.verifyTextView = Utils.castView(view, R.id.forget_psd_verify_text, "field 'verifyTextView'", VerifyCodeTextView.class);
    verifyTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyViewClicked(p0);
      }
    });
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.forget_psd_verify_code, "field 'verifyCodeEdit'", EditText.class);
    // The code and password fields get no listeners here; the activity's text watcher, added after
    // binding, reacts to them.
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.forget_psd_password, "field 'passwordEdit'", EditText.class);
    target.passwordEdit1 = Utils.findRequiredViewAsType(source, R.id.forget_psd_password_confirm, "field 'passwordEdit1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_psd_sure_button, "field 'sureButton' and method 'onSureViewClicked'");
    target.sureButton = Utils.castView(view, R.id.forget_psd_sure_button, "field 'sureButton'", TextView.class);
    sureButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBackPsdActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPsdBack = null;
    target.phoneNumEdit = null;
    target.verifyTextView = null;
    target.verifyCodeEdit = null;
    target.passwordEdit = null;
    target.passwordEdit1 = null;
    target.sureButton = null;

    forgetPsdBackClickView.setOnClickListener(null);
    forgetPsdBackClickView = null;
    verifyTextClickView.setOnClickListener(null);
    verifyTextClickView = null;
    sureButtonClickView.setOnClickListener(null);
    sureButtonClickView = null;
  }
}
