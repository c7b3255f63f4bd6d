package com.fenlatro.app.im.ui.view;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/** Marks a span of text as plain: drawn without an underline. */
public class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
