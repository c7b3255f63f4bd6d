/*
 * Connects EmojiFragment's nine input-panel views (the keyboard and emoji toggles, the send
 * controls, the emoji pager and category strip, the record button and the text field) to the
 * fragment's fields, then drops them on unbind. Binding happens once per constructed binder
 * against the fragment's root view, and unbind can run only once per binder.
 */
package com.fenlatro.app.im.ui.fragment.emoji;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlatro.app.im.ui.fragment.emoji.recoder.view.AudioRecordButton;
import com.fenlatro.app.base.view.NoScrollViewPager;

import app.ui.ids.ViewIds;

public class EmojiFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    public EmojiFragment target;

    public EmojiFragment_ViewBinding(EmojiFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here at bind time, so the layout must
        // contain all nine views with these exact types.
        target.mIvTalkKeyboard = Utils.findRequiredViewAsType(source, ViewIds.iv_talk_keyboard, "field 'mIvTalkKeyboard'", ImageView.class);
        target.mIvMoreSend = Utils.findRequiredViewAsType(source, ViewIds.iv_more_send, "field 'mIvMoreSend'", TextView.class);
        target.mIvEmojiKeyboard = Utils.findRequiredViewAsType(source, ViewIds.iv_emoji_keyboard, "field 'mIvEmojiKeyboard'", ImageView.class);
        target.mVpEmotionviewLayout = Utils.findRequiredViewAsType(source, ViewIds.vp_emotionview_layout, "field 'mVpEmotionviewLayout'", NoScrollViewPager.class);
        target.mRecyclerviewHorizontal = Utils.findRequiredViewAsType(source, ViewIds.recyclerview_horizontal, "field 'mRecyclerviewHorizontal'", RecyclerView.class);
        target.mLlEmotionLayout = Utils.findRequiredViewAsType(source, ViewIds.ll_emotion_layout, "field 'mLlEmotionLayout'", RelativeLayout.class);
        target.mBtTalk = Utils.findRequiredViewAsType(source, ViewIds.bt_talk, "field 'mBtTalk'", AudioRecordButton.class);
        target.mEtConsContent = Utils.findRequiredViewAsType(source, ViewIds.et_cons_content, "field 'mEtConsContent'", EditText.class);
        target.mEmojiTopSend = Utils.findRequiredViewAsType(source, ViewIds.emoji_top_send, "field 'mEmojiTopSend'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EmojiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the fragment release its view references once its view is gone;
        // the fields must not be used after this.
        target.mIvTalkKeyboard = null;
        target.mIvMoreSend = null;
        target.mIvEmojiKeyboard = null;
        target.mVpEmotionviewLayout = null;
        target.mRecyclerviewHorizontal = null;
        target.mLlEmotionLayout = null;
        target.mBtTalk = null;
        target.mEtConsContent = null;
        target.mEmojiTopSend = null;
    }
}
