// Stand-in for the Aliyun VOD player SDK's com.alivc.player.AliyunErrorCode: the error codes the
// app's play-info code reports.
package com.alivc.player;

import android.content.Context;

public enum AliyunErrorCode {
    ALIVC_SUCCESS(0, "success"),
    ALIVC_ERR_AUTH_EXPIRED(4002, "auth expired"),
    ALIVC_ERR_NO_NETWORK(4008, "no network"),
    ALIVC_ERR_DATA_ERROR(4009, "data error"),
    ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR(4010, "request saas server error"),
    ALIVC_ERR_QEQUEST_MTS_SERVER_ERROR(4011, "request mts server error");

    private final int code;
    private final String description;

    AliyunErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription(Context context) {
        return description;
    }
}
