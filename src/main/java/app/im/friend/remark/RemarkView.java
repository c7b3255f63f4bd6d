/*
 * View contract that is told when a remark update has succeeded.
 */
package app.im.friend.remark;

import app.base.mvp.BaseView;

public interface RemarkView extends BaseView<RemarkPresenter> {
    void onRemarkUpdated();
}
