/*
 * Adds a heart view at the parent's bottom centre and floats it upward while it fades, then
 * removes it from the parent.
 */
package app.ui.ids.live.heart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class DefaultHeartAnimator extends HeartAnimator {

    public DefaultHeartAnimator(Config config) {
        super(config);
    }

    @Override
    public void animate(View view, ViewGroup parent) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        parent.addView(view, lp);
        // The offset is negative so the heart goes up, and it scales with the parent's height:
        // 1000 px at rise 0.8 gives -800 px.
        view.animate().translationY(-parent.getHeight() * config.rise).alpha(0f).setDuration(config.duration)
                .withEndAction(() -> parent.removeView(view)).start();
    }
}
