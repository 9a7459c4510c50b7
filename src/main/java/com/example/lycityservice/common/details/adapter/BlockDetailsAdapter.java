/*
 * Renders a list of titled news blocks, each row holding a nested ListView of that block's items
 * built by DetailsItemAdapter. getView stores the block's position as the tag on both the nested
 * list and the "more" label, so this one adapter can act as the shared click listener for every
 * row. A tap on the label starts NewsMoreActivity with the block's title id. A tap on a nested row
 * hands that row's html path to the registered UrlClicksListener. SetList replaces the data and
 * refreshes the view.
 */
package com.example.lycityservice.common.details.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseViewHolder;
import com.example.lycityservice.common.details.model.BlockDetailsModel;
import com.example.lycityservice.common.more.activity.NewsMoreActivity;

import java.util.ArrayList;
import java.util.List;

public class BlockDetailsAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context context;
    private List<BlockDetailsModel> list = new ArrayList<>();
    private LayoutInflater inflater;
    private UrlClicksListener urlClicksListener;

    /**
     * Receives the html path of a tapped nested row; onItemClick calls it directly, so it must be
     * set through setUrlClicksListener before a nested row is tapped.
     */
    public interface UrlClicksListener{
        void onUrlClick(String url);
    }

    public void SetList(List<BlockDetailsModel> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public void setUrlClicksListener(UrlClicksListener urlClicksListener) {
        this.urlClicksListener = urlClicksListener;
    }

    public BlockDetailsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView=inflater.inflate(R.layout.activity_block_details_item,parent,false);
        }
        TextView titleFont=BaseViewHolder.get(convertView,R.id.titleFont);
        TextView morwNewsFont=BaseViewHolder.get(convertView,R.id.moreNewsFont);
        ListView listView=BaseViewHolder.get(convertView,R.id.listView);
        // A new inner adapter is built on every bind, so a recycled row shows the current block's
        // items rather than those of the block it last displayed.
        listView.setAdapter(new DetailsItemAdapter(context,list.get(position).getList()));
        listView.setOnItemClickListener(this);
        listView.setTag(position);
        titleFont.setText(list.get(position).getTitleName());
        morwNewsFont.setOnClickListener(this);
        morwNewsFont.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag set in getView gives the block index; for example, the label in the third row
        // carries 2, so the extra is that block's title id.
        int position= (int) v.getTag();
        switch (v.getId()){
            case R.id.moreNewsFont:

                context.startActivity(new Intent(context, NewsMoreActivity.class).putExtra("titleId",list.get(position).getTitleId()));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent is the nested ListView, whose tag is the block index, and position indexes that
        // block's own list; for example, tag 1 with position 3 reads the fourth item of the second
        // block.
        int i= (int) parent.getTag();
        urlClicksListener.onUrlClick(list.get(i).getList().get(position).getHtml_PATH());
    }
}
