package com.example.lycityservice.common.functions.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lycityservice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Left-hand menu of plain strings. It keeps every bound TextView so that selectItem can recolour
 * them by position.
 */
public class LeftRecyclerAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    private List<TextView> list = new ArrayList<>();
    public LeftRecyclerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.leftItemFont,s).addOnClickListener(R.id.leftItemFont);
        list.add((TextView) holder.getView(R.id.leftItemFont));
        // Once a view has been collected for every data item, the first item is highlighted as the
        // default selection.
        if (list != null && getData() != null && list.size() == getData().size()){
            selectItem(0);
        }
        holder.getView(R.id.leftItemFont).setSelected(true);
    }


    /**
     * 背景颜色变化：选中项为白色，其余透明
     * @param position 选中位置
     */
    public void selectItem(int position){
        // The loop runs to the data size, so list must hold at least that many views, the i-th one
        // being the view for position i.
        for (int i = 0; i < getData().size(); i++) {
            if (position == i){
                list.get(i).setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            }else{
                list.get(i).setBackgroundColor(ContextCompat.getColor(mContext,R.color.transparent));
            }
        }
    }
}
