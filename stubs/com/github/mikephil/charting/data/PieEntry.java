/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served:
 * a pie slice's value and label, taken and dropped as the stand-in charts draw nothing.
 */
package com.github.mikephil.charting.data;

public class PieEntry {

    public PieEntry(float value, String label) {
    }
}
