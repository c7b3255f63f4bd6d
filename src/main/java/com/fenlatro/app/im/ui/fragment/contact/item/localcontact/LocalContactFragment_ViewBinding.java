/*
 * Connects each view field of LocalContactFragment to its view in the inflated layout, and clears
 * those fields again on unbind. The constructor looks up all nine views by id under the given root
 * and assigns them, failing if any is absent or of another class. unbind nulls the same nine
 * fields and can succeed only once.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.localcontact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RightIndexView;
import app.ui.ids.ViewIds;

public class LocalContactFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  public LocalContactFragment target;

  public LocalContactFragment_ViewBinding(LocalContactFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // under source or the view is not of the given class, so the layout must hold all nine views.
    target.mLocalcontatcTopbar = Utils.findRequiredViewAsType(source, ViewIds.local_contact_topbar, "field 'mLocalcontatcTopbar'", TopBackBar.class);
    target.mLcoalContactRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.lcoal_contact_recyclerView, "field 'mLcoalContactRecyclerView'", RecyclerView.class);
    target.mTvFriendsHeader = Utils.findRequiredViewAsType(source, ViewIds.tv_friends_header, "field 'mTvFriendsHeader'", TextView.class);
    target.mLcoalContactTvCenterTip = Utils.findRequiredViewAsType(source, ViewIds.lcoal_default_tab_text_color_center_tip, "field 'mLcoalContactTvCenterTip'", CenterTipView.class);
    target.mLcoalContactVgRightContainer = Utils.findRequiredViewAsType(source, ViewIds.lcoal_contact_vg_right_container, "field 'mLcoalContactVgRightContainer'", RightIndexView.class);
    target.mLcoalContactCreateGroupEmpty = Utils.findRequiredViewAsType(source, ViewIds.lcoal_contact_create_group_empty, "field 'mLcoalContactCreateGroupEmpty'", ImageView.class);
    target.mLcoalContactCreateGroupEmptyMsg = Utils.findRequiredViewAsType(source, ViewIds.lcoal_contact_create_group_empty_msg, "field 'mLcoalContactCreateGroupEmptyMsg'", TextView.class);
    target.mContactLoadingAnim = Utils.findRequiredViewAsType(source, ViewIds.contact_loading_anim, "field 'mContactLoadingAnim'", ImageView.class);
    target.mContactLoadingMsg = Utils.findRequiredViewAsType(source, ViewIds.contact_loading_msg, "field 'mContactLoadingMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalContactFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the guard above.
    this.target = null;

    // After these lines the fragment's view fields are null, so fragment code that touches a view
    // after unbind gets a NullPointerException.
    target.mLocalcontatcTopbar = null;
    target.mLcoalContactRecyclerView = null;
    target.mTvFriendsHeader = null;
    target.mLcoalContactTvCenterTip = null;
    target.mLcoalContactVgRightContainer = null;
    target.mLcoalContactCreateGroupEmpty = null;
    target.mLcoalContactCreateGroupEmptyMsg = null;
    target.mContactLoadingAnim = null;
    target.mContactLoadingMsg = null;
  }
}
