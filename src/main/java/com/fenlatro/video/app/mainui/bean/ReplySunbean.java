/*
 * Plain holder for one sub-reply: sender and recipient nicknames and usernames, avatar, text, id,
 * author and owner values, and a time value, each with a getter and setter.
 */
package com.fenlatro.video.app.mainui.bean;

public class ReplySunbean {

    public String from_nickname;
    public String to_nickname;
    public String from_username;
    public String to_username;
    public String logo;
    public String content;
    /**
     * reply_id is a String here, so it is stored and passed as text.
     */
    public String reply_id;
    public int is_video_author;
    public int is_owner;
    /**
     * w_time is a long that defaults to 0 until set.
     */
    public long w_time;

    /**
     * Getters return the fields as they are, and setters overwrite them with no checks.
     */
    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getFrom_username() {
        return from_username;
    }

    public void setFrom_username(String from_username) {
        this.from_username = from_username;
    }

    public String getTo_username() {
        return to_username;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public long getW_time() {
        return w_time;
    }

    public void setW_time(long w_time) {
        this.w_time = w_time;
    }

    public int getIs_video_author() {
        return is_video_author;
    }

    public void setIs_video_author(int is_video_author) {
        this.is_video_author = is_video_author;
    }

    /**
     * Builds a debug string of every field except is_video_author. String values are wrapped in
     * single quotes, so a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "ReplySunbean{" +
                "from_nickname='" + from_nickname + '\'' +
                ", to_nickname='" + to_nickname + '\'' +
                ", from_username='" + from_username + '\'' +
                ", to_username='" + to_username + '\'' +
                ", logo='" + logo + '\'' +
                ", content='" + content + '\'' +
                ", reply_id='" + reply_id + '\'' +
                ", is_owner=" + is_owner +
                ", w_time=" + w_time +
                '}';
    }
}
