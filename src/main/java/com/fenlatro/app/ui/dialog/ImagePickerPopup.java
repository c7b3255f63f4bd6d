/*
 * Builds a full-width bottom popup with two text rows, camera first and album second, and shows it
 * from the constructor. setOnPickListener must therefore be called right after construction,
 * before any tap. A tap on either row dismisses the popup, then calls the matching listener method
 * if one is set.
 */
package com.fenlatro.app.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.ids.StringRes;

/** Bottom popup, shown at once over the window: take a photo or pick from the album. */
public class ImagePickerPopup extends PopupWindow {

    public interface OnPickListener {
        void onCameraClick();

        void onAlbumClick();
    }

    public OnPickListener listener;

    public ImagePickerPopup(Activity activity, Window window) {
        // The last argument makes the popup focusable. Its width matches the parent and its height
        // wraps the two rows.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout content = (LinearLayout) getContentView();
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        content.addView(item(activity, StringRes.code_camera, true));
        content.addView(item(activity, StringRes.code_from_local, false));
        // Anchored to the decor view with Gravity.BOTTOM and no offset, so it sits at the bottom
        // edge of the window.
        showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public TextView item(Activity activity, int text, boolean camera) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 30, 0, 30);
        view.setOnClickListener(v -> {
            // Dismisses before the callback, so whatever the listener opens starts with the popup
            // already gone. With no listener set, a tap only closes the popup.
            dismiss();
            if (listener != null) {
                if (camera) {
                    listener.onCameraClick();
                } else {
                    listener.onAlbumClick();
                }
            }
        });
        return view;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }
}
