package chat.forward;

import app.core.common.mvp.base.MvpPresenter;

/**
 * 联系人/群 转发Contract层
 */
public interface ForwardPresenter extends MvpPresenter<ForwardView>{
}
