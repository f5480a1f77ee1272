/*
 * Binds DepartmentReportItemView's name, bar and percent views by resource id from the source
 * view. unbind nulls them and may run only once.
 */
package com.telnoren.talentcloud.bundle_report.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnoren.talentcloud.bundle_report.R;

public class DepartmentReportItemView_ViewBinding implements Unbinder {
  private DepartmentReportItemView target;

  @UiThread
  public DepartmentReportItemView_ViewBinding(DepartmentReportItemView target, View source) {
    this.target = target;

    target.depName = Utils.findRequiredViewAsType(source, R.id.dep_name, "field 'depName'", TextView.class);
    // The bar is bound as a plain View, so there is no type check, only a check that the id
    // exists.
    target.depProgress = Utils.findRequiredView(source, R.id.dep_progress, "field 'depProgress'");
    target.depRatio = Utils.findRequiredViewAsType(source, R.id.dep_ratio, "field 'depRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentReportItemView target = this.target;
    // A second unbind throws, because target was already set to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depName = null;
    target.depProgress = null;
    target.depRatio = null;
  }
}
