package com.fenlatro.app.base.view.bannervew;

import android.content.Context;
import android.util.AttributeSet;

/** The advert banner of the product page: an ImageCycleView with rounded corners. */
public class RoundImageCycleView extends ImageCycleView {

    public RoundImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
