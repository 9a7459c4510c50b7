/*
 * Pairs a name string with an int image value through plain getters and setters; the name reads
 * null and the image 0 until set.
 */
package com.example.liaoyuanexcellent.business.model;

public class ServiceItemModel {
    /**
     * 标题的名称
     */
    private String titleItemName;

    /**
     * 标题的图片
     */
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
