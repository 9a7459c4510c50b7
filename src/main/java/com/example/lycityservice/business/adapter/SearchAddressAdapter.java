/*
 * Shows a list of SearchAddressModel rows, each inflated from activity_search_address_item with
 * its name and address in two TextViews. SetList keeps the caller's list by reference rather than
 * copying it, and clear empties that same list, so clearing also empties the list the caller
 * passed in. Both methods refresh the attached list view through notifyDataSetChanged.
 */
package com.example.lycityservice.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.business.model.SearchAddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址搜索列表适配器，显示调用方自己的列表
 */
public class SearchAddressAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts as an empty list so getCount returns 0 before SetList is called; SetList needs a
     * non-null list because getCount reads its size.
     */
    private List<SearchAddressModel> list = new ArrayList<>();

    public SearchAddressAdapter(Context context) {
        this.context = context;
    }

    public void SetList(List<SearchAddressModel> list) {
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
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row passed in by the list view is reused and only refilled; new rows are
        // inflated with attachToRoot false because the list view adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_search_address_item, parent, false);
        }
        SearchAddressModel model = list.get(position);
        ((TextView) convertView.findViewById(R.id.nameFont)).setText(model.getName());
        ((TextView) convertView.findViewById(R.id.addressFont)).setText(model.getAddress());
        return convertView;
    }
}
