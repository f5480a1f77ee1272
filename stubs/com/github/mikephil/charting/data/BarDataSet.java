/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served:
 * a bar chart's entries; the stand-in charts draw nothing, so these and the drawing settings
 * (colours too) are taken and dropped.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    public void setColors(List<Integer> colors) {
    }
}
