/*
 * Pairs a chat_group_id with a room_id, both strings kept exactly as set; nothing here checks that
 * they belong together or are non-null.
 */
package com.fenlatro.lives.model;

public class LiveManagerBean {
    public String chat_group_id;
    public String room_id;

    public String getChat_group_id() {
        return chat_group_id;
    }

    public void setChat_group_id(String chat_group_id) {
        this.chat_group_id = chat_group_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }


}
