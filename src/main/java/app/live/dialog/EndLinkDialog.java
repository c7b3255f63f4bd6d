/*
 * Bottom-anchored panel built on a plain Dialog, with a close control that only dismisses it and a
 * submit button that dismisses it and then notifies an optional close listener. All views and
 * window settings are fixed in the constructor, so show and dismiss just forward to the single
 * dialog instance.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

public class EndLinkDialog {
    public OnCloseListener listener;
    public Dialog dialog;
    public Context context;
    public TextView submitButton;

    public EndLinkDialog(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent; the size comes from the LayoutParams given to
        // setContentView and the window attributes below instead.
        View view = inflater.inflate(LayoutRes.dialog_bottom_end_link, null);
        submitButton = (TextView) view.findViewById(ViewIds.btnSubmit);
        view.findViewById(ViewIds.close).setOnClickListener(v -> {
            dismiss();
        });
        dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // Clearing decor padding and background lets the panel span the full screen width flush
        // with the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        // The window animation style is applied when the dialog appears and disappears.
        layoutParams.windowAnimations = StyleIds.dialogAnim;
        window.setAttributes(layoutParams);
        // The listener is read at click time, so setOnCloseListener may be called after
        // construction; with none set, submit only dismisses.
        submitButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.close();
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }



    public interface OnCloseListener {
        void close();
    }
}
