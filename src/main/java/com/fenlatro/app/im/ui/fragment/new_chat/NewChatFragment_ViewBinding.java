/*
 * Fills NewChatFragment's six view fields from the inflated root by id and clears them again in
 * unbind. Each lookup is required, so a missing view, or one of another type, fails at bind time
 * with the field name in the message. unbind may run only once per binding.
 */
package com.fenlatro.app.im.ui.fragment.new_chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.ui.view.SimpleTabView;

import app.ui.ids.ViewIds;

public class NewChatFragment_ViewBinding implements Unbinder {
  public NewChatFragment fragment;

  public NewChatFragment_ViewBinding(NewChatFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mTopBg = Utils.findRequiredViewAsType(source, ViewIds.top_bg, "field 'mTopBg'", LinearLayout.class);
    fragment.mTabView = Utils.findRequiredViewAsType(source, ViewIds.tabview, "field 'mTabView'", SimpleTabView.class);
    fragment.mRightImgBtn = Utils.findRequiredViewAsType(source, ViewIds.right_btn, "field 'mRightImgBtn'", ImageView.class);
    fragment.mConntactVp = Utils.findRequiredViewAsType(source, ViewIds.conntact_vp, "field 'mConntactVp'", ViewPager.class);
    fragment.mConntactParent = Utils.findRequiredViewAsType(source, ViewIds.conntact_parent, "field 'mConntactParent'", LinearLayout.class);
    fragment.mConntactVpTopLine = Utils.findRequiredViewAsType(source, ViewIds.conntact_vp_top_line, "field 'mConntactVpTopLine'", Space.class);
  }

  @Override
  public void unbind() {
    NewChatFragment fragment = this.fragment;
    // The fragment reference is nulled before the fields are cleared, so a second unbind hits the
    // check above and throws instead of running again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mTopBg = null;
    fragment.mTabView = null;
    fragment.mRightImgBtn = null;
    fragment.mConntactVp = null;
    fragment.mConntactParent = null;
    fragment.mConntactVpTopLine = null;
  }
}
