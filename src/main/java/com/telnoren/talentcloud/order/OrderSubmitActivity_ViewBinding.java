/*
 * Binds OrderSubmitActivity's order form to its fields and to three debounced click handlers. The
 * service type and submit views each get a single lookup that fills an activity field and also
 * receives a listener, while the add-picture view is click-only. The serviceTypeView, submitView
 * and addPicView references exist so unbind can detach all three listeners after it has nulled the
 * activity's eight fields.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind tests.
   */
  private OrderSubmitActivity target;

  private View serviceTypeView;

  private View submitView;

  private View addPicView;

  @UiThread
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.orderSubmitPicContain = Utils.findRequiredViewAsType(source, R.id.order_submit_pic_contain, "field 'orderSubmitPicContain'", LinearLayout.class);
    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'serviceTitle'", EditText.class);
    // Service type is tappable here, so the view found is cast into the TextView field and also
    // wired to selectCategory.
    view = Utils.findRequiredView(source, R.id.service_type, "field 'serviceType' and method 'selectCategory'");
    target.serviceType = Utils.castView(view, R.id.service_type, "field 'serviceType'", TextView.class);
    serviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These handlers receive the clicked view, passed through from the debounced listener.
        target.selectCategory(p0);
      }
    });
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", EditText.class);
    target.serviceDetailInfo = Utils.findRequiredViewAsType(source, R.id.service_detail_info, "field 'serviceDetailInfo'", EditText.class);
    target.serverName = Utils.findRequiredViewAsType(source, R.id.server_name, "field 'serverName'", TextView.class);
    // Same single-lookup pattern as service type: one view fills the QMUIRoundButton field and
    // triggers submit.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", QMUIRoundButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The add-picture view only triggers openCamera and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.add_pic, "method 'openCamera'");
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamera(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitActivity target = this.target;
    // Fails on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.orderSubmitPicContain = null;
    target.serviceTitle = null;
    target.serviceType = null;
    target.servicePrice = null;
    target.serviceDetailInfo = null;
    target.serverName = null;
    target.submit = null;

    // Listener removal comes last and uses the references kept here, because the activity fields
    // for service type and submit were already set to null above.
    serviceTypeView.setOnClickListener(null);
    serviceTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
  }
}
