/*
 * Styles itself in code as a centred white 10sp label on the round_number_bg drawable. setMessage
 * just sets its text.
 */
package com.fenlatro.app.im.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.obsatro.app.R;

/** Red round badge holding an unread count. */
public class RoundNumber extends AppCompatTextView {

    public RoundNumber(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so inflated and code-built badges look the same. These calls
     * override any gravity, text colour or size given in XML.
     */
    public RoundNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setBackgroundResource(R.drawable.round_number_bg);
    }

    public void setMessage(String message) {
        setText(message);
    }
}
