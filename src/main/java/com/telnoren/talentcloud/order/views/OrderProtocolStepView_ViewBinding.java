/*
 * Connects an OrderProtocolStepView's six step fields (delete icon, number, and editable title,
 * price, day and content boxes) to the views with matching ids inside a given source view. The
 * constructor fills the fields, and unbind later clears them.
 */
package com.telnoren.talentcloud.order.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.talentcloud.order.R;

public class OrderProtocolStepView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind. After unbind it is null, which is how a repeated unbind is
   * detected.
   */
  private OrderProtocolStepView target;

  @UiThread
  public OrderProtocolStepView_ViewBinding(OrderProtocolStepView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class. The quoted field name appears in that error message.
    target.proStepDelete = Utils.findRequiredViewAsType(source, R.id.pro_step_delete, "field 'proStepDelete'", ImageView.class);
    target.proStepNum = Utils.findRequiredViewAsType(source, R.id.pro_step_num, "field 'proStepNum'", TextView.class);
    target.proStepProjectTitle = Utils.findRequiredViewAsType(source, R.id.pro_step_project_title, "field 'proStepProjectTitle'", EditText.class);
    target.proStepPrice = Utils.findRequiredViewAsType(source, R.id.pro_step_price, "field 'proStepPrice'", EditText.class);
    target.proStepDay = Utils.findRequiredViewAsType(source, R.id.pro_step_day, "field 'proStepDay'", EditText.class);
    target.proStepContent = Utils.findRequiredViewAsType(source, R.id.pro_step_content, "field 'proStepContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProtocolStepView target = this.target;
    // A second unbind on the same binding fails here rather than silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the check above catches any later
    // call.
    this.target = null;

    target.proStepDelete = null;
    target.proStepNum = null;
    target.proStepProjectTitle = null;
    target.proStepPrice = null;
    target.proStepDay = null;
    target.proStepContent = null;
  }
}
