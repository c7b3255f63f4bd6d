package com.fenlatro.app.im.pojo;

/** JSON body of a robot notice message; type picks its row (ADD_GROUP, ROBOT_NOTICE_TYPE_1 ...). */
public class RobotNotice {
    public String type;
    public String content;

    public String getType() {
        return type;
    }
}
