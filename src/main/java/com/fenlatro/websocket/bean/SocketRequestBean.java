/*
 * Defines the base shape of an outgoing socket request: content, items, a token and a user id,
 * plus type slots req, sub, unsub and msg. Each slot is annotated with the nested constant group
 * its value should come from. Subclasses add room and message ids. getType reports which slot is
 * in use by checking them in a fixed order. The nested annotation types act as namespaces for the
 * allowed strings, such as ReqType.INROOM or MsgType.DANMU; they declare no retention or target,
 * and the annotations themselves enforce nothing.
 */
package com.fenlatro.websocket.bean;

import android.text.TextUtils;

public class SocketRequestBean {
    public String content;
    public String items;
    public String token;
    public int userid;

    @ReqType
    public String req;

    @SubType
    public String sub;
    @SubType
    public String unsub;

    @MsgType
    public String msg;


    public String getMsg() {
        return msg;
    }

    public String getReq() {
        return req;
    }

    public String getSub() {
        return sub;
    }

    /**
     * Returns the first non-empty slot in the order sub, req, msg, so a request with sub "notice"
     * and msg "danmu" reports "notice". TextUtils.isEmpty treats empty strings as unset, unsub is
     * never consulted, and null comes back when all three are empty.
     */
    public String getType() {
        if (!TextUtils.isEmpty(sub)) {
            return sub;
        } else if (!TextUtils.isEmpty(req)) {
            return req;
        } else if (!TextUtils.isEmpty(msg)) {
            return msg;
        }
        return null;
    }

    public void setMsg(@MsgType String msg) {
        this.msg = msg;
    }

    public void setReq(@ReqType String req) {
        this.req = req;
    }

    public void setSub(@SubType String sub) {
        this.sub = sub;
    }

    public String getUnsub() {
        return unsub;
    }

    public void setUnsub(@SubType String unsub) {
        this.unsub = unsub;
    }

    /**
     * Doubles as a marker annotation and a holder of string constants; interface fields are
     * implicitly public static final, so they are read as SubType.NOTICE.
     */
    public @interface SubType {
        String NOTICE = "notice";
        String MESSAGE = "message";
        String ROOMNUM = "roomnum";
    }

    public @interface ReqType {
        String INROOM = "inroom";
        String OUTROOM = "outroom";
        String AUTHORIZATION = "authorization";
    }

    public @interface MsgType {
        String DANMU = "danmu";
        String JINYAN = "jinyan";
        String DIANZAN = "dianzan";
        String LIU = "liu";
        String JIEJIN = "jiejin";
        String JINBO = "jinbo";
        String GOUWU = "gouwu";
        String TIREN = "tiren";
        String LIWU = "liwu";
        String PK = "pk";
        String DASHANG = "dashang";
        String TALK = "talk";
        String HONGBAO = "hongbao";
        String TANGGUO = "tangguo";

    }


    /**
     * PkType and TalkType group PK and voice-link event strings; no field in this class is
     * annotated with them.
     */
    public @interface PkType {
        String PKBEGIN = "pkbegin";    //PK已开始
        String PKEND = "pkend";    //PK已结束
        String PKGIFT = "pkgift";    //PK送礼物
        String PKAUDIT = "pkaudit";    //PK允许连麦pk
        String PKREJECT = "pkreject";    //PK拒绝连麦pk
        String PKOUT = "pkout";    //PK已下线
    }


    public @interface TalkType {
        String TALKBEGIN = "talkbegin"; //语音连麦开始
        String TALKEND = "talkend";    //语音连麦结束
        String TALKAUDIT = "talkaudit";    //允许连麦语音
        String TALKREJECT = "talkreject";    //拒绝连麦语音
    }
}
