/*
 * Feeds a ListView with NewsMoreModel rows, showing each entry's category name, title and
 * formatted time. setList keeps the given list object itself rather than a copy, and clear empties
 * that same object, so a caller that passed in its own list sees it emptied too.
 */
package com.example.lycityservice.common.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseViewHolder;
import com.example.lycityservice.common.more.NewsMoreModel;
import com.example.lycityservice.tool.Method;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多新闻adapter
 */
public class NewsMoreAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list of its own, so getCount is 0 before setList is called.
     */
    private List<NewsMoreModel> list = new ArrayList<>();

    public NewsMoreAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    public void setList(List<NewsMoreModel> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       // Only a new row is inflated. A recycled convertView still holds the values of the row it
       // showed before, so every field below is set again.
       if (convertView == null){
           convertView = inflater.inflate(R.layout.activity_details_item,parent,false);
       }
        TextView newsType = BaseViewHolder.get(convertView,R.id.newsType);
        TextView newsFont = BaseViewHolder.get(convertView,R.id.newsFont);
        TextView newsDataFont = BaseViewHolder.get(convertView,R.id.newsDataFont);
        View  dottedLine = BaseViewHolder.get(convertView,R.id.dottedLine);
        newsType.setText(list.get(position).getLable_NAME());
        newsFont.setText(list.get(position).getNews_TITLE());
        newsDataFont.setText(Method.getStrDate(list.get(position).getNews_TIME()));
        // The dotted separator is hidden only under the last row. Other rows set it visible
        // because a reused view may still have it hidden.
        if (position == list.size()-1){
            dottedLine.setVisibility(View.INVISIBLE);
        }else {
            dottedLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
