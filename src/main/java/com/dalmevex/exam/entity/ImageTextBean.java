/*
 * Wraps the list of Video entries for a course; the list is null until filled.
 */
package com.dalmevex.exam.entity;

import java.util.List;

/**
 * Description:课程及其视频
 */
public class ImageTextBean {

    private List<Video> videos;

    public List<Video> getVideos() {
        return videos;
    }
}
