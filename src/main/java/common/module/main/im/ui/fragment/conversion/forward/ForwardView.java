/*
 * Screen side of forwarding, redrawn after the presenter changes its lists.
 */
package common.module.main.im.ui.fragment.conversion.forward;

import app.base.mvp.BaseView;

public interface ForwardView extends BaseView<ForwardPresenter> {
    void refreshList();
}
