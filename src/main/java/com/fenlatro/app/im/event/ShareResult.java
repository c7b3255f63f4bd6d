package com.fenlatro.app.im.event;

/** The share target picked in the share dialog: platform and scope (subCode/errorCode as the invitation page reads them). */
public class ShareResult {
    public int platform;
    public int scope;
    public int errorCode;
    public int subCode;

    public ShareResult(int platform, int scope) {
        this.platform = platform;
        this.scope = scope;
        this.errorCode = platform;
        this.subCode = scope;
    }
}
