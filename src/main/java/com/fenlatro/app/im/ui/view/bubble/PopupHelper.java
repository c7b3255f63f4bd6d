/*
 * Builds a wrap-content PopupWindow around the given view that closes when touched outside.
 */
package com.fenlatro.app.im.ui.view.bubble;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Popup windows around a bubble: wrap-content, dismissed by a touch outside. */
public class PopupHelper {

    public static PopupWindow createPopup(Context context, View content) {
        // The final true makes the popup focusable, so it takes key and back events while shown.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background is set so that the outside-touch setting below takes effect.
        // Without a background, older platform versions ignore outside touches.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        return popup;
    }
}
