/*
 * A ButterKnife-style binder: each constructor looks up every field's view by id in source and
 * casts it, and each lookup fails with the quoted field description if the view is missing or of
 * the wrong type. The back button, the get-code view and the verify button all send debounced
 * clicks to target.onViewClicked with the clicked view. That view is all the handler gets to tell
 * the three apart.
 */
package com.telnoren.sdk.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.view.ClearEditText;
import com.telnoren.sdk.login.view.VerifyCodeTextView;

/**
 * Wires the activity's views and its one click handler by id; unbind reverses every assignment.
 */
public class LoginProtectActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; unbind uses this to detect a second call.
   */
  private LoginProtectActivity target;

  /**
   * These three are kept only so that unbind can remove their click listeners.
   */
  private View backView;
  private View getVerifyView;
  private View verifyButtonView;

  @UiThread
  public LoginProtectActivity_ViewBinding(LoginProtectActivity target) {
    // Searches the whole window, so the activity's content must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginProtectActivity_ViewBinding(final LoginProtectActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    // The lookup and the cast are split because the same view also gets a listener below.
    view = Utils.findRequiredView(source, R.id.protect_back, "field 'protectBack' and method 'onViewClicked'");
    target.protectBack = Utils.castView(view, R.id.protect_back, "field 'protectBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls back into the activity, so each view holds the activity through this listener
        // until unbind clears it.
        target.onViewClicked(p0);
      }
    });
    target.protectTitle = Utils.findRequiredViewAsType(source, R.id.protect_title, "field 'protectTitle'", TextView.class);
    target.protectVerifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.protect_verify_code_edit, "field 'protectVerifyCodeEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.protect_get_verify, "field 'protectGetVerify' and method 'onViewClicked'");
    target.protectGetVerify = Utils.castView(view, R.id.protect_get_verify, "field 'protectGetVerify'", VerifyCodeTextView.class);
    getVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protect_verify_button, "field 'protectVerifyButton' and method 'onViewClicked'");
    target.protectVerifyButton = Utils.castView(view, R.id.protect_verify_button, "field 'protectVerifyButton'", TextView.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginProtectActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.protectBack = null;
    target.protectTitle = null;
    target.protectVerifyCodeEdit = null;
    target.protectGetVerify = null;
    target.protectVerifyButton = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // classes.
    backView.setOnClickListener(null);
    backView = null;
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
