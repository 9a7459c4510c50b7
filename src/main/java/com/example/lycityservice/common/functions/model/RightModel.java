/*
 * Section entity for RightRecyclerAdapter. The two-argument constructor makes a header row that
 * carries only its text, and the other constructor makes a content row that wraps a
 * RightModelItem. The adapter reads header for header rows and the wrapped item for the rest.
 */
package com.example.lycityservice.common.functions.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RightModel extends SectionEntity<RightModel.RightModelItem>{
    public RightModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RightModel(RightModelItem rightModelItem) {
        super(rightModelItem);
    }

    public static class RightModelItem{
        private String  titleName; // 名称
        /**
         * Drawable resource id that RightRecyclerAdapter passes to ContextCompat.getDrawable, so
         * it must name an existing drawable.
         */
        private int   titleImage; // 图片
        private String titleType; // 标题类型

        public RightModelItem(String titleName, int titleImage, String titleType) {
            this.titleName = titleName;
            this.titleImage = titleImage;
            this.titleType = titleType;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public int getTitleImage() {
            return titleImage;
        }

        public void setTitleImage(int titleImage) {
            this.titleImage = titleImage;
        }

        public String getTitleType() {
            return titleType;
        }

        public void setTitleType(String titleType) {
            this.titleType = titleType;
        }
    }

}
