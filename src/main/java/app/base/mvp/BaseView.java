package app.base.mvp;

import androidx.fragment.app.FragmentActivity;

/** A screen a presenter drives. */
public interface BaseView<P> {

    void setPresenter(P presenter);

    FragmentActivity getHostActivity();

    void showMsg(int resId);
}
