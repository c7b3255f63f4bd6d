/*
 * Screen for picking a video cover frame, using the Tencent UGC SDK to read frames. onCreate reads
 * the cover type, resolution and video paths from the launching intent, gives a path to the
 * VideoCover layout and wires its back, next-step and thumbnail-click handlers. Tapping a
 * thumbnail grabs a sample frame into coverBitmap and shows it in place of the player. Next-step
 * saves that bitmap and returns the string it gets back as the "img" extra with RESULT_OK.
 * Separately, a cut listener is attached only between onResume and onPause, and it opens
 * TCVideoEditerActivity when cutting completes with code 0.
 */
package com.fenlatro.video.app.mainui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenlatro.video.app.mainui.ui.VideoCover;
import com.fenlatro.video.app.mainui.ui.VideoCoverView;
import com.tencent.ugc.TXVideoInfoReader;

import app.ads.FileUploader;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.common.PreviewFrame;
import app.common.video.edit.listener.cut.OnCutListener;
import app.core.base.widget.toast.ToastUtils;

/**
 * 腾讯视频编辑sdk： 选择视频封面
 */
public class VideoCoverActivity extends FragmentActivity {
    /**
     * Set from the layout in onCreate, and every later lifecycle method calls into it, so they all
     * rely on onCreate having run first.
     */
    public VideoCover videoCutter;
    public String videoPath;
    public String videoUriPath;

    public String logTag = "TCVideoCutActivity";
    /**
     * Starts at -1, but onCreate overwrites it with the intent's value or 3 when the extra is
     * absent, so it stays -1 only if the caller passed -1 itself.
     */
    public int resolution = -1;
    /**
     * Frame from the last thumbnail tap. It is null until then, and while null the next-step
     * button only shows a toast.
     */
    public Bitmap coverBitmap;
    /**
     * A value of 1 hides the cut strip and the next-step button; any other value keeps them.
     */
    public int coverType = 0;


    public static String getLogTag(VideoCoverActivity activity) {
        return activity.logTag;
    }

    /**
     * Attached in onResume and removed in onPause, so cut callbacks are handled only while the
     * screen is in the foreground.
     */
    public OnCutListener cutListener = new OnCutListener() {
        @Override
        public void onCutterCanceled() {
            Log.i(getLogTag(VideoCoverActivity.this), "onCutterCanceled");
        }

        @Override
        public void onCutterCompleted(PreviewFrame previewFrame) {
            Log.i(getLogTag(VideoCoverActivity.this), "onCutterCompleted");
            // A non-zero code stops after the log line and leaves this screen open.
            if (previewFrame.code == 0) {
                handleCutCompleted(VideoCoverActivity.this);
            }
        }
    };

    public static void handleCutCompleted(VideoCoverActivity activity) {
        activity.startEditerActivity();
    }

    /**
     * Passes resolution on only when it isn't -1, then finishes so that going back from the editor
     * skips this screen.
     */
    public final void startEditerActivity() {
        Intent editorIntent = new Intent(this, TCVideoEditerActivity.class);
        if (resolution != -1) {
            editorIntent.putExtra("resolution", resolution);
        }
        startActivity(editorIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_video_cover);
        coverType = getIntent().getIntExtra("type", 0);

        videoCutter = findViewById(ViewIds.video_cutter_layout);
        resolution = getIntent().getIntExtra("resolution", 3);
        getIntent().getIntExtra("record_config_bite_rate", 0);
        videoPath = getIntent().getStringExtra("key_video_editer_path");
        //视频uri路径
        videoUriPath = getIntent().getStringExtra("key_video_editer_uri_path");
        // android10以上 视频路径
        String path = videoPath;
        // On API 29 and above the content URI string from the intent is played; older versions
        // play the file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = videoUriPath;
        }

        // Type 1 keeps only the player and thumbnails, hiding the cut strip and the next-step
        // button before the path is set.
        if (coverType == 1) {
            videoCutter.getVideoCutLayout().setVisibility(View.GONE);
            videoCutter.getNextStep().setVisibility(View.GONE);
        }
        videoCutter.setVideoPath(path);

        videoCutter.getBackImg().setOnClickListener(v -> finish());

        // Refuses with a toast until a thumbnail has been tapped, then saves the bitmap through
        // FileUploader and hands the returned string back to the caller under "img".
        videoCutter.getNextStep().setOnClickListener(v -> {
            if (coverBitmap == null) {
                ToastUtils.show("请先选择封面");
                return;
            }
            String img = FileUploader.saveBitmap(coverBitmap);
            Intent intent = new Intent();
            intent.putExtra("img", img);
            setResult(RESULT_OK, intent);
            finish();
        });

        videoCutter.getVideoCutLayout().getVideoCutView().setOnItemClick(new VideoCoverView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The sample time is the thumbnail index times 1000, so position 3 requests time
                // 3000, read from the file path videoPath.
                coverBitmap = TXVideoInfoReader.getInstance(VideoCoverActivity.this).getSampleImage(position * 1000, videoPath);
                // Playback is paused and the player hidden so that the cover image view shows the
                // grabbed frame instead.
                videoCutter.pausePlay();
                videoCutter.getVideoPlayLayout().setVisibility(View.GONE);
                videoCutter.getVideo_cover().setImageBitmap(coverBitmap);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoCutter.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused and the listener dropped while the screen is hidden; onResume
        // reattaches the listener and then resumes playback.
        videoCutter.pausePlay();
        videoCutter.setOnCutListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoCutter.setOnCutListener(cutListener);
        videoCutter.resumePlay();
    }
}
