/*
 * Binds each of the fragment's nine view fields to its view in the inflated layout by id, and
 * clears them again in unbind. findRequiredViewAsType fails at bind time if a view is missing or
 * has the wrong type, and the quoted field name tells which one.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.invitation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.ui.view.CenterTipView;
import com.fenlatro.app.im.ui.view.RightIndexView;

import app.shared.core.res.R;

public class InvitationFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; null means the bindings are already cleared.
     */
    public InvitationFragment target;

    public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
        this.target = target;

        // Each assignment matches one @BindView field of the fragment, so a missing or mistyped
        // view throws at once rather than leaving that field null.
        target.mContactInvitationTopbar = Utils.findRequiredViewAsType
                (source, R.id.contact_invitation_topbar, "field 'mContactInvitationTopbar'",
                        TopBackBar.class);
        target.mContactInvitationRv = Utils.findRequiredViewAsType(source,
                R.id.contact_invitation_rv, "field 'mContactInvitationRv'",
                RecyclerView.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.search,
                "field 'mTvSearch'", TextView.class);
        target.mInvitationParent = Utils.findRequiredViewAsType(source, R.id.invitation_parent,
                "field 'mInvitationParent'", LinearLayout.class);
        target.mInvitationContactRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.invitation_contact_recyclerView, "field 'mInvitationContactRecyclerView'",
                RecyclerView.class);
        target.mTvFriendsHeader = Utils.findRequiredViewAsType(source,
                R.id.tv_friends_header, "field 'mTvFriendsHeader'",
                TextView.class);

        target.mLcoalContactTvCenterTip = Utils.findRequiredViewAsType(source,
                R.id.invitation_default_tab_text_color_center_tip,
                "field 'mLcoalContactTvCenterTip'", CenterTipView.class);

        target.mLcoalContactVgRightContainer = Utils.findRequiredViewAsType(source,
                R.id.invitation_contact_vg_right_container
                , "field 'mLcoalContactVgRightContainer'", RightIndexView.class);

        target.mInvitationRecy = Utils.findRequiredViewAsType(source,
                R.id.invitation_recy, "field 'mInvitationRecy'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InvitationFragment target = this.target;
        if (target == null) {
            // A second unbind call throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the fragment's references to the views, so they are not held
        // after the bindings are cleared.
        target.mContactInvitationTopbar = null;
        target.mContactInvitationRv = null;
        target.mTvSearch = null;
        target.mInvitationParent = null;
        target.mInvitationContactRecyclerView = null;
        target.mTvFriendsHeader = null;
        target.mLcoalContactTvCenterTip = null;
        target.mLcoalContactVgRightContainer = null;
        target.mInvitationRecy = null;
    }
}
