/*
 * Plays a video from the URL passed under the "url" intent extra, using a VideoView with standard
 * media controls. A background image covers the screen until the player reports it is prepared.
 * The lifecycle methods pause and resume playback, and each checks for null first, because
 * initViews can close the screen before any view is looked up.
 */
package com.fenlatro.lives.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.lives.widget.AliyunScreenMode;
import com.fenlatro.lives.widget.AliyunVodPlayerView;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import app.core.base.common.statusbar.StatusBarUtil;
import app.core.base.widget.toast.ToastUtils;

/**
 * 播放界面
 */
public class PlayDetailActivity extends BaseActivity {


    //控件
    AliyunVodPlayerView playerView;
    ImageView closeButton;

    VideoView videoView;

    ImageView bgImage;



    //  播放地址
    public static String url = "";
    /**
     * Extra name read in initViews. url and title are static, so each launch overwrites values
     * that every instance shares.
     */
    public static String urlKey="url";
    public static String title="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_paly_detail);
    }



    @Override
    public void initViews() {
        StatusBarUtil.setTranslucent(this);
        url = getIntent().getStringExtra(urlKey);
        title=getIntent().getStringExtra("");
        // URLs that are null or shorter than 5 characters close the screen at once, before bgImage
        // and videoView are assigned.
        if(url==null||url.length()<5){
            ToastUtils.show("");
            finish();
            return;
        }
        bgImage=findViewById(ViewIds.bg);
        closeButton=findViewById(ViewIds.ivClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title extra is passed as the image source for the background.
        ImageLoader.load(this,title,bgImage);
        videoView=findViewById(ViewIds.video);
        videoView.setVideoURI(Uri.parse(url));
        MediaController mediaController=new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        videoView.start();
        // Preparation reports back through this listener, which removes the placeholder once the
        // video can play.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                hideBackground();
            }
        });
    }

    AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    @Override
    public void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.onActivityResume();
        }

        // resume and then start are needed to continue playback when the activity returns to the
        // foreground after onPause paused it.
        if(videoView!=null){
            videoView.resume();
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(playerView!=null)
            playerView.onActivityPause();
        if(videoView!=null)
            videoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(playerView!=null)
            playerView.onActivityDestroy();

    }


    private void hideBackground() {
        // Clears the background resource and hides the view so the placeholder no longer covers
        // the player.
        bgImage.setBackgroundResource(0);
        bgImage.setVisibility(View.GONE);
    }

}
