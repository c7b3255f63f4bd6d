package app.core.common.mvp.base;

/** The screen side of a presenter pair: the presenter attaches itself here. */
public interface MvpPresenter<P> {

    void attach(P presenter);
}
