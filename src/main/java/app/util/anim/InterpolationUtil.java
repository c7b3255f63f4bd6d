package app.util.anim;

import a.o.a.a.a_2;
import a.o.a.a.b_2;
import a.o.a.a.c_2;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class InterpolationUtil {
    /**
     * Integer lerp, rounded to nearest: lerp(10, 20, 0.25f) is 10 + round(2.5) = 13; t outside
     * 0..1 extrapolates.
     */
    public static int lerp(int a, int b, float t) {
        return a + Math.round(t * (b - a));
    }


    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR;

    static {
        new LinearInterpolator();
        FAST_OUT_SLOW_IN_INTERPOLATOR = new b_2();
        new a_2();
        new c_2();
        new DecelerateInterpolator();
    }


}
