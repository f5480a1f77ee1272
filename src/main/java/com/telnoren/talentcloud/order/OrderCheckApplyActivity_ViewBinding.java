/*
 * Binds OrderCheckApplyActivity's top bar, approver layout and leave-word field from an inflated
 * view, and sends taps on cancel and submit to the activity's handlers. The constructor does every
 * lookup and sets both listeners at once. unbind undoes all of it, and refuses a second call.
 */
package com.telnoren.talentcloud.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class OrderCheckApplyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the bindings count as cleared.
   */
  private OrderCheckApplyActivity target;

  private View cancelView;

  private View submitView;

  @UiThread
  public OrderCheckApplyActivity_ViewBinding(final OrderCheckApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing, so the layout must contain all five ids.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.applyPersonContain = Utils.findRequiredViewAsType(source, R.id.apply_person_contain, "field 'applyPersonContain'", QMUIFloatLayout.class);
    target.applyLeaveWord = Utils.findRequiredViewAsType(source, R.id.apply_leave_word, "field 'applyLeaveWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    cancelView = view;
    // The debouncing listener drops repeated taps that come in quick succession, so one burst of
    // taps on cancel runs onCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCheckApplyActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here before anything is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.applyPersonContain = null;
    target.applyLeaveWord = null;

    // Removing the listeners releases the anonymous classes, which hold the activity, so the views
    // no longer keep it reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
