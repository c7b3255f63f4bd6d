/*
 * View side of the common group screen, paired with the GroupCommonView presenter contract.
 */
package app.group.common;

import app.base.mvp.BaseView;

public interface GroupCommonHost extends BaseView<GroupCommonView> {
}
