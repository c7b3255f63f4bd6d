/*
 * Edits message notification preferences: a master receive switch plus voice and vibrate switches.
 * Each writes a 0/1 flag into the ImSetting taken from AppSession and saves it through
 * NoticePresenter. The master switch also shows or hides the mCommonItemItem group, and the voice
 * switch shows or hides the voice row. The onXToggled callbacks invert a switch and its flag
 * without saving. On each resume the screen checks whether the system allows this app's
 * notifications and, if not, asks the user to enable them or leave.
 */
package com.fenlatro.app.im.ui.fragment.setting.item.notice;

import androidx.core.app.NotificationManagerCompat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.base.base.BaseActivity;
import com.fenlatro.app.base.view.SlideSwitchButton;
import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.im.model.entity.ImSetting;

import app.util.LogUtils;
import app.mall.spec.popup.ConfirmDialog;
import app.core.base.AccountManager;
import app.ui.ids.ColorResources;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.mvp.BaseFragment;
import module.shared.core.im.AppSession;
import module.shared.core.im.ui.fragment.setting.item.notice.NoticePresenter;
import module.shared.core.im.ui.fragment.setting.item.notice.NoticeView;
import module.shared.core.im.ui.fragment.setting.item.notice.NoticeViewHelper;

/**
 *
 * @功能描述 : 设置 消息通知 ：声音 震动
 *
 */
public class ImSettingNoticeFragment extends BaseFragment<NoticePresenter> implements NoticeView {

    /**
     * Set in getBundleData and written by every switch listener and toggle callback, so none of
     * those may run before it is assigned.
     */
    public ImSetting setting;

    @BindView(4450)
    public TopBackBar mImSettingNoticeTopbar;

    @BindView(4446)
    public SlideSwitchButton mImSettingNoticeReceiveSilde;

    @BindView(4445)
    public SlideSwitchButton mImSettingNoticeReceiveShowSlide;

    @BindView(4448)
    public SlideSwitchButton mImSettingNoticeReceiveVoiceSlide;

    @BindView(4449)
    public TextView mImSettingNoticeReceiveVoiceType;

    @BindView(4444)
    public SlideSwitchButton mImSettingNoticeReceiveShakeSlide;

    @BindView(4447)
    public RelativeLayout mImSettingNoticeReceiveVoiceParent;

    @BindView(3932)
    public LinearLayout mCommonItemItem;

