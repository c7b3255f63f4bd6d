// Stand-in for MPAndroidChart (com.github.mikephil.charting): keeps what is set.
package com.github.mikephil.charting.data;

public class Entry {
    public final float x;
    public final float y;
    public final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }
}
