package com.fenlatro.app.im.ui.dialog.readpacket;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fenlatro.app.im.pojo.redpacket.RedPacketInfo;

import app.core.base.widget.toast.ToastUtils;
import app.ui.ids.StringRes;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import core.shop.chat.ChatManager;

/**
 * Shows a red packet's sender and blessing; "open" draws it on the server and reports whether the
 * user got money (isLuck). A packet the user can't draw (their own one-to-one packet, one already
 * drawn, one that is over, which it says to all but the sender) only offers to see who drew it
 * (reported as no luck).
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
        boolean emptied = info.mPacketStaus == 3 && info.mReceived == 0 && !TextUtils.equals(info.mUid, ChatManager.getInstance().getCurrentUserId());
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(requireActivity())
                .setTitle(info.mNickname)
                .setMessage(emptied ? getString(StringRes.get_finished_red_packet) : info.mBlessing)
                .setNeutralButton(StringRes.open_red_packet_see, (d, w) -> report(false));
        if (info.mIsGroup == 2 && info.mReceived == 0 && info.mPacketStaus != 3) {
            builder.setPositiveButton(com.fenlatro.app.R.string.draw_red_packet, (d, w) -> FriendRepository.getInstance().openRedPacket(packetId, new DataCallback<Boolean>() {
                @Override
                public void onResult(Boolean isLuck) {
                    if (isLuck == null || !isLuck) {
                        ToastUtils.show(StringRes.get_finished_red_packet);
                    }
                    report(isLuck != null && isLuck);
                }
            }));
        }
        return builder.create();
    }

    public void report(boolean isLuck) {
        if (listener != null) listener.onResult(isLuck);
    }
}
