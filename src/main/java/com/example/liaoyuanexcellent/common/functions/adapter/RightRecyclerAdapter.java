/*
 * Binds a sectioned list of RightModel entries: header entries show their header text, while
 * content entries show the wrapped item's title and icon. A click on a content row hands that
 * item's title to the listener given through setListener. That listener must be set before the
 * first click, because the click handler calls it without a check.
 */
package com.example.liaoyuanexcellent.common.functions.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.common.functions.model.RightModel;

import java.util.List;

public class RightRecyclerAdapter extends BaseSectionQuickAdapter<RightModel, BaseViewHolder> {
    private itemClicksListener listener;

    public void setListener(itemClicksListener listener) {
        this.listener = listener;
    }

    public RightRecyclerAdapter(int layoutResId, int sectionHeadResId, List<RightModel> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RightModel item) {
        helper.setText(R.id.titleItemText, item.header);
    }


    @Override
    protected void convert(BaseViewHolder helper, final RightModel item) {

        final RightModel.RightModelItem rightItem = item.t;
        helper.setText(R.id.textItem, rightItem.getTitleName());
        // titleImage holds a drawable resource id, so it is resolved against the adapter's context
        // here.
        helper.setImageDrawable(R.id.imageItem, ContextCompat.getDrawable(mContext, rightItem.getTitleImage()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(rightItem.getTitleName());
            }
        });

    }

    public interface itemClicksListener {
        void onItemClick(String title);
    }
}
