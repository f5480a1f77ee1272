/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served:
 * a highlighted value; the stand-in charts highlight nothing.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
