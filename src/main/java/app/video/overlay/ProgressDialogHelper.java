/*
 * Shows a single blocking progress dialog with a message, shared app-wide through a lazily created
 * instance. show builds a fresh dialog on each call and dismisses any earlier one first. dismiss
 * releases the dialog and its text view and clears the showing flag.
 */
package app.video.overlay;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.ui.ids.LayoutRes;
import app.ui.ids.StyleIds;
import app.ui.ids.ViewIds;

public class ProgressDialogHelper {
    public Dialog dialog;
    public static ProgressDialogHelper instance;
    public boolean showing;

    public TextView textView;

    /**
     * Lazily creates the shared helper inside a double-checked lock on the class.
     */
    public static ProgressDialogHelper getInstance() {
        if(instance == null) {
            synchronized (ProgressDialogHelper.class) {
                if(instance == null) {
                    instance = new ProgressDialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing unless a dialog is showing. Nulling dialog and textView lets the next show
     * build new views.
     */
    public void dismiss() {
        if(showing) {
            showing = false;
            dialog.dismiss();
            dialog = null;
            textView = null;
        }
    }

    /**
     * Any existing dialog is dismissed first, so at most one exists at a time. The new one cannot
     * be cancelled by an outside touch or by the back key.
     */
    public void show(Context context, String message) {
        if(dialog != null) {
            dismiss();
            dialog = null;
        }
        dialog = new Dialog(context, StyleIds.progressDialog);
        dialog.setContentView(LayoutRes.pop_video_progress);
        textView = (TextView) dialog.findViewById(ViewIds.text);


        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        if(!showing) {
            showing = true;
            textView.setText(message);
            dialog.show();
        }
    }
}
