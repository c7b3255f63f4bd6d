package lib.common.app.im.ui.fragment.setting;

import app.base.mvp.BasePresenter;

/** Presenter type of the settings menu, which has nothing to load. */
public interface ImSettingPresenter extends BasePresenter {
}
