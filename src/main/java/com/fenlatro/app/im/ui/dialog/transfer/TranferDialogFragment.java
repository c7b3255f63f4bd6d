/*
 * Builds an AlertDialog around a fresh EditText and passes the trimmed text to the listener set
 * through setOnRemarkListener when OK is pressed; showDialog simply shows the fragment under the
 * given tag.
 */
package com.fenlatro.app.im.ui.dialog.transfer;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenlatro.app.R;

/** Asks for the remark of a transfer; OK reports the entered text. */
public class TranferDialogFragment extends DialogFragment {

    public interface OnRemarkListener {
        void onRemark(String remark);
    }

    /**
     * The listener is held only in this instance's field, so it must be set on the very instance
     * that is shown.
     */
    public OnRemarkListener listener;

    public void setOnRemarkListener(OnRemarkListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireActivity());
        return new android.app.AlertDialog.Builder(requireActivity())
                .setTitle(R.string.transfer_add_remark)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Trimming makes whitespace-only input arrive as an empty string; with no
                    // listener set, OK just closes the dialog.
                    if (listener != null) listener.onRemark(input.getText().toString().trim());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
