package com.fenlatro.app.my.beans;

/** One entry of the "me" menu: icon, title and the code its click is handled by. */
public class MeMenuBean {
    private final int icon;
    private final int title;
    private final String code;

    public MeMenuBean(int icon, int title, String code) {
        this.icon = icon;
        this.title = title;
        this.code = code;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
