/*
 * Binds the four TextView fields of BillListItemView by resource id, searching the given source
 * view. unbind sets them back to null, and a second unbind call throws.
 */
package com.telnoren.talentcloud.bundle_report.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.talentcloud.bundle_report.R;

public class BillListItemView_ViewBinding implements Unbinder {
  private BillListItemView target;

  @UiThread
  public BillListItemView_ViewBinding(BillListItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // source or the view is not a TextView.
    target.billItemName = Utils.findRequiredViewAsType(source, R.id.bill_item_name, "field 'billItemName'", TextView.class);
    target.billItemPrice = Utils.findRequiredViewAsType(source, R.id.bill_item_price, "field 'billItemPrice'", TextView.class);
    target.billItemPerson = Utils.findRequiredViewAsType(source, R.id.bill_item_person, "field 'billItemPerson'", TextView.class);
    target.billItemState = Utils.findRequiredViewAsType(source, R.id.bill_item_state, "field 'billItemState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListItemView target = this.target;
    // target is cleared before the fields, so any later call sees null and throws instead of
    // unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billItemName = null;
    target.billItemPrice = null;
    target.billItemPerson = null;
    target.billItemState = null;
  }
}
