// Stand-in for MPAndroidChart (com.github.mikephil.charting): keeps what is set.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
