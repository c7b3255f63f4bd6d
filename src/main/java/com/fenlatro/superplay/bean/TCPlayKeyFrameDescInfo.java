/*
 * Describes one key frame as its time in seconds plus its text content; toString prints the
 * content before the time.
 */
package com.fenlatro.superplay.bean;

public class TCPlayKeyFrameDescInfo {

    /**
     * 关键帧时间，单位：秒
     */
    public float  time;

    /**
     * 关键帧内容
     */
    public String content;

    @Override
    public String toString() {
        return "TCPlayKeyFrameDescInfo{" +
                "content='" + content + '\'' +
                ", time=" + time +
                '}';
    }
}
