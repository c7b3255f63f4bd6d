/*
 * Shows a server error as a dialog fragment. A caller builds the arguments with newArguments and
 * sets them, and onCreateDialog reads them back to set the title, the cancelability and the OK
 * button. The message goes through setContent, which subclasses override to show it differently.
 * The OK button passes the stored code to the listener when one is set.
 */
package com.fenlatro.app.im.ui.dialog.error;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Server error notice (title, message); its button reports the notice code to the listener. A
 * notice that is not retryable can't be dismissed by back or outside touch.
 */
public class ErrorDialog extends DialogFragment {
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_RETRYABLE = "retryable";
    public static final String KEY_CODE = "code";

    /**
     * The listener lives only in this field, not in the arguments, so a recreated fragment starts
     * with it null.
     */
    public OnBtnClickListener listener;

    public interface OnBtnClickListener {
        void onClick(int code);
    }

    /**
     * Puts the title, message, flag and code into a Bundle so the fragment can rebuild the dialog
     * after recreation; the caller passes the Bundle to setArguments.
     */
    public static Bundle newArguments(String title, String message, boolean retryable, int code) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putBoolean(KEY_RETRYABLE, retryable);
        args.putInt(KEY_CODE, code);
        return args;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set, so the result of newArguments must be
        // applied before the dialog is shown.
        Bundle args = requireArguments();
        // A notice that is not retryable, which is also the default when the key is absent, cannot
        // be closed by back or an outside touch.
        setCancelable(args.getBoolean(KEY_RETRYABLE));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(KEY_TITLE))
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Without a listener, the button only closes the dialog.
                    if (listener != null) {
                        listener.onClick(args.getInt(KEY_CODE));
                    }
                });
        setContent(builder, args.getString(KEY_MESSAGE));
        return builder.create();
    }

    public void setContent(AlertDialog.Builder builder, String message) {
        builder.setMessage(message);
    }
}
