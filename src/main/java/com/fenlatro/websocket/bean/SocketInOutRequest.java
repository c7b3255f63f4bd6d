/*
 * Extends the base socket request with an integer room id and role.
 */
package com.fenlatro.websocket.bean;

public class SocketInOutRequest extends SocketRequestBean{
    public int roomid;//roomid,房间id
    public int role;//role,角色
}
