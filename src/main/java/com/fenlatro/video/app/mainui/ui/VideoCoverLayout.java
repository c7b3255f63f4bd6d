/*
 * Creates its own full-size VideoCoverView in the constructor and hands it out through
 * getVideoCutView, the only way callers reach the frame strip.
 */
package com.fenlatro.video.app.mainui.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds the frame strip the cover is picked from. */
public class VideoCoverLayout extends FrameLayout {

    private final VideoCoverView videoCutView;

    public VideoCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoCutView = new VideoCoverView(context, null);
        addView(videoCutView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public VideoCoverView getVideoCutView() {
        return videoCutView;
    }
}
