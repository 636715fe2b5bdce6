/*
 * One user message: umId, title, creation time and content, plus type and richType codes and the
 * courseId, sectionId and newsId it may point to. These ids are plain ints, so any left unset
 * reads 0.
 */
package com.dalmevex.exam.entity;

/**
 * Description:消息
 */
public class Message {

    private int umId;
    private String title;
    private String createTime;
    private int type;
    private int richType;
    private int courseId;
    private int sectionId;
    private int newsId;
    private String content;

    public int getUmId() {
        return umId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public int getRichType() {
        return richType;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getContent() {
        return content;
    }
}
