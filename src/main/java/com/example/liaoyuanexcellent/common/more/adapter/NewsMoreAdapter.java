/*
 * ListView adapter that inflates activity_details_item rows and fills each one from the
 * NewsMoreModel at the same index in the list setList last supplied. setList keeps the caller's
 * list itself, so clear empties the caller's list as well.
 */
package com.example.liaoyuanexcellent.common.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseViewHolder;
import com.example.liaoyuanexcellent.common.more.NewsMoreModel;
import com.example.lycityservice.tool.Method;

import java.util.ArrayList;
import java.util.List;

public class NewsMoreAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list of its own, so getCount returns 0 before the first setList.
     */
    private List<NewsMoreModel> list = new ArrayList<>();
    private LayoutInflater inflater;

    public NewsMoreAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<NewsMoreModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the model; callers look the entry up in their
        // own list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row keeps its inflated view, and only its texts and separator are reset
        // below.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_details_item, viewGroup, false);
        }
        TextView newsType = BaseViewHolder.get(view, R.id.newsType);
        TextView newsFont = BaseViewHolder.get(view, R.id.newsFont);
        TextView newsDataFont = BaseViewHolder.get(view, R.id.newsDataFont);
        View dottedLine_view = BaseViewHolder.get(view, R.id.dottedLine);
        newsType.setText(list.get(i).getLable_NAME());
        newsFont.setText(list.get(i).getNews_TITLE());
        newsDataFont.setText(Method.getStrDate(list.get(i).getNews_TIME()));
        // Hides the dotted separator only under the last row, and shows it on every other row,
        // since a recycled view may come from a former last row; INVISIBLE keeps the row's height.
        // With 10 entries, only row 9 hides it.
        if (i == list.size()-1){
            dottedLine_view.setVisibility(View.INVISIBLE);
        }else {
            dottedLine_view.setVisibility(View.VISIBLE);
        }
        return view;
    }

}
