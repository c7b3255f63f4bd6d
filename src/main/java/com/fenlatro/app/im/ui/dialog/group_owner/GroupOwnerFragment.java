/*
 * Asks for confirmation. newInstance stores the member name in the arguments, onCreateDialog
 * formats it into the group_owner_confirm string, OK calls the listener, and Cancel just closes
 * the dialog.
 */
package com.fenlatro.app.im.ui.dialog.group_owner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import lib.common.app.R;

/** Asks to confirm handing the group to the named member. */
public class GroupOwnerFragment extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public OnConfirmListener listener;

    public static GroupOwnerFragment newInstance(String name) {
        GroupOwnerFragment fragment = new GroupOwnerFragment();
        Bundle args = new Bundle();
        // The name is kept in the arguments under "name" so that it survives recreation;
        // onCreateDialog reads the same key.
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.group_owner_confirm, getArguments().getString("name")))
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Without a listener, OK only dismisses the dialog.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
