/*
 * Connects a WorkDetailView's five text fields (amount, days, file count, stage content and
 * workbench link) to the views with matching ids inside a source view. unbind clears those fields.
 */
package com.telnoren.talentcloud.order.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.talentcloud.order.R;

public class WorkDetailView_ViewBinding implements Unbinder {
  private WorkDetailView target;

  @UiThread
  public WorkDetailView_ViewBinding(WorkDetailView target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.checkedAmount = Utils.findRequiredViewAsType(source, R.id.checked_amount, "field 'checkedAmount'", TextView.class);
    target.castTime = Utils.findRequiredViewAsType(source, R.id.cast_time, "field 'castTime'", TextView.class);
    target.deliveryNum = Utils.findRequiredViewAsType(source, R.id.delivery_num, "field 'deliveryNum'", TextView.class);
    target.stepContent = Utils.findRequiredViewAsType(source, R.id.step_content, "field 'stepContent'", TextView.class);
    target.jumpWorkBench = Utils.findRequiredViewAsType(source, R.id.jump_work_bench, "field 'jumpWorkBench'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetailView target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedAmount = null;
    target.castTime = null;
    target.deliveryNum = null;
    target.stepContent = null;
    target.jumpWorkBench = null;
  }
}
