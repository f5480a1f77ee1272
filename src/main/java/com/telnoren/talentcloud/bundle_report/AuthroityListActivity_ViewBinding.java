/*
 * Binder that looks up the activity's top bar, list and empty view in the source view and stores
 * them in the activity's fields; unbind clears them.
 */
package com.telnoren.talentcloud.bundle_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.telnoren.talentcloud.widget.BaseEmptyView;

public class AuthroityListActivity_ViewBinding implements Unbinder {
  private AuthroityListActivity target;

  @UiThread
  public AuthroityListActivity_ViewBinding(AuthroityListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type, and the message names
    // the field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", BaseEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthroityListActivity target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
