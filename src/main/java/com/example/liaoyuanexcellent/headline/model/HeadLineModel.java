/*
 * Holds one headline news item as plain mutable fields: a label, a title, a time and an HTML path,
 * all kept as strings, plus a list of image URL strings. Each field is read and written through
 * its own getter and setter, with no checks or conversion.
 */
package com.example.liaoyuanexcellent.headline.model;

import java.util.List;

/**
 * @Package: com.example.liaoyuanexcellent.headline.model
 * @ClassName: HeadLineModel
 * @Description: 头条新闻model
 */
public class HeadLineModel {

    private String news_LABLE;

    private String news_TITLE;

    private String news_TIME;

    private String html_PATH;

    private List<String> imgUrl;

    public String getNews_LABLE() {
        return news_LABLE;
    }

    public void setNews_LABLE(String news_LABLE) {
        this.news_LABLE = news_LABLE;
    }

    public String getNews_TITLE() {
        return news_TITLE;
    }

    public void setNews_TITLE(String news_TITLE) {
        this.news_TITLE = news_TITLE;
    }

    public String getNews_TIME() {
        return news_TIME;
    }

    public void setNews_TIME(String news_TIME) {
        this.news_TIME = news_TIME;
    }

    public String getHtml_PATH() {
        return html_PATH;
    }

    public void setHtml_PATH(String html_PATH) {
        this.html_PATH = html_PATH;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this item
     * too.
     */
    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }
}
