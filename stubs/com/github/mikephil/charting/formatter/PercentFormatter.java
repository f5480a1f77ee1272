/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served:
 * the formatter that labels a pie's values as percentages; the stand-in charts draw no labels.
 */
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
