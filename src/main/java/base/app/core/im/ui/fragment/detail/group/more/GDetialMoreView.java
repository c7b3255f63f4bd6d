/*
 * View side that redraws the member list on refreshList.
 */
package base.app.core.im.ui.fragment.detail.group.more;

import app.base.mvp.BaseView;

public interface GDetialMoreView extends BaseView<GDetialMorePresenter> {
    void refreshList();
}
