/*
 * Fills LiveRoomEmptyFragment's background image field from the inflated view and clears it on
 * unbind.
 */
package com.fenlatro.lives.ui.activity.livelist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class LiveRoomEmptyFragment_ViewBinding implements Unbinder {
    private LiveRoomEmptyFragment target;

    /**
     * The lookup throws if room_bg is absent from source or is not an ImageView.
     */
    public LiveRoomEmptyFragment_ViewBinding(LiveRoomEmptyFragment target, View source) {
        this.target = target;

        target.roomBgView = Utils.findRequiredViewAsType(source, ViewIds.room_bg, "field 'roomBgView'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveRoomEmptyFragment target = this.target;
        // A second unbind throws, since the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roomBgView = null;
    }
}
