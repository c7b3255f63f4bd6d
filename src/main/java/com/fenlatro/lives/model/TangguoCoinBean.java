package com.fenlatro.lives.model;

/** A candy coin kind (key, name) and, from a grab, the amount won (number). */
public class TangguoCoinBean {
    public String key;
    public String name;
    public String number;

    public TangguoCoinBean() {
    }

    public TangguoCoinBean(String number) {
        this.number = number;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
