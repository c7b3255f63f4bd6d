/*
 * Handles the join confirmation on a search result. Either button dismisses the dialog, and
 * confirming asks the fragment's presenter to apply to join.
 */
package app.group.search;

import com.fenlatro.app.im.ui.fragment.group.circle.search.SearchResultFragment;

import com.fenlatro.app.im.ui.fragment.group.circle.ArticlePresenter;
import app.mall.spec.popup.ConfirmDialog;

public class SearchJoinConfirmListener implements ConfirmDialog.ConfirmDialogListener {

    private final SearchResultFragment fragment;
    private final ConfirmDialog dialog;
    /**
     * reason and type are fixed when the listener is built and are passed unchanged to
     * applyJoinGroup.
     */
    private final String reason;
    private final int type;

    public SearchJoinConfirmListener(SearchResultFragment fragment, ConfirmDialog dialog, String reason, int type) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.reason = reason;
        this.type = type;
    }

    @Override
    public void No() {
        dialog.dismiss();
    }

    @Override
    public void Yes() {
        // The group id is read from the fragment's group at click time, and mPresenter must be an
        // ArticlePresenter or the cast fails.
        dialog.dismiss();
        ((ArticlePresenter) fragment.mPresenter).applyJoinGroup(fragment.group.groupId, reason, type);
    }
}
