/*
 * Horizontal strip rebuilt by setFrames, which clears old children and adds one ImageView per
 * second. Each view is sampled from the video at i seconds and reports i to the listener when
 * tapped.
 */
package com.fenlatro.video.app.mainui.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.ugc.TXVideoInfoReader;

/** A strip of one frame per second of the video; a tap reports the frame's second. */
public class VideoCoverView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public VideoCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setFrames(String videoPath, int seconds) {
        removeAllViews();
        for (int i = 0; i < seconds; i++) {
            ImageView frame = new ImageView(getContext());
            // Sampled on the calling thread before the view is added; a null bitmap leaves that
            // slot blank but still clickable.
            Bitmap bitmap = TXVideoInfoReader.getInstance(getContext()).getSampleImage(i * 1000L, videoPath);
            if (bitmap != null) {
                frame.setImageBitmap(bitmap);
            }
            final int position = i;
            frame.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            // Width 0 with weight 1 splits the strip evenly, so 10 frames each take a tenth.
            addView(frame, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
