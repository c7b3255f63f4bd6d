/*
 * Attaches the view fields of an EvaluateAdapter row holder to an inflated row view and later
 * detaches them. The constructor resolves each field from the row view by id and type. unbind
 * nulls every field the constructor set, so the holder stops referring to the row's views. A
 * binding can be unbound only once.
 */
package com.fenlatro.app.mall.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.my.view.CircularImage;
import com.fenlatro.app.my.view.Stars;
import com.fenlatro.app.ui.view.NoScrollGridView;

import app.ui.ids.ViewIds;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; a null value means the bindings are already cleared.
     */
    public EvaluateAdapter.ViewHolder holder;

    /**
     * Each lookup must find a view of the stated class under its id inside the given row,
     * otherwise Butterknife throws an IllegalStateException whose message includes the quoted
     * field description, so the layout and the holder fields have to change together.
     */
    public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        viewHolder.userLogo = (CircularImage) Utils.findRequiredViewAsType(view, ViewIds.user_logo, "field 'userLogo'", CircularImage.class);
        viewHolder.commandUsername = (TextView) Utils.findRequiredViewAsType(view, ViewIds.command_username, "field 'commandUsername'", TextView.class);
        viewHolder.commandTime = (TextView) Utils.findRequiredViewAsType(view, ViewIds.command_time, "field 'commandTime'", TextView.class);
        viewHolder.stars1 = (Stars) Utils.findRequiredViewAsType(view, ViewIds.stars1, "field 'stars1'", Stars.class);
        viewHolder.commandContent = (TextView) Utils.findRequiredViewAsType(view, ViewIds.command_content, "field 'commandContent'", TextView.class);
        viewHolder.businessRespod = (TextView) Utils.findRequiredViewAsType(view, ViewIds.business_respond, "field 'businessRespod'", TextView.class);
        viewHolder.zhuipin = (TextView) Utils.findRequiredViewAsType(view, ViewIds.zhuipin, "field 'zhuipin'", TextView.class);
        viewHolder.businessRespodRel = (RelativeLayout) Utils.findRequiredViewAsType(view, ViewIds.business_respond_rel, "field 'businessRespodRel'", RelativeLayout.class);
        viewHolder.commandZhuiImgs = (NoScrollGridView) Utils.findRequiredViewAsType(view, ViewIds.commandzhui_imgs, "field 'commandZhuiImgs'", NoScrollGridView.class);
        viewHolder.tv_zhuitime = (TextView) Utils.findRequiredViewAsType(view, ViewIds.tv_zhuitime, "field 'tv_zhuitime'", TextView.class);
        viewHolder.commandImgs = (NoScrollGridView) Utils.findRequiredViewAsType(view, ViewIds.command_imgs, "field 'commandImgs'", NoScrollGridView.class);
    }

    @Override
    public void unbind() {
        // The holder is copied to a local and the field is cleared before the views are nulled, so
        // a second call sees null and reaches the exception below.
        EvaluateAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            this.holder = null;
            viewHolder.userLogo = null;
            viewHolder.commandUsername = null;
            viewHolder.commandTime = null;
            viewHolder.stars1 = null;
            viewHolder.commandContent = null;
            viewHolder.businessRespod = null;
            viewHolder.zhuipin = null;
            viewHolder.businessRespodRel = null;
            viewHolder.commandZhuiImgs = null;
            viewHolder.tv_zhuitime = null;
            viewHolder.commandImgs = null;
            return;
        }
        // The constructor always sets the holder, so this is reached only when unbind is called
        // again after a successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
