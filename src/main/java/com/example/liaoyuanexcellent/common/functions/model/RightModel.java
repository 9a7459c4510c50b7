/*
 * Section entry for the right-hand list. The two-argument constructor builds a header row holding
 * only its header text, and the one-argument constructor wraps a RightModelItem as a content row;
 * RightRecyclerAdapter reads these back through header and t.
 */
package com.example.liaoyuanexcellent.common.functions.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RightModel extends SectionEntity<RightModel.RightModelItem> {

    public RightModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RightModel(RightModelItem item) {
        super(item);
    }

    /**
     * Plain mutable holder for one content row.
     */
    public static class RightModelItem {
       private String titleName;
       /**
        * Drawable resource id rather than an image; RightRecyclerAdapter passes it to
        * ContextCompat.getDrawable.
        */
       private int titleImage;
       private String titleType;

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
