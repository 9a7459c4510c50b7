/*
 * Holds one news entry as parsed by NewsMoreActivity. Each field is filled with optString from the
 * JSON key of the same name, so an absent key gives an empty string rather than null.
 */
package com.example.lycityservice.common.more;

public class NewsMoreModel {

    private String news_LABLE; // 分类ID
    private String news_TITLE; // 新闻标题
    /**
     * Raw time text, which NewsMoreAdapter shows through Method.getStrDate.
     */
    private String news_TIME; // 新闻时间
    private String news_DEPT; // 新闻发布单位
    /**
     * Passed as the url extra to SubstanceActivity when the entry is tapped.
     */
    private String html_PATH; // h5 PATH
    private String lable_NAME; // 分类名称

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
