/*
 * Holds one button label as a plain mutable value, read and written through its getter and setter.
 */
package com.example.liaoyuanexcellent.business.tab.model;

public class CommonModel {
    private String btnName;

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }
}
