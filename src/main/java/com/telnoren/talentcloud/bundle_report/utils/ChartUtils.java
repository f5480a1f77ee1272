package com.telnoren.talentcloud.bundle_report.utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.telnoren.talentcloud.bundle_report.formatter.DayAxisValueFormatter;
import com.telnoren.talentcloud.bundle_report.formatter.MyAxisValueFormatter;

/**
 * Settings shared by the report charts.
 */
public class ChartUtils {

    /**
     * Slice colours; slice i (and its legend row) takes entry i modulo the length.
     */
    public static int[] PIE_CHART_COLORS = {0xffd95348, 0xfffb8009, 0xff42e351, 0xff4a90e2, 0xff9b59b6, 0xff999999};

    /**
     * Slices are sized by each entry's share of the whole.
     */
    public static void initPieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(true);
    }

    /**
     * Bars stand at month numbers 1 to 12, labelled "01月" to "12月"; the left axis shows amounts.
     */
    public static void initBarChart(BarChart barChart) {
        barChart.getXAxis().setValueFormatter(new DayAxisValueFormatter(barChart));
        barChart.getAxisLeft().setValueFormatter(new MyAxisValueFormatter());
    }
}
