/*
 * Pairs a display name with an int image value for one item; both are set and read directly, with
 * no defaults beyond null and zero.
 */
package com.example.lycityservice.business.model;

/**
 * 标题item的实体类
 */
public class ServiceItemModel {
    private String titleItemName;
    private int titleItemImage;

    public String getTitleItemName() {
        return titleItemName;
    }

    public void setTitleItemName(String titleItemName) {
        this.titleItemName = titleItemName;
    }

    public int getTitleItemImage() {
        return titleItemImage;
    }

    public void setTitleItemImage(int titleItemImage) {
        this.titleItemImage = titleItemImage;
    }
}
