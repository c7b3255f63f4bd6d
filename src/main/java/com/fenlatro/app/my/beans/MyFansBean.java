/*
 * Holds one user row of the fans or follows lists. Every field is private and only readable,
 * except relation, which has a setter, so relation is the one value a caller can change on a row
 * after it has been read.
 */
package com.fenlatro.app.my.beans;

/** Row of the fans/follows lists; relation "1" = I follow back, "2" = mutual, "3" = not followed. */
public class MyFansBean {

    private String uid;
    private String username;
    private String nickname;
    private String showname;
    private String avatar;
    private String relation;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShowname() {
        return showname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
