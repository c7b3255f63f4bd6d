/*
 * Draws a cover image rotated by an angle and clipped to a circle, framed by a three-layer ring
 * showing slot, buffer and playback progress. Attributes set the stroke width and colors once at
 * construction, and onSizeChanged fixes the square diameter and the arc rectangle. onDraw draws
 * the cover inside an offscreen layer, masks it with a cached circular bitmap, then strokes the
 * ring on top, and the progress setters store a sweep angle and redraw.
 */
package com.fenlatro.video.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.ads.DensityUtils;
import app.ui.ids.AppStyleables;

@SuppressLint("AppCompatCustomView")
public class CircleMusicView extends ImageView {
    public Paint maskPaint;
    public Paint arcPaint;
    // 进度宽度
    public int progressWidth;
    // 进度颜色
    public int progressColor;
    // 缓冲进度颜色
    public int bufferColor;
    // "未开始"进度颜色
    public int slotColor;
    /**
     * Sweep angle in degrees passed straight to drawArc, so 360 closes the ring and 90 fills the
     * first quarter clockwise from the top; no clamping is applied.
     */
    public float progress;
    public float bufferProgress;
    public int defaultSize;
    public RectF arcRect;
    public int diameter;

    /**
     * Circular alpha mask of diameter by diameter pixels, built lazily in onDraw.
     */
    public Bitmap cacheBitmap;
    public float degree;

    public CircleMusicView(Context context) {
        this(context, null);
    }

    public CircleMusicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // 45 dp becomes 135 px at density 3 and is the preferred size when the parent does not fix
        // one.
        this.defaultSize = DensityUtils.dp2px(getContext(), DEFAULT_SIZE);
        int defaultProgressWidth = DensityUtils.dp2px(getContext(), DEFAULT_PROGRESS_WIDTH);
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleables.CircleMusicView, 0, 0);
        try {
            progressWidth = a.getDimensionPixelOffset(AppStyleables.CircleMusicView_circle_music_view_progress_width, defaultProgressWidth);
            slotColor = a.getColor(AppStyleables.CircleMusicView_circle_music_view_progress_slot_color, Color.LTGRAY);
            bufferColor = a.getColor(AppStyleables.CircleMusicView_circle_music_view_progress_buffer_color, Color.GRAY);
            progressColor = a.getColor(AppStyleables.CircleMusicView_circle_music_view_progress_color, Color.YELLOW);
        } finally {
            a.recycle();
        }
        //遮罩画笔
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the already drawn cover only where the mask bitmap is opaque, cutting it to
        // the mask's circle.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setFilterBitmap(true);
        this.arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStrokeWidth(progressWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Returns the spec size for EXACTLY, the smaller of the default and the limit for AT_MOST, and
     * the default otherwise; with a 135 px default, AT_MOST 100 gives 100, EXACTLY 200 gives 200
     * and UNSPECIFIED gives 135.
     */
    public final int measureSize(int size, int measureSpec) {
        int dimen = size;
        int mode = MeasureSpec.getMode(measureSpec);
        int _size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            dimen = _size;
        } else if (mode == MeasureSpec.AT_MOST) {
            dimen = Math.min(dimen, _size);
        }
        return dimen;
    }

    private void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(defaultSize, widthMeasureSpec);
        int height = measureSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Everything is drawn in the top-left square of side min(w, h); on a 200 by 135 view the
        // extra 65 px on the right stay empty.
        diameter = Math.min(w, h);
        // Insetting by half the stroke keeps the stroked ring inside the square: stroke 6 on
        // diameter 135 gives a rectangle from 3 to 132, so the stroke covers 0 to 6 and 129 to
        // 135.
        int offset = progressWidth / 2;
        arcRect = new RectF(offset, offset, diameter - offset, diameter - offset);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // With no drawable, or with a nine-patch, nothing is drawn at all, progress ring included.
        if (drawable != null && !(drawable instanceof NinePatchDrawable)) {
            // 重置画布
            int sc = canvas.saveLayer(0, 0, diameter, diameter, null, Canvas.ALL_SAVE_FLAG);
            //旋转画布
            canvas.rotate(degree, diameter / 2, diameter / 2);
            // 获取封面可绘图区域，并绘制封面
            drawable.setBounds(0, 0, diameter, diameter);
            // The cover fills the whole rotated square, and the layer saved just above isolates it
            // so the DST_IN mask clips only the cover, not content beneath the view, before
            // restoreToCount composites it back.
            drawable.draw(canvas);
            // 圆形遮罩
            if (cacheBitmap == null || cacheBitmap.isRecycled() || cacheBitmap.getWidth() != diameter) {
                // The mask is reused across draws and rebuilt when it is missing, recycled or sized
                // for another diameter.
                cacheBitmap = createMaskBitmap();
            }
            //  在两个圆相交的区域绘制上层图形
            canvas.drawBitmap(cacheBitmap, 0, 0, maskPaint);
            //恢复画布
            canvas.restoreToCount(sc);
            // “未开始”进度
            arcPaint.setColor(slotColor);
            // The ring is drawn after the layer is restored, so it is neither rotated nor masked;
            // the full circle starts at 0 degrees while the progress arcs start at -90, the top.
            canvas.drawArc(arcRect, 0, 360, false, arcPaint);
            //缓冲进度
            arcPaint.setColor(bufferColor);
            // Later arcs paint over earlier ones. The full ring uses slotColor, the
            // bufferProgress sweep uses bufferColor, and progress goes on top.
            canvas.drawArc(arcRect, -90, bufferProgress, false, arcPaint);
            // 进度
            arcPaint.setColor(progressColor);
            canvas.drawArc(arcRect, -90, progress, false, arcPaint);
        }
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * 设置缓冲进度
     *
     * @param progress
     */
    public void setBufferProgress(float progress) {
        this.bufferProgress = progress;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A new cover starts unrotated.
        degree = 0;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        degree = 0;
    }

    /**
     * The opaque oval is inset by the full progressWidth on every side, leaving a band exactly as
     * wide as the ring stroke: with width 6 and diameter 135 the cover shows from 6 to 129 and the
     * stroke covers 0 to 6 and 129 to 135.
     */
    public final Bitmap createMaskBitmap() {
        final Bitmap bm = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        final Canvas maskCanvas = new Canvas(bm);
        final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setFilterBitmap(true);
        // 创建一圆形
        maskCanvas.drawOval(new RectF(progressWidth, progressWidth, diameter - progressWidth,
                diameter - progressWidth), maskPaint);
        return bm;
    }

    private static final int DEFAULT_SIZE = 45;
    private static final int DEFAULT_PROGRESS_WIDTH = 2;
}
