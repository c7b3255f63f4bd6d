/*
 * Clips the image to a rounded rectangle the size of the view. Each onDraw rebuilds the path from
 * the current width, height and cornerRadius, clips the canvas to it, draws the image, then
 * restores the canvas.
 */
package com.fenlatro.app.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view with rounded corners. */
public class RoundImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The corners' radius in pixels. */
    protected float cornerRadius() {
        // 6 dp in pixels, e.g. 6 × 3.0 = 18 px at density 3; a subclass can override it.
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        float radius = cornerRadius();
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
