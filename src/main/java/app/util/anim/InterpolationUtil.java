/*
 * Integer linear interpolation, plus one shared fast-out-slow-in interpolator created once in the
 * static initializer.
 */
package app.util.anim;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class InterpolationUtil {
    /**
     * Rounds the scaled difference. Example: a 10, b 20, t 0.25 gives 10 + round(2.5) = 13. Values
     * of t outside 0..1 extrapolate, so t 1.5 gives 25.
     */
    public static int lerp(int a, int b, float t) {
        return a + Math.round(t * (b - a));
    }


    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR;

    static {
        new LinearInterpolator();
        FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }


}
