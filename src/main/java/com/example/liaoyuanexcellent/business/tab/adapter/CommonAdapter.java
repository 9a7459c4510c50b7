/*
 * Adapts a list of CommonModel items to a RecyclerView, showing each item's button name in the
 * TextView of fragment_common_item. The constructor keeps the caller's list by reference, so
 * getItemCount and onBindViewHolder read whatever that list holds at the time.
 */
package com.example.liaoyuanexcellent.business.tab.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.business.tab.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {

    private Context context;
    private List<CommonModel> list = new ArrayList<>();

    /**
     * The list must not be null, as getItemCount calls size on it; it replaces the field's initial
     * empty ArrayList.
     */
    public CommonAdapter(Context context, List<CommonModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the item's layout params without adding
        // the view, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_common_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.btnName.setText(list.get(position).getBtnName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder  extends RecyclerView.ViewHolder{
        TextView btnName;
        public ViewHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, so rebinding to a new position only sets text.
            btnName = (TextView) itemView.findViewById(R.id.btnName);
        }
    }
}
