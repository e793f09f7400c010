// Stand-in for MPAndroidChart 2.0.x (not served by any registry at that version): turns a value into the text drawn on the chart.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
