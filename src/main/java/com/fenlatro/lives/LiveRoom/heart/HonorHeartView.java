/*
 * An ImageView that shows one heart image recoloured to a given colour. The heart resource is
 * decoded once into a static bitmap shared by all instances. setColor copies that bitmap into a
 * new ARGB_8888 bitmap, drawing it through a SRC_ATOP colour filter. The static Paint and Canvas
 * are reused by every call, and each call resets their filter and target when done.
 */
package com.fenlatro.lives.LiveRoom.heart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ui.ids.DrawableRes;

@SuppressLint("AppCompatCustomView")
public class HonorHeartView extends ImageView {

    public static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public static final Canvas canvas = new Canvas();

    public int heartResId = DrawableRes.heart;

    public static Bitmap heartBitmap;

    /**
     * Returns null instead of throwing when the bitmap cannot be allocated, so callers must handle
     * a null result.
     */
    public static Bitmap createBitmapSafely(int width, int height) {
        try {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public HonorHeartView(Context context) {
        super(context);
    }

    public HonorHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HonorHeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    // Returns a copy of the shared heart bitmap tinted with the given color.
    public Bitmap tintHeart(final int color) {
        if (heartBitmap == null) {
            // Decoded only on first use and kept for all later views, so the heartResId of the
            // first view to tint decides the image for every view.
            heartBitmap = BitmapFactory.decodeResource(getResources(), heartResId);
        }
        final Bitmap source = heartBitmap;

        final Bitmap result = createBitmapSafely(source.getWidth(), source.getHeight());
        if (result == null) {
            return null;
        }
        canvas.setBitmap(result);
        // SRC_ATOP paints the colour only where the source has alpha. For example, a fully
        // transparent pixel stays transparent and a fully opaque one becomes exactly the colour.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(source, 0, 0, paint);
        // Filter and target are reset so the shared Paint and Canvas carry no filter, and no
        // reference to result, into the next call.
        paint.setColorFilter(null);
        canvas.setBitmap(null);
        return result;
    }

    public void setColor(int color) {
        Bitmap bitmap = tintHeart(color);
        // tintHeart yields null when allocation fails, and that null is passed on here.
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);

        setImageDrawable(drawable);
    }
}
