/*
 * One news item: id, title, thumbnail URL and content, with its creation time kept as an unparsed
 * string.
 */
package com.dalmevex.exam.entity;

/**
 * Description:资讯详情
 */
public class NewsDetail {

    private int newsId;
    private String title;
    private String createTime;
    private String thumbUrl;
    private String content;

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getContent() {
        return content;
    }
}
