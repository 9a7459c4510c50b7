/*
 * Binds a list of sections. Each section is a title, a "more" control and an embedded ListView
 * whose rows come from a DetailsItemAdapter built over that section's items. Each bind stores the
 * section index as the tag of both the "more" view and the inner ListView, so the single onClick
 * and onItemClick handlers on this adapter can tell which section was touched. A "more" tap starts
 * NewsMoreActivity with the section's titleId. A row tap hands that row's Html_PATH to the
 * UrlClicksListener.
 */
package com.example.liaoyuanexcellent.common.details.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseViewHolder;
import com.example.lycityservice.common.details.model.BlockDetailsModel;
import com.example.liaoyuanexcellent.common.more.activity.NewsMoreActivity;

import java.util.ArrayList;
import java.util.List;

public class BlockDetailsAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;
    private LayoutInflater inflater;
    private List<BlockDetailsModel> list = new ArrayList<>();
    private UrlClicksListener urlClicksListener;

    public BlockDetailsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the held list by reference and redraws. The list must be non-null because getCount
     * calls size on it.
     */
    public void SetList(List<BlockDetailsModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setUrlClicksListener(UrlClicksListener urlClicksListener) {
        this.urlClicksListener = urlClicksListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the model, so callers that need data read list
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_block_details_item, viewGroup, false);
        }

        TextView title = BaseViewHolder.get(view, R.id.titleFont);
        TextView more = BaseViewHolder.get(view, R.id.moreNewsFont);
        ListView listView = BaseViewHolder.get(view, R.id.listView);

        // A fresh inner adapter is built on every bind, so a recycled row never keeps the previous
        // section's items.
        listView.setAdapter(new DetailsItemAdapter(context, list.get(i).getList()));
        listView.setOnItemClickListener(this);
        listView.setTag(i);

        title.setText(list.get(i).getTitleName());

        more.setOnClickListener(this);
        more.setTag(i);

        return view;
    }

    @Override
    public void onClick(View view) {
        // The tag is unboxed before the switch, so any view wired to this listener needs an
        // Integer tag, as getView sets on the "more" view.
        int tag = (int) view.getTag();
        switch (view.getId()) {
            case R.id.moreNewsFont:
                context.startActivity(new Intent(context, NewsMoreActivity.class)
                        .putExtra("titleId", list.get(tag).getTitleId())
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tag picks the section and i is the position inside it. urlClicksListener must be
        // set before any click.
        int tag = (int) adapterView.getTag();
        urlClicksListener.onUrlClick(list.get(tag).getList().get(i).getHtml_PATH());
    }

    public interface UrlClicksListener {
        void onUrlClick(String url);
    }

}
