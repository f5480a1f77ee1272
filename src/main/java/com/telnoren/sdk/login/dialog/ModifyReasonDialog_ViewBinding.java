/*
 * Binds the reason dialog's input field and its two buttons, found under the decor view, to the
 * dialog's fields. The cancel and OK buttons get debounced listeners that call onCancelViewClicked
 * and onOkViewClicked. Unbind nulls the three fields and removes both listeners. Calling unbind
 * again throws IllegalStateException.
 */
package com.telnoren.sdk.login.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnoren.sdk.login.R;
import com.telnoren.sdk.login.view.ClearEditText;

public class ModifyReasonDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ModifyReasonDialog target;

  /**
   * Kept separately from the dialog's button fields, since those are nulled before the listeners
   * are detached.
   */
  private View cancelButtonView;

  private View okButtonView;

  @UiThread
  public ModifyReasonDialog_ViewBinding(ModifyReasonDialog target) {
    // The decor view must already hold the dialog's layout; ModifyReasonDialog.initView calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyReasonDialog_ViewBinding(final ModifyReasonDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or is not a ClearEditText.
    target.modifyReasonEdit = Utils.findRequiredViewAsType(source, R.id.modify_reason_edit, "field 'modifyReasonEdit'", ClearEditText.class);
    // The same view becomes both the cancel field and the click target, after castView checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.modify_reason_cancel_button, "field 'modifyReasonCancelButton' and method 'onCancelViewClicked'");
    target.modifyReasonCancelButton = Utils.castView(view, R.id.modify_reason_cancel_button, "field 'modifyReasonCancelButton'", TextView.class);
    cancelButtonView = view;
    // Debounced clicks; a fast double tap triggers only one dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelViewClicked();
      }
    });
    // OK is looked up, cast and wired like the cancel button, calling onOkViewClicked.
    view = Utils.findRequiredView(source, R.id.modify_reason_button, "field 'modifyReasonButton' and method 'onOkViewClicked'");
    target.modifyReasonButton = Utils.castView(view, R.id.modify_reason_button, "field 'modifyReasonButton'", TextView.class);
    okButtonView = view;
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
    // A local copy lets the fields be nulled after this.target has been set to null.
    ModifyReasonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyReasonEdit = null;
    target.modifyReasonCancelButton = null;
    target.modifyReasonButton = null;

    // Uses the stored views, because the dialog's button fields are already null.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
