/*
 * Connects LoginProjectDialog's annotated fields and click methods to its layout. The one-argument
 * constructor searches the dialog window's decor view. Each of the eight fields is filled by a
 * required lookup that throws if the id is absent or the view has another type. The get-code,
 * cancel and OK views also receive debounced listeners calling onVerifyViewClicked,
 * onCancelViewClicked and onOkViewClicked. They are kept in view2131492994, view2131492990 and
 * view2131492995 for unbind(), which may run once and clears all fields and listeners.
 */
package com.telnoren.sdk.login.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.view.LoginVerifyTextView;

public class LoginProjectDialog_ViewBinding implements Unbinder {
  private LoginProjectDialog target;

  private View view2131492994;

  private View view2131492990;

  private View view2131492995;

  @UiThread
  public LoginProjectDialog_ViewBinding(LoginProjectDialog target) {
    // Using the decor view covers the content the dialog set with getWindow().setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginProjectDialog_ViewBinding(final LoginProjectDialog target, View source) {
    this.target = target;

    View view;
    // The title, content and input views are looked up only as fields and get no click handling.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.login_protect_title, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.login_protect_content, "field 'contentTextView'", TextView.class);
    target.verifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.login_protect_edit, "field 'verifyCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_protect_get_verify, "field 'getVerifyCodeView' and method 'onVerifyViewClicked'");
    // The cast requires this view to be a LoginVerifyTextView, since the dialog calls its timer
    // and colour methods.
    target.getVerifyCodeView = Utils.castView(view, R.id.login_protect_get_verify, "field 'getVerifyCodeView'", LoginVerifyTextView.class);
    view2131492994 = view;
    // The debounce drops a click that arrives before its reset has run, so a double tap requests
    // only one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyViewClicked();
      }
    });
    // Both progress bars are plain lookups; the dialog toggles their visibility from its loading
    // methods.
    target.progressBarGetVerify = Utils.findRequiredViewAsType(source, R.id.login_protect_get_verfiy_progress, "field 'progressBarGetVerify'", ProgressBar.class);
    target.progressBarVerify = Utils.findRequiredViewAsType(source, R.id.login_protect_progress, "field 'progressBarVerify'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.login_protect_cancel, "field 'cancelView' and method 'onCancelViewClicked'");
    target.cancelView = Utils.castView(view, R.id.login_protect_cancel, "field 'cancelView'", TextView.class);
    view2131492990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_protect_ok, "field 'okView' and method 'onOkViewClicked'");
    target.okView = Utils.castView(view, R.id.login_protect_ok, "field 'okView'", TextView.class);
    view2131492995 = view;
    // OK gets the same debounced listener, which keeps a fast double tap from sending the code
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginProjectDialog target = this.target;
    // A second unbind fails here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contentTextView = null;
    target.verifyCodeEditText = null;
    target.getVerifyCodeView = null;
    target.progressBarGetVerify = null;
    target.progressBarVerify = null;
    target.cancelView = null;
    target.okView = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // dialog reachable.
    view2131492994.setOnClickListener(null);
    view2131492994 = null;
    view2131492990.setOnClickListener(null);
    view2131492990 = null;
    view2131492995.setOnClickListener(null);
    view2131492995 = null;
  }
}
