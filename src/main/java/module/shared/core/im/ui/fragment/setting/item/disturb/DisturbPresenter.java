/*
 * Presenter of the do-not-disturb page: saves the edited settings object.
 */
package module.shared.core.im.ui.fragment.setting.item.disturb;

import com.fenlatro.app.im.model.entity.ImSetting;

import app.base.mvp.BasePresenter;

public interface DisturbPresenter extends BasePresenter {
    void saveDisturbSetting(ImSetting setting);
}
