/*
 * A chat-settings menu screen with a title bar and five text rows, each opening a different
 * settings page. onCreateView inflates the layout and binds the bar and rows into the public
 * fields, keeping the unbinder in mUnbinder. initViews and initEvents read those fields, so they
 * only work after onCreateView has bound them. Each row's click calls targetFragment with the
 * fully qualified class name of the page to open.
 */
package com.fenlatro.app.im.ui.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.ui.fragment.setting.item.chat.ImSettingChatFragment;
import com.fenlatro.app.im.ui.fragment.setting.item.common.ImSettingCommonFragment;
import com.fenlatro.app.im.ui.fragment.setting.item.disturb.ImSettingDisturbFragment;
import com.fenlatro.app.im.ui.fragment.setting.item.notice.ImSettingNoticeFragment;
import com.fenlatro.app.im.ui.fragment.setting.item.privacy.ImSettingPrivacyFragment;

import lib.common.app.R;
import app.base.mvp.BaseFragment;
import app.base.mvp.BaseView;
import lib.common.app.im.ui.fragment.setting.ImSettingPresenter;

public class ImSettingFragment extends BaseFragment<ImSettingPresenter> implements BaseView<ImSettingPresenter> {
    @BindView(4428)
    public TopBackBar mImSeetingTopbar;
    @BindView(4426)
    public TextView mImSeetingMsgNotice;
    @BindView(4425)
    public TextView mImSeetingMsgNotDisturb;
    @BindView(4423)
    public TextView mImSeetingMsgChat;
    @BindView(4427)
    public TextView mImSeetingMsgPrivacy;
    @BindView(4424)
    public TextView mImSeetingMsgCommon;

    /**
     * The back arrow finishes the whole host activity rather than returning to an earlier
     * fragment, so this screen is expected to be the activity's entry page.
     */
    @Override
    public void initViews() {
        mImSeetingTopbar.setTitleWithBack(R.string.im_chat_setting, R.color.default_text_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     * Every listener passes a class name from getName(), so moving or renaming one of these
     * settings fragments changes the name handed to targetFragment without any change here.
     */
    @Override
    public void initEvents() {
        mImSeetingMsgNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetFragment(ImSettingNoticeFragment.class.getName());
            }
        });
        mImSeetingMsgNotDisturb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetFragment(ImSettingDisturbFragment.class.getName());
            }
        });
        mImSeetingMsgChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetFragment(ImSettingChatFragment.class.getName());
            }
        });
        mImSeetingMsgPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetFragment(ImSettingPrivacyFragment.class.getName());
            }
        });
        mImSeetingMsgCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetFragment(ImSettingCommonFragment.class.getName());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_im_setting, container, false);
        // The Unbinder is kept in mUnbinder so the bindings can be released later; until then the
        // six view fields stay pointed at this inflated view tree.
        mUnbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }
}
