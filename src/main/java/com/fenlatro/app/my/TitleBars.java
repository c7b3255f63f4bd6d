package com.fenlatro.app.my;

import android.app.Activity;

import com.fenlatro.app.ui.view.TitleBarView;
import com.obsatro.app.R;

/** The title bar of the "me" screens: a title, back closes the screen, the right button runs onRight. */
final class TitleBars {

    private TitleBars() {
    }

    static TitleBarView backOnly(Activity activity, String title) {
        return withRight(activity, title, null);
    }

    static TitleBarView withRight(Activity activity, String title, Runnable onRight) {
        TitleBarView bar = activity.findViewById(R.id.title_bar);
        bar.setText(title);
        bar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                activity.finish();
            }

            @Override
            public void onRightClick() {
                if (onRight != null) {
                    onRight.run();
                }
            }
        });
        return bar;
    }
}
