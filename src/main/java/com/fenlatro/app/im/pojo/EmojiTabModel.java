package com.fenlatro.app.im.pojo;

import android.graphics.drawable.Drawable;

/** A tab of the emoji panel. */
public class EmojiTabModel {
    public Drawable icon;
    public String flag;
    public boolean isSelected;
}
