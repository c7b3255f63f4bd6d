/*
 * Bottom-anchored chooser built on a plain Dialog offering two PK modes, each tap forwarded to the
 * matching listener method. Neither tap dismisses the dialog, so the listener or caller closes it
 * through dismiss; show and dismiss act on the single dialog made in the constructor.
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
import android.widget.RelativeLayout;

import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

public class PkTypeDialog {
    public OnPkTypeListener listener;
    public Dialog dialog;
    public Context context;
    public RelativeLayout lianxianButton;
    public RelativeLayout lifePkButton;

    public PkTypeDialog(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent; the size comes from the layout params given to
        // setContentView and the window attributes below.
        View view = inflater.inflate(LayoutRes.dialog_bottom_choosepk_type, null);
        lianxianButton = (RelativeLayout) view.findViewById(ViewIds.lianxian);
        lifePkButton = (RelativeLayout) view.findViewById(ViewIds.life_pk);
        dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // No decor padding and a transparent decor background let the panel span the full width at
        // the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        // Uses the same animation style as the other bottom panel built this way.
        layoutParams.windowAnimations = StyleIds.dialogAnim;
        window.setAttributes(layoutParams);

        // The listener is read on each tap, so it may be attached after construction; with none
        // set, taps do nothing.
        lianxianButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLianxianClick();
            }
        });
        lifePkButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLifePkClick();
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnPkTypeListener(OnPkTypeListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }



    public interface OnPkTypeListener {
        void onLifePkClick();
        void onLianxianClick();
    }
}
