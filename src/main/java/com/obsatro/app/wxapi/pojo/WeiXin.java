/*
 * Plain data holder for token, expiry, refresh token, openid, unionid and scope values, plus an
 * error code and message.
 */
package com.obsatro.app.wxapi.pojo;

public class WeiXin {

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String unionid;
    public String scope;

    public int errcode;
    public String errmsg;

}
