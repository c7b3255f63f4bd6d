/*
 * Notice settings page, with a callback for each of its three switches.
 */
package module.shared.core.im.ui.fragment.setting.item.notice;

import app.base.mvp.BaseView;

public interface NoticeView extends BaseView<NoticePresenter> {
    void onNoticeToggled();

    void onShakeToggled();

    void onVoiceToggled();
}
