/*
 * Wraps a Dialog that shows a frame animation as a loading indicator. show opens the dialog and
 * starts the animation looping, and hide closes it and stops the animation.
 */
package app.live.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

public class LoadingDialog {
    public Dialog dialog;
    public AnimationDrawable frameAnimation = null;

    public LoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(LayoutRes.progress_videoview, null);
        ImageView loadingImageView = layout.findViewById(ViewIds.progress_view);
        loadingImageView.setImageResource(DrawableRes.videoloading_animation);
        // The cast requires the drawable resource set on the line above to be an
        // AnimationDrawable; any other drawable type throws ClassCastException here.
        frameAnimation = (AnimationDrawable) loadingImageView.getDrawable();
        dialog = new Dialog(context, StyleIds.dialog);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Hide loading view
     */
    public void hide() {
        // hide does nothing unless the dialog is showing. If dismiss throws, the exception is
        // swallowed and the animation is not stopped.
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
                frameAnimation.stop();
            } catch (Exception e) {

            }
        }
    }
    public boolean isShowing(){
        if (dialog.isShowing()){
            return true;
        }
        return false;
    }

    /**
     * Show loading view
     */
    public void show() {
        try {
            dialog.show();
            if (frameAnimation != null) {
                // With one-shot turned off, the frames loop until hide stops them.
                frameAnimation.setOneShot(false);
                frameAnimation.start();
            }
        } catch (Exception e) {

        }
    }
}
