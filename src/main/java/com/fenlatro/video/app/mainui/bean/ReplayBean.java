/*
 * Reply list response: a total count and a page of top-level replies, each of which carries its
 * own list of second-level replies. ListBean and SubreplysBean hold plain fields with matching
 * accessors, with two exceptions. The like count is reached through getLikeNumber and
 * setLike_number over thumbs_up_number, and getSubreplys never returns null.
 */
package com.fenlatro.video.app.mainui.bean;

import com.fenlatro.app.base.model.http.bean.PageData;

import java.util.ArrayList;
import java.util.List;

public class ReplayBean {
    public int total_num;
    /**
     * Page of top-level replies, typed as PageData of ListBean.
     */
    public PageData<ListBean> list;

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public PageData<ListBean> getList() {
        return list;
    }

    public void setList(PageData<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        public String from_nickname;
        public String to_nickname;
        /**
         * reply_id is an int in this class.
         */
        public int reply_id;
        public String content;
        public int is_owner;
        public int is_video_author;
        public String logo;
        public int is_thumb;
        public long w_time;
        /**
         * Stored as thumbs_up_number but read and written through getLikeNumber and
         * setLike_number; no accessor is named after the field.
         */
        public int thumbs_up_number;
        public List<SubreplysBean> subreplys;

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

        public int getIs_video_author() {
            return is_video_author;
        }

        public void setIs_video_author(int is_video_author) {
            this.is_video_author = is_video_author;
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
         * Returns thumbs_up_number under a different name, so after setLike_number(5) this returns
         * 5.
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

        /**
         * On the first call with a null field, this creates and stores an empty ArrayList. Callers
         * can then iterate or add without a null check, and items added to the returned list stay
         * on this object. A list passed to setSubreplys is returned as is.
         */
        public List<SubreplysBean> getSubreplys() {
            if (subreplys == null) {
                subreplys = new ArrayList<>();
            }
            return subreplys;
        }

        public void setSubreplys(List<SubreplysBean> subreplys) {
            this.subreplys = subreplys;
        }

        /**
         * Second-level reply with names, id, text and an author value, but no avatar, time or like
         * fields.
         */
        public static class SubreplysBean {
            public String from_nickname;
            public String to_nickname;
            public int reply_id;
            public String content;
            public int is_video_author;

            /**
             * Getters and setters pass the fields through unchanged.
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

            public int getIs_video_author() {
                return is_video_author;
            }

            public void setIs_video_author(int is_video_author) {
                this.is_video_author = is_video_author;
            }
        }
    }
}
