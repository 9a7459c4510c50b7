/*
 * Caches child-view lookups on a parent view. get keeps a SparseArray keyed by id in the parent's
 * tag, so each id is searched only once per parent. It assumes the tag is unused or already holds
 * this cache.
 */
package com.example.liaoyuanexcellent.base;

import android.util.SparseArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class BaseViewHolder {

    /**
     * 功能：优化findViewByid（缓存机制）
     */
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            //未缓存时查找并缓存
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
