package app.group.common;

import client.core.app.mvp.base.BaseView;

/**
 * Host side of the common contract, adding nothing to BaseView.
 */
public interface GroupCommonHost extends BaseView<GroupCommonView> {
}
