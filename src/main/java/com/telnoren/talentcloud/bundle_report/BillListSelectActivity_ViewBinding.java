/*
 * Connects the view fields of BillListSelectActivity to the views in its layout, and disconnects
 * them again.
 */
package com.telnoren.talentcloud.bundle_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnoren.talentcloud.widget.BaseEmptyView;

public class BillListSelectActivity_ViewBinding implements Unbinder {
  private BillListSelectActivity target;

  @UiThread
  public BillListSelectActivity_ViewBinding(BillListSelectActivity target, View source) {
    this.target = target;

    // Each field is found by id under source and cast to the given class; the quoted description
    // names the field if a required view is missing.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.billListRv = Utils.findRequiredViewAsType(source, R.id.bill_list_rv, "field 'billListRv'", RecyclerView.class);
    target.billListSr = Utils.findRequiredViewAsType(source, R.id.bill_list_sr, "field 'billListSr'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", BaseEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListSelectActivity target = this.target;
    // unbind works only once: the target is cleared before the fields, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.billListRv = null;
    target.billListSr = null;
    target.emptyView = null;
  }
}
