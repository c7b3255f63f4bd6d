/*
 * Pauses the shared static player ConRowVoice.player when the panel pauses and releases and clears
 * it on destroy; onResume does nothing, so paused playback is not restarted.
 */
package app.platform.core.im.ui.fragment.emoji.audio.player;

import com.fenlatro.app.im.ui.fragment.conversion.adapter.view.ConRowVoice;

/** Follows the chat panel's lifecycle for the voice message player. */
public class EmojiLifecycleHelper {

    public static void onPause() {
        if (ConRowVoice.player != null && ConRowVoice.player.isPlaying()) ConRowVoice.player.pause();
    }

    public static void onResume() {
    }

    public static void onDestroy() {
        if (ConRowVoice.player != null) {
            ConRowVoice.player.release();
            ConRowVoice.player = null;
        }
    }
}
