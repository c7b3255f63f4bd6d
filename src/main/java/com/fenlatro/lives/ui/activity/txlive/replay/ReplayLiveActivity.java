/*
 * Plays a recorded video in a full-screen player view. initView reads the record URL, title and
 * cover from the launching intent into fields and sets up the top bar, whose back image finishes
 * the activity. initData then passes those fields to the player in a PlayerParams. The player is
 * paused in onPause and released in onDestroy.
 */
package com.fenlatro.lives.ui.activity.txlive.replay;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.superplay.SuperPlayerView;
import com.tencent.rtmp.TXLiveBase;

import app.core.base.common.statusbar.StatusBarUtil;
import app.ui.ids.LayoutRes;
import app.module.player.PlayerParams;

public class ReplayLiveActivity extends BaseActivity {
    @BindView(8665)
    public SuperPlayerView mSuperPlayerView;
    @BindView(6018)
    public ImageView backImg;
    @BindView(7530)
    public TextView liveName;
    @BindView(8824)
    public RelativeLayout topLin;

    /**
     * Set only in initView from the intent extra "record_url", and null when that extra is
     * missing.
     */
    public String recordUrl;
    public String liveTitle;
    public String coverUrl;

    @Override
    public int getLayoutId(Bundle bundle) {
        return LayoutRes.activity_replay_live;
    }

    @Override
    public void initData() {
        super.initData();
//初始化播放器
        TXLiveBase.setAppID("YOUR_APP_ID");
        // recordUrl, liveTitle and coverUrl are filled only by initView, so they reach the player
        // only if initView has already run.
        PlayerParams playerParams = new PlayerParams();
        playerParams.appId = 1253131631;
//点播的视频
        playerParams.url = recordUrl;
        playerParams.title = liveTitle;
        playerParams.cover = coverUrl;
        mSuperPlayerView.play(playerParams);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        recordUrl = getIntent().getStringExtra("record_url");
        liveTitle = getIntent().getStringExtra("title");
        coverUrl = getIntent().getStringExtra("img");
        //沉浸式状态栏（API 22 除外）
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucent(this);
            topLin.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        backImg.setOnClickListener(v -> finish());
        // Appending "" turns a missing title into the text "null" instead of passing null.
        liveName.setText(liveTitle + "");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSuperPlayerView != null) {
            mSuperPlayerView.release();
            if (mSuperPlayerView.getPlayMode() != 3) {
                mSuperPlayerView.resetPlayer();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSuperPlayerView != null) {
            mSuperPlayerView.pause();
        }
    }

}
