/*
 * Shows a one-off confirmation built from the launching intent's extras and returns the answer
 * through the activity result. buildArguments makes the extras that onCreate reads, so the two
 * must keep the same keys.
 */
package com.fenlatro.app.im.ui.dialog.resent;

import android.content.Intent;
import android.os.Bundle;

import com.fenlatro.app.base.base.BaseActivity;

/**
 * Confirmation shown over the chat (e.g. resend a message): the positive button answers
 * result 9 with the message position "MSG_POSITION"; cancel answers nothing.
 */
public class AlertDialog extends BaseActivity {

    public static Bundle buildArguments(String message, String positive, boolean cancelable, int position) {
        Bundle args = new Bundle();
        args.putString("PARAM_MSG", message);
        args.putString("PARAM_POSITIVE", positive);
        args.putBoolean("PARAM_CANCELABLE", cancelable);
        args.putInt("MSG_POSITION", position);
        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Falls back to -1 when the launcher set no position, and whatever value is read is echoed
        // back unchanged.
        int position = intent.getIntExtra("MSG_POSITION", -1);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this)
                .setMessage(intent.getStringExtra("PARAM_MSG"))
                .setPositiveButton(intent.getStringExtra("PARAM_POSITIVE"), (d, w) -> {
                    setResult(9, new Intent().putExtra("MSG_POSITION", position));
                    finish();
                });
        // This flag, which defaults to true, controls only the cancel button. Back or an outside
        // touch still cancels the dialog, and the cancel listener below then finishes the activity
        // without calling setResult.
        if (intent.getBooleanExtra("PARAM_CANCELABLE", true)) {
            builder.setNegativeButton(android.R.string.cancel, (d, w) -> finish());
        }
        builder.setOnCancelListener(d -> finish()).show();
    }
}
