package app.core.im.group;

import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;

/** A group room: its id (room address), owner and the joined room. */
public class GroupInfo {
    public String groupId;
    public String owner;
    public Room room;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRoom(Room room) {
        this.room = room;
    }
}
