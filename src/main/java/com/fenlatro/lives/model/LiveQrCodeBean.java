/*
 * Holds money, agent_url and user_url as strings with plain accessors; money is not parsed as a
 * number and the URLs are not checked for form.
 */
package com.fenlatro.lives.model;

public class LiveQrCodeBean {

    public String money;
    public String agent_url;
    public String user_url;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAgent_url() {
        return agent_url;
    }

    public void setAgent_url(String agent_url) {
        this.agent_url = agent_url;
    }

    public String getUser_url() {
        return user_url;
    }

    public void setUser_url(String user_url) {
        this.user_url = user_url;
    }
}
