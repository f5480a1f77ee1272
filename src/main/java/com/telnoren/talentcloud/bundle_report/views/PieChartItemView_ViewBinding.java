/*
 * Binds PieChartItemView's badge, title and price views by resource id from the source view.
 * unbind nulls them and is allowed only once.
 */
package com.telnoren.talentcloud.bundle_report.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.telnoren.talentcloud.bundle_report.R;

public class PieChartItemView_ViewBinding implements Unbinder {
  private PieChartItemView target;

  @UiThread
  public PieChartItemView_ViewBinding(PieChartItemView target, View source) {
    this.target = target;

    // The badge is checked to be a QMUIRoundButton, so setColor can later read its round drawable.
    target.chartItemPercent = Utils.findRequiredViewAsType(source, R.id.chart_item_percent, "field 'chartItemPercent'", QMUIRoundButton.class);
    target.chartItemTitle = Utils.findRequiredViewAsType(source, R.id.chart_item_title, "field 'chartItemTitle'", TextView.class);
    target.chartItemPrice = Utils.findRequiredViewAsType(source, R.id.chart_item_price, "field 'chartItemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PieChartItemView target = this.target;
    // Calling unbind again after the bindings are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartItemPercent = null;
    target.chartItemTitle = null;
    target.chartItemPrice = null;
  }
}
