package com.example.lycityservice.common.functions.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lycityservice.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Left-hand menu of plain strings. It keeps the bound TextView of each position so that
 * selectItem can recolour them by position.
 */
public class LeftRecyclerAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    private List<TextView> list = new ArrayList<>();
    private int selected;
    public LeftRecyclerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.leftItemFont,s).addOnClickListener(R.id.leftItemFont);
        // A recycled view leaves the position it showed before, so list holds at each position the
        // view that shows it now. Every bind recolours the rows; the first item is the default.
        TextView view = holder.getView(R.id.leftItemFont);
        Collections.replaceAll(list, view, null);
        while (list.size() <= holder.getLayoutPosition()) {
            list.add(null);
        }
        list.set(holder.getLayoutPosition(), view);
        selectItem(selected);
        holder.getView(R.id.leftItemFont).setSelected(true);
    }


    /**
     * 背景颜色变化：选中项为白色，其余透明
     * @param position 选中位置
     */
    public void selectItem(int position){
        selected = position;
        // The i-th view is the one for position i; a position not bound yet is coloured when bound.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null){
                continue;
            }
            if (position == i){
                list.get(i).setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            }else{
                list.get(i).setBackgroundColor(ContextCompat.getColor(mContext,R.color.transparent));
            }
        }
    }
}
