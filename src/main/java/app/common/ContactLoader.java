/*
 * Loads device contact rows that carry an email address or a phone number through a CursorLoader.
 * It turns each cursor row into a name and value pair and hands the finished list to the callback
 * given at construction. The LoaderManager calls onCreateLoader to build the query and later
 * onLoadFinished with its cursor.
 */
package app.common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.AppContextProvider;

import java.util.ArrayList;
import java.util.List;

public class ContactLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String[] contactProjection;
    public static final String[] mimeTypes;

    public ContactCallback callback;

    static {
        contactProjection = new String [] {
                "",
                "display_name",
                ContactsContract.CommonDataKinds.Contactables.DATA,
                ContactsContract.CommonDataKinds.Contactables.MIMETYPE,
                ContactsContract.CommonDataKinds.Contactables.PHOTO_URI,
        };

        mimeTypes = new String[] { ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE };
    }

    public ContactLoader(ContactCallback callback) {
        this.callback = callback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Context context = AppContextProvider.getContext();
        Uri uri = ContactsContract.Data.CONTENT_URI;
        String[] projection = ContactLoader.contactProjection;
        // The two placeholders take the email and phone item types from mimeTypes, in that order.
        String selection = "(mimetype=? OR mimetype=?)";
        String[] selectionArgs = ContactLoader.mimeTypes;
        String sortOrder = "display_name ASC";
        Loader<Cursor> loader = new CursorLoader(context, uri, projection, selection, selectionArgs, sortOrder);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        List<ContactItem> result = new ArrayList<>();
        // A null or empty cursor still reaches the callback, as an empty list.
        if (data != null && data.moveToFirst()) {
            do {
                String name = data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Contactables.DISPLAY_NAME));
                // DATA holds the address on email rows and the number on phone rows, so this value
                // may be either. A contact with both kinds yields one item per row, each with the
                // same name.
                String email = data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Contactables.DATA));
                result.add(new ContactItem(name, email));
            } while (data.moveToNext());
        }


        // With no callback the built list is simply dropped.
        if (callback != null) {

            callback.onContactsLoaded(result);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * An inner class, so creating one outside ContactLoader needs an enclosing instance.
     */
    public class ContactItem {
        public String name;
        public String data;

        public ContactItem(String name, String data) {
            this.name = name;
            this.data = data;
        }
    }

    public interface ContactCallback {
        void onContactsLoaded(List<ContactItem> contacts);


    }

}
