/*
 * Holds two int counters, look_number and online_num, with plain accessors; both default to 0
 * until set and are never checked for negatives.
 */
package com.fenlatro.lives.model;

public class LiveLookNum {
    public int look_number;
    public int online_num;

    public int getLook_number() {
        return look_number;
    }

    public void setLook_number(int look_number) {
        this.look_number = look_number;
    }

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }
}
