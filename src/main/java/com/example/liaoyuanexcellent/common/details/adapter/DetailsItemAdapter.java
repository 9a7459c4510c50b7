/*
 * Supplies the rows of one section's inner list: each NoticeModel shows its label name, its title
 * and its time formatted through Method.getStrDate. The list passed to the constructor is held by
 * reference, so its size is what getCount reports.
 */
package com.example.liaoyuanexcellent.common.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseViewHolder;
import com.example.lycityservice.business.model.NoticeModel;
import com.example.lycityservice.tool.Method;

import java.util.ArrayList;
import java.util.List;

public class DetailsItemAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<NoticeModel> list = new ArrayList<>();
    private LayoutInflater inflater;

    public DetailsItemAdapter(Context context, List<NoticeModel> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the NoticeModel at it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_details_item, viewGroup, false);
        }

        TextView newsType = BaseViewHolder.get(view, R.id.newsType);
        TextView newsFront = BaseViewHolder.get(view, R.id.newsFont);
        TextView newsData = BaseViewHolder.get(view, R.id.newsDataFont);
        View line = BaseViewHolder.get(view, R.id.dottedLine);

        newsType.setText(list.get(i).getLable_NAME());
        newsFront.setText(list.get(i).getNews_TITLE());
        newsData.setText(Method.getStrDate(list.get(i).getNews_TIME()));

        // The dotted separator is hidden only under the last row. The else branch is needed
        // because a recycled view may arrive with the separator already hidden. With three items,
        // row 2 hides it while rows 0 and 1 show it.
        if (i == list.size() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onClick(View view) {

    }

}
