/*
 * Wraps the list of bound cards. Each Card is Parcelable, so it can go into an Intent or Bundle,
 * and it is written and read field by field in one fixed order.
 */
package com.fenlatro.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The bound bank cards (user/bank/Lists). */
public class BankCard {
    public List<Card> list;

    public List<Card> getList() {
        return list;
    }

    /** One bound card; is_default "1" marks the default one. */
    public static class Card implements Parcelable {
        public String id;
        public String bank_name;
        public String bank_card;
        public String is_default;

        public String getId() {
            return id;
        }

        /**
         * is_default is the only field with a setter, so a caller marking a different card as
         * default locally goes through this method.
         */
        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(bank_name);
            dest.writeString(bank_card);
            dest.writeString(is_default);
        }

        /**
         * Android looks up this field by the name CREATOR when it reads a Card back from a parcel.
         */
        public static final Creator<Card> CREATOR = new Creator<Card>() {
            @Override
            public Card createFromParcel(Parcel in) {
                // Reads in the same order writeToParcel writes: id, bank_name, bank_card,
                // is_default. Changing one order without the other shifts values into the wrong
                // fields.
                Card card = new Card();
                card.id = in.readString();
                card.bank_name = in.readString();
                card.bank_card = in.readString();
                card.is_default = in.readString();
                return card;
            }

            @Override
            public Card[] newArray(int size) {
                return new Card[size];
            }
        };
    }
}
