/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served:
 * the data set of a bar chart.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
