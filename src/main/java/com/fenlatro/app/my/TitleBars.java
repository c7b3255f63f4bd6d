/*
 * Wires the layout's title bar. backOnly is withRight with no right action; withRight sets the
 * text and a single listener for both buttons, then returns the bar so callers can change it
 * further.
 */
package com.fenlatro.app.my;

import android.app.Activity;

import com.fenlatro.app.ui.view.TitleBarView;
import com.obsatro.app.R;

/** A screen's title bar (R.id.title_bar): a title, back closes the screen, the right button runs onRight. */
public final class TitleBars {

    private TitleBars() {
    }

    public static TitleBarView backOnly(Activity activity, String title) {
        return withRight(activity, title, null);
    }

    public static TitleBarView withRight(Activity activity, String title, Runnable onRight) {
        TitleBarView bar = activity.findViewById(R.id.title_bar);
        bar.setText(title);
        bar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                activity.finish();
            }

            @Override
            public void onRightClick() {
                // With no action, the right button does nothing.
                if (onRight != null) {
                    onRight.run();
                }
            }
        });
        return bar;
    }
}
