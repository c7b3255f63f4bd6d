/*
 * Describes one stream resolution by its fixed width and height, resolution type and rate name.
 * The fields are public and written directly, and toString joins all four for logging.
 */
package com.fenlatro.superplay.bean;

public class TCResolutionName {

    /**
     * 当前的流固定宽
     */
    public int width;

    /**
     * 当前的流固定高
     */
    public int height;

    /**
     * 当前分辨率类型
     */
    public String type;

    /**
     * 当前的码率标识名
     */
    public String name;

    @Override
    public String toString() {
        return "TCResolutionName{" +
                "width='" + width + '\'' +
                "height='" + height + '\'' +
                "type='" + type + '\'' +
                ", name=" + name +
                '}';
    }
}
