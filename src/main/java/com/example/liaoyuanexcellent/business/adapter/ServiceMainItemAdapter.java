/*
 * Shows service entries as title-and-image cells in a RecyclerView and turns a tap on a cell into
 * that entry's title for a PressClicksListener. Each bind stores the cell's position as a tag on
 * its layout, and the one shared click handler reads the tag back to look the entry up.
 * setmListener must be called before the first tap, because onClick uses the listener without a
 * check.
 */
package com.example.liaoyuanexcellent.business.adapter;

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
import com.example.liaoyuanexcellent.R;
import com.example.lycityservice.business.model.ServiceItemModel;

import java.util.ArrayList;
import java.util.List;

public class ServiceMainItemAdapter extends RecyclerView.Adapter<ServiceMainItemAdapter.ViewHolder> implements View.OnClickListener{
    private List<ServiceItemModel> serviceList = new ArrayList<>();
    private Context mContext;
    private PressClicksListener mListener;
    public ServiceMainItemAdapter(Context context, List<ServiceItemModel> list){
        this.mContext = context;
        // Kept by reference; the item count and every lookup read this same list.
        this.serviceList = list;
    }

    public void setmListener(PressClicksListener mListener){
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_business_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.businessFont.setText(serviceList.get(i).getTitleItemName());
        // The tag tells the single shared click listener which position was tapped.
        viewHolder.businessLayout.setTag(i);
        Glide.with(mContext).load(serviceList.get(i).getTitleItemImage()).into(viewHolder.businessImage);
        viewHolder.businessLayout.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView businessFont;
        ImageView businessImage;
        RelativeLayout businessLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            businessFont = itemView.findViewById(R.id.businessFont);
            businessImage = itemView.findViewById(R.id.businessImage);
            businessLayout = itemView.findViewById(R.id.businessLayout);
        }
    }

    @Override
    public void onClick(View v) {
        // Only businessLayout is given this listener, so the tag is always the Integer set in
        // onBindViewHolder.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.businessLayout:
                mListener.onPressClick(serviceList.get(position).getTitleItemName());
                break;
        }
    }

    /**
     * Implemented by ServiceMainAdapter, which passes the title on to its own TotalClicksListener.
     */
    public interface PressClicksListener{
        void onPressClick(String content);
    }
}
