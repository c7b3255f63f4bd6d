package com.fenlatro.app.my.beans;

/** A delivery address as user/address/Info and DefaultAddress answer it. */
public class AddressBean {
    public String id;
    public String name;
    public String mobile;
    public String detail;
    public String province;
    public String city;
    public String county;
    public String town;
}
