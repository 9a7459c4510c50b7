/*
 * Adapts a list of CommonModel entries to a RecyclerView: each new row inflates
 * fragment_common_item, its ViewHolder caches the btnName TextView, and binding copies the entry's
 * button name into it.
 */
package com.example.lycityservice.business.tab.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lycityservice.R;
import com.example.lycityservice.business.tab.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {
    private Context context;
    private List<CommonModel> list = new ArrayList<>();

    public CommonAdapter(Context context, List<CommonModel> list) {
        this.context = context;
        // The caller's list object itself is stored, replacing the empty default, so a null
        // argument makes getItemCount fail and later edits to that list show only after a notify
        // call.
        this.list = list;
    }

    @NonNull
    @Override
    public CommonAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_common_item, parent, false);
        return new CommonAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonAdapter.ViewHolder holder, int position) {
        holder.btnName.setText(list.get(position).getBtnName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView btnName;

        public ViewHolder(View itemView) {
            super(itemView);
            btnName = (TextView) itemView.findViewById(R.id.btnName);
        }
    }
}
