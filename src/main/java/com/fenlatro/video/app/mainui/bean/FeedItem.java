/*
 * One feed entry that links author, statistics, music and video objects with its description,
 * share link, region and a nullable Integer user_digged.
 */
package com.fenlatro.video.app.mainui.bean;

public class FeedItem {
    public UserEntity author;
    public Integer user_digged;
    public StatisticsEntity statistics;
    public String desc;
    public MusicEntity music;
    public String share_url;
    public VideoItem video;
    public String region;
    public int aweme_id;

}
