/*
 * Connection states numbered 0 to 6 in declaration order, so each status code equals the
 * constant's ordinal().
 */
package com.alivc.im;

public enum AlivcImmediateMsgManager$IMConnectStatus {
    IDLE(0),CONNECTION_LOST(1),CONNECTING(2),CONNECTED(3),UPLOAD_TOKEN_SUC(4), SUBSCRIBE_ING(5),RUNNING(6);
    public int status;
    AlivcImmediateMsgManager$IMConnectStatus(int status){
        this.status=status;
    }
    public int getStatus() {
        return status;
    }
}
