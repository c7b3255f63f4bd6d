/*
 * Holds one room's data as public string, int and long fields with getters and setters, and makes
 * it Parcelable so it can be passed between Android components. Two getters add logic:
 * getRoom_owner_id turns a null id into an empty string and keeps it, and getRoom_title falls back
 * to title when room_title is empty. writeToParcel and the Parcel constructor move a subset of the
 * fields in one fixed order that both must keep in step, and CREATOR is what Android calls to
 * rebuild instances. Fields left out of that order keep their defaults in a rebuilt copy.
 */
package com.fenlatro.lives.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 直播间实体类
 */
public class LiveRoomBean implements Parcelable {

    //    直播标题
    public String title;

    public String category_id;


    public String category_name;

    public String chat_group_id;

    public String city_id;


    public String city_name;

    public int gift_gold_num;
    /**
     * look_number and online_num are longs, unlike the int counters beside them, and are parcelled
     * with writeLong and readLong; changing their type means changing both of those calls.
     */
    public long look_number;
    public long online_num;

    /**
     * is_dianbo, broadcasting and room_broadcasting are ints with no range check, and this class
     * gives their values no meaning.
     */
    public int is_dianbo;
    public int broadcasting;

    public String room_name;

    public String room_title;

    public String room_cover_photo;

    public String room_owner_nickname;

    public String room_call;

    public int room_broadcasting;

    public String nickname;

    public String room_exists;


    public int room_owner_sex;

    public String room_id;

    public String live_pwd;

    public int platform;

    public int broadcast_num;

    public String user_id;

    public String uri;

    /**
     * like_number is a string, not a number, and is parcelled with writeString.
     */
    public String like_number;

    public String room_owner_avatar;

    public String videourl;

    public int type;

    /**
     * w_time is a string here, while the row type in LiveJiangjinBean keeps its w_time as a long;
     * no conversion happens in this class.
     */
    public String w_time;

    public String room_owner_id;

    public String right_pic;

    public String short_url;

    public String lundong_str;

    /**
     * Explicit no-argument constructor; without it the class would have only the Parcel
     * constructor, since declaring any constructor removes Java's implicit default one. All fields
     * start null or 0.
     */
    public LiveRoomBean() {
    }

    public void setLundong_str(String lundong_str) {
        this.lundong_str = lundong_str;
    }


    /**
     * room_product_ids is one string, not a list; this class does not split or validate it.
     */
    public String room_product_ids;

    public String getRoom_product_ids() {
        return room_product_ids;
    }

    public void setRoom_product_ids(String room_product_ids) {
        this.room_product_ids = room_product_ids;
    }

    public int getBroadcast_num() {
        return broadcast_num;
    }

