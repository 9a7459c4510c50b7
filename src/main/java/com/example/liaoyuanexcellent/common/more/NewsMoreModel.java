/*
 * Mutable holder for one news entry. NewsMoreActivity fills each field with optString on the JSON
 * key of the same name, so a missing key leaves an empty string rather than null.
 */
package com.example.liaoyuanexcellent.common.more;

public class NewsMoreModel {
    private String news_LABLE;
    private String news_TITLE;
    /**
     * Raw time text; NewsMoreAdapter formats it with Method.getStrDate before showing it.
     */
    private String news_TIME;
    private String news_DEPT;
    /**
     * Detail page address, passed as the url extra when a row is tapped.
     */
    private String html_PATH;
    /**
     * Shown by NewsMoreAdapter as the row's type label.
     */
    private String lable_NAME;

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

    public String getNews_DEPT() {
        return news_DEPT;
    }

    public void setNews_DEPT(String news_DEPT) {
        this.news_DEPT = news_DEPT;
    }

    public String getHtml_PATH() {
        return html_PATH;
    }

    public void setHtml_PATH(String html_PATH) {
        this.html_PATH = html_PATH;
    }

    public String getLable_NAME() {
        return lable_NAME;
    }

    public void setLable_NAME(String lable_NAME) {
        this.lable_NAME = lable_NAME;
    }
}
