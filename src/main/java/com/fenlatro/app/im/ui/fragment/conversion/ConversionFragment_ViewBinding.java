/*
 * Fills nine view fields of a ConversionFragment from a root view when constructed; unbind sets
 * every one back to null and forgets the fragment. The binding must be constructed after the
 * layout is inflated, because every lookup is required. After unbind the fragment must not touch
 * these fields.
 */
package com.fenlatro.app.im.ui.fragment.conversion;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;

import app.platform.base.R;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ConversionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to tell a second call apart.
   */
  public ConversionFragment target;

  public ConversionFragment_ViewBinding(ConversionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // class, and the message names the field.
    target.mConversionTopbar = Utils.findRequiredViewAsType(source, R.id.con_topbar, "field 'mConversionTopbar'", TopBackBar.class);
    target.mConListParent = Utils.findRequiredViewAsType(source, R.id.con_list_parent, "field 'mConListParent'", LinearLayout.class);
    target.mChatBlockParent = Utils.findRequiredViewAsType(source, R.id.ll_chat_block_parent, "field 'mChatBlockParent'", LinearLayout.class);
    target.mLvConList = Utils.findRequiredViewAsType(source, R.id.lv_con_list, "field 'mLvConList'", ListView.class);
    target.mFrameEmojiContainer = Utils.findRequiredViewAsType(source, R.id.frame_emoji_container, "field 'mFrameEmojiContainer'", FrameLayout.class);
    // The pull-to-refresh container comes from the cube ptr library.
    target.mConPtrRefersh = Utils.findRequiredViewAsType(source, R.id.con_ptr_refresh, "field 'mConPtrRefersh'", PtrClassicFrameLayout.class);
    target.pengyouquan = Utils.findRequiredViewAsType(source, R.id.pengyouquan, "field 'pengyouquan'", LinearLayout.class);
    target.groupMenuLin = Utils.findRequiredViewAsType(source, R.id.groupMenuLin, "field 'groupMenuLin'", LinearLayout.class);
    target.xiaoxi = Utils.findRequiredViewAsType(source, R.id.group_item_func, "field 'xiaoxi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConversionFragment target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversionTopbar = null;
    target.mConListParent = null;
    target.mChatBlockParent = null;
    target.mLvConList = null;
    target.mFrameEmojiContainer = null;
    target.mConPtrRefersh = null;
    target.pengyouquan = null;
    target.groupMenuLin = null;
    target.xiaoxi = null;
  }
}
