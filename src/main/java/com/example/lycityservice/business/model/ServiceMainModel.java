/*
 * Groups one home-page module title with its ServiceItemModel entries. The list exists from
 * construction and has no setter, so callers fill it through getList and it is never null.
 */
package com.example.lycityservice.business.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务首页模块的实体类：模块标题和它的功能项
 */
public class ServiceMainModel {
    private String titleName;
    private List<ServiceItemModel> list = new ArrayList<>();

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public List<ServiceItemModel> getList() {
        return list;
    }
}
