/*
 * Holds an id, a reason text and a choose value; only choose has a setter, though every field is
 * public.
 */
package com.fenlatro.lives.model;

public class ReasonBean {
    public int id;
    public String reason;
    public int choose;

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
    }
}
