/*
 * Holds the state of one live room: stream URLs, room and owner details, chat group ids, viewer
 * and like counts, and the status of co-hosting and PK sessions with their gift data. Every field
 * is public and has a matching getter and setter with no logic between them. The bean therefore
 * enforces no relation among fields, such as talk_status against talk_room_id or pk_status against
 * pk_timeremain. The inner ZhidingPro class models a product summary with its own id, name,
 * thumbnail and price.
 */
package com.fenlatro.lives.model;

import java.util.List;

/**
 * Class Note:
 * 直播间的Bean
 *
 *
 */

public class LaLiuBean {
    public String user_avatar;
    /**
     * Two stream locations are kept, play_url and videourl; this class does not say which one a
     * player should prefer.
     */
    public String play_url;
    public String user_nickname;
    public String room_share_number;
    public String room_cover_photo;
    /**
     * Flags such as is_liked, is_followed and can_speak are ints, whereas has_room_password is a
     * boolean; keep each type when setting them.
     */
    public int is_liked;
    public int is_followed;
    public String room_name;
    public String room_tip;
    public String room_owner_username;
    /**
     * The owner id is an int, while uidleft, uidright and talk_room_id are strings, so comparing
     * owner and co-host ids needs a conversion.
     */
    public int room_owner_uid;
    public String room_owner_nickname;
    public String room_owner_avatar;
    /**
     * like_number is a string but look_number is an int, so only the viewer count can be used in
     * arithmetic without parsing.
     */
    public String like_number;
    public boolean has_room_password;
    public String room_id;
    public String videourl;
    /**
     * chat_group_id and fans_chat_group_id are separate strings, and each may be null
     * independently of the other.
     */
    public String chat_group_id;
    public String fans_chat_group_id;
    public int can_speak;
    public int look_number;
    /**
     * Typed as Object, so any value can be stored here. Readers must check and cast it before use,
     * and a wrong cast fails with ClassCastException at run time.
     */
    public Object product;
    public int is_chuchuang;// 1：表示是触包直播
    public String talk_room_id;  //聊天室ID,如果是对话信息载入对话信息
    public String uidleft; //左号信息
    public String uidright;//右号信息
    public String talk_room_owner_avatar; //连麦的主播信息
    public int talk_status; //0：没有连麦；1：正在申请过程中；2：拒绝；3：连麦中
    public int pk_status; //0：没有PK;1:PK配置中；2：PK中
    /**
     * A plain int with no unit enforced here. Nothing in the bean decrements it, so any countdown
     * must be driven by the caller.
     */
    public int pk_timeremain; //剩余时间
    /**
     * Null until set; the getter returns this same list, so changes made through it show up in the
     * bean.
     */
    public List<PkGiftBean> pk_giftdata; //pk数据
    public String lundong_str;
    public String right_pic;//右侧栏
    public int broadcasting;
    public String candy_id;

    public LaLiuBean() {

    }


    public int getBroadcasting() {
        return broadcasting;
    }

    public int getCan_speak() {
        return can_speak;
    }

    public String getCandy_id() {
        return candy_id;
    }

    public String getChat_group_id() {
        return chat_group_id;
    }

    public String getFans_chat_group_id() {
        return fans_chat_group_id;
    }

