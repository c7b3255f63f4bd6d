package com.alivc.live.room.config;

/**
 * 拉流URL类型
 */
public enum AlivcPlayUrlType {

    // http-flv流URL
    HTTP_FLV,
    // hls流URL
    HLS
}
