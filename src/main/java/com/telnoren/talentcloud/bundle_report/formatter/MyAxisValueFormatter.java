/*
 * Formats axis values as amounts by appending a space and the 元 suffix.
 */
package com.telnoren.talentcloud.bundle_report.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MyAxisValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Float text keeps a decimal, so 12 becomes "12.0 元".
        return value + " 元";
    }
}
