package com.fenlatro.app.im.pojo;

/** A group invitation as GroupService.getGroupInviteInfo answers it. */
public class GroupInvitateInfo {
}
