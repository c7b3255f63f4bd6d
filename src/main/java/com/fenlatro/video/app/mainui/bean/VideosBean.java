/*
 * Pairs a video string with an image string and parcels both in the same order the Parcel
 * constructor reads them.
 */
package com.fenlatro.video.app.mainui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideosBean implements Parcelable {
    public String video;
    public String img;

    public VideosBean(String video, String img) {
        this.video = video;
        this.img = img;
    }

    public VideosBean(Parcel in) {
        video = in.readString();
        img = in.readString();

    }

    public static final Creator<VideosBean> CREATOR = new Creator<VideosBean>() {

        @Override
        public VideosBean createFromParcel(Parcel in) {
            return new VideosBean(in);
        }

        @Override
        public VideosBean[] newArray(int size) {
            return new VideosBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video);
        dest.writeString(img);
    }

    public String getVideo() {
        // Returns empty when video equals img; the placeholder VideosBean("", "") from
        // VideoShowList.getVideos therefore yields "". A null video throws NullPointerException
        // here, while a null img just makes equals false and returns video.
        if (video.equals(img)) {
            return "";
        }
        return video;
    }

    public String getImg() {
        return img;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
