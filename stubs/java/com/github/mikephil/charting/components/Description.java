// Stand-in for MPAndroidChart (com.github.mikephil.charting): keeps what is set.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }
}
