/*
 * Shows an enterprise spending report: a pie chart of one period's bill breakdown with a colored
 * legend, a bar chart of monthly history with its highest and lowest month, and one row per
 * department. initViews inflates the layout once and covers it with a white, clickable foreground;
 * initData then calls refreshData(null), and every successful response goes through updateUI,
 * which lifts that cover and fills all three sections. Picking a month in the lazily built picker
 * updates the header label, notifies the OnMyDateChangeListener and refetches for that date. The
 * listener is called without a null check, so setOnMyDateChangeListener must be called before the
 * user can pick a month.
 */
package com.telnoren.talentcloud.bundle_report.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.base.BaseLazyFragment;
import com.telnoren.talentcloud.bundle_report.R;
import com.telnoren.talentcloud.bundle_report.model.BillChartDataVO;
import com.telnoren.talentcloud.bundle_report.model.EnterpriseReportRequest;
import com.telnoren.talentcloud.bundle_report.model.EnterpriseReportResponse;
import com.telnoren.talentcloud.bundle_report.utils.ChartUtils;
import com.telnoren.talentcloud.bundle_report.views.DepartmentReportItemView;
import com.telnoren.talentcloud.bundle_report.views.PieChartItemView;
import com.telnoren.talentcloud.cache.PermissionCache;
import com.telnoren.talentcloud.widget.BaseEmptyView;
import com.telnoren.toolkit.ZbjStringUtils;
import com.telnoren.toolkit.ZbjToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EnterPriseReportTabFragment extends BaseLazyFragment {

    /**
     * format renders the header label and picked months as year and month with Chinese unit
     * characters; format2 renders month and day for the pie chart's date range.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    SimpleDateFormat format2 = new SimpleDateFormat("MM月dd日", Locale.CHINA);

    PieChart pieChart;
    BarChart barChart;
    TextView pieChartPrice;
    TextView pieChartDate;
    TextView pieChartTaskNum;
    LinearLayout pieColContain;
    TextView historyCastHight;
    TextView historyCastLow;
    ImageView reportDateSelect;
    TimePickerView timePickerView;
    LinearLayout reportDateLayout;
    TextView reportDate;
    LinearLayout departMentReportContain;
    LinearLayout contentLayout;
    BaseEmptyView emptyView;

    private OnMyDateChangeListener onMyDateChangeListener;
    /**
     * Cached across initViews calls so the fragment reuses one view hierarchy instead of inflating
     * again.
     */
    FrameLayout rootView;

    public static Fragment newInstance() {
        Fragment fragment = new EnterPriseReportTabFragment();
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on first inflation; later calls return the cached view, so click
        // listeners and chart initialization are not repeated.
        if (rootView == null) {
            rootView = (FrameLayout) inflater.inflate(R.layout.bundle_report_enterprise_report_tab, container, false);
            // The white foreground hides the unfilled layout, and being clickable it swallows
            // touches, until showUI removes it after the first successful response.
            hideUI();
            pieChart = (PieChart) rootView.findViewById(R.id.chart1);
            barChart = (BarChart) rootView.findViewById(R.id.chart2);
            pieChartPrice = (TextView) rootView.findViewById(R.id.report_pie_chart_price);
            pieChartDate = (TextView) rootView.findViewById(R.id.report_pie_chart_date);
            pieChartTaskNum = (TextView) rootView.findViewById(R.id.report_pie_chart_task_num);
            pieColContain = (LinearLayout) rootView.findViewById(R.id.report_bill_detail_col_contain);
            historyCastHight = (TextView) rootView.findViewById(R.id.report_history_cast_hight);
            historyCastLow = (TextView) rootView.findViewById(R.id.report_history_cast_low);
            reportDate = (TextView) rootView.findViewById(R.id.report_date);
            reportDateSelect = (ImageView) rootView.findViewById(R.id.report_date_select);
            reportDateLayout = (LinearLayout) rootView.findViewById(R.id.report_date_layout);
            departMentReportContain = (LinearLayout) rootView.findViewById(R.id.report_department_contain);
            contentLayout = (LinearLayout) rootView.findViewById(R.id.content_lay);
            emptyView = (BaseEmptyView) rootView.findViewById(R.id.emptyView);

            // Checked only once per inflation, so a permission change is not reflected until the
            // view is rebuilt; the empty view only hides content and does not stop the request in
            // initData.
            judgeCanSee();
            reportDate.setText(format.format(new Date()));
            // Both charts are made square at 86% of the screen width, truncated to int; for
            // example, 1080 px gives 928 px per side.
            int w = getResources().getDisplayMetrics().widthPixels;
            pieChart.setLayoutParams(new FrameLayout.LayoutParams((int) (w * 0.86), (int) (w * 0.86)));
            barChart.setLayoutParams(new LinearLayout.LayoutParams((int) (w * 0.86), (int) (w * 0.86)));

            reportDateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is built on the first tap and reused afterwards, so its date
                    // range is fixed at that moment.
                    if (timePickerView == null) {
                        Calendar start = Calendar.getInstance();
                        // Calendar months are zero-based, so this sets the earliest selectable
                        // date to February 1 of that year; the end is the current time.
                        start.set(2018, 1, 1);
                        Calendar end = Calendar.getInstance();
                        timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                reportDate.setText(format.format(date));
                                // The listener is told before the refetch starts, so the host
                                // learns of the new month even if the request later fails.
                                onMyDateChangeListener.onMyDateChanged(date);
                                refreshData(date);

                            }
                        }).setRangDate(start, end).setLabel("年", "月", null, null, null, null)
                                .setType(new boolean[]{true, true, false, false, false, false}).build();
                    }
                    timePickerView.show();
                }
            });
            ChartUtils.initPieChart(pieChart);
            ChartUtils.initBarChart(barChart);
        }
        return rootView;
    }

    /**
     * Without the report permission the whole content is replaced by the empty view, but data is
     * still requested.
     */
    private void judgeCanSee() {
        boolean canSee = PermissionCache.getInstance(getContext()).canShowReport();
        if (canSee) {
            emptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            emptyView.showWithImage("没有权限查看！", "");
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        // Passes null so the first request carries no month start, while the header already shows
        // the current month from initViews.
        refreshData(null);
    }


    public void refreshData(Date date) {

        EnterpriseReportRequest request = new EnterpriseReportRequest();
        request.setMonthStartDate(date);

        // Loading is shown and hidden around the call; on failure only a toast appears, so earlier
        // content stays, and before any success the white cover stays too.
        Tina.build()
                .startCallBack(() -> showLoading())
                .endCallBack(() -> hideLoading())
                .call(request)
                .callBack(new TinaSingleCallBack<EnterpriseReportResponse>() {
                    @Override
                    public void onSuccess(EnterpriseReportResponse enterpriseReportResponse) {
                        updateUI(enterpriseReportResponse);
                    }

                    @Override
                    public void onFail(TinaException e) {
                        ZbjToast.show(mContext, e.getErrorMsg());
                    }
                }).request();

    }


    public void updateUI(EnterpriseReportResponse enterpriseReportResponse) {
        // Removes the cover from hideUI; the chained getData() calls assume every section of the
        // response is present.
        showUI();

        // Containers are cleared before rows are added so repeated refreshes do not stack old
        // rows.
        pieColContain.removeAllViews();
        setPieChartData(enterpriseReportResponse.getData().getCircleVO().getList());
        pieChartPrice.setText("¥ " + enterpriseReportResponse.getData().getCircleVO().getAmount());
        pieChartDate.setText(format2.format(enterpriseReportResponse.getData().getCircleVO().getStartDate()) + " 至 " + format2.format(enterpriseReportResponse.getData().getCircleVO().getEndDate()));
        for (int i = 0; i < enterpriseReportResponse.getData().getCircleVO().getList().size(); i++) {
            // Legend color i cycles through PIE_CHART_COLORS by index modulo length, the same way
            // the pie data set cycles its color list, so each legend row matches its slice; with
            // five colors, index 5 reuses color 0.
            int c = ChartUtils.PIE_CHART_COLORS[i % ChartUtils.PIE_CHART_COLORS.length];
            BillChartDataVO dataVO = enterpriseReportResponse.getData().getCircleVO().getList().get(i);
            pieColContain.addView(new PieChartItemView(getContext()).setData(dataVO).setColor(c));
        }

        // Produces text such as the month number followed by "月 - " and the amount followed by
        // "元".
        String castH = enterpriseReportResponse.getData().getHistoryVO().getMaxMonth() + "月 - " + enterpriseReportResponse.getData().getHistoryVO().getMaxAmount() + "元";
        String castL = enterpriseReportResponse.getData().getHistoryVO().getMinMonth() + "月 - " + enterpriseReportResponse.getData().getHistoryVO().getMinAmount() + "元";
        historyCastHight.setText(castH);
        historyCastLow.setText(castL);
        setBarChartData(enterpriseReportResponse.getData().getHistoryVO().getList());

        departMentReportContain.removeAllViews();
        for (BillChartDataVO dpVo : enterpriseReportResponse.getData().getDeptVO().getList()) {
            departMentReportContain.addView(new DepartmentReportItemView(mContext).buildWith(dpVo));
        }
    }


    private void showUI() {
        rootView.setForeground(null);
        rootView.setClickable(false);
    }

    private void hideUI() {
        rootView.setForeground(new ColorDrawable(Color.WHITE));
        rootView.setClickable(true);
    }

    /**
     * Each slice uses the item's ratio as its value and its name as its label, in list order,
     * which is the order the legend rows in updateUI rely on for colors.
     */
    private void setPieChartData(List<BillChartDataVO> list) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BillChartDataVO vo = list.get(i);
            entries.add(new PieEntry(vo.getRatio(), vo.getName()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : ChartUtils.PIE_CHART_COLORS) {
            colors.add(c);
        }

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // Values are not drawn, so the value-line offsets, outside position, percent formatter and
        // text styling only matter if drawing is turned back on.
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    /**
     * Fills the history bar chart: each bar's x is the item name parsed by
     * ZbjStringUtils.parseInt, and its height is the item value.
     */
    private void setBarChartData(List<BillChartDataVO> list) {
        final ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < list.size(); i++) {
            BillChartDataVO dataVO = list.get(i);
            yVals1.add(new BarEntry(ZbjStringUtils.parseInt(dataVO.getName()), dataVO.getValue()));
        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals1, null);
        set1.setDrawIcons(false);
        set1.setHighlightEnabled(false);
        ArrayList<Integer> colors = new ArrayList<>();
        // All bars but the last are grey and the last is red, marking the final entry in list
        // order; an empty list still adds the one red color.
        for (int i = 0; i < list.size() - 1; i++) {
            colors.add(Color.parseColor("#cfcfcf"));
        }
        colors.add(Color.parseColor("#d95348"));
        set1.setColors(colors);
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // A new formatter is set on each refresh; the right axis shows grouped two-decimal
        // amounts, such as 12345.6 shown as "12,345.60 元".
        barChart.getAxisRight().setValueFormatter(new MyYAxisValueFormatter());
        // Width scales with the number of bars, in x-axis units: 12 bars give 12 / 13, about 0.92,
        // and 6 bars give about 0.46.
        data.setBarWidth(list.size() / 13f); // set custom bar width
        data.setValueTextColor(Color.parseColor("#333333"));

        barChart.setData(data);
        barChart.invalidate();
    }

    public void setOnMyDateChangeListener(OnMyDateChangeListener onMyDateChangeListener) {
        this.onMyDateChangeListener = onMyDateChangeListener;
    }


    /**
     * Lets the host learn which month was picked, called before the data for that month is
     * requested.
     */
    public interface OnMyDateChangeListener {
        void onMyDateChanged(Date date);
    }


    /**
     * Inner, not static, so each instance holds a reference to the fragment; DecimalFormat is
     * built once per formatter and reused for every axis label.
     */
    public class MyYAxisValueFormatter implements IAxisValueFormatter {
        private DecimalFormat mFormat;

        public MyYAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mFormat.format(value) + " 元";
        }
    }


}