    public int getIs_chuchuang() {
        return is_chuchuang;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public String getLike_number() {
        return like_number;
    }

    public int getLook_number() {
        return look_number;
    }

    public String getLundong_str() {
        return lundong_str;
    }

    public List<PkGiftBean> getPk_giftdata() {
        return pk_giftdata;
    }

    public int getPk_status() {
        return pk_status;
    }

    public int getPk_timeremain() {
        return pk_timeremain;
    }

    public String getPlay_url() {
        return play_url;
    }

    public Object getProduct() {
        return product;
    }

    public String getRight_pic() {
        return right_pic;
    }

    public String getRoom_cover_photo() {
        return room_cover_photo;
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

    public String getRoom_owner_nickname() {
        return room_owner_nickname;
    }

    public int getRoom_owner_uid() {
        return room_owner_uid;
    }

    public String getRoom_owner_username() {
        return room_owner_username;
    }

    public String getRoom_share_number() {
        return room_share_number;
    }

    public String getRoom_tip() {
        return room_tip;
    }

    public String getTalk_room_id() {
        return talk_room_id;
    }

    public String getTalk_room_owner_avatar() {
        return talk_room_owner_avatar;
    }

    public int getTalk_status() {
        return talk_status;
    }

    public String getUidleft() {
        return uidleft;
    }

    public String getUidright() {
        return uidright;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getVideourl() {
        return videourl;
    }

    /**
     * Boolean getters use the is prefix, which gives isHas_room_password rather than
     * getHas_room_password. Tools that map bean properties see the property as has_room_password.
     */
    public boolean isHas_room_password() {
        return has_room_password;
    }

    public void setBroadcasting(int broadcasting) {
        this.broadcasting = broadcasting;
    }

    public void setCan_speak(int can_speak) {
        this.can_speak = can_speak;
    }

    public void setCandy_id(String candy_id) {
        this.candy_id = candy_id;
    }

    public void setChat_group_id(String chat_group_id) {
        this.chat_group_id = chat_group_id;
    }

    public void setFans_chat_group_id(String fans_chat_group_id) {
        this.fans_chat_group_id = fans_chat_group_id;
    }

    public void setHas_room_password(boolean has_room_password) {
        this.has_room_password = has_room_password;
    }

    public void setIs_chuchuang(int is_chuchuang) {
        this.is_chuchuang = is_chuchuang;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public void setLike_number(String like_number) {
        this.like_number = like_number;
    }

    public void setLook_number(int look_number) {
        this.look_number = look_number;
    }

    public void setLundong_str(String lundong_str) {
        this.lundong_str = lundong_str;
    }

    public void setPk_giftdata(List<PkGiftBean> pk_giftdata) {
        this.pk_giftdata = pk_giftdata;
    }

    /**
     * Stores any int; the 0 to 2 range listed on the field is not checked.
     */
    public void setPk_status(int pk_status) {
        this.pk_status = pk_status;
    }

    public void setPk_timeremain(int pk_timeremain) {
        this.pk_timeremain = pk_timeremain;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setProduct(Object product) {
        this.product = product;
    }

    public void setRight_pic(String right_pic) {
        this.right_pic = right_pic;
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

    public void setRoom_owner_nickname(String room_owner_nickname) {
        this.room_owner_nickname = room_owner_nickname;
    }

    public void setRoom_owner_uid(int room_owner_uid) {
        this.room_owner_uid = room_owner_uid;
    }

    public void setRoom_owner_username(String room_owner_username) {
        this.room_owner_username = room_owner_username;
    }

    public void setRoom_share_number(String room_share_number) {
        this.room_share_number = room_share_number;
    }

    public void setRoom_tip(String room_tip) {
        this.room_tip = room_tip;
    }

    public void setTalk_room_id(String talk_room_id) {
        this.talk_room_id = talk_room_id;
    }

    public void setTalk_room_owner_avatar(String talk_room_owner_avatar) {
        this.talk_room_owner_avatar = talk_room_owner_avatar;
    }

    /**
     * Stores any int; the 0 to 3 range listed on the field is not checked.
     */
    public void setTalk_status(int talk_status) {
        this.talk_status = talk_status;
    }

    public void setUidleft(String uidleft) {
        this.uidleft = uidleft;
    }

    public void setUidright(String uidright) {
        this.uidright = uidright;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    /**
     * Declared as an inner class without static, so each instance is tied to an enclosing
     * LaLiuBean and must be created as outer.new ZhidingPro(). Nothing in LaLiuBean stores or
     * returns one.
     */
    public class ZhidingPro {
        public String product_id;
        public String product_name;
        public String image_thumb;
        /**
         * The price is a string, as in ChuChuangBean, so callers parse it before doing arithmetic.
         */
        public String sell_price;

        public String getImage_thumb() {
            return image_thumb;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setImage_thumb(String image_thumb) {
            this.image_thumb = image_thumb;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }
    }
}
