package com.fenlatro.app.my.beans;

import java.io.Serializable;

/** Where a thumbnail sits on screen (position and size), handed to the picture viewer. */
public class LocationBean implements Serializable {
    private int locationX;
    private int locationY;
    private int width;
    private int height;

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
