/*
 * Binds a sectioned list of RightModel rows: header rows show their header text in the title item,
 * and content rows show the wrapped item's name and drawable. Tapping a content row passes its
 * name to the one itemClicksListener set through setListener.
 */
package com.example.lycityservice.common.functions.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lycityservice.R;
import com.example.lycityservice.common.functions.model.RightModel;

import java.util.List;

public class RightRecyclerAdapter extends BaseSectionQuickAdapter<RightModel,BaseViewHolder>{
    private itemClicksListener listener;
    public void setListener(itemClicksListener listener) {
        this.listener = listener;
    }

    public RightRecyclerAdapter(int layoutResId, int sectionHeadResId, List<RightModel> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, RightModel item) {
        holder.setText(R.id.titleItemText,item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, RightModel item) {
        final RightModel.RightModelItem rightItem = item.t;
        holder.setText(R.id.textItem,rightItem.getTitleName());
        holder.setImageDrawable(R.id.imageItem, ContextCompat.getDrawable(mContext,rightItem.getTitleImage()));

        // The listener field is read when the row is tapped, not when it is bound, so setListener
        // must have been called before any tap, and a later call replaces it for every row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(rightItem.getTitleName());
            }
        });
    }


    public interface itemClicksListener{
        void onItemClick(String itemName);
    }
}
