/*
 * Shows a photo button, a video button or both, following the bit mask in set_option, and launches
 * the system capture intent for the one tapped. A photo comes back as the capture's small Bitmap
 * extra, which FileUploader.saveBitmap saves. A video's content is copied into the cache dir, and
 * TXVideoInfoReader reads its first frame. Only a complete result calls setResult and finish; a
 * cancel, missing data or a failure leaves the screen open with no result.
 */
package com.fenlatro.app.my.recording;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.fenlatro.app.R;
import com.fenlatro.app.base.base.BaseActivity;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.ads.FileUploader;

/**
 * The chat's camera: takes a photo or records a video with the device's camera app ("set_option"
 * 1 photo, 2 video, 3 both) and answers RESULT_OK with the file as "path", "mimeType" image or
 * video, and a video's first frame as "thumPath" (what the chat's EmojiFragment reads back).
 */
public class RecordVideo extends BaseActivity {
    /**
     * These values are both bit flags and request codes. For example, set_option 3 has both bits
     * set and shows both buttons, while 2 shows only the video button.
     */
    public static final int TAKE_PHOTO = 1;
    public static final int TAKE_VIDEO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_record_video);
    }

    @Override
    public void initViews() {
        // Defaults to 3 (both buttons) when the caller sends no option. Example: option 1 gives
        // 1&1=1, so the photo button shows, and 1&2=0, so the video button is hidden.
        int option = getIntent().getIntExtra("set_option", 3);
        View photo = findViewById(R.id.record_photo);
        View video = findViewById(R.id.record_video);
        photo.setVisibility((option & TAKE_PHOTO) != 0 ? View.VISIBLE : View.GONE);
        video.setVisibility((option & TAKE_VIDEO) != 0 ? View.VISIBLE : View.GONE);
        photo.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO));
        video.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), TAKE_VIDEO));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Intent answer = new Intent();
        try {
            // ACTION_IMAGE_CAPTURE started without an output uri returns only a small thumbnail in
            // the "data" extra. Any other shape of result falls to the else branch and is ignored.
            if (requestCode == TAKE_PHOTO && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                answer.putExtra("path", FileUploader.saveBitmap((Bitmap) data.getExtras().get("data"))).putExtra("mimeType", "image");
            } else if (requestCode == TAKE_VIDEO && data.getData() != null) {
                // The name uses the current millis, so each recording gets its own cache file.
                // Copying the content uri into it gives the chat a plain file path to read.
                File file = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
                try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream;
                    // try-with-resources closes both streams even when a write fails.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                answer.putExtra("path", file.getPath()).putExtra("mimeType", "video").putExtra("thumPath", firstFrame(file));
            } else {
                return;
            }
        } catch (Exception e) {
            showMsg(e.getMessage());
            return;
        }
        setResult(RESULT_OK, answer);
        finish();
    }

    /** The video's first frame saved as a picture, or null when the platform can't read one. */
    public final String firstFrame(File video) {
        Bitmap frame = TXVideoInfoReader.getInstance().getSampleImage(0, video.getPath());
        return frame == null ? null : FileUploader.saveBitmap(frame);
    }
}
