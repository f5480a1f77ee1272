/*
 * Binder that fills the report activity's top bar and pager fields from the source view and nulls
 * both in unbind; the target is dropped first, so a repeated unbind throws.
 */
package com.telnoren.talentcloud.bundle_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class EnterpriseReportActivity_ViewBinding implements Unbinder {
  private EnterpriseReportActivity target;

  @UiThread
  public EnterpriseReportActivity_ViewBinding(EnterpriseReportActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // Fails with the field's name in the message if the pager id is missing or its view is not a
    // ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.viewpager = null;
  }
}
