/*
 * Holds a user's level, name, rule remark, a live-room count kept as a string and an int can_up
 * flag, exposed through plain getters and setters.
 */
package com.fenlatro.lives.model;

public class LiveDailiCenterBean {
    public String level;//代理等级
    public String username;
    public String remark;//升级规则
    public String live_num;//开播的直播间个数
    /**
     * An int rather than a boolean, so callers test its number; live_num is a string and likewise
     * needs parsing before arithmetic.
     */
    public int can_up;

    public LiveDailiCenterBean() {

    }

    public int getCan_up() {
        return can_up;
    }

    public String getLevel() {
        return level;
    }

    public String getLive_num() {
        return live_num;
    }

    public String getRemark() {
        return remark;
    }

    public String getUsername() {
        return username;
    }

    public void setCan_up(int can_up) {
        this.can_up = can_up;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
