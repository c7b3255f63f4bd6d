/*
 * Looks up RedEnvelopesDetialFragment's top bar and info list by id when constructed, assigns them
 * to its fields, and clears both on unbind.
 */
package com.fenlatro.app.im.ui.fragment.red_envelopes.detial;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class RedEnvelopesDetialFragment_ViewBinding implements Unbinder {
  public RedEnvelopesDetialFragment target;


  public RedEnvelopesDetialFragment_ViewBinding(RedEnvelopesDetialFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the quoted field name goes into
    // that message.
    target.mRedPacketInfoTopbar = Utils.findRequiredViewAsType(source, ViewIds.red_packet_info_topbar, "field 'mRedPacketInfoTopbar'", TopBackBar.class);
    target.mRedPacketInfoList = Utils.findRequiredViewAsType(source, ViewIds.red_packet_info_list, "field 'mRedPacketInfoList'", ListView.class);

  }

  @Override
  public void unbind() {
    RedEnvelopesDetialFragment target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedPacketInfoTopbar = null;
    target.mRedPacketInfoList = null;

  }
  
}
