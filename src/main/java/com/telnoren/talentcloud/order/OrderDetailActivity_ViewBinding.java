/*
 * Looks up the order-detail screen's views in a source view and stores them in an
 * OrderDetailActivity's fields, and wires four of those views to the activity's click handler. The
 * constructor finds each view by resource id, casts it to the field's type and assigns it on the
 * target. For the four clickable views it also attaches a debouncing listener that forwards to
 * onOrderDetailServerImClicked, and it keeps its own reference to each of them. unbind may run
 * only once after construction: it nulls every target field, then detaches the four listeners and
 * clears the stored references.
 */
package com.telnoren.talentcloud.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnoren.talentcloud.order.R;
import com.telnoren.talentcloud.widget.NoScrollViewPager;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private OrderDetailActivity target;

  /**
   * These four fields hold the clickable views so unbind can still detach their listeners after
   * the target's fields are nulled; the last one has no matching field on the target.
   */
  private View view2131493245;

  private View view2131493243;

  private View view2131493242;

  private View view2131493241;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup serves both the
    // cast and setOnClickListener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.titleDesc = Utils.findRequiredViewAsType(source, R.id.order_detail_state_title, "field 'titleDesc'", TextView.class);
    target.orderDetailOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_order_price, "field 'orderDetailOrderPrice'", TextView.class);
    target.orderDetailOrderCastTime = Utils.findRequiredViewAsType(source, R.id.order_detail_order_cast_time, "field 'orderDetailOrderCastTime'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.orderDetailOrderTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_order_title, "field 'orderDetailOrderTitle'", TextView.class);
    target.orderDetailHeadContain = Utils.findRequiredViewAsType(source, R.id.order_detail_head_contain, "field 'orderDetailHeadContain'", LinearLayout.class);
    target.orderDetailOrderId = Utils.findRequiredViewAsType(source, R.id.order_detail_order_id, "field 'orderDetailOrderId'", TextView.class);
    target.orderDetailOrderDate = Utils.findRequiredViewAsType(source, R.id.order_detail_order_date, "field 'orderDetailOrderDate'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandableText'", ExpandableTextView.class);
    // Found as a plain View first so the same instance can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.order_detal_head_pic, "field 'orderDetalHeadPic' and method 'onOrderDetailServerImClicked'");
    target.orderDetalHeadPic = Utils.castView(view, R.id.order_detal_head_pic, "field 'orderDetalHeadPic'", ImageView.class);
    view2131493245 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a burst of rapid taps reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderDetailServerImClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_server_name, "field 'orderDetailServerName' and method 'onOrderDetailServerImClicked'");
    target.orderDetailServerName = Utils.castView(view, R.id.order_detail_server_name, "field 'orderDetailServerName'", TextView.class);
    view2131493243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderDetailServerImClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_server_location, "field 'orderDetailServerLocation' and method 'onOrderDetailServerImClicked'");
    target.orderDetailServerLocation = Utils.castView(view, R.id.order_detail_server_location, "field 'orderDetailServerLocation'", TextView.class);
    view2131493242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderDetailServerImClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnRight, "field 'btnRight'", Button.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    // This view only gets a listener; no field on the target receives it, so view2131493241 is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.order_detail_server_im, "method 'onOrderDetailServerImClicked'");
    view2131493241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderDetailServerImClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing fields and listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the activity, even if a later step throws.
    this.target = null;

    // After this, code on the target that touches these fields sees null.
    target.topbar = null;
    target.rootView = null;
    target.titleDesc = null;
    target.orderDetailOrderPrice = null;
    target.orderDetailOrderCastTime = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.linear = null;
    target.orderDetailOrderTitle = null;
    target.orderDetailHeadContain = null;
    target.orderDetailOrderId = null;
    target.orderDetailOrderDate = null;
    target.expandableText = null;
    target.orderDetalHeadPic = null;
    target.orderDetailServerName = null;
    target.orderDetailServerLocation = null;
    target.layoutBottom = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.nestedScrollView = null;
    target.smartLayout = null;

    // The anonymous listeners capture the target, so detaching them drops those references to the
    // activity.
    view2131493245.setOnClickListener(null);
    view2131493245 = null;
    view2131493243.setOnClickListener(null);
    view2131493243 = null;
    view2131493242.setOnClickListener(null);
    view2131493242 = null;
    view2131493241.setOnClickListener(null);
    view2131493241 = null;
  }
}
