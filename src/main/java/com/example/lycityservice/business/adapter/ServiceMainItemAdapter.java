/*
 * Binds one section's service entries into a RecyclerView, each showing a title and a Glide-loaded
 * image, and reports a tapped entry's title to a PressClicksListener. The bound position is stored
 * as the entry layout's tag, and onClick reads it back to look up the title in the same list.
 */
package com.example.lycityservice.business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.lycityservice.R;
import com.example.lycityservice.business.model.ServiceItemModel;

import java.util.ArrayList;
import java.util.List;

public class ServiceMainItemAdapter extends RecyclerView.Adapter<ServiceMainItemAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ServiceItemModel> list = new ArrayList<>();

    /**
     * recycleView用
     */
    public ServiceMainItemAdapter(Context context, List<ServiceItemModel> list) {
        this.context = context;
        // Stores the caller's list reference, which getItemCount and onClick read directly.
        this.list = list;
    }


    public void setmListener(PressClicksListener mListener) {
        this.mListener = mListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView businessFont;
        ImageView businessImage;
        RelativeLayout businessLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            businessFont = itemView.findViewById(R.id.businessFont);
            businessImage = itemView.findViewById(R.id.businessImage);
            businessLayout = itemView.findViewById(R.id.businessLayout);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //填充布局
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_main_business_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.businessFont.setText(list.get(i).getTitleItemName());
        // The position tag is rewritten on every bind, so a recycled layout always maps back to
        // the entry it currently shows.
        viewHolder.businessLayout.setTag(i);
        Glide.with(context).load(list.get(i).getTitleItemImage()).into(viewHolder.businessImage);
        viewHolder.businessLayout.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        int tag = (int) view.getTag();
        switch (view.getId()) {
            case R.id.businessLayout:
                // The listener must be set through setmListener before any tap, since it is called
                // without a check; ServiceMainAdapter sets it right after creating this adapter.
                mListener.onPressClick(list.get(tag).getTitleItemName());
                break;
            default:
                break;
        }
    }

    /**
     * Receives only the title text, not the position or the model.
     */
    private PressClicksListener mListener;

    public interface PressClicksListener {
        void onPressClick(String titleName);//二级列表
    }
}
