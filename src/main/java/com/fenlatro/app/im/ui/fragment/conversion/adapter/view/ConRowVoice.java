/*
 * Shows a voice message as its length with a seconds mark, so 5 gives 5". A tap plays the remote
 * file through one MediaPlayer shared by all voice rows: it releases any player still held,
 * prepares a new one asynchronously, and starts it when ready.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import androidx.fragment.app.Fragment;

import com.fenlatro.im.chat.XsyMessage;

import app.im.conversion.adapter.ConversionAdapter;
import android.media.MediaPlayer;

import com.fenlatro.app.R;

/** A voice message (its length in seconds); a tap plays it. */
public class ConRowVoice extends ConRowBubble {

    public ConRowVoice(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public CharSequence text() {
        return message.getBody().getLength() + "\"";
    }

    /**
     * Static, so only one voice message plays at a time across all rows.
     */
    public static MediaPlayer player;

    @Override
    public void onBubbleClick() {
        String url = message.getBody().getFileUrl();
        if (player != null) {
            player.release();
            player = null;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> {
                mp.release();
                // Cleared only if no newer tap has replaced it, so a later player is not dropped.
                if (player == mp) player = null;
            });
            player.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                if (player == mp) player = null;
                fragment.showMsg(R.string.unsupported_message);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            fragment.showMsg(R.string.unsupported_message);
        }
    }
}
