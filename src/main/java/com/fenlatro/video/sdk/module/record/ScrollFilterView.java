package com.fenlatro.video.sdk.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenlatro.beauty.view.BeautyPanel;

/**
 * Touch layer over the preview that switches filters through the beauty panel.
 */
public class ScrollFilterView extends FrameLayout {
    private BeautyPanel beautyPanel;

    public ScrollFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBeautyPannel(BeautyPanel beautyPanel) {
        this.beautyPanel = beautyPanel;
    }
}
