/*
 * Plain holder for one category record, with a getter and setter for each field that only read or
 * write it. is_nav and is_index are ints rather than booleans, so callers compare them against
 * numbers.
 */
package com.fenlatro.lives.model;

public class CategoryBean {


    /**
     * category_id is a long while parent_id and top_id are ints, so an id such as 3000000000 fits
     * here but not in those two fields.
     */
    public long category_id;
    public String category_name;
    public String image;
    public String logo;
    public int is_nav;
    public int is_index;
    public int parent_id;
    public int top_id;
    public int sort;
    public int ceng;
    /**
     * parent_path is a single int, like the id fields, not a string.
     */
    public int parent_path;
    /**
     * w_time and u_time are ints, so any value above 2147483647 cannot be held, unlike the long
     * time fields in BounsApplyBean.
     */
    public int w_time;
    public int u_time;

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIs_nav() {
        return is_nav;
    }

    public void setIs_nav(int is_nav) {
        this.is_nav = is_nav;
    }

    public int getIs_index() {
        return is_index;
    }

    public void setIs_index(int is_index) {
        this.is_index = is_index;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getTop_id() {
        return top_id;
    }

    public void setTop_id(int top_id) {
        this.top_id = top_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getCeng() {
        return ceng;
    }

    public void setCeng(int ceng) {
        this.ceng = ceng;
    }

    public int getParent_path() {
        return parent_path;
    }

    public void setParent_path(int parent_path) {
        this.parent_path = parent_path;
    }

    public int getW_time() {
        return w_time;
    }

    public void setW_time(int w_time) {
        this.w_time = w_time;
    }

    public int getU_time() {
        return u_time;
    }

    public void setU_time(int u_time) {
        this.u_time = u_time;
    }
}
