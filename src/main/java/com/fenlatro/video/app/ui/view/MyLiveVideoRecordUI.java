/*
 * Builds a recording screen from an inflated layout and switches its controls between a
 * live-broadcast setup and camera or video-recording modes. Every constructor inflates the layout
 * and looks up the child views, which the getters then hand to callers. A mode chosen in the
 * bottom layout's mode view goes to applyRecordMode, which first tells the registered
 * OnChangeModeListener and then shows or hides controls. Subclasses supply configuration,
 * listeners, music info and the edit flag through the abstract methods.
 */
package com.fenlatro.video.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlatro.beauty.view.BeautyPanel;
import com.fenlatro.video.sdk.module.record.RecordMusicPannel;
import com.fenlatro.video.sdk.module.record.ScrollFilterView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.core.video.sdk.module.music.BgmInfo;
import app.core.video.sdk.record.model.CameraConfig;
import app.live.player2.PlayerCallback;
import app.live.player2.SeekListener;

/**
 * 直播/短视频录制界面
 */
public abstract class MyLiveVideoRecordUI extends RelativeLayout {

    public View                mTopLin;
    public ImageView           mEditImg;
    /**
     * 顶部返回图标
     */
    public ImageView mBack;
    /**
     * 音乐选择 按钮
     */
    public TextView mChooseMusic;
    /**
     * 直播界面
     * 直播间信息输入界面
     */
    public View                mZhiboRel;
    public TextView            mLiveAddress;
    public ImageView           mLiveCover;
    public EditText            mLiveName;
    public TXCloudVideoView     mRecordVideoView;
    public TextView            tx_timer_number;
    //屏幕最右侧的布局
    public MyRecordRightLayout mRecordRightLayout;
    public MyRecordBottomLayout mRecordBottomLayout;
    public ScrollFilterView    mScrollFilterView;
    public BeautyPanel         mBeautyPanel;
    public RecordMusicPannel mRecordMusicPannel;
    public ImageView           mSnapshotView;

    public MyLiveVideoRecordUI(Context context) {
        super(context);
        initViews();
    }

