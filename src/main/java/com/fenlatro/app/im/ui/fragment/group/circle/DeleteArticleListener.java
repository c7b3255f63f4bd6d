/*
 * Handles the two buttons of a delete confirmation. Either answer closes the dialog. Only Yes goes
 * on to ask the fragment's presenter to delete the article, passing the article id and list
 * position captured when this listener was built.
 */
package com.fenlatro.app.im.ui.fragment.group.circle;

import app.base.mvp.BaseFragment;
import app.mall.spec.popup.ConfirmDialog;

/** Confirms deleting an article of the circle list shown by the fragment. */
public class DeleteArticleListener implements ConfirmDialog.ConfirmDialogListener {
    private final BaseFragment<ArticlePresenter> fragment;
    private final ConfirmDialog dialog;
    private final String articleId;
    private final int position;

    public DeleteArticleListener(BaseFragment<ArticlePresenter> fragment, ConfirmDialog dialog, String articleId, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.articleId = articleId;
        this.position = position;
    }

    @Override
    public void Yes() {
        dialog.dismiss();
        // The dialog is closed before the delete call, so it is gone even if that call throws.
        fragment.mPresenter.deleteArticle(articleId, position);
    }

    @Override
    public void No() {
        dialog.dismiss();
    }
}
