/*
 * Caches child-view lookups per parent view in a SparseArray stored as the parent's tag, so
 * repeated calls with the same id skip findViewById. The parent's tag must be unused or already
 * such an array, or the cast fails; an id that is not found caches null and is searched again next
 * time.
 */
package com.example.lycityservice.base;

import android.util.SparseArray;
import android.view.View;

/**
 * 缓存子控件的ViewHolder工具
 */

public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewSparseArray = (SparseArray<View>) view.getTag();
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<View>();
            view.setTag(viewSparseArray);
        }

        View childView = viewSparseArray.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewSparseArray.put(id, childView);
        }

        return (T) childView;
    }
}
