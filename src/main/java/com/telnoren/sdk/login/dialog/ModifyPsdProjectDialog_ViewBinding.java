/*
 * Finds the password-protection dialog's eight views under its decor view and assigns them to the
 * dialog's fields. Debounced click listeners on three of them call onVerifyViewClicked,
 * onCancelViewClicked and onOkViewClicked. Unbind reverses both steps: it nulls the dialog's
 * fields and detaches the listeners. It may run only once.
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

public class ModifyPsdProjectDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is what the repeat-unbind check tests.
   */
  private ModifyPsdProjectDialog target;

  /**
   * Own references to the clickable views, needed because unbind nulls the dialog's fields before
   * it removes the listeners.
   */
  private View getVerifyView;

  private View cancelView;

  private View okView;

  @UiThread
  public ModifyPsdProjectDialog_ViewBinding(ModifyPsdProjectDialog target) {
    // Requires the window content to be set first, which ModifyPsdProjectDialog.initView does
    // before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPsdProjectDialog_ViewBinding(final ModifyPsdProjectDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, if the id is missing or
    // has the wrong type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.modify_protect_title, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.modify_protect_content, "field 'contentTextView'", TextView.class);
    target.verifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.modify_protect_edit, "field 'verifyCodeEditText'", EditText.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // really is a LoginVerifyTextView.
    view = Utils.findRequiredView(source, R.id.modify_protect_get_verify, "field 'getVerifyCodeView' and method 'onVerifyViewClicked'");
    target.getVerifyCodeView = Utils.castView(view, R.id.modify_protect_get_verify, "field 'getVerifyCodeView'", LoginVerifyTextView.class);
    getVerifyView = view;
    // Debounced, so a quick double tap does not start two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyViewClicked();
      }
    });
    target.progressBarGetVerify = Utils.findRequiredViewAsType(source, R.id.modify_protect_get_verfiy_progress, "field 'progressBarGetVerify'", ProgressBar.class);
    target.progressBarVerify = Utils.findRequiredViewAsType(source, R.id.modify_protect_progress, "field 'progressBarVerify'", ProgressBar.class);
    // Cancel is looked up, cast and given a listener in the same way as the verify view.
    view = Utils.findRequiredView(source, R.id.modify_protect_cancel, "field 'cancelView' and method 'onCancelViewClicked'");
    target.cancelView = Utils.castView(view, R.id.modify_protect_cancel, "field 'cancelView'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_protect_ok, "field 'okView' and method 'onOkViewClicked'");
    target.okView = Utils.castView(view, R.id.modify_protect_ok, "field 'okView'", TextView.class);
    okView = view;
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
    // A local copy lets this.target be cleared first while the dialog's fields can still be
    // nulled.
    ModifyPsdProjectDialog target = this.target;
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

    // Uses the stored views, because the dialog's own fields are already null at this point.
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
