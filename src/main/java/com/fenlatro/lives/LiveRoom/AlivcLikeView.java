/*
 * Shows each like as a heart image that floats up through the view, fades out and is then removed
 * from the layout; each heart animates on its own. Likes that arrive before prepare() are dropped,
 * not queued. A click anywhere on the view is forwarded to the like listener.
 */
package com.fenlatro.lives.LiveRoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.ids.DrawableRes;

/**
 * Floating likes of a live room: each like adds a heart at the bottom that rises and fades out.
 * Likes are shown once prepare() has been called.
 */
public class AlivcLikeView extends FrameLayout {
    public boolean prepared;
    public OnLikeClickListener listener;

    public AlivcLikeView(Context context) {
        super(context);
    }

    public AlivcLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        this.listener = listener;
        // The listener is read from the field at click time, so a later call with another listener
        // replaces the earlier one.
        setOnClickListener(v -> this.listener.onLikeClick());
    }

    public void prepare() {
        prepared = true;
    }

    public void addLikes(int count) {
        if (!prepared) {
            return;
        }
        // A count of zero or less adds nothing.
        for (int i = 0; i < count; i++) {
            final ImageView heart = new ImageView(getContext());
            heart.setImageResource(DrawableRes.heart);
            addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            // Moving up by the view's current height takes the heart from the bottom edge to the
            // top in two seconds. Removing it when the animation ends keeps finished hearts from
            // piling up in the layout.
            heart.animate().translationY(-getHeight()).alpha(0f).setDuration(2000L)
                    .withEndAction(() -> removeView(heart)).start();
        }
    }

    public interface OnLikeClickListener {
        /**
         * The default does nothing, so implementations may leave it out.
         */
        default void onLikeClick() {
        }
    }
}
