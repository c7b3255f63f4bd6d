/*
 * One reply item that can be passed through a Parcel; the Parcel constructor and writeToParcel
 * move all ten fields in the same order. The like count is stored in thumbs_up_number and reached
 * as getLikeNumber and setLike_number, while the other fields have getters and setters named after
 * them.
 */
package com.fenlatro.video.app.mainui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyListBean implements Parcelable {
    public String from_nickname;
    public String to_nickname;
    public int reply_id;
    public String content;
    public int is_owner;
    public String logo;
    /**
     * w_time is the only long field; the rest are ints or Strings.
     */
    public long w_time;
    public int  is_thumb;
    public int thumbs_up_number;
    public int is_video_author;

    /**
     * This is the only constructor, so every instance comes from a parcel via CREATOR. The read
     * order must match writeToParcel, which puts is_thumb before w_time even though the fields are
     * declared the other way round.
     */
    public ReplyListBean(Parcel in) {
        from_nickname = in.readString();
        to_nickname = in.readString();
        reply_id = in.readInt();
        content = in.readString();
        is_owner = in.readInt();
        logo = in.readString();
        is_thumb = in.readInt();
        // w_time must be read with readLong to match writeLong; reading it with another width
        // would misalign every later value.
        w_time = in.readLong();
        thumbs_up_number = in.readInt();
        is_video_author = in.readInt();
    }

    /**
     * Static hook Android uses to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<ReplyListBean> CREATOR = new Creator<ReplyListBean>() {
        @Override
        public ReplyListBean createFromParcel(Parcel in) {
            return new ReplyListBean(in);
        }

        @Override
        public ReplyListBean[] newArray(int size) {
            return new ReplyListBean[size];
        }
    };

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

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getW_time() {
        return w_time;
    }

    public void setW_time(long w_time) {
        this.w_time = w_time;
    }

    /**
     * Same value as thumbs_up_number, so after setLike_number(7) this returns 7.
     */
    public int getLikeNumber() {
        return thumbs_up_number;
    }

    public void setLike_number(int like_number) {
        this.thumbs_up_number = like_number;
    }

    public int getIs_thumb() {
        return is_thumb;
    }

    public void setIs_thumb(int is_thumb) {
        this.is_thumb = is_thumb;
    }

    public int getIs_video_author() {
        return is_video_author;
    }

    public void setIs_video_author(int is_video_author) {
        this.is_video_author = is_video_author;
    }

    /**
     * A value of 0 means no file descriptors are in the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are not used, and the write order here is the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from_nickname);
        dest.writeString(to_nickname);
        dest.writeInt(reply_id);
        dest.writeString(content);
        dest.writeInt(is_owner);
        dest.writeString(logo);
        dest.writeInt(is_thumb);
        dest.writeLong(w_time);
        dest.writeInt(thumbs_up_number);
        dest.writeInt(is_video_author);
    }
}
