/*
 * Assigns six views of the fragment's layout to its fields in the constructor and sets them back
 * to null in unbind. Each lookup goes through Utils.findRequiredViewAsType with a field
 * description, which fails when a view is missing or has another type. The layout must therefore
 * contain every id. unbind may run once; a second call throws because the target is already
 * cleared.
 */
package com.fenlatro.video.app.mainui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.lives.view.gesture.GestureView;

import app.ui.ids.ViewIds;

/**
 * Wires the live strip of TCGuanzhuFragment (the panel, its collapsed entry, the list, the count and
 * the gesture layer). unbind clears them again.
 */
public class TCGuanzhuFragment_ViewBinding implements Unbinder {
    private TCGuanzhuFragment target;

    public TCGuanzhuFragment_ViewBinding(TCGuanzhuFragment target, View source) {
        this.target = target;
        target.lPop = Utils.findRequiredViewAsType(source, ViewIds.lPop, "field 'lPop'", LinearLayout.class);
        target.lPopLive = Utils.findRequiredViewAsType(source, ViewIds.lPopLive, "field 'lPopLive'", LinearLayout.class);
        target.rvHorList = Utils.findRequiredViewAsType(source, ViewIds.rvHorList, "field 'rvHorList'", RecyclerView.class);
        target.gView = Utils.findRequiredViewAsType(source, ViewIds.gView, "field 'gView'", GestureView.class);
        target.tvLiveNum = Utils.findRequiredViewAsType(source, ViewIds.tvLiveNum, "field 'tvLiveNum'", TextView.class);
        target.rlYuGao = Utils.findRequiredViewAsType(source, ViewIds.rlYuGao, "field 'rlYuGao'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TCGuanzhuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any repeated unbind hits the check above.
        this.target = null;
        target.lPop = null;
        target.lPopLive = null;
        target.rvHorList = null;
        target.gView = null;
        target.tvLiveNum = null;
        target.rlYuGao = null;
    }
}
