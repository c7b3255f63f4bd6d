package com.fenlatro.app.im.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The big letter shown in the middle of a contact list while the letter index is touched. */
public class CenterTipView extends AppCompatTextView {

    public CenterTipView(Context context) {
        super(context);
    }

    public CenterTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
