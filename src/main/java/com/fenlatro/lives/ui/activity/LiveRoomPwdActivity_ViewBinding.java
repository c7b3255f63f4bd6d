/*
 * Binds the activity's five view fields by resolving each one from the given root view by id, and
 * clears them again in unbind. Utils.findRequiredViewAsType fails with an exception when a view is
 * missing or has the wrong type, so a layout change that drops one of these ids breaks binding at
 * construction.
 */
package com.fenlatro.lives.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class LiveRoomPwdActivity_ViewBinding implements Unbinder {
    public LiveRoomPwdActivity target;

    public LiveRoomPwdActivity_ViewBinding(LiveRoomPwdActivity target, View source) {
        this.target = target;

        target.mLiveOpenTopbar = Utils.findRequiredViewAsType(source, ViewIds.live_open_topbar, "field 'mLiveOpenTopbar'", TopBackBar.class);
        target.isHavePwd = Utils.findRequiredViewAsType(source, ViewIds.is_have_pwd, "field 'isHavePwd'", TextView.class);
        target.liveRoomPwdLin = Utils.findRequiredViewAsType(source, ViewIds.live_room_pwd_lin, "field 'liveRoomPwdLin'", LinearLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, ViewIds.btnSubmit, "field 'btnSubmit'", TextView.class);
        target.roomPwd = Utils.findRequiredViewAsType(source, ViewIds.room_pwd, "field 'roomPwd'", EditText.class);
    }

    @Override
    public void unbind() {
        LiveRoomPwdActivity target = this.target;
        // unbind may run only once: the first call sets target to null, so a second call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLiveOpenTopbar = null;
        target.isHavePwd = null;
        target.liveRoomPwdLin = null;
        target.btnSubmit = null;
        target.roomPwd = null;
    }
}
