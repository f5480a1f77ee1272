/*
 * Connects OperationRecordStepView's three TextView fields to the children of an inflated view and
 * releases them in unbind. Any of the ids missing, or not a TextView, makes the constructor throw.
 */
package com.telnoren.talentcloud.order.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.talentcloud.order.R;

public class OperationRecordStepView_ViewBinding implements Unbinder {
  private OperationRecordStepView target;

  @UiThread
  public OperationRecordStepView_ViewBinding(OperationRecordStepView target, View source) {
    this.target = target;

    target.logTitle = Utils.findRequiredViewAsType(source, R.id.log_title, "field 'logTitle'", TextView.class);
    target.logOpMan = Utils.findRequiredViewAsType(source, R.id.log_op_man, "field 'logOpMan'", TextView.class);
    target.logOpDate = Utils.findRequiredViewAsType(source, R.id.log_op_date, "field 'logOpDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationRecordStepView target = this.target;
    // unbind may run only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logTitle = null;
    target.logOpMan = null;
    target.logOpDate = null;
  }
}
