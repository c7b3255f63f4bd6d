package app.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard coming up (with its height) and going down, from the height the
 * activity's window content loses at the bottom.
 */
public class SoftKeyboardWatcher {
    public final View rootView;
    public int keyboardHeight;

    public SoftKeyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
    }

    public void bindKeyboardListener(Activity activity, final SoftKeyboardListener listener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int height = rootView.getHeight() - visible.bottom;
            // Less than a fifth of the screen is a navigation bar, not a keyboard.
            boolean shown = height > rootView.getHeight() / 5;
            if (shown && height != keyboardHeight) {
                keyboardHeight = height;
                listener.onKeyboardShown(height);
            } else if (!shown && keyboardHeight != 0) {
                keyboardHeight = 0;
                listener.onKeyboardHidden(height);
            }
        });
    }

    public interface SoftKeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }
}
