/*
 * Screen side of the invitation page: it supplies the context and activity, and redraws once the
 * contact list changes.
 */
package app.shared.core.im.ui.fragment.contact.item.invitation;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.base.mvp.BaseView;

public interface InvitationView extends BaseView<InvitationPresenter> {
    Context getContext();

    FragmentActivity getActivity();

    void refreshEmptyState();
}
