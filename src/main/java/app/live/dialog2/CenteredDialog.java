/*
 * A plain Dialog with no title bar, a transparent background and full opacity, which neither a
 * back press nor a touch outside can cancel; setPosition can later move it and give it a window
 * animation.
 */
package app.live.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.ui.ids.DrawableRes;
import app.ui.ids.StyleIds;

public class CenteredDialog extends Dialog {

    public Window window = null;
    public android.view.WindowManager.LayoutParams layoutParams;

    public CenteredDialog(Context context) {
        super(context);
        initWindow(context);

    }

    public final void initWindow(Context context) {
        // Window features have to be requested before any content view is set, and this holds
        // because the constructor calls initWindow before anything else.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(DrawableRes.transparent_bg);
        Window window = getWindow();
        layoutParams = window.getAttributes();
        layoutParams.alpha = 1.0f; // 0.0 完全透明，1.0 完全不透明
        window.setAttributes(layoutParams);
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    /**
     * x and y are written into the window's current layout params and applied again with
     * setAttributes, and each call also sets the window animation style.
     */
    public void setPosition(int x, int y) {
        window = getWindow();
        window.setWindowAnimations(StyleIds.dialogWindowAnim);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = x;
        lp.y = y;
        window.setAttributes(lp);

    }

}
