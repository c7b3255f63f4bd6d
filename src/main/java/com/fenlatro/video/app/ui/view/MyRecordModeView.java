/*
 * Shows a row of selectable recording-mode tabs and reports the chosen mode to a registered
 * callback. Construction inflates the layout and wires the three tab containers to this view's
 * click handler. A click highlights the matching tab through selectMode and then passes a mode
 * number to the listener. setDefMode applies the same highlight without notifying anyone, so a
 * host can restore a preset mode silently.
 */
package com.fenlatro.video.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

public class MyRecordModeView extends RelativeLayout implements View.OnClickListener {
    public LinearLayout recordModeLayout;
    public TextView cameraViewText;
    public TextView videoViewText;
    public TextView zhiboViewText;
    public View cameraView;
    public View videoView;
    public View zhiboView;
    public LinearLayout cameraLin;
    public LinearLayout videoLin;
    public LinearLayout zhiboLin;

    public interface OnRecordModeListener {
        /***
         * @param mode 1、拍照录制，2、视频录制，3、触屏拍照，4、直播拍录制
         */
        void onModeSelected(int mode);
    }

    public OnRecordModeListener listener;
    public Activity activity;

    /**
     * Highlights exactly one tab: every underline view is hidden and every label greyed first,
     * then the given pair is shown and whitened, so a later call with another pair leaves no
     * earlier tab lit. INVISIBLE keeps the hidden underlines' space, so the labels do not shift.
     */
    public final void selectMode(TextView enableTv, View enableView) {
        this.zhiboView.setVisibility(View.INVISIBLE);
        videoView.setVisibility(View.INVISIBLE);
        cameraView.setVisibility(View.INVISIBLE);

        zhiboViewText.setTextColor(getResources().getColor(ColorResources.black_99));
        videoViewText.setTextColor(getResources().getColor(ColorResources.black_99));
        cameraViewText.setTextColor(getResources().getColor(ColorResources.black_99));

        enableView.setVisibility(View.VISIBLE);
        enableTv.setTextColor(getResources().getColor(ColorResources.white));

    }

    public MyRecordModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyRecordModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public MyRecordModeView(Context context) {
        super(context);
        initViews();
    }


    /**
     * The context must be an Activity, since it is cast directly and used to inflate; any other
     * context throws ClassCastException. Inflating with this view as root attaches the layout's
     * children here, which is why findViewById on this view finds them right after.
     */
    public final void initViews() {
        activity = (Activity) this.getContext();
        RelativeLayout.inflate(activity, LayoutRes.my_record_mode_layout, this);

        recordModeLayout = findViewById(ViewIds.layout_record_mode);

        cameraViewText = findViewById(ViewIds.camera_view_text);
        videoViewText = findViewById(ViewIds.video_view_text);
        zhiboViewText = findViewById(ViewIds.zhibo_view_text);

        cameraView = findViewById(ViewIds.camera_view);
        videoView = findViewById(ViewIds.video_view);
        zhiboView = findViewById(ViewIds.zhibo_view);

        cameraLin = findViewById(ViewIds.camera_lin);
        videoLin = findViewById(ViewIds.video_lin);
        zhiboLin = findViewById(ViewIds.zhibo_lin);

        cameraLin.setOnClickListener(this);
        videoLin.setOnClickListener(this);
        zhiboLin.setOnClickListener(this);

    }

    public TextView getmTvVideoView() {
        return videoViewText;
    }

    /**
     * Tabs are told apart by view id. For the three tab containers the highlight is updated before
     * the listener is called, and the callback is skipped when no listener is set.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.camera_lin) {
            //1、拍照录制，2、视频录制，3、触屏拍照，4、直播拍录制
            selectMode(cameraViewText, cameraView);
            if (null != listener)
                listener.onModeSelected(1);
        } else if (i == ViewIds.video_lin) {
            selectMode(videoViewText, videoView);
            if (null != listener)
                listener.onModeSelected(2);
        } else if (i == ViewIds.tv_touch) {
            // This branch reports mode 3 without changing the highlighted tab.
            if (null != listener)
                listener.onModeSelected(3);
        } else if (i == ViewIds.zhibo_lin) {
            selectMode(zhiboViewText, zhiboView);
            if (null != listener)
                listener.onModeSelected(4);
        }

    }

    public void setOnRecordModeListener(OnRecordModeListener l) {
        listener = l;
    }

    /**
     * Unlike a click, this only updates the highlight and never calls the listener. Mode 3 and any
     * value outside 1 to 4 leave the current highlight as it is; for example setDefMode(2) lights
     * only the video tab.
     */
    public void setDefMode(int mode) {
        //1、拍照录制，2、视频录制，3、触屏拍照，4、直播拍录制
        if (mode == 1) {
            selectMode(cameraViewText, cameraView);
        } else if (mode == 2) {
            selectMode(videoViewText, videoView);
        } else if (mode == 3) {

        } else if (mode == 4) {
            selectMode(zhiboViewText, zhiboView);
        }
    }
}
