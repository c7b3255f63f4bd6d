/*
 * Presenter for the local contact page: it fills the list it was given with the phone book and
 * starts SMS invitations. onStart reads the contacts provider on an IO thread and, back on the
 * main thread, replaces the list's contents in place and tells the view; the caller and this
 * presenter share that list object. detach disposes pending reads and drops the view, so it must
 * be called last.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.localcontact;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.fenlatro.app.im.model.entity.LocalContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.FriendsObservables;
import app.ui.ids.StringRes;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** The phone book as contacts sorted by index letter; inviting a number opens an SMS with the invitation text. */
public class LocalContactModel implements LocalContactPresenter {
    public List<LocalContact> contacts;
    public LocalContactView view;
    public CompositeDisposable disposables = new CompositeDisposable();

    public LocalContactModel(List<LocalContact> contacts, LocalContactView view) {
        this.contacts = contacts;
        this.view = view;
        // Registers itself with the view in the constructor, so creating the model is enough to
        // connect the pair.
        view.setPresenter(this);
    }

    public static List<LocalContact> readPhoneBook(Context context) {
        List<LocalContact> result = new ArrayList<>();
        // This query returns phone-number rows, so a person with two numbers becomes two contacts.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalContact contact = new LocalContact();
                contact.name = cursor.getString(0);
                contact.phone = cursor.getString(1);
                contact.firstPinyin = FriendsObservables.letter(contact.name);
                result.add(contact);
            }
            cursor.close();
        }
        // Equal letters compare as 0, "#" sorts after everything else, and the rest sort
        // alphabetically; for example, the letters B, #, A end up as A, B, #.
        Collections.sort(result, (a, b) -> a.firstPinyin.equals(b.firstPinyin) ? 0
                : "#".equals(a.firstPinyin) ? 1 : "#".equals(b.firstPinyin) ? -1 : a.firstPinyin.compareTo(b.firstPinyin));
        return result;
    }

    /** Opens the SMS app to the number with the invitation text. */
    public static void sendInvitation(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", context.getString(StringRes.invitation_sms));
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onStart() {
        // The application context is captured so the background read does not hold on to the view;
        // the view must still be attached when onStart is called.
        Context context = view.getContext().getApplicationContext();
        disposables.add(Observable.fromCallable(() -> readPhoneBook(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    contacts.clear();
                    contacts.addAll(result);
                    if (view != null) {
                        view.onLoadComplete();
                    }
                }, error -> {
                    // On failure the list keeps its old contents, but the view is still told that
                    // loading has ended.
                    if (view != null) {
                        view.onLoadComplete();
                    }
                }));
    }

    @Override
    public void invitePhone(String phone) {
        sendInvitation(view.getContext(), phone);
    }

    @Override
    public void inviteContact(LocalContact contact) {
        // Only contacts with isRegister 0 get an invitation; all others are ignored.
        if (contact.isRegister == 0) {
            invitePhone(contact.phone);
        }
    }

    @Override
    public void detach() {
        disposables.dispose();
        view = null;
    }
}