    public MyLiveVideoRecordUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyLiveVideoRecordUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflates the layout into this view itself and caches its children; it runs in each
     * constructor, so the fields are set before any getter or applyRecordMode call. A missing id
     * leaves a field null, and a view of another type makes the cast throw ClassCastException.
     */
    public final void initViews() {
        RelativeLayout.inflate(getContext(), LayoutRes.my_live_video_rec_layout, this);

        mTopLin = findViewById(ViewIds.top_lin); //顶部背景区
        mBack = (ImageView) findViewById(ViewIds.backImg); //退出
        mChooseMusic = (TextView) findViewById(ViewIds.choose_music); //background music

        mZhiboRel = findViewById(ViewIds.zhibo_rel); //直播间名字，封面 中间的布局
        mLiveAddress = (TextView) findViewById(ViewIds.et_address);//地址
        mLiveCover = (ImageView) findViewById(ViewIds.fengmian_img); //封面
        mLiveName = (EditText) findViewById(ViewIds.live_notice); //直播间名字
        mEditImg = (ImageView) findViewById(ViewIds.edit_img);

        //录制界面
        mRecordVideoView = (TXCloudVideoView) findViewById(ViewIds.video_view); //推流界面view
        tx_timer_number = (TextView) findViewById(ViewIds.tx_timer_number);

        mRecordRightLayout = (MyRecordRightLayout) findViewById(ViewIds.record_right_layout);
        mRecordBottomLayout = (MyRecordBottomLayout) findViewById(ViewIds.record_bottom_layout);

        //美颜控制界面
        mBeautyPanel = (BeautyPanel) findViewById(ViewIds.beauty_pannel);
        mScrollFilterView = (ScrollFilterView) findViewById(ViewIds.scrollFilterView);
        // Links the filter view to the beauty panel, which must be looked up first.
        mScrollFilterView.setBeautyPannel(mBeautyPanel);

        // Touching the title bar shows the edit icon and takes focus away from the name field;
        // returning false lets the touch continue to the bar's other handlers.
        findViewById(ViewIds.titleBar_layout).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEditImg.setVisibility(View.VISIBLE);
                mLiveName.clearFocus();
                return false;
            }
        });

        mRecordMusicPannel = (RecordMusicPannel) findViewById(ViewIds.record_music_pannel);

        mSnapshotView = (ImageView) findViewById(ViewIds.image_snapshot_view);

        // Mode changes from the bottom mode selector are routed to applyRecordMode, so the
        // listener and the visibility rules run for user choices as well as for direct calls.
        mRecordBottomLayout.getRecordModeView().setOnRecordModeListener(new MyRecordModeView.OnRecordModeListener() {
            @Override
            public void onModeSelected(int mode) {
                applyRecordMode(mode);
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it and null removes it.
     */
    public void setOnChangeModeListener(OnChangeModeListener listener) {
        this.modeChangeListener = listener;
    }

    /**
     * Null until set; applyRecordMode checks for null before calling it.
     */
    public MyLiveVideoRecordUI.OnChangeModeListener modeChangeListener;

    public interface OnChangeModeListener {
        void onModeChanged(int newMode);
    }

    /**
     * 设置配置项
     * 
     * @param config
     */
    public abstract void setConfig(CameraConfig config);

    /**
     * 设置录制监听
     * 
     * @param callback
     */
    public abstract void setOnRecordListener(PlayerCallback callback);

    public abstract void setOnMusicChooseListener(SeekListener listener);

    /**
     * 设置录制的背景音乐信息
     * 
     * @param bgmInfo
     */
    public abstract void setRecordMusicInfo(BgmInfo bgmInfo);

    /**
     * 设置视频编辑标志
     * 
     * @param flag
     */
    public abstract void setEditVideoFlag(boolean flag);

    public TextView getTx_timer_number() {
        return tx_timer_number;
    }


    public ImageView getmBack() {
        return mBack;
    }

    public TextView getmChooseMusic() {
        return mChooseMusic;
    }

    public View getmZhiboRel() {
        return mZhiboRel;
    }

    public TextView getmLiveAddress() {
        return mLiveAddress;
    }

    public ImageView getmLiveCover() {
        return mLiveCover;
    }

    public EditText getmLiveName() {
        return mLiveName;
    }

    public ImageView getEditImg() {
        return mEditImg;
    }

    public TXCloudVideoView getRecordVideoView() {
        return mRecordVideoView;
    }

    public MyRecordBottomLayout getRecordBottomLayout() {
        return mRecordBottomLayout;
    }

    public MyRecordRightLayout getRecordRightLayout() {
        return mRecordRightLayout;
    }

    public View getmTopLin() {
        return mTopLin;
    }

    public ScrollFilterView getScrollFilterView(){
        return mScrollFilterView;
    }
    public BeautyPanel getBeautyPanel() {
        return mBeautyPanel;
    }

    public RecordMusicPannel getRecordMusicPannel() {
        return mRecordMusicPannel;
    }

    public ImageView getSnapshotView() {
        return mSnapshotView;
    }

    /**
     * 切换 直播/拍摄（短视频录制） 模式
     * 
     * @param mode
     */
    public void applyRecordMode(int mode) {
        // The listener hears the new mode before any visibility changes, so it sees the screen
        // still laid out for the previous mode.
        if (modeChangeListener != null) {
            modeChangeListener.onModeChanged(mode);
        }

        // Mode 4 shows the mZhiboRel block and the start-live button, hides the music chooser and
        // the camera row, and switches the right column to showGoodsMode; every other mode hides
        // that block and button and shows the camera row instead.
        if (4 == mode) {
            mZhiboRel.setVisibility(VISIBLE);
            mChooseMusic.setVisibility(GONE);
            mRecordRightLayout.showGoodsMode();
            //隐藏录制按钮
            mRecordBottomLayout.getmVideoCameraLin().setVisibility(GONE);
            //显示直播开始按钮
            mRecordBottomLayout.getStartLiveButton().setVisibility(VISIBLE);

        } else {
            mZhiboRel.setVisibility(GONE);
            mRecordBottomLayout.getmVideoCameraLin().setVisibility(VISIBLE);
            mRecordBottomLayout.getStartLiveButton().setVisibility(GONE);
            // Only modes other than 4 reach the record button, so it keeps its last non-live mode
            // while the live layout is shown.
            mRecordBottomLayout.getRecordButton().setCurrentRecordMode(mode);

            // Mode 1 hides the video picker, progress bar, speed row and music chooser; any other
            // mode shows the picker, progress bar and music chooser, and the right column switches
            // to showCameraMode or showRecordMode to match.
            if (1 == mode) {
                mRecordRightLayout.showCameraMode();
                mRecordBottomLayout.getBtnPickVideo().setVisibility(GONE);
                mRecordBottomLayout.getRecordProgressView().setVisibility(GONE);
                mRecordBottomLayout.getRecordSpeedLayout().setVisibility(GONE);
                mChooseMusic.setVisibility(GONE);

            } else {
                mChooseMusic.setVisibility(VISIBLE);
                mRecordRightLayout.showRecordMode();
                mRecordBottomLayout.getBtnPickVideo().setVisibility(VISIBLE);
                mRecordBottomLayout.getRecordProgressView().setVisibility(VISIBLE);
            }
        }
    }

}
