/*
 * One comment with its text, like count and author, nesting its replies as further CommentItem
 * objects.
 */
package com.fenlatro.video.app.mainui.bean;

import java.util.List;

public class CommentItem {
    public int create_time;
    public int digg_count;
    public List<CommentItem> reply_comment;
    public String text;
    public int user_digged;
    public UserEntity user;
}
