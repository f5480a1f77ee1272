/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served:
 * a bar's x position and height, taken and dropped as the stand-in charts draw nothing.
 */
package com.github.mikephil.charting.data;

public class BarEntry {

    public BarEntry(float x, float y) {
    }
}
