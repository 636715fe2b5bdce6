/*
 * One image-and-text course item: id, name, thumbnail URL, learner count, browse flag, type code,
 * picture list and body content. learnNum is a boxed Integer, so it reads null when absent and
 * must be checked before unboxing.
 */
package com.dalmevex.exam.entity;

import java.util.ArrayList;

/**
 * Description:图文课程
 */
public class ImageText {

    private int rtcId;
    private String name;
    private String thumbUrl;
    private Integer learnNum;
    private boolean canBrowse;
    private int type;
    private ArrayList<String> picList;
    private String content;

    public int getRtcId() {
        return rtcId;
    }

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Integer getLearnNum() {
        return learnNum;
    }

    public boolean isCanBrowse() {
        return canBrowse;
    }

    public int getType() {
        return type;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    public String getContent() {
        return content;
    }
}
