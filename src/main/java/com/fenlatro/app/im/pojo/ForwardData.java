/*
 * Carries a forward's type code and its payload, which is either a string or a share card. Each
 * setter returns the same object so calls can chain, as in new
 * ForwardData().setType(4098).setData(text).
 */
package com.fenlatro.app.im.pojo;

/** What is being forwarded: 4097 image (data = url/path), 4098 text (data), 4099 share card. */
public class ForwardData {
    public int type;
    public String data;
    public Share2Con shareData;

    public int getType() {
        return type;
    }

    public ForwardData setType(int type) {
        this.type = type;
        return this;
    }

    public String getData() {
        return data;
    }

    public ForwardData setData(String data) {
        this.data = data;
        return this;
    }

    public Share2Con getShareData() {
        return shareData;
    }

    public ForwardData setShareData(Share2Con shareData) {
        this.shareData = shareData;
        return this;
    }
}
