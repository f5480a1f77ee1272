/*
 * Binds the sub-detail activity's top bar from the source view and releases it on unbind, after
 * which the binder holds no target.
 */
package com.telnoren.talentcloud.bundle_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class CastSubDetailActivity_ViewBinding implements Unbinder {
  private CastSubDetailActivity target;

  @UiThread
  public CastSubDetailActivity_ViewBinding(CastSubDetailActivity target, View source) {
    this.target = target;

    // The lookup fails with the field's name in the message if the view is missing.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CastSubDetailActivity target = this.target;
    // Unbinding twice throws IllegalStateException, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
  }
}
