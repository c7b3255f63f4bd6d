// Stand-in for MPAndroidChart (com.github.mikephil.charting): keeps what is set.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
