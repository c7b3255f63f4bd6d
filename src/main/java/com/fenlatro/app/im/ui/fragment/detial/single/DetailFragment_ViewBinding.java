/*
 * Binds each annotated view field of DetailFragment to its view in the inflated layout and clears
 * them again. The constructor looks up every id with the ButterKnife Utils helpers, which fail
 * when a required view is missing or, for typed lookups, of the wrong class, and which name the
 * field in the message. unbind nulls the same fields, and a second call throws.
 */
package com.fenlatro.app.im.ui.fragment.detial.single;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.base.view.SlideSwitchButton;
import com.fenlatro.app.base.view.TopBackBar;

import app.ui.ids.ViewIds;

public class DetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks the bindings as cleared.
     */
    public DetailFragment target;

    public DetailFragment_ViewBinding(DetailFragment target, View source) {
        this.target = target;

        // Each lookup writes straight into the public field, so the layout must contain every id
        // listed here.
        target.mDetialTopbar = Utils.findRequiredViewAsType(source, ViewIds.detial_topbar,
                "field 'mDetialTopbar'", TopBackBar.class);
        target.mDetialIco = Utils.findRequiredViewAsType(source, ViewIds.detial_ico,
                "field 'mDetialIco'", RoundImageView.class);
        target.mDetialId = Utils.findRequiredViewAsType(source, ViewIds.detial_id,
                "field 'mDetialId'", TextView.class);
        target.mDetialNickName = Utils.findRequiredViewAsType(source, ViewIds.detial_nickName,
                "field 'mDetialNickName'", TextView.class);
        target.mDetialMe = Utils.findRequiredViewAsType(source, ViewIds.detial_me,
                "field 'mDetialMe'", RelativeLayout.class);
        target.mDetialLcoal = Utils.findRequiredViewAsType(source, ViewIds.detial_lcoal,
                "field 'mDetialLcoal'", TextView.class);
        target.mDetialContent = Utils.findRequiredViewAsType(source, ViewIds.detial_content,
                "field 'mDetialContent'", TextView.class);
        target.mDetialClearCache = Utils.findRequiredViewAsType(source, ViewIds.detial_clear_cache,
                "field 'mDetialClearCache'", TextView.class);
        target.mDetialDisturbing = Utils.findRequiredViewAsType(source, ViewIds.detial_disturbing,
                "field 'mDetialDisturbing'", TextView.class);
        // This line and the two divider fields are bound as plain View, so no class check applies
        // to them.
        target.mDetialLine = Utils.findRequiredView(source, ViewIds.detial_line,
                "field 'mDetialLine'");
        target.mDetialShield = Utils.findRequiredViewAsType(source, ViewIds.detial_shield,
                "field 'mDetialShield'", TextView.class);
        target.mDetialChat = Utils.findRequiredViewAsType(source, ViewIds.detial_chat,
                "field 'mDetialChat'", Button.class);
        target.mDetialFocus = Utils.findRequiredViewAsType(source, ViewIds.detial_focus,
                "field 'mDetialFocus'", Button.class);
        target.mDetialDisturbingSlide = Utils.findRequiredViewAsType(source, ViewIds.detial_disturbing_slide,
                "field 'mDetialDisturbingSlide'", SlideSwitchButton.class);
        target.mDetialShieldSlide = Utils.findRequiredViewAsType(source, ViewIds.detial_shield_slide,
                "field 'mDetialShieldSlide'", SlideSwitchButton.class);
        target.mDetialCkNickName = Utils.findRequiredViewAsType(source, ViewIds.detial_ck_nick_name,
                "field 'mDetialCkNickName'", TextView.class);
        target.mDetialAlbum = Utils.findRequiredViewAsType(source, ViewIds.detial_album,
                "field 'mDetialAlbum'", TextView.class);
        target.mPhoneTopDivider = Utils.findRequiredView(source, ViewIds.phone_top_divider,
                "field 'mPhoneTopDivider'");
        target.mPhoneBottomDivider = Utils.findRequiredView(source, ViewIds.phone_bottom_divider,
                "field 'mPhoneBottomDivider'");
    }

    @Override
    public void unbind() {
        DetailFragment target = this.target;
        // Guards against a second unbind, which would otherwise null already-cleared fields
        // without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a later call hits the guard
        // above.
        this.target = null;

        // Nulls every bound field so the fragment keeps no references to the released view
        // hierarchy.
        target.mDetialTopbar = null;
        target.mDetialIco = null;
        target.mDetialId = null;
        target.mDetialNickName = null;
        target.mDetialMe = null;
        target.mDetialLcoal = null;
        target.mDetialContent = null;
        target.mDetialClearCache = null;
        target.mDetialDisturbing = null;
        target.mDetialLine = null;
        target.mDetialShield = null;
        target.mDetialChat = null;
        target.mDetialFocus = null;
        target.mDetialDisturbingSlide = null;
        target.mDetialShieldSlide = null;
        target.mDetialCkNickName = null;
        target.mDetialAlbum = null;
        target.mPhoneTopDivider = null;
        target.mPhoneBottomDivider = null;
    }
}
