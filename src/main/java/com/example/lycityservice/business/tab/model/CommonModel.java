/*
 * Holds one button label, read and written through a plain getter and setter.
 */
package com.example.lycityservice.business.tab.model;

public class CommonModel {
    private String btnName;

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }
}
