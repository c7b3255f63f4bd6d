/*
 * Parcelable delivery address whose four region levels are City objects written into the parcel as
 * Serializable. The Parcel constructor and writeToParcel must handle the same nine fields in the
 * same order, so a new field has to be added to both at the same position. isDefault compares with
 * "1", so a null or any other value counts as not default.
 */
package com.fenlatro.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlatro.app.mall.db.City;

/** A delivery address; the regions are the four levels picked in the area selector. */
public class Address implements Parcelable {
    private String id;
    private String name;
    private String mobile;
    private String detail;
    private City province;
    private City city;
    private City county;
    private City town;
    /** "1" for the user's default address. */
    private String is_default;

    public Address() {
    }

    /**
     * id and is_default have no setters here, so within this class only this constructor assigns
     * them.
     */
    protected Address(Parcel in) {
        id = in.readString();
        name = in.readString();
        mobile = in.readString();
        detail = in.readString();
        // The cast relies on City being Serializable. A null region is written as null and read
        // back as null.
        province = (City) in.readSerializable();
        city = (City) in.readSerializable();
        county = (City) in.readSerializable();
        town = (City) in.readSerializable();
        is_default = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when it reads an Address back from a
     * parcel.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(detail);
        dest.writeSerializable(province);
        dest.writeSerializable(city);
        dest.writeSerializable(county);
        dest.writeSerializable(town);
        dest.writeString(is_default);
    }

    public String getId() {
        return id;
    }

    /**
     * Calling "1".equals stays null-safe when is_default is missing.
     */
    public boolean isDefault() {
        return "1".equals(is_default);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public City getProvince() {
        return province;
    }

    public void setProvince(City province) {
        this.province = province;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public City getCounty() {
        return county;
    }

    public void setCounty(City county) {
        this.county = county;
    }

    public City getTown() {
        return town;
    }

    public void setTown(City town) {
        this.town = town;
    }
}
