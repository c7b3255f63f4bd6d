/*
 * Describes a video classification by id, name and a list of integer definitions. The fields are
 * public and also reachable through plain getters and setters that neither check nor copy values.
 */
package com.fenlatro.superplay.bean;

import java.util.List;

/**
 * Module:   TCVideoClassification
 *
 * 视频分类信息
 *
 */
public class TCVideoClassification {

    public String id;
    public String name;
    public List<Integer> definitionList;

    public List<Integer> getDefinitionList() {
        return definitionList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the caller's list itself, so later changes to that list also show through
     * getDefinitionList.
     */
    public void setDefinitionList(List<Integer> definitionList) {
        this.definitionList = definitionList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
