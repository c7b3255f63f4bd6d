/*
 * Pairs a video encryption type with the URL used for playback; toString joins both fields for
 * logging.
 */
package com.fenlatro.superplay.bean;

/**
 * Module:   TCEncryptedStreamingInfo
 * <p>
 * Function: 加密视频信息
 */
public class TCEncryptedStreamingInfo {

    /**
     * 视频加密算法类型
     */
    public String drmType;

    /**
     * 播放时使用的文件url
     */
    public String    url;

    @Override
    public String toString() {
        return "TCEncryptedStreamingInfo{" +
                ", drmType='" + drmType + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
