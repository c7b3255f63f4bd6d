/*
 * Builds one AlertDialog with a fixed running-broadcast message and reuses it on each show. Button
 * handlers read the callback when clicked, so setCallback may follow construction but must come
 * before any click.
 */
package app.core.live.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.obsatro.app.R;

/**
 * Asks whether to resume the broadcast that is still running: Yes resumes, No stays.
 */
public class StopDialog {
    public interface Callback {
        void Yes();

        void No();
    }

    private final AlertDialog dialog;
    private Callback callback;

    public StopDialog(Context context) {
        // Both buttons also dismiss the dialog, as AlertDialog buttons do by default.
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.live_running)
                .setPositiveButton(R.string.live_resume, (d, w) -> callback.Yes())
                .setNegativeButton(R.string.action_cancel, (d, w) -> callback.No())
                .create();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
