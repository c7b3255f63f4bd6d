/*
 * Fills the image and name fields of an EmojiPhizAdapter.ViewHolder from one item view and empties
 * them on unbind.
 */
package com.fenlatro.app.im.ui.fragment.emoji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.ids.ViewIds;

public class EmojiPhizAdapter$ViewHolder_ViewBinding implements Unbinder {
    public EmojiPhizAdapter.ViewHolder target;

    public EmojiPhizAdapter$ViewHolder_ViewBinding(EmojiPhizAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both lookups throw if the item layout lacks the id or holds another view type.
        target.emojiImg = Utils.findRequiredViewAsType(source, ViewIds.emoji_img, "field 'emojiImg'", ImageView.class);
        target.emojiName = Utils.findRequiredViewAsType(source, ViewIds.emoji_name, "field 'emojiName'", TextView.class);
    }

    @Override
    public void unbind() {
        EmojiPhizAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes a second unbind throw.
        this.target = null;

        target.emojiImg = null;
        target.emojiName = null;
    }
}
