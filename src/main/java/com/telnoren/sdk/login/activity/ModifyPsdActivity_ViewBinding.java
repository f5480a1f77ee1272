/*
 * Connects ModifyPsdActivity to its layout. It finds the back icon, three password fields and
 * submit button under a root view and assigns them to the screen. It routes back, submit and
 * forgot-password clicks to the screen's handlers through debounced listeners. unbind clears the
 * fields and listeners and throws if called twice.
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

public class ModifyPsdActivity_ViewBinding implements Unbinder {
  private ModifyPsdActivity target;

  private View backView;
  private View submitButtonView;
  /**
   * The forgot-password view has no field on the screen; it is kept here only so unbind can remove
   * its listener.
   */
  private View forgetPasswordView;

  @UiThread
  public ModifyPsdActivity_ViewBinding(ModifyPsdActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPsdActivity_ViewBinding(final ModifyPsdActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.modify_psd_back, "field 'modifyPsdBack' and method 'onBackViewClicked'");
    target.modifyPsdBack = Utils.castView(view, R.id.modify_psd_back, "field 'modifyPsdBack'", ImageView.class);
    backView = view;
    // Debounced so rapid repeated taps do not call the handler again in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These handlers take the clicked view, so the listener passes p0 through, unlike the
        // forgot-password handler.
        target.onBackViewClicked(p0);
      }
    });
    target.modifyOldPsdEdit = Utils.findRequiredViewAsType(source, R.id.modify_old_psd, "field 'modifyOldPsdEdit'", EditText.class);
    target.modifyNewPsdEdit = Utils.findRequiredViewAsType(source, R.id.modify_new_psd, "field 'modifyNewPsdEdit'", EditText.class);
    // The confirmation field is bound to modifyNewPsdEdit1 from the modify_new_psd_confirm id.
    target.modifyNewPsdEdit1 = Utils.findRequiredViewAsType(source, R.id.modify_new_psd_confirm, "field 'modifyNewPsdEdit1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_submit_button, "field 'modifySubmitButton' and method 'onSubmitViewClicked'");
    target.modifySubmitButton = Utils.castView(view, R.id.modify_submit_button, "field 'modifySubmitButton'", TextView.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitViewClicked(p0);
      }
    });
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onForgetViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPsdActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyPsdBack = null;
    target.modifyOldPsdEdit = null;
    target.modifyNewPsdEdit = null;
    target.modifyNewPsdEdit1 = null;
    target.modifySubmitButton = null;

    // Each listener holds the screen through target, so it is detached before the view reference
    // is dropped.
    backView.setOnClickListener(null);
    backView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    // The forgot-password listener is removed too, though the screen never held that view.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
