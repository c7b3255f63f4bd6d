package com.fenlatro.app.im.ui.dialog.readpacket;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;

import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;

/**
 * Shows a red packet's sender and blessing; "open" draws it on the server and reports whether the
 * user got money (isLuck).
 */
public class DrawRedPacketDialog extends DialogFragment {

    public interface OnResultListener {
        void onResult(boolean isLuck);
    }

    public String packetId;
    public RedPacketInfo info;
    public boolean isGroup;
    public OnResultListener listener;

    public static DrawRedPacketDialog newInstance(String packetId, RedPacketInfo info, boolean isGroup) {
        DrawRedPacketDialog dialog = new DrawRedPacketDialog();
        dialog.packetId = packetId;
        dialog.info = info;
        dialog.isGroup = isGroup;
        return dialog;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.AlertDialog.Builder(requireActivity())
                .setTitle(info.mNickname)
                .setMessage(info.mBlessing)
                .setPositiveButton(android.R.string.ok, (d, w) -> FriendRepository.getInstance().openRedPacket(packetId, new DataCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean isLuck) {
                        if (listener != null) listener.onResult(isLuck != null && isLuck);
                    }
                }))
                .create();
    }
}
