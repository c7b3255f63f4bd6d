/*
 * Shows progress as a whole-number percent of max in its own text, and uses a plain background
 * color for its normal look.
 */
package com.fenlatro.video.sdk.component.progressbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button that doubles as a progress bar while its state is 2 (1 normal, 2 in progress, 3 done).
 */
public class SampleProgressButton extends AppCompatTextView {
    private int max = 100;
    private int state = 1;

    public SampleProgressButton(Context context) {
        super(context);
    }

    public SampleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setProgress(int progress) {
        // Integer percent with the multiply done first: progress 37 of max 200 gives 3700 / 200 =
        // 18%.
        setText(progress * 100 / max + "%");
    }

    public void setNormalColor(int color) {
        setBackgroundColor(color);
    }
}
