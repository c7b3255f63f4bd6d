/*
 * Holds one group-circle article whose private fields are read through getters. Two of the getters
 * turn missing values into defaults, so callers need no null checks for the images or the view
 * count.
 */
package com.fenlatro.app.im.pojo;

import java.math.BigDecimal;

/** An article of a group circle; is_top 1 means pinned. */
public class GroupArticleBean {
    private String article_id;
    private String user_id;
    private String u_time;
    private int is_top;
    private BigDecimal look_num;
    private String title;
    private String content;
    private java.util.List<String> images;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The URLs of its pictures. */
    public java.util.List<String> getImages() {
        // A missing image list yields a fresh empty list, so adding to the returned list does not
        // change the article.
        return images == null ? new java.util.ArrayList<>() : images;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getU_time() {
        return u_time;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    /**
     * A missing view count yields 0; otherwise intValue drops any fraction, so 12.7 gives 12.
     */
    public int getIntLook_num() {
        return look_num == null ? 0 : look_num.intValue();
    }

    public void setLook_num(BigDecimal look_num) {
        this.look_num = look_num;
    }
}
