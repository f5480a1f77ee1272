/*
 * Binds OrderProtocolApplyActivity's protocol form, where two views act both as an activity field
 * and as a click target and a third is click-only. For the dual-role views, the constructor finds
 * the view once, casts that same instance into the typed field, and then attaches a debounced
 * listener to it, so field and listener refer to one object. Three view references are kept here
 * for unbind, which clears the activity's ten bound fields and then detaches the three listeners.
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

public class OrderProtocolApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; null means the bindings are already gone.
   */
  private OrderProtocolApplyActivity target;

  /**
   * Same view as target.submit, kept separately because unbind nulls the activity field before it
   * removes the listener.
   */
  private View submitView;

  private View orderProtocolItemAddView;

  private View cancelView;

  @UiThread
  public OrderProtocolApplyActivity_ViewBinding(final OrderProtocolApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain field lookups: each throws when source lacks the id or the view is not the named
    // class.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.orderProtocolTitle = Utils.findRequiredViewAsType(source, R.id.order_protocol_title, "field 'orderProtocolTitle'", TextView.class);
    target.orderProtocolFrom = Utils.findRequiredViewAsType(source, R.id.order_protocol_from, "field 'orderProtocolFrom'", TextView.class);
    target.orderProtocolDate = Utils.findRequiredViewAsType(source, R.id.order_protocol_date, "field 'orderProtocolDate'", TextView.class);
    // Total price and total time are bound as EditText, while the title, sender and date above are
    // plain TextViews.
    target.orderProtocolTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_protocol_total_price, "field 'orderProtocolTotalPrice'", EditText.class);
    target.orderProtocolTotalTime = Utils.findRequiredViewAsType(source, R.id.order_protocol_total_time, "field 'orderProtocolTotalTime'", EditText.class);
    target.orderProtocolItemContain = Utils.findRequiredViewAsType(source, R.id.order_protocol_item_contain, "field 'orderProtocolItemContain'", LinearLayout.class);
    target.orderProtocolButtomContain = Utils.findRequiredViewAsType(source, R.id.order_protocol_buttom_contain, "field 'orderProtocolButtomContain'", LinearLayout.class);
    // One lookup serves both roles; the description names both the field and the method, so a
    // missing view reports both in its error.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitClicked'");
    // castView checks the view already found against QMUIRoundButton and throws if the layout uses
    // another class.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", QMUIRoundButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    // The add-item view follows the same pattern as submit: it is cast to a TextView and bound to
    // onProtocolItemAddClicked.
    view = Utils.findRequiredView(source, R.id.order_protocol_item_add, "field 'orderProtocolItemAdd' and method 'onProtocolItemAddClicked'");
    target.orderProtocolItemAdd = Utils.castView(view, R.id.order_protocol_item_add, "field 'orderProtocolItemAdd'", TextView.class);
    orderProtocolItemAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolItemAddClicked();
      }
    });
    // Cancel has no activity field, so cancelView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProtocolApplyActivity target = this.target;
    // A repeated unbind throws here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.orderProtocolTitle = null;
    target.orderProtocolFrom = null;
    target.orderProtocolDate = null;
    target.orderProtocolTotalPrice = null;
    target.orderProtocolTotalTime = null;
    target.orderProtocolItemContain = null;
    target.orderProtocolButtomContain = null;
    target.submit = null;
    target.orderProtocolItemAdd = null;

    // Listeners are removed after the fields are cleared, through the references held here. The
    // anonymous listeners capture the activity, so leaving them attached would keep it alive as
    // long as the views.
    submitView.setOnClickListener(null);
    submitView = null;
    orderProtocolItemAddView.setOnClickListener(null);
    orderProtocolItemAddView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
