/*
 * Draws its text with a synthetic bold set on the paint in the two-argument constructor. The
 * one-argument constructor delegates there, so both paths get it.
 */
package com.fenlatro.lives.widget.lives;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "xN" count of a gift banner, bold.
 */
public class GiftCountTextView extends AppCompatTextView {
    public GiftCountTextView(Context context) {
        this(context, null);
    }

    public GiftCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
