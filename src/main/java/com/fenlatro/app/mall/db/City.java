/*
 * Serializable region record that Gson fills from JSON (CityImpl rows, the area list API);
 * sub-regions nest in child, so one top-level City carries its whole subtree.
 */
package com.fenlatro.app.mall.db;

import java.io.Serializable;
import java.util.List;

/** A region (province, city, district or town) with its sub-regions and its index letter. */
public class City implements Serializable {
    private String id;
    private String name;
    private String province;
    private String sortLetters;
    private String type;
    private List<City> child;

    public City() {
    }

    /**
     * Builds a region with no children; the int code becomes the id as its decimal string, so 42
     * gives "42".
     */
    public City(String name, String province, int code) {
        this.name = name;
        this.province = province;
        this.id = String.valueOf(code);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<City> getChild() {
        return child;
    }
}
