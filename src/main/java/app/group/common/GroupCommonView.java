package app.group.common;

import client.core.app.mvp.base.BasePresenter;

/**
 * Empty presenter contract that only inherits start and destroy.
 */
public interface GroupCommonView extends BasePresenter {
}
