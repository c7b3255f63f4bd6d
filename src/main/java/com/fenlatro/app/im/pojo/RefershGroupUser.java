package com.fenlatro.app.im.pojo;

import com.fenlatro.app.im.model.entity.GroupMember;

/** A group member's new name/avatar for the open group chat id. */
public class RefershGroupUser {
    public String id;
    public GroupMember mGroupMember;
}
