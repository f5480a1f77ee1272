/*
 * Binder that stores the activity's top bar in its field and clears it in unbind; a second unbind
 * throws because the target is already null.
 */
package com.telnoren.talentcloud.bundle_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class CastDetailActivity_ViewBinding implements Unbinder {
  private CastDetailActivity target;

  @UiThread
  public CastDetailActivity_ViewBinding(CastDetailActivity target, View source) {
    this.target = target;

    // Throws if the source has no such view, and the message names the field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CastDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
  }
}
