package app.group.common;

import app.base.mvp.BasePresenter;

/**
 * Empty presenter contract that only inherits start and detach.
 */
public interface GroupCommonView extends BasePresenter {
}
