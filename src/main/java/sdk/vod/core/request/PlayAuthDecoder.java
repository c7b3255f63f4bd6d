package sdk.vod.core.request;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** A play-auth credential is Base64 of its JSON; null when the text is not Base64. */
public class PlayAuthDecoder {
    public static String decode(String playAuth) {
        try {
            return new String(Base64.decode(playAuth, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
