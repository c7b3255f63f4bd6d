/*
 * Holds like, comment and share counts; boxed Longs, so any may be null.
 */
package com.fenlatro.video.app.mainui.bean;

public class StatisticsEntity  {
    /**
     * 点赞数
     */
    public Long digg_count;
    /**
     * 评论数
     */
    public Long comment_count;
    /**
     * 分享数
     */
    public Long share_count;
}
