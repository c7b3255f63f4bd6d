/*
 * Presenter of the notice settings page: one save call for each of the notice, voice and vibrate
 * switches.
 */
package module.shared.core.im.ui.fragment.setting.item.notice;

import com.fenlatro.app.im.model.entity.ImSetting;

import app.base.mvp.BasePresenter;

public interface NoticePresenter extends BasePresenter {
    void saveNoticeSetting(ImSetting setting);

    void saveVoiceSetting(ImSetting setting);

    void saveVibrateSetting(ImSetting setting);
}
