/*
 * Connects ApplyRecordStepView's annotated fields to the matching children of an inflated view,
 * and unbind releases them again. Lookups that fail throw at construction time, so a layout
 * without one of these ids fails immediately instead of leaving a null field.
 */
package com.telnoren.talentcloud.order.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.talentcloud.order.R;

public class ApplyRecordStepView_ViewBinding implements Unbinder {
  private ApplyRecordStepView target;

  @UiThread
  public ApplyRecordStepView_ViewBinding(ApplyRecordStepView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // field name is only used in that error message.
    target.checkProgressStepNodeTv = Utils.findRequiredViewAsType(source, R.id.check_progress_step_node_tv, "field 'checkProgressStepNodeTv'", TextView.class);
    target.checkProgressStepState = Utils.findRequiredViewAsType(source, R.id.check_progress_step_state, "field 'checkProgressStepState'", TextView.class);
    target.checkProgressStepContent = Utils.findRequiredViewAsType(source, R.id.check_progress_step_content, "field 'checkProgressStepContent'", TextView.class);
    target.checkProgressStepPerson = Utils.findRequiredViewAsType(source, R.id.check_progress_step_person, "field 'checkProgressStepPerson'", TextView.class);
    target.checkProgressStepTime = Utils.findRequiredViewAsType(source, R.id.check_progress_step_time, "field 'checkProgressStepTime'", TextView.class);
    // vline is bound as a plain View, so only its presence is checked, not its type.
    target.vline = Utils.findRequiredView(source, R.id.vline, "field 'vline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRecordStepView target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so the binding holds no
    // reference to the view from this point on.
    this.target = null;

    target.checkProgressStepNodeTv = null;
    target.checkProgressStepState = null;
    target.checkProgressStepContent = null;
    target.checkProgressStepPerson = null;
    target.checkProgressStepTime = null;
    target.vline = null;
  }
}
