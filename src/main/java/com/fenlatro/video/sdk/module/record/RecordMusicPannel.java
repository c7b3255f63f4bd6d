/*
 * Builds its single text child in code and writes the music's name into it on each setMusicInfo
 * call.
 */
package com.fenlatro.video.sdk.module.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.video.sdk.module.music.BgmInfo;

/**
 * Shows the background music applied to the recording.
 */
public class RecordMusicPannel extends FrameLayout {
    private final TextView nameView;

    public RecordMusicPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameView = new TextView(context);
        addView(nameView);
    }

    /**
     * bgmInfo must be non-null; the new name replaces any earlier one.
     */
    public void setMusicInfo(BgmInfo bgmInfo) {
        nameView.setText(bgmInfo.name);
    }
}
