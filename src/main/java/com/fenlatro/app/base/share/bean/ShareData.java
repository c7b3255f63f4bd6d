package com.fenlatro.app.base.share.bean;

/** What the share endpoint answers: title, text and the link to share. */
public class ShareData {
    public String title;
    public String content;
    public String link;

    public String getLink() {
        return link;
    }
}
