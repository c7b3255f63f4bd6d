package com.fenlatro.video.sdk.module.record;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The record button; keeps the record mode (1 photo, 2 video, 3 touch) it acts in.
 */
public class RecordButton extends AppCompatImageView {
    public int recordMode = 2;

    public RecordButton(Context context) {
        super(context);
    }

    public void setCurrentRecordMode(int mode) {
        recordMode = mode;
    }
}
