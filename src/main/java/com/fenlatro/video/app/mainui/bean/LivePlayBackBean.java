/*
 * Data for one recorded live stream that can be passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor move ten fields in one fixed order: id, record_url,
 * duration, height, width, cover, room_id, start_time, duration_str, start_time_str. room_name,
 * title and titleNew are not part of that order, so a copy rebuilt from a parcel has them null.
 * The remaining members are plain getters and setters.
 */
package com.fenlatro.video.app.mainui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LivePlayBackBean implements Parcelable {

    public String room_name;
    public String title;
    public String titleNew;
    public String id;
    public String record_url;
    public String duration;
    /**
     * Height and width are Strings, not numbers, and are parceled as Strings.
     */
    public String height;
    public String width;
    public String cover;
    public String room_id;
    /**
     * start_time is the only int field, written with writeInt between room_id and duration_str.
     */
    public int start_time;
    public String duration_str;
    public String start_time_str;

    /**
     * Empty constructor for building an instance field by field; CREATOR uses the Parcel
     * constructor instead.
     */
    public LivePlayBackBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. Parcel values carry no names, so moving or
     * adding a field on one side only shifts every later value.
     */
    public LivePlayBackBean(Parcel in) {
        id = in.readString();
        record_url = in.readString();
        duration = in.readString();
        height = in.readString();
        width = in.readString();
        cover = in.readString();
        room_id = in.readString();
        start_time = in.readInt();
        duration_str = in.readString();
        start_time_str = in.readString();
    }

    /**
     * Static hook Android uses to rebuild single instances and arrays of this class from a parcel.
     */
    public static final Creator<LivePlayBackBean> CREATOR = new Creator<LivePlayBackBean>() {
        @Override
        public LivePlayBackBean createFromParcel(Parcel in) {
            return new LivePlayBackBean(in);
        }

        @Override
        public LivePlayBackBean[] newArray(int size) {
            return new LivePlayBackBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecord_url() {
        return record_url;
    }

    public void setRecord_url(String record_url) {
        this.record_url = record_url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public String getDuration_str() {
        return duration_str;
    }

    public void setDuration_str(String duration_str) {
        this.duration_str = duration_str;
    }

    public String getStart_time_str() {
        return start_time_str;
    }

    public void setStart_time_str(String start_time_str) {
        this.start_time_str = start_time_str;
    }

    /**
     * A value of 0 means the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored, and every call writes the same fixed order that the Parcel constructor
     * reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(record_url);
        dest.writeString(duration);
        dest.writeString(height);
        dest.writeString(width);
        dest.writeString(cover);
        dest.writeString(room_id);
        dest.writeInt(start_time);
        dest.writeString(duration_str);
        dest.writeString(start_time_str);
    }
}
