/*
 * Shows a user avatar in a circular image view. setAvatarUrl loads the given address with Glide
 * and shows the launcher drawable while it loads, or uses that drawable directly when the address
 * is empty. Each constructor also installs a click listener on the view.
 */
package com.fenlatro.video.app.mainui.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;

import app.core.base.AccountManager;
import app.core.base.view.text.util.StringUtils;
import app.ui.ids.DrawableIds;

public class AvatarView extends de.hdodenhof.circleimageview.CircleImageView {

    public String avatarUrl;

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickListener(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener(context);
    }

    public AvatarView(Context context) {
        super(context);
        initClickListener(context);
    }

    public final void initClickListener(final Context context) {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(avatarUrl)) {
                } else {
                }
            }
        });
    }

    public void setAvatarUrl(String avatarUrl) {
        // When StringUtils reports the address empty, Glide is skipped and the launcher drawable
        // is set at once. Otherwise Glide fetches the image into this view, using the context held
        // by AccountManager rather than the view's own.
        if (StringUtils.isEmpty(avatarUrl)) {
            this.setImageResource(DrawableIds.ic_launcher);
        } else {
            Glide.with(AccountManager.getInstance().getContext()).load(avatarUrl).placeholder(DrawableIds.ic_launcher).into(AvatarView.this);
        }
    }
}
