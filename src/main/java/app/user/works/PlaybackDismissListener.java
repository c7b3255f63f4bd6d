/*
 * Handles dismissal of the playback title dialog: it keeps the fragment, ImageView, item and title
 * view it was built with, and on every dismissal calls showItemTitle to show the ImageView again
 * and redraw the item's stored title.
 */
package app.user.works;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.video.app.mainui.bean.LivePlayBackBean;

public class PlaybackDismissListener implements DialogInterface.OnDismissListener {
        public final LivePlaybackFragment fragment;
        public final ImageView view;
        public final LivePlayBackBean bean;
        public final TextView titleView;

        public PlaybackDismissListener(LivePlaybackFragment fragment, ImageView view,
                                LivePlayBackBean bean, TextView titleView) {
            this.fragment = fragment;
            this.view = view;
            this.bean = bean;
            this.titleView = titleView;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            fragment.showItemTitle(view, bean, titleView);
        }
    }
