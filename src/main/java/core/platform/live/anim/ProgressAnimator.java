package core.platform.live.anim;

import android.animation.ObjectAnimator;
import android.widget.ProgressBar;

/** Moves a play-progress bar to (progress of max), sliding there over the given seconds. */
public class ProgressAnimator {

    public void animate(ProgressBar bar, int progress, long max, int seconds) {
        bar.setMax((int) max);
        ObjectAnimator.ofInt(bar, "progress", progress).setDuration(seconds * 1000L).start();
    }
}
