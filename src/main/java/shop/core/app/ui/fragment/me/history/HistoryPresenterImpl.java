package shop.core.app.ui.fragment.me.history;

/** Attaches itself to its view on creation. */
public class HistoryPresenterImpl implements HistoryPresenter {
    public final HistoryView view;

    public HistoryPresenterImpl(HistoryView view) {
        this.view = view;
        view.setPresenter(this);
    }
}
