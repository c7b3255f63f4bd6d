/*
 * Handles the join-group confirmation dialog. Either button dismisses it, and confirming also asks
 * the fragment's presenter to join.
 */
package app.group.browse;

import com.fenlatro.app.im.ui.fragment.group.circle.browse.GroupBrowserFragment;

import app.mall.spec.popup.ConfirmDialog;

public class JoinConfirmListener implements ConfirmDialog.ConfirmDialogListener {

    private final GroupBrowserFragment fragment;
    private final ConfirmDialog dialog;

    public JoinConfirmListener(GroupBrowserFragment fragment, ConfirmDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void No() {
        dialog.dismiss();
    }

    @Override
    public void Yes() {
        // Dismisses first, then reads the presenter, group id and type from the fragment at click
        // time. The presenter must implement GroupBrowseView or the cast fails.
        dialog.dismiss();
        ((GroupBrowseView) GroupBrowserFragment.getPresenterInstance(fragment)).joinGroup(GroupBrowserFragment.getGroupId(fragment), GroupBrowserFragment.getType(fragment));
    }
}
