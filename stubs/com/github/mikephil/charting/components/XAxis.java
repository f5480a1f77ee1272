/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served:
 * the x axis of a bar chart.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
