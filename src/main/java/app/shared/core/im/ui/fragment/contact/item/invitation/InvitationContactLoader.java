/*
 * Presenter for the invitation screen. It registers itself with the view when constructed and
 * reads the phone book on an io thread into the caller's contacts list. It sends invitations only
 * to unregistered contacts and passes WeChat and QQ sharing to an inner SharePresenter, whose view
 * just delegates to the invitation view. detach takes everything down: it cancels any pending
 * read, detaches the share presenter and drops the view.
 */
package app.shared.core.im.ui.fragment.contact.item.invitation;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenlatro.app.im.model.entity.LocalContact;
import com.fenlatro.app.im.ui.fragment.contact.item.localcontact.LocalContactModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.util.List;

import app.im.contact.share.ShareActions;
import app.im.contact.share.SharePresenter;
import app.im.contact.share.ShareView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** The invitation page: the phone book (SMS invitations) and sharing the invitation to WeChat or QQ. */
public class InvitationContactLoader implements InvitationPresenter {
    public InvitationView view;
    /**
     * The caller owns this list and it is refilled in place, so the caller's reference sees every
     * reload.
     */
    public List<LocalContact> contacts;
    public CompositeDisposable disposables = new CompositeDisposable();
    public SharePresenter share;

    public InvitationContactLoader(InvitationView view, List<LocalContact> contacts) {
        this.view = view;
        this.contacts = contacts;
        view.setPresenter(this);
        // The share presenter gets an adapter view. setPresenter is ignored, and context,
        // activities and messages all come from the invitation view.
        share = new SharePresenter(new ShareView() {
            @Override
            public void setPresenter(ShareActions presenter) {
            }

            @Override
            public FragmentActivity getHostActivity() {
                return view.getActivity();
            }

            @Override
            public void showMsg(int resId) {
                view.showMsg(resId);
            }

            @Override
            public Context getContext() {
                return view.getContext();
            }

            @Override
            public FragmentActivity getActivity() {
                return view.getActivity();
            }
        });
    }

    @Override
    public void loadLocalContacts() {
        // The application context is captured so the io-thread read doesn't hold on to the
        // activity. This line needs a live view, so call the method before detach.
        Context context = view.getContext().getApplicationContext();
        disposables.add(Observable.fromCallable(() -> LocalContactModel.readPhoneBook(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The list is cleared and refilled rather than replaced, which keeps the
                    // caller's reference valid.
                    contacts.clear();
                    contacts.addAll(result);
                    if (view != null) {
                        view.refreshEmptyState();
                    }
                }, error -> {
                    // A failed read leaves the list empty instead of keeping an older result.
                    contacts.clear();
                    if (view != null) {
                        view.refreshEmptyState();
                    }
                }));
    }

    @Override
    public void inviteContact(LocalContact contact) {
        // Only contacts with isRegister 0 get an invitation. Any other value does nothing.
        if (contact.isRegister == 0) {
            LocalContactModel.sendInvitation(view.getContext(), contact.phone);
        }
    }

    @Override
    public void shareToWechat(IWXAPI api, int scene) {
        share.shareToWechat(api, scene);
    }

    @Override
    public void shareToTencent(Tencent tencent, int zone) {
        share.shareToQQ(tencent, zone);
    }

    @Override
    public void detach() {
        disposables.dispose();
        share.detach();
        view = null;
    }
}
