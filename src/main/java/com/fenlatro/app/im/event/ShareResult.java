package com.fenlatro.app.im.event;

/** The share target picked in the share dialog, as the invitation pages read it: platform (errorCode) 0 friends, 1 moments or zone; scope (subCode) 0 WeChat, 1 QQ. */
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
