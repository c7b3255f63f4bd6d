package com.fenlatro.lives.widget.lives;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The lane of the big (animated) gifts, apart from the small ones.
 */
public class BigGiftRootLayout extends GiftRootLayout {
    public BigGiftRootLayout(Context context) {
        super(context);
    }

    public BigGiftRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
