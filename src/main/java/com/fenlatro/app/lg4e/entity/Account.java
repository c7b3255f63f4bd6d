/*
 * Holds one user's profile and login data as plain fields. Each getter and setter does nothing but
 * read or write its field. The fields are also public, so code that skips the accessors has the
 * same effect. id is a Long and may be null, while current and createTime are primitives that
 * start at 0. All other fields are strings, including flags such as is_shop and quick_pay, so they
 * are compared as text, not as numbers.
 */
package com.fenlatro.app.lg4e.entity;

/** The logged-in user, kept in the local database (greenDAO entity, table ACCOUNT; see AccountDao). */
public class Account {
    /**
     * A Long rather than a long, so a new object has no id until one is assigned.
     */
    public Long id;
    public String innerAccount;
    public String account;
    public String userName;
    public String nickName;
    public String accessToken;
    public String ico;
    public String gender;
    public String birthday;
    public String name;
    public String email;
    public String province;
    public String city;
    public String county;
    public String town;
    /**
     * Each of the four place names above has a matching code field here. The two sets are stored
     * separately, and nothing in this class keeps them in step.
     */
    public String province_code;
    public String city_code;
    public String county_code;
    public String town_code;
    public String address;
    public String synopsis;
    /**
     * Kept as text rather than a boolean, so callers must compare strings, and null means the
     * value was never set.
     */
    public String is_set_question;
    public String is_shop;
    public String qrcode;
    public String quick_pay;
    /** 1 for the account in use. */
    public int current;
    /** Seconds. */
    public long createTime;

    /**
     * Returns null for an unsaved object, and unboxing that null into a long would throw.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInnerAccount() {
        return innerAccount;
    }

    public void setInnerAccount(String innerAccount) {
        this.innerAccount = innerAccount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Changes only this object's field. Storing the new token anywhere else is left to the caller.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCounty_code() {
        return county_code;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public String getTown_code() {
        return town_code;
    }

    public void setTown_code(String town_code) {
        this.town_code = town_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getIs_set_question() {
        return is_set_question;
    }

    public void setIs_set_question(String is_set_question) {
        this.is_set_question = is_set_question;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getQuick_pay() {
        return quick_pay;
    }

    public void setQuick_pay(String quick_pay) {
        this.quick_pay = quick_pay;
    }

    /**
     * Reads 0 for a new object until a value is set.
     */
    public int getCurrent() {
        return current;
    }

    /**
     * Nothing here resets current on other accounts, so keeping a single account at 1 is up to the
     * caller.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * The value is in seconds. Multiply by 1000 before passing it to millisecond APIs such as
     * java.util.Date, so 1,700,000,000 becomes 1,700,000,000,000.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
