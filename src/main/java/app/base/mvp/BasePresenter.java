package app.base.mvp;

/** A screen's presenter: started when its view is ready, detached when the view goes. */
public interface BasePresenter {

    default void start() {
    }

    default void detach() {
    }
}
