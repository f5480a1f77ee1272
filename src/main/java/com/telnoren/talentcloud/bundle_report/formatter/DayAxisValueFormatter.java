/*
 * Turns x axis values into month labels, cycling through twelve entries so that larger values wrap
 * back to the first label.
 */
package com.telnoren.talentcloud.bundle_report.formatter;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class DayAxisValueFormatter implements IAxisValueFormatter {

    protected String[] mMonths = new String[]{
            "01月", "02月", "03月", "04月",
            "05月", "06月", "07月", "08月", "09月", "10月", "11月", "12月"
    };

    private BarLineChartBase<?> chart;

    public DayAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // Axis values 1..12 map to the month labels
        int days = (int) ((value - 1) % 12);

        // After the shift the value is truncated toward zero: 1 gives index 0 and "01月", 12.7
        // gives 11 and "12月", and 13 wraps to 0 and "01月" again.
        return mMonths[days];
    }

}
