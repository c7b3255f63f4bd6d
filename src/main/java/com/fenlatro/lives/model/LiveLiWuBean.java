/*
 * Describes one item of a selectable list. Every field except ischoose is a string. ischoose is
 * also the only field with a setter, so it alone can be changed through a method after loading.
 */
package com.fenlatro.lives.model;

public class LiveLiWuBean {
    public String id;
    public String name;
    public String price;
    public String image_dynamic;
    public String gift_time;
    public String type;
    public int ischoose;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage_dynamic() {
        return image_dynamic;
    }

    public String getGift_time() {
        return gift_time;
    }

    public String getType() {
        return type;
    }

    public int getIschoose() {
        return ischoose;
    }

    public void setIschoose(int ischoose) {
        this.ischoose = ischoose;
    }
}
