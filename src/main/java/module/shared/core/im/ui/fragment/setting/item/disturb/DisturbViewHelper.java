package module.shared.core.im.ui.fragment.setting.item.disturb;

import com.fenlatro.app.im.model.entity.ImSetting;

import module.shared.core.im.AppSession;

/** Presenter of the do-not-disturb settings: the range becomes the session's setting. */
public class DisturbViewHelper implements DisturbPresenter {
    public DisturbView view;

    public DisturbViewHelper(DisturbView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void saveDisturbSetting(ImSetting setting) {
        AppSession.getInstance().save(setting);
    }
}
