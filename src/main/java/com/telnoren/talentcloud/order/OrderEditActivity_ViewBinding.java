/*
 * Wires OrderEditActivity's layout to its fields and click handlers through ButterKnife's Unbinder
 * contract. The constructor looks up each required view in source by id, stores it on the
 * activity, and attaches debounced listeners to the add-picture and submit views. unbind later
 * undoes each step. The two listener views are kept here because the activity has no field for
 * them, and unbind needs them to detach the listeners.
 */
package com.telnoren.talentcloud.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class OrderEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as
   * cleared.
   */
  private OrderEditActivity target;

  private View addPicView;

  private View submitView;

  @UiThread
  public OrderEditActivity_ViewBinding(final OrderEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has another type, so a layout that
    // drops one of these views fails at bind time rather than later with a null field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.orderSubmitPicContain = Utils.findRequiredViewAsType(source, R.id.order_submit_pic_contain, "field 'orderSubmitPicContain'", LinearLayout.class);
    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'serviceTitle'", EditText.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", EditText.class);
    target.serviceDetailInfo = Utils.findRequiredViewAsType(source, R.id.service_detail_info, "field 'serviceDetailInfo'", EditText.class);
    target.serverNameTv = Utils.findRequiredViewAsType(source, R.id.server_name, "field 'serverNameTv'", TextView.class);
    // The add-picture view only gets a listener and no activity field; the description string
    // appears only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.add_pic, "method 'openCamera'");
    addPicView = view;
    // The debounced listener drops rapid repeat taps, so a double tap does not run openCamera
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEditActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.orderSubmitPicContain = null;
    target.serviceTitle = null;
    target.serviceType = null;
    target.servicePrice = null;
    target.serviceDetailInfo = null;
    target.serverNameTv = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable from the view tree.
    addPicView.setOnClickListener(null);
    addPicView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
