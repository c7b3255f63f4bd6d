/*
 * Scroller that multiplies the duration passed to startScroll by scrollFactor. A factor of 2 turns
 * a 250 ms scroll into 500 ms, and the int cast truncates, so 0.5 times 251 ms gives 125 ms.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {

  public double scrollFactor = 1;

  public ScaledScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  public void setScrollFactor(double scrollDurationFactor) {
    this.scrollFactor = scrollDurationFactor;
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
  }
}
