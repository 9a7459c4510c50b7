/*
 * One column of a block details page: its display name, its id and the NoticeModel items under it.
 * The list is created with the object and has no setter, so it is filled through getList and never
 * null.
 */
package com.example.lycityservice.common.details.model;

import com.example.lycityservice.business.model.NoticeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 板块详情中一个栏目的实体类：栏目名称、栏目id和它的资讯
 */
public class BlockDetailsModel {
    private String titleName;
    private String titleId;
    private List<NoticeModel> list = new ArrayList<>();

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public List<NoticeModel> getList() {
        return list;
    }
}
