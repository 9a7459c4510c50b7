/*
 * Carries five String values for one notice, each behind a matching get/set pair with no
 * validation, so null or empty values pass through unchanged.
 */
package com.example.lycityservice.business.model;

public class NoticeModel {
    private String news_TITLE;
    private String news_LABLE;
    private String html_PATH;
    /**
     * news_TIME stays a String; sorting notices by it compares text, which matches time order only
     * if every value uses the same fixed-width format.
     */
    private String news_TIME;
    private String lable_NAME;

    public String getNews_TITLE() {
        return news_TITLE;
    }

    public void setNews_TITLE(String news_TITLE) {
        this.news_TITLE = news_TITLE;
    }

    public String getNews_LABLE() {
        return news_LABLE;
    }

    public void setNews_LABLE(String news_LABLE) {
        this.news_LABLE = news_LABLE;
    }

    public String getHtml_PATH() {
        return html_PATH;
    }

    public void setHtml_PATH(String html_PATH) {
        this.html_PATH = html_PATH;
    }

    public String getNews_TIME() {
        return news_TIME;
    }

    public void setNews_TIME(String news_TIME) {
        this.news_TIME = news_TIME;
    }

    public String getLable_NAME() {
        return lable_NAME;
    }

    public void setLable_NAME(String lable_NAME) {
        this.lable_NAME = lable_NAME;
    }
}
