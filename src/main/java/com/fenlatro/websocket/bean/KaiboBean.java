/*
 * Holds a mutable nickname and type string; the fields are public, so code can change them without
 * the setters.
 */
package com.fenlatro.websocket.bean;

public class KaiboBean {

    public String nickName;
    public String cType;

    public String getNickName() {
        return nickName;
    }

    public String getcType() {
        return cType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }
}
