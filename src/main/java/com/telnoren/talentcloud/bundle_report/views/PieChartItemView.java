/*
 * Shows one legend row of a pie chart: a round badge with the percentage, the category name and a
 * formatted amount. setData fills the texts, and setColor fills and outlines the badge in one
 * color. Both return this so calls can be chained.
 */
package com.telnoren.talentcloud.bundle_report.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.tianpeng.client.R;
import com.telnoren.talentcloud.bundle_report.model.BillChartDataVO;
import com.telnoren.talentcloud.utils.ZbjCommonUtils;

public class PieChartItemView extends LinearLayout {
    @BindView(R.id.chart_item_percent)
    QMUIRoundButton chartItemPercent;
    @BindView(R.id.chart_item_title)
    TextView chartItemTitle;
    @BindView(R.id.chart_item_price)
    TextView chartItemPrice;

    public PieChartItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        // The row asks for full parent width and wrap-content height. Its children are stacked
        // vertically.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        LayoutInflater.from(getContext()).inflate(com.telnoren.talentcloud.bundle_report.R.layout.bundle_report_view_pie_chart_item_view, this, true);
        ButterKnife.bind(this);
    }

    public PieChartItemView setData(BillChartDataVO billChartDataVO) {
        // The ratio goes through its decimal string, so shifting the point two places is exact.
        // For example, 0.07 becomes "0.07", then 7.0, then "7.0%", where 0.07*100 in double
        // arithmetic gives 7.000000000000001.
        chartItemPercent.setText(new BigDecimal(String.valueOf(billChartDataVO.getRatio())).movePointRight(2).doubleValue() + "%");
        chartItemTitle.setText(billChartDataVO.getName());
        // The amount is stringified, then formatted by getDecimalStr, then prefixed with the
        // currency sign and a space.
        chartItemPrice.setText("¥ " + ZbjCommonUtils.getDecimalStr("" + billChartDataVO.getValue()));
        return this;
    }

    public PieChartItemView setColor(int color) {
        // This works only while the badge's background is a QMUIRoundButtonDrawable; any other
        // background makes the cast throw. The stroke and fill get the same color, with a stroke
        // width of 1.
        QMUIRoundButtonDrawable buttonDrawable = (QMUIRoundButtonDrawable) chartItemPercent.getBackground();
        buttonDrawable.setStrokeData(1, ColorStateList.valueOf(color));
        buttonDrawable.setBgData(ColorStateList.valueOf(color));
        return this;
    }
}
