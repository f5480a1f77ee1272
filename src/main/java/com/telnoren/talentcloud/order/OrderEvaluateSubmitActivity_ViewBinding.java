/*
 * Binds OrderEvaluateSubmitActivity's evaluation screen: a header, a radio group, three rating
 * bars, a float layout, a text box and a submit view. unbind clears them all again. The
 * constructor fills the activity's fields through id lookups in source and registers one debounced
 * click listener, whose handler takes no argument. Only the submit view's reference is kept in
 * this object, because it is the one view whose listener must be removed later.
 */
package com.telnoren.talentcloud.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class OrderEvaluateSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; that null state is what makes a repeated unbind throw.
   */
  private OrderEvaluateSubmitActivity target;

  /**
   * Held only so unbind can detach the listener; the activity has no field for this view.
   */
  private View orderEvaSubmitView;

  @UiThread
  public OrderEvaluateSubmitActivity_ViewBinding(final OrderEvaluateSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // Any missing id or mismatched widget class makes these calls throw with the field named in
    // the message, so binding fails at once instead of leaving a null field to surface later.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.orderEvaHeadPic = Utils.findRequiredViewAsType(source, R.id.order_eva_head_pic, "field 'orderEvaHeadPic'", ImageView.class);
    target.orderEvaServerName = Utils.findRequiredViewAsType(source, R.id.order_eva_server_name, "field 'orderEvaServerName'", TextView.class);
    target.orderEvaServerLocation = Utils.findRequiredViewAsType(source, R.id.order_eva_server_location, "field 'orderEvaServerLocation'", TextView.class);
    target.orderEvaSelectGroup = Utils.findRequiredViewAsType(source, R.id.order_eva_select_group, "field 'orderEvaSelectGroup'", RadioGroup.class);
    // The three rating bars are the com.hedgehog RatingBar, not Android's own widget, so the
    // layout must use that class for the cast to pass.
    target.orderEvaWorkSpeed = Utils.findRequiredViewAsType(source, R.id.order_eva_work_speed, "field 'orderEvaWorkSpeed'", RatingBar.class);
    target.orderEvaWorkAttitude = Utils.findRequiredViewAsType(source, R.id.order_eva_work_attitude, "field 'orderEvaWorkAttitude'", RatingBar.class);
    target.orderEvaWorkQuality = Utils.findRequiredViewAsType(source, R.id.order_eva_work_quality, "field 'orderEvaWorkQuality'", RatingBar.class);
    target.orderEvaWorkImpresss = Utils.findRequiredViewAsType(source, R.id.order_eva_work_impresss, "field 'orderEvaWorkImpresss'", QMUIFloatLayout.class);
    target.orderEvaDetailInfo = Utils.findRequiredViewAsType(source, R.id.order_eva_detail_info, "field 'orderEvaDetailInfo'", EditText.class);
    target.orderEvaServerEvaTj = Utils.findRequiredViewAsType(source, R.id.order_eva_server_eva_tj, "field 'orderEvaServerEvaTj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_eva_submit, "method 'onViewClicked'");
    orderEvaSubmitView = view;
    // The handler ignores the clicked view and calls onViewClicked with no arguments; the
    // debounced listener filters rapid repeat taps before it runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateSubmitActivity target = this.target;
    // The field is read into a local and nulled first, so the rest of unbind works on the local
    // copy and any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.orderEvaHeadPic = null;
    target.orderEvaServerName = null;
    target.orderEvaServerLocation = null;
    target.orderEvaSelectGroup = null;
    target.orderEvaWorkSpeed = null;
    target.orderEvaWorkAttitude = null;
    target.orderEvaWorkQuality = null;
    target.orderEvaWorkImpresss = null;
    target.orderEvaDetailInfo = null;
    target.orderEvaServerEvaTj = null;

    // Removing the listener releases the anonymous class's captured reference to the activity.
    orderEvaSubmitView.setOnClickListener(null);
    orderEvaSubmitView = null;
  }
}
