/*
 * Shows a list of actions for a picture. newInstance takes the item labels, onCreateDialog puts
 * them in a ListView through an ArrayAdapter, and a tap calls the listener according to the row's
 * position. The caller may change the items list later and then call notifyItemsChanged to refresh
 * the rows.
 */
package com.fenlatro.app.im.ui.dialog.pic;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/** Long-press menu of a picture: "save" first, then "scan QR code" once one is found. */
public class PicDialog extends DialogFragment {

    public interface PicDialogListener {
        void onScanQrCode(android.view.View view);

        void onSaveImage(android.view.View view);
    }

    public ArrayList<String> items;
    public PicDialogListener listener;
    public ArrayAdapter<String> adapter;

    public static PicDialog newInstance(ArrayList<String> items) {
        PicDialog dialog = new PicDialog();
        dialog.items = items;
        return dialog;
    }

    public void setPicDialogListener(PicDialogListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Before onCreateDialog has run, the adapter is null and this call does nothing.
     */
    public void notifyItemsChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ListView list = new ListView(requireActivity());
        // The adapter wraps the items list itself, so later changes to that list appear once
        // notifyItemsChanged is called.
        adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, items);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 means save and every other row means scan, so the save label must stay
            // first in items.
            if (listener == null) return;
            if (position == 0) listener.onSaveImage(view);
            else listener.onScanQrCode(view);
        });
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(list);
        return dialog;
    }
}
