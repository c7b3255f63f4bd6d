/*
 * Shared response fields: a status code and message, two cursors and an extra block.
 */
package com.fenlatro.video.app.mainui.bean;

public class BaseResult {
    public ExtraResult extra;
    public int status_code;
    public Long max_cursor;
    public long cursor;
    public String status_msg;

}
