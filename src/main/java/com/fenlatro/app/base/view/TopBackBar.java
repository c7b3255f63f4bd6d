/*
 * Inflates view_top_back_bar into itself and keeps its three text views: left for back, middle for
 * the title and righter for the right button. The setters style these views and attach click
 * listeners; every one that takes a listener for the left side goes through
 * setOnBackClickListener. The image setters wrap a normal and a pressed drawable in one
 * StateListDrawable built by pressed. Colours and drawables are given as resource ids and resolved
 * through ContextCompat.
 */
package com.fenlatro.app.base.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obsatro.app.R;

/** Title bar: back button on the left, title in the middle, a text or image button on the right. */
public class TopBackBar extends RelativeLayout {
    private final TextView left;
    private final TextView middle;
    private final TextView righter;

    public TopBackBar(Context context) {
        this(context, null);
    }

    public TopBackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the layout's views under this bar, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.view_top_back_bar, this, true);
        left = findViewById(R.id.common_top_bar_left_tv);
        middle = findViewById(R.id.common_top_bar_middle_tv);
        righter = findViewById(R.id.common_top_bar_righter_tv);
    }

    public TextView getRighter() {
        return righter;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setTitle(int textRes, int colorRes) {
        setTitle(getContext().getString(textRes), colorRes);
    }

    /**
     * colorRes is looked up as a colour resource id, not used as a colour value.
     */
    public void setTitle(CharSequence text, int colorRes) {
        middle.setText(text);
        middle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTitleWithBack(int textRes, int colorRes, OnClickListener backListener) {
        setTitle(textRes, colorRes);
        setOnBackClickListener(backListener);
    }

    /** Title whose characters start..end are drawn in colorRes. */
    public void setSpannableTitle(String text, int start, int end, int colorRes, OnClickListener backListener) {
        SpannableString span = new SpannableString(text);
        // start is inclusive and end exclusive, so start 0 and end 3 colour the first three
        // characters; indices past the text length make setSpan throw.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorRes)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        middle.setText(span);
        setOnBackClickListener(backListener);
    }

    public void setTitleSize(float sp) {
        middle.setTextSize(sp);
    }

    public void setBarBackground(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setBackButton(int drawableRes, OnClickListener listener) {
        // Only the left drawable is set; the back text stays as it was.
        left.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        setOnBackClickListener(listener);
    }

    public void setLeftButton(int textRes, int colorRes, int normalRes, int pressRes, OnClickListener listener) {
        left.setText(textRes);
        left.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        left.setCompoundDrawablesWithIntrinsicBounds(pressed(normalRes, pressRes), null, null, null);
        setOnBackClickListener(listener);
    }

    public void setRightText(int textRes, OnClickListener listener) {
        righter.setText(textRes);
        righter.setOnClickListener(listener);
    }

    public void setRightText(int textRes, int colorRes, OnClickListener listener) {
        righter.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        setRightText(textRes, listener);
    }

    public void setRightImage(int normalRes, int pressRes, OnClickListener listener) {
        // The text is cleared so only the drawable on the right shows.
        righter.setText("");
        righter.setCompoundDrawablesWithIntrinsicBounds(null, null, pressed(normalRes, pressRes), null);
        righter.setOnClickListener(listener);
    }

    private StateListDrawable pressed(int normalRes, int pressRes) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first matching entry, so the pressed entry must come before
        // the empty state set, which matches every state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(getContext(), pressRes));
        drawable.addState(new int[]{}, ContextCompat.getDrawable(getContext(), normalRes));
        return drawable;
    }
}
