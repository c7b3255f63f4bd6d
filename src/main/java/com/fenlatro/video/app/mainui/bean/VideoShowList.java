/*
 * Holds one post with its author identity, text, counters, like and follow flags, live-room
 * fields, attached videos, replies and an optional product, and moves it through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same order
 * and with the same types, since the Parcel carries no field names. Most accessors are plain, but
 * a few derive values: uid falls back to user_id, videos is never returned empty, and the like and
 * view counts are exposed both raw and as formatted strings.
 */
package com.fenlatro.video.app.mainui.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.ads.DensityUtils;

import java.util.ArrayList;

public class VideoShowList implements Parcelable {
    public String id;
    public String username;
    public String nickname;
    public String avatar;
    public int topic_id;
    public String uid;
    public int is_owner;
    public int width;
    public int height;
    public String content;
    public long reply_number; //评论数
    public long w_time; //发表时间
    public long like_number;  //点赞数
    public long view_number;  //浏览数
    public int is_follow;
    public int is_liked;
    public String room_id;
    public String comment;
    /**
     * Start as empty lists for the no-arg constructor; the Parcel constructor replaces both with
     * whatever was written.
     */
    public ArrayList<VideosBean> videos = new ArrayList<>();
    public ArrayList<ReplyListBean> reply_list = new ArrayList<>();
    public String status;
    public int room_broadcasting;
    public String address_img;
    public String user_id;
    public String view_num;
    public int broadcasting;
    public long videotime;
    // 商品数据
    public VideoProductBean product;

    /**
     * Reads fields in exactly the order and types writeToParcel writes them; a mismatch shifts
     * every later value, and reading a string where an int was written corrupts the rest.
     */
    public VideoShowList(Parcel in) {
        id = in.readString();
        username = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        topic_id = in.readInt();
        uid = in.readString();
        is_owner = in.readInt();
        width = in.readInt();
        height = in.readInt();
        content = in.readString();
        reply_number = in.readLong();
        w_time = in.readLong();
        like_number = in.readLong();
        view_number = in.readLong();
        is_follow = in.readInt();
        is_liked = in.readInt();
        room_id = in.readString();
        comment = in.readString();
        // Typed lists rebuild each element through its CREATOR; a list written as null comes back
        // null, and only getVideos guards against that.
        videos = in.createTypedArrayList(VideosBean.CREATOR);
        reply_list = in.createTypedArrayList(ReplyListBean.CREATOR);
        status = in.readString();
        room_broadcasting = in.readInt();
        address_img = in.readString();
        user_id = in.readString();
        view_num = in.readString();
        broadcasting = in.readInt();
        videotime = in.readLong();
        // The class loader lets Android find VideoProductBean when rebuilding; a null product
        // written by writeParcelable is read back as null.
        product = in.readParcelable(VideoProductBean.class.getClassLoader());
    }

    public static final Creator<VideoShowList> CREATOR = new Creator<VideoShowList>() {

        @Override
        public VideoShowList createFromParcel(Parcel in) {
            return new VideoShowList(in);
        }

        @Override
        public VideoShowList[] newArray(int size) {
            return new VideoShowList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(topic_id);
        dest.writeString(uid);
        dest.writeInt(is_owner);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(content);
        dest.writeLong(reply_number);
        dest.writeLong(w_time);
        dest.writeLong(like_number);
        dest.writeLong(view_number);
        dest.writeInt(is_follow);
        dest.writeInt(is_liked);
        dest.writeString(room_id);
        dest.writeString(comment);
        dest.writeTypedList(videos);
        dest.writeTypedList(reply_list);
        dest.writeString(status);
        dest.writeInt(room_broadcasting);
        dest.writeString(address_img);
        dest.writeString(user_id);
        dest.writeString(view_num);
        dest.writeInt(broadcasting);
        dest.writeLong(videotime);
        // Flags are passed through to the nested product, whose writeToParcel ignores them.
        dest.writeParcelable(product, flags);
    }

    public VideoShowList() {
    }

    public String getAddress_img() {
        return address_img;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBroadcasting() {
        return broadcasting;
    }

    public String getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public int getIs_owner() {
        return is_owner;
    }

    /**
     * Raw count for arithmetic, alongside getLike_number, which returns display text.
     */
    public long getLikeNumber() {
        return this.like_number;
    }

    /**
     * Turns the count into decimal text before formatting; for like_number 12345 formatCount
     * receives "12345".
     */
    public String getLike_number() {
        return DensityUtils.formatCount("" + like_number);
    }

    public String getNickname() {
        return nickname;
    }

    public VideoProductBean getProduct() {
        return product;
    }

    public ArrayList<ReplyListBean> getReply_list() {
        return reply_list;
    }

    public long getReply_number() {
        return reply_number;
    }

    public int getRoom_broadcasting() {
        return room_broadcasting;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getStatus() {
        return status;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getUid() {
        // Uses user_id only when uid is null or empty and user_id is not; for uid null and user_id
        // "42" it returns "42", but when both are empty it returns uid as is.
        if (TextUtils.isEmpty(uid) && !TextUtils.isEmpty(user_id)) {
            return user_id;
        }
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public ArrayList<VideosBean> getVideos() {
        // A null or empty list is replaced in the field by one placeholder VideosBean("", ""), so
        // callers can read index 0 without a size check; because video equals img there, that
        // placeholder's getVideo returns an empty string.
        if (videos == null || videos.size() < 1) {
            videos = new ArrayList<>();
            videos.add(new VideosBean("", ""));
        }
        return videos;
    }

    public long getVideotime() {
        return videotime;
    }

    public String getView_num() {
        return view_num;
    }

    /**
     * Formats view_number the same way as the like count; view_num is a separate string field and
     * is not derived from it.
     */
    public String getView_number() {
        return DensityUtils.formatCount("" + view_number);
    }

    public long getW_time() {
        return w_time;
    }

    public int getWidth() {
        return width;
    }

    public void setAddress_img(String address_img) {
        this.address_img = address_img;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBroadcasting(int broadcasting) {
        this.broadcasting = broadcasting;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    /**
     * Stores the raw count; getLike_number formats it and getLikeNumber returns it unchanged.
     */
    public void setLike_number(long like_number) {
        this.like_number = like_number;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProduct(VideoProductBean product) {
        this.product = product;
    }

    public void setReply_list(ArrayList<ReplyListBean> reply_list) {
        this.reply_list = reply_list;
    }

    public void setReply_number(long reply_number) {
        this.reply_number = reply_number;
    }

    public void setRoom_broadcasting(int room_broadcasting) {
        this.room_broadcasting = room_broadcasting;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVideos(ArrayList<VideosBean> videos) {
        this.videos = videos;
    }

    public void setVideotime(long videotime) {
        this.videotime = videotime;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    /**
     * Takes a long while getView_number returns formatted text, so this pair is not a symmetric
     * property; view_num is not kept in step.
     */
    public void setView_number(long view_number) {
        this.view_number = view_number;
    }

    public void setW_time(long w_time) {
        this.w_time = w_time;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
