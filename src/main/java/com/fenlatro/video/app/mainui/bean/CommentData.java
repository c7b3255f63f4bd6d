/*
 * Comment page on top of the base result fields; has_more starts at -1.
 */
package com.fenlatro.video.app.mainui.bean;

import java.util.List;

public class CommentData extends BaseResult{
    public int total;
    public int has_more = -1;
    public List<CommentItem> comments = null;
}
