/*
 * Maps live room roles to a numeric code and a string name, and finds a role from its name.
 */
package com.alivc.live.room.constants;

/**
 * 直播角色
 */
public enum AlivcLiveRole {

    /**
     * 空的角色，内部使用
     */
    ROLE_NONE(-1,"none"),

    /**
     * 直播主播
     */
    ROLE_HOST(0,"host"),
    /**
     * 直播观众
     */
    ROLE_AUDIENCE(1,"audience"),
    /**
     * 语音连麦
     */
    ROLE_MCLINK(2,"mic_link"),
    /**
     * 管理员
     */
    ROLE_ADMINSTRATOR(3,"adminstrator"),
    /**
     * 房间管理员
     */
    ROLE_ROOM_ADMINSTRATOR(3,"roomAdminstrator");

    /**
     * Numeric role code; ROLE_ADMINSTRATOR and ROLE_ROOM_ADMINSTRATOR both hold 3, so only the
     * name tells them apart.
     */
    public int livingRole;

    public String livingRoleName;

    AlivcLiveRole(int role,String name){
        this.livingRole = role;
        this.livingRoleName = name;
    }

    /**
     * Scans roles in declaration order for an exact, case-sensitive name match; "audience" gives
     * ROLE_AUDIENCE, while "Host", null or an unknown name gives ROLE_NONE.
     */
    public static AlivcLiveRole getLiveRole(String role){
        for(AlivcLiveRole state : values()){
            if(state.getLivingRoleName().equals(role)){
                return state;
            }
        }

        return ROLE_NONE;
    }

    public String getLivingRoleName(){
        return livingRoleName;
    }

    public int getLivingRole(){
        return livingRole;
    }
}
