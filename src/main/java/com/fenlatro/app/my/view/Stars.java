package com.fenlatro.app.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** A row of five stars showing a mark (reviews, shop ratings); read-only when it only shows one. */
public class Stars extends RatingBar {

    public Stars(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
    }

    public void setStarMark(float mark) {
        setRating(mark);
    }

    public void setReadOnly(boolean readOnly) {
        setIsIndicator(readOnly);
    }

    public void setIndicator(boolean indicator) {
        setIsIndicator(indicator);
    }
}
