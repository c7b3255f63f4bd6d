/*
 * View of the do-not-disturb page; it only receives its presenter.
 */
package module.shared.core.im.ui.fragment.setting.item.disturb;

import app.base.mvp.BaseView;

public interface DisturbView extends BaseView<DisturbPresenter> {
}
