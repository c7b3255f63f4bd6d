/*
 * A SurfaceView that registers its own SurfaceHolder callback in each constructor, tracks the
 * surface lifecycle in a SurfaceStatus field, and forwards each holder event to an optional
 * SurfaceCallback listener. Status moves from UNINITED to CREATED, then to CHANGED, to DESTROYED
 * on teardown, and to RECREATED when the surface comes back. Events that arrive before a listener
 * is set still update status.
 */
package com.alivc.live.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alivc.live.pusher.SurfaceStatus;

/**
 * 推流画面显示的自定义SurfaceView。
 * 该控件只是对SurfaceView的一些初始化和回调。
 */
public class AlivcSurfaceView extends SurfaceView {

    /**
     * SurfaceHolder生命周期的监听
     */
    public SurfaceCallback listener = null;


    /**
     * Current lifecycle stage, written only by surfaceCallback; it is public, so callers may also
     * read it directly.
     */
    public SurfaceStatus status = SurfaceStatus.UNINITED;

    public interface SurfaceCallback {
        /**
         * 监听surface创建回调，在该回调中可以获取到SurfaceView的SurfaceHolder
         *
         * @param holder SurfaceHolder
         */
        void onSurfaceCreated(SurfaceHolder holder);

        /**
         * 监听surface尺寸变化
         *
         * @param holder SurfaceHolder
         * @param width  SurfaceView画面的宽
         * @param height SurfaceView画面的高
         */
        void onSurfaceChanged(SurfaceHolder holder, int width, int height);

        /**
         * 监听SurfaceView销毁
         */
        void onDestroy();
    };

    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // The first creation gives CREATED and a creation after a destroy gives RECREATED; any
            // other state is left unchanged.
            if (status == SurfaceStatus.UNINITED) {
                status = SurfaceStatus.CREATED;
            } else if (status == SurfaceStatus.DESTROYED) {
                status = SurfaceStatus.RECREATED;
            }

            if (listener != null) {
                listener.onSurfaceCreated(surfaceHolder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            // Only a newly created or recreated surface moves to CHANGED, and later size changes
            // keep CHANGED; the pixel format argument is dropped before the listener call.
            if (status == SurfaceStatus.CREATED || status == SurfaceStatus.RECREATED) {
                status = SurfaceStatus.CHANGED;
            }

            if (listener != null) {
                listener.onSurfaceChanged(surfaceHolder, i1, i2);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Any state becomes DESTROYED, which makes the next surfaceCreated report RECREATED.
            status = SurfaceStatus.DESTROYED;

            if (listener != null) {
                listener.onDestroy();
            }
        }
    };

    public AlivcSurfaceView(Context context) {
        super(context);
        // Registering in the constructor means status tracking starts before the surface exists.
        getHolder().addCallback(surfaceCallback);
    }

    public AlivcSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(surfaceCallback);
    }

    public AlivcSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(surfaceCallback);
    }

    /**
     * 获取Surface的状态
     *
     * @return SurfaceStatus #SurfaceStatus
     */
    public SurfaceStatus getSurfaceStatus() {
        return status;
    }
}
