package com.fenlatro.app.im.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opens the IM search screen: scope (0 chat, 1 contacts, 2 group, 3 online, 4 add group), the
 * vertical offset the search bar slides from, and type = the PARAM_SEARCH_* mode.
 */
public class Search implements Parcelable {
    public int scope;
    public int offset;
    public String type;

    public Search(int scope) {
        this.scope = scope;
    }

    public Search(int scope, int offset) {
        this.scope = scope;
        this.offset = offset;
    }

    protected Search(Parcel in) {
        scope = in.readInt();
        offset = in.readInt();
        type = in.readString();
    }

    public static final Creator<Search> CREATOR = new Creator<Search>() {
        @Override
        public Search createFromParcel(Parcel in) {
            return new Search(in);
        }

        @Override
        public Search[] newArray(int size) {
            return new Search[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scope);
        dest.writeInt(offset);
        dest.writeString(type);
    }
}