    /**
     * Gives the anonymous dialog listener the host activity so that its No choice can finish it.
     */
    public static BaseActivity getBaseActivity(ImSettingNoticeFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public void getBundleData(boolean isFirstInit) {
        super.getBundleData(isFirstInit);
        setting = AppSession.getInstance().getNotifySettings();
    }

    @Override
    public void initViews() {
        new NoticeViewHelper(this);
        mImSettingNoticeTopbar.setTitleWithBack(StringRes.im_seeting_msg_notice, ColorResources.default_text_color, v -> mActivity.finish());
        // Initial states come from AppSession's stored flags. Voice row visibility follows the
        // voice flag, and the item group follows the notice flag.
        mImSettingNoticeReceiveSilde.setDefaultState(AppSession.getInstance().getNotifySettings().isNoticeEnabled());
        mImSettingNoticeReceiveVoiceParent.setVisibility(AppSession.getInstance().getNotifySettings().isVoiceEnabled() ? View.VISIBLE : View.GONE);
        mCommonItemItem.setVisibility(AppSession.getInstance().getNotifySettings().isNoticeEnabled() ? View.VISIBLE : View.GONE);
        mImSettingNoticeReceiveVoiceSlide.setDefaultState(AppSession.getInstance().getNotifySettings().isVoiceEnabled());
        mImSettingNoticeReceiveShakeSlide.setDefaultState(AppSession.getInstance().getNotifySettings().isVibrateEnabled());

    }

    @Override
    public void initEvents() {
        mImSettingNoticeReceiveSilde.setSlideListener((open, view) -> {
            mCommonItemItem.setVisibility(open ? View.VISIBLE : View.GONE);
            // Each switch maps open to 1 and closed to 0 before saving. The master switch saves
            // through saveNoticeSetting, voice through saveVoiceSetting and vibrate through
            // saveVibrateSetting, each passing the whole setting object.
            setting.rNotice = open ? 1 : 0;
            mPresenter.saveNoticeSetting(setting);
        });

        mImSettingNoticeReceiveShowSlide.setSlideListener((open, view) -> {
        });

        mImSettingNoticeReceiveVoiceSlide.setSlideListener((open, view) -> {
            mImSettingNoticeReceiveVoiceParent.setVisibility(open ? View.VISIBLE : View.GONE);
            setting.voiceAvailable = open ? 1 : 0;
            mPresenter.saveVoiceSetting(setting);
        });

        mImSettingNoticeReceiveShakeSlide.setSlideListener((open, view) -> {
            setting.vibrateAvailable = open ? 1 : 0;

            // Logs the vibrate and voice flags as AppSession reports them, read before the
            // presenter save on the next line.
            LogUtils.debug(AppSession.TAG, AppSession.getInstance().getNotifySettings().isVibrateEnabled() + "====\t\t\t\t\t======" + AppSession.getInstance().getNotifySettings().isVoiceEnabled());
            mPresenter.saveVibrateSetting(setting);
        });

        mImSettingNoticeReceiveVoiceParent.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_im_setting_notice, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Running the check on every resume means that returning from system settings runs it
        // again, and the dialog reappears if notifications are still off.
        checkNotificationEnabled();
    }

    @Override
    public void onNoticeToggled() {
        // Inverts from the switch's current visual state, not from setting, then writes both the
        // flag and the switch. Unlike the slide listener, it makes no presenter call.
        boolean open = !mImSettingNoticeReceiveSilde.isOpen();
        setting.rNotice = open ? 1 : 0;
        mImSettingNoticeReceiveSilde.setDefaultState(open);
        mCommonItemItem.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShakeToggled() {
        // Same inversion for vibrate, with no visibility change and no save.
        boolean open = !mImSettingNoticeReceiveShakeSlide.isOpen();
        setting.vibrateAvailable = open ? 1 : 0;
        mImSettingNoticeReceiveShakeSlide.setDefaultState(open);
    }

    @Override
    public void onVoiceToggled() {
        // Same inversion for voice; unlike the voice slide listener, this leaves
        // mImSettingNoticeReceiveVoiceParent's visibility as it was and saves nothing.
        boolean open = !mImSettingNoticeReceiveVoiceSlide.isOpen();
        setting.voiceAvailable = open ? 1 : 0;
        mImSettingNoticeReceiveVoiceSlide.setDefaultState(open);
    }

    public final void checkNotificationEnabled() {
        // When notifications are allowed nothing is shown; otherwise each call builds and shows a
        // new dialog.
        if (!NotificationManagerCompat.from(AccountManager.getInstance().getContext()).areNotificationsEnabled()) {
            ConfirmDialog dialog = new ConfirmDialog(getContext(), "App已被禁用了通知功能，请开启后继续使用");
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void Yes() {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    String packageName = AccountManager.getContext().getPackageName();
                    // The package URI tells ACTION_APPLICATION_DETAILS_SETTINGS to open this app's
                    // own details page, where notifications can be switched back on.
                    intent.setData(Uri.fromParts("package", packageName, null));
                    startActivity(intent);

                    dialog.dismiss();
                }

                @Override
                public void No() {
                    dialog.dismiss();
                    // Declining dismisses the dialog and finishes the host activity, so the user
                    // leaves this screen.
                    ImSettingNoticeFragment.getBaseActivity(ImSettingNoticeFragment.this).finish();
                }
            });
            dialog.show();
        }
    }
}
