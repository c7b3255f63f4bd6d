package core.app.common.im.ui.fragment.setting.item.privacy;

import app.base.mvp.BasePresenter;

/** Presenter type of the privacy settings page, which has nothing to load. */
public interface ImSettingPrivacyPresenter extends BasePresenter {
}
