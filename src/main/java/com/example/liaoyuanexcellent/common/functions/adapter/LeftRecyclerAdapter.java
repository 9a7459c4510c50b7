package com.example.liaoyuanexcellent.common.functions.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.liaoyuanexcellent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Left-hand list of strings. It keeps the TextView of each bound row so that one row can be
 * highlighted by its position.
 */
public class LeftRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<TextView> list;

    public LeftRecyclerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        list = new ArrayList<>();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        helper.setText(R.id.leftItemFont, item).addOnClickListener(R.id.leftItemFont);
        // Every bind appends its view. Once the count of views equals the data size, the first
        // entry is highlighted.
        list.add((TextView) helper.getView(R.id.leftItemFont));
        if (list != null && getData() != null && list.size() == getData().size()) {
            selectItem(0);
        }
        helper.getView(R.id.leftItemFont).setSelected(true);

    }

    /**
     * Position is a data index. The chosen row turns white and every other row turns transparent.
     * The views list must hold at least getData().size() entries.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (position == i) {
                list.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                list.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            }
        }

    }


}
