/*
 * Plain data holder for one headline item: a label, title, time text, an HTML path and a list of
 * image URLs, each read and written through a getter and setter pair with no checks.
 */
package com.example.lycityservice.headline.model;

import java.util.List;

public class HeadLineModel {
    private String news_LABLE;
    private String news_TITLE;
    private String news_TIME;
    private String html_PATH;
    /**
     * The setter stores the list reference as given and the getter returns that same reference, so
     * callers share one list; it stays null until setImgUrl is called.
     */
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

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }
}
