/*
 * Builds the record screen's bottom bar in code as a vertical, horizontally centred column. From
 * top to bottom it holds a horizontal progress bar, an empty speed row, a row with the pick-video
 * text and the record button, a start-live text that starts hidden, and the mode tabs. No
 * listeners are attached and the speed row is not filled here; the getters expose each piece.
 */
package com.fenlatro.video.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlatro.video.sdk.module.record.RecordButton;
import com.obsatro.app.R;

/**
 * Bottom bar of the record screen: progress, speed row, pick-video and record buttons, the
 * start-live button and the mode tabs.
 */
public class MyRecordBottomLayout extends LinearLayout {
    private final ProgressBar recordProgressView;
    private final LinearLayout recordSpeedLayout;
    private final LinearLayout videoCameraLin;
    private final TextView btnPickVideo;
    private final RecordButton recordButton;
    private final TextView startLiveButton;
    private final MyRecordModeView recordModeView;

    public MyRecordBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The horizontal style attribute makes this a bar rather than the default spinner.
        recordProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        recordSpeedLayout = new LinearLayout(context);
        videoCameraLin = new LinearLayout(context);
        btnPickVideo = new TextView(context);
        btnPickVideo.setText(R.string.pick_video);
        recordButton = new RecordButton(context);
        recordButton.setImageResource(R.drawable.ic_record_button);
        videoCameraLin.addView(btnPickVideo);
        videoCameraLin.addView(recordButton);
        startLiveButton = new TextView(context);
        startLiveButton.setText(R.string.action_start_live);
        // GONE, so it takes no space in the column until made visible.
        startLiveButton.setVisibility(GONE);
        recordModeView = new MyRecordModeView(context);
        // Children stack top to bottom in the order added, so reordering these calls reorders the
        // bar.
        addView(recordProgressView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(recordSpeedLayout);
        addView(videoCameraLin);
        addView(startLiveButton);
        addView(recordModeView);
    }

    public MyRecordModeView getRecordModeView() {
        return recordModeView;
    }

    public TextView getBtnPickVideo() {
        return btnPickVideo;
    }

    public TextView getStartLiveButton() {
        return startLiveButton;
    }

    public LinearLayout getmVideoCameraLin() {
        return videoCameraLin;
    }

    public RecordButton getRecordButton() {
        return recordButton;
    }

    public ProgressBar getRecordProgressView() {
        return recordProgressView;
    }

    public LinearLayout getRecordSpeedLayout() {
        return recordSpeedLayout;
    }
}
