/*
 * Edits chat settings held on the ImSetting object from AppSession. initViews loads that object
 * and sets both switches from its enterSend and earpiece fields, where 1 means on. initEvents
 * writes each switch change back as 1 or 0 and saves the whole object. The clear button asks for
 * confirmation. On Yes, it clears the messages of every conversation in the chat manager's
 * conversation store.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlatro.app.base.view.SlideSwitchButton;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.ImSetting;
import com.fenlatro.im.chat.XsyImConversation;

import app.base.mvp.BaseFragment;
import app.mall.spec.popup.ConfirmDialog;
import core.shop.chat.ChatManager;
import lib.common.app.R;
import module.shared.core.im.AppSession;

/**
 * 设置 聊天: the enter-key-sends and earpiece switches (kept with the account's IM settings) and
 * clearing every conversation's messages after a confirmation.
 */
public class ImSettingChatFragment extends BaseFragment<Object> {
    public ImSetting setting;
    public SlideSwitchButton enterSlide;
    public SlideSwitchButton voiceSlide;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_im_setting_chat, container, false);
        enterSlide = view.findViewById(R.id.im_setting_chat_enter_slide);
        voiceSlide = view.findViewById(R.id.im_setting_chat_voice_slide);
        return view;
    }

    @Override
    public void initViews() {
        // The result is dereferenced right away, so a null setting would throw here.
        setting = AppSession.getInstance().getNotifySettings();
        ((TopBackBar) getView().findViewById(R.id.im_setting_chat_topbar)).setTitleWithBack(R.string.im_seeting_msg_chat,
                R.color.default_text_color, v -> mActivity.finish());
        // Any value other than 1 shows the switch off.
        enterSlide.setDefaultState(setting.enterSend == 1);
        voiceSlide.setDefaultState(setting.earpiece == 1);
    }

    @Override
    public void initEvents() {
        // The listeners read the setting field when they fire, so it must already hold the loaded
        // object. Each change saves the full object, including the other switch's current value.
        enterSlide.setSlideListener((open, view) -> {
            setting.enterSend = open ? 1 : 0;
            AppSession.getInstance().save(setting);
        });
        voiceSlide.setSlideListener((open, view) -> {
            setting.earpiece = open ? 1 : 0;
            AppSession.getInstance().save(setting);
        });
        getView().findViewById(R.id.im_setting_chat_clear_msg).setOnClickListener(v -> {
            // Each tap makes a new dialog. The anonymous listener closes over it, so both Yes and
            // No can dismiss it.
            ConfirmDialog dialog = new ConfirmDialog(mActivity, getString(R.string.im_setting_chat_message));
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void Yes() {
                    dialog.dismiss();
                    // Runs inside the click callback and covers every stored conversation in one
                    // pass. No only closes the dialog.
                    for (XsyImConversation c : ChatManager.getInstance().getConversationStore().getAllConversations()) {
                        c.clearMessages();
                    }
                }

                @Override
                public void No() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        });
    }
}