    public int getBroadcasting() {
        return broadcasting;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getChat_group_id() {
        return chat_group_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getGift_gold_num() {
        return gift_gold_num;
    }

    public int getIs_dianbo() {
        return is_dianbo;
    }

    public void setIs_dianbo(int is_dianbo) {
        this.is_dianbo = is_dianbo;
    }

    public String getLike_number() {
        return like_number;
    }

    public String getLive_pwd() {
        return live_pwd;
    }

    public long getLook_number() {
        return look_number;
    }

    public void setLook_number(long look_number) {
        this.look_number = look_number;
    }

    public String getLundong_str() {
        return lundong_str;
    }

    public String getNickname() {
        return nickname;
    }

    public long getOnline_num() {
        return online_num;
    }

    public void setOnline_num(long online_num) {
        this.online_num = online_num;
    }

    public int getPlatform() {
        return platform;
    }

    public String getRight_pic() {
        return right_pic;
    }

    public int getRoom_broadcasting() {
        return room_broadcasting;
    }

    public String getRoom_call() {
        return room_call;
    }

    public String getRoom_cover_photo() {
        return room_cover_photo;
    }

    public String getRoom_exists() {
        return room_exists;
    }

    public void setRoom_exists(String room_exists) {
        this.room_exists = room_exists;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_owner_avatar() {
        return room_owner_avatar;
    }

    public String getRoom_owner_id() {
        // Replaces null with an empty string and stores it, so later reads and writeToParcel see
        // "" rather than null; writeToParcel reads the field directly, so null is written if this
        // getter was never called.
        if (room_owner_id == null) {
            room_owner_id = "";
        }
        return room_owner_id;
    }

    public String getRoom_owner_nickname() {
        return room_owner_nickname;
    }

    public int getRoom_owner_sex() {
        return room_owner_sex;
    }

    public String getRoom_title() {
        // TextUtils.isEmpty is true for both null and "", so either falls back to title:
        // room_title "" with title "Live" returns "Live", while room_title "A" returns "A"; if
        // both are empty the result is title, which may be null.
        if (TextUtils.isEmpty(room_title)) {
            return title;
        }
        return room_title;
    }

    public String getShort_url() {
        return short_url;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getW_time() {
        return w_time;
    }

    public void setBroadcast_num(int broadcast_num) {
        this.broadcast_num = broadcast_num;
    }

    public void setBroadcasting(int broadcasting) {
        this.broadcasting = broadcasting;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setChat_group_id(String chat_group_id) {
        this.chat_group_id = chat_group_id;
    }


    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setGift_gold_num(int gift_gold_num) {
        this.gift_gold_num = gift_gold_num;
    }


    public void setLike_number(String like_number) {
        this.like_number = like_number;
    }

    public void setLive_pwd(String live_pwd) {
        this.live_pwd = live_pwd;
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setRight_pic(String right_pic) {
        this.right_pic = right_pic;
    }

    public void setRoom_broadcasting(int room_broadcasting) {
        this.room_broadcasting = room_broadcasting;
    }

    public void setRoom_call(String room_call) {
        this.room_call = room_call;
    }

    public void setRoom_cover_photo(String room_cover_photo) {
        this.room_cover_photo = room_cover_photo;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_owner_avatar(String room_owner_avatar) {
        this.room_owner_avatar = room_owner_avatar;
    }

    /**
     * Null is accepted here; the next getRoom_owner_id call turns it into "".
     */
    public void setRoom_owner_id(String room_owner_id) {
        this.room_owner_id = room_owner_id;
    }

    public void setRoom_owner_nickname(String room_owner_nickname) {
        this.room_owner_nickname = room_owner_nickname;
    }

    public void setRoom_owner_sex(int room_owner_sex) {
        this.room_owner_sex = room_owner_sex;
    }

    public void setRoom_title(String room_title) {
        this.room_title = room_title;
    }

    public void setShort_url(String short_url) {
        this.short_url = short_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public void setW_time(String w_time) {
        this.w_time = w_time;
    }

    /**
     * Returns 0 since the parcel carries only strings, ints and longs, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {

        // The order of these writes is the wire format: the Parcel constructor reads the same
        // fields in the same order with matching types, so inserting or swapping a line here
        // without the same change there shifts every later value. city_id, city_name,
        // gift_gold_num, room_owner_nickname and room_owner_sex are not written, so a rebuilt copy
        // holds null or 0 for them.
        parcel.writeString(room_exists);
        parcel.writeString(room_owner_avatar);
        parcel.writeInt(broadcasting);
        parcel.writeString(like_number);
        parcel.writeString(room_id);
        parcel.writeString(nickname);
        parcel.writeString(room_cover_photo);
        parcel.writeString(room_product_ids);
        parcel.writeString(live_pwd);
        parcel.writeString(chat_group_id);
        parcel.writeInt(is_dianbo);
        parcel.writeString(category_name);
        parcel.writeString(category_id);
        parcel.writeInt(platform);
        parcel.writeString(short_url);
        parcel.writeString(room_owner_id);
        parcel.writeString(room_name);
        parcel.writeInt(broadcast_num);
        parcel.writeString(lundong_str);
        parcel.writeString(right_pic);
        parcel.writeString(user_id);
        parcel.writeString(room_call);
        // Each long must be read back with readLong; reading it with readInt would take only four
        // of its eight bytes and misalign every later read.
        parcel.writeLong(online_num);
        parcel.writeLong(look_number);
        parcel.writeString(uri);
        parcel.writeInt(room_broadcasting);
        parcel.writeString(videourl);
        parcel.writeInt(type);
        parcel.writeString(w_time);
        // Both room_title and title are parcelled as stored, so the fallback in getRoom_title
        // still works on a rebuilt copy.
        parcel.writeString(room_title);
        parcel.writeString(title);

    }

    /**
     * Mirrors writeToParcel line by line; fields it does not read keep their Java defaults, and
     * room_owner_id may come back null, which getRoom_owner_id then turns into "".
     */
    public LiveRoomBean(Parcel parcel) {
        room_exists = parcel.readString();
        room_owner_avatar = parcel.readString();
        broadcasting = parcel.readInt();
        like_number = parcel.readString();
        room_id = parcel.readString();
        nickname = parcel.readString();
        room_cover_photo = parcel.readString();
        room_product_ids = parcel.readString();
        live_pwd = parcel.readString();
        chat_group_id = parcel.readString();
        is_dianbo = parcel.readInt();
        category_name = parcel.readString();
        category_id = parcel.readString();
        platform = parcel.readInt();
        short_url = parcel.readString();
        room_owner_id = parcel.readString();
        room_name = parcel.readString();
        broadcast_num = parcel.readInt();
        lundong_str = parcel.readString();
        right_pic = parcel.readString();
        user_id = parcel.readString();
        room_call = parcel.readString();
        online_num = parcel.readLong();
        look_number = parcel.readLong();
        uri = parcel.readString();
        room_broadcasting = parcel.readInt();
        videourl = parcel.readString();
        type = parcel.readInt();
        w_time = parcel.readString();
        room_title = parcel.readString();
        title = parcel.readString();

    }

    /**
     * Android calls createFromParcel to rebuild one bean from a Parcel and newArray to allocate a
     * typed array of the given size, whose entries start as null.
     */
    public static final Creator<LiveRoomBean> CREATOR = new Creator<LiveRoomBean>() {
        @Override
        public LiveRoomBean createFromParcel(Parcel in) {
            return new LiveRoomBean(in);
        }

        @Override
        public LiveRoomBean[] newArray(int size) {
            return new LiveRoomBean[size];
        }
    };
}
