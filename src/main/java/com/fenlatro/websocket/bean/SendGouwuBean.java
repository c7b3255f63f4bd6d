/*
 * Carries a nickname and type string set at construction. No no-argument constructor exists, so
 * every new instance needs both values.
 */
package com.fenlatro.websocket.bean;

public class SendGouwuBean {

    public String nickName;
    public String cType;

    /**
     * Takes cType first and nickName second, the reverse of the field declaration order, so
     * swapped arguments still compile.
     */
    public SendGouwuBean(String cType, String nickName){
        this.cType = cType;
        this.nickName = nickName;
    }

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
