package com.example.liaoyuanexcellent.common.functions.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.liaoyuanexcellent.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Left-hand list of strings. It keeps the TextView of each bound row so that one row can be
 * highlighted by its position.
 */
public class LeftRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<TextView> list;
    private int selected;

    public LeftRecyclerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        list = new ArrayList<>();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        helper.setText(R.id.leftItemFont, item).addOnClickListener(R.id.leftItemFont);
        // Every bind puts its view at its position, and a recycled view leaves the position it
        // showed before. Every bind recolours the rows; the first entry is the default.
        TextView view = helper.getView(R.id.leftItemFont);
        Collections.replaceAll(list, view, null);
        while (list.size() <= helper.getLayoutPosition()) {
            list.add(null);
        }
        list.set(helper.getLayoutPosition(), view);
        selectItem(selected);
        helper.getView(R.id.leftItemFont).setSelected(true);

    }

    /**
     * Position is a data index. The chosen row turns white and every other bound row turns
     * transparent; a row bound later takes its colour then.
     */
    public void selectItem(int position) {
        selected = position;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                continue;
            }
            if (position == i) {
                list.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                list.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            }
        }

    }


}
