/*
 * Binds one block's news items to rows showing the label name, the title and the time formatted by
 * Method.getStrDate, with a dotted divider under every row except the last. The list passed to the
 * constructor is the one that getCount and getView read.
 */
package com.example.lycityservice.common.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseViewHolder;
import com.example.lycityservice.business.model.NoticeModel;
import com.example.lycityservice.tool.Method;

import java.util.ArrayList;
import java.util.List;

public class DetailsItemAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<NoticeModel> list=new ArrayList<>();
    private LayoutInflater inflater;

    public DetailsItemAdapter(Context context,List<NoticeModel> list) {
        this.context = context;
        this.list=list;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a NoticeModel, so code that needs the item has
        // to index the list directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = inflater.inflate(R.layout.activity_details_item,parent,false);
        }
        TextView newsType=BaseViewHolder.get(convertView,R.id.newsType);
        TextView newsFont=BaseViewHolder.get(convertView,R.id.newsFont);
        TextView newsDataFont=BaseViewHolder.get(convertView,R.id.newsDataFont);
        View dottedLine=BaseViewHolder.get(convertView,R.id.dottedLine);

        newsType.setText(list.get(position).getLable_NAME());
        newsFont.setText(list.get(position).getNews_TITLE());
        newsDataFont.setText(Method.getStrDate(list.get(position).getNews_TIME()));
        // Both branches set visibility because a recycled view may come from what was the last
        // row. With 4 items, only position 3 hides its divider, and INVISIBLE keeps the divider's
        // space in the layout.
        if (position == list.size()-1){
            dottedLine.setVisibility(View.INVISIBLE);
        }else {
            dottedLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {

    }
}
