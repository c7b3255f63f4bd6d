package module.shared.core.im.ui.fragment.setting.item.common;

import app.base.mvp.BasePresenter;

/** Presenter type of the common settings page, which has nothing to load. */
public interface TimeFormat extends BasePresenter {
}
