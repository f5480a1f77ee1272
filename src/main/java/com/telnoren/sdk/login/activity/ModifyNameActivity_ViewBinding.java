/*
 * Connects ModifyNameActivity to its layout. It finds the back icon, title, name field and submit
 * button under a root view and stores them in the screen's fields. It routes back and submit
 * clicks to onBackViewClicked and onSubmitViewClicked. unbind reverses all of this exactly once.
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

public class ModifyNameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private ModifyNameActivity target;

  /**
   * Kept only so unbind can detach the click listeners set on these views.
   */
  private View backView;
  private View submitButtonView;

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    // Uses the decor view as root, so the screen's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view; ButterKnife puts it
    // in the exception raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.modify_name_back, "field 'modifyNameBack' and method 'onBackViewClicked'");
    target.modifyNameBack = Utils.castView(view, R.id.modify_name_back, "field 'modifyNameBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap cannot call finish or the
    // submit handler twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked();
      }
    });
    // The title and edit field have no handlers, so they are found and cast in one step.
    target.modifyNameTitle = Utils.findRequiredViewAsType(source, R.id.modify_name_title, "field 'modifyNameTitle'", TextView.class);
    target.modifyNameEdit = Utils.findRequiredViewAsType(source, R.id.modify_name_edit, "field 'modifyNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_name_submit_button, "field 'modifyNameSubmitButton' and method 'onSubmitViewClicked'");
    target.modifyNameSubmitButton = Utils.castView(view, R.id.modify_name_submit_button, "field 'modifyNameSubmitButton'", TextView.class);
    submitButtonView = view;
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
    ModifyNameActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyNameBack = null;
    target.modifyNameTitle = null;
    target.modifyNameEdit = null;
    target.modifyNameSubmitButton = null;

    // Listeners are removed because each one holds the screen through target.
    backView.setOnClickListener(null);
    backView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
