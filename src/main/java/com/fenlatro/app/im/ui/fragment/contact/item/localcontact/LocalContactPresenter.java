/*
 * Calls the local contact view makes to its presenter: load the phone book, invite a number, or
 * invite a contact.
 */
package com.fenlatro.app.im.ui.fragment.contact.item.localcontact;

import com.fenlatro.app.im.model.entity.LocalContact;

import app.base.mvp.BasePresenter;

public interface LocalContactPresenter extends BasePresenter {
    /** Loads the phone book. */
    void onStart();

    void invitePhone(String phone);

    void inviteContact(LocalContact contact);
}
