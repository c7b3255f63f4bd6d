package app.ads;

import android.os.SystemClock;

/** Drops a second tap that comes within 500 ms of the last accepted one (on the same clock: a restarted clock starts over). */
public class ClickGuard {
    private static long lastClick;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick > 0 && now >= lastClick && now - lastClick < 500) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
