/*
 * Holds a gift's id, name, image, price and number. Price and number are kept as strings, and
 * number is the only field with a setter.
 */
package com.fenlatro.video.app.mainui.bean;

public class GiftListbean {

    private int id;
    private String name;
    private String image;
    private String price;
    private String number;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
