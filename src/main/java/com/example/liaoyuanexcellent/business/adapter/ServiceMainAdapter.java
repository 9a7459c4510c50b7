package com.example.liaoyuanexcellent.business.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.business.model.NoticeModel;
import com.example.lycityservice.business.model.ServiceMainModel;
import com.example.liaoyuanexcellent.data.CustomConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter with two row types: position 1 is always the notice flipper row and every other
 * position is a service grid row. Row 1 never reads list.get(1), but getCount still counts it, so
 * list needs an entry at index 1 as a placeholder.
 */
public class ServiceMainAdapter extends BaseAdapter implements View.OnClickListener, ServiceMainItemAdapter.PressClicksListener {

    private List<ServiceMainModel> list = new ArrayList();

    private List<NoticeModel> noticeList = new ArrayList();

    private final int TYPE_0 = 0;

    private final int TYPE_1 = 1;

    private LayoutInflater inflater;

    private Context context;

    private TotalClicksListener mListener;

    public ServiceMainAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Both lists are kept by reference, not copied, so clear() later empties the caller's service
     * list too.
     */
    public void SetList(List<ServiceMainModel> list, List<NoticeModel> list2) {
        this.list = list;
        this.noticeList = list2;
        notifyDataSetChanged();
    }

    /**
     * Only the service list is emptied and the notices stay. The count drops to 0, so the flipper
     * row disappears as well.
     */
    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public void setListener(TotalClicksListener totalClicksListener) {
        this.mListener = totalClicksListener;
    }

    public int getCount() {
        return this.list.size();
    }

    /**
     * Returns the boxed position rather than a model.
     */
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Only position 1 is type 1, so getViewTypeCount must stay 2 for view recycling to match.
     */
    public int getItemViewType(int i) {
        if (i == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        int itemViewType = getItemViewType(i);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                viewHolder = null;
            } else if (view == null) {
                view = this.inflater.inflate(R.layout.fragment_main_service_item_news, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.viewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
        } else if (view == null) {
            view = this.inflater.inflate(R.layout.fragment_main_service_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.itemFont = (TextView) view.findViewById(R.id.itemFont);
            viewHolder.moreLayout = (LinearLayout) view.findViewById(R.id.moreLayout);
            viewHolder.itemImage = (ImageView) view.findViewById(R.id.itemImage);
            viewHolder.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (itemViewType == 1) {
            // The flipper is rebuilt on every bind, so old pages must be removed first or they
            // pile up.
            viewHolder.viewFlipper.removeAllViews();
            // Each flipper page shows two notices side by side
            for (int i2 = 0; i2 < this.noticeList.size(); i2 += 2) {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.fragment_main_service_item_news_item, null);
                TextView textView = (TextView) inflate.findViewById(R.id.firstNewsType);
                TextView textView2 = (TextView) inflate.findViewById(R.id.firstNewsFont);
                TextView textView3 = (TextView) inflate.findViewById(R.id.secondNewsType);
                TextView textView4 = (TextView) inflate.findViewById(R.id.secondNewsFont);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.firstLayout);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.secondLayout);
                textView.setText(this.noticeList.get(i2).getLable_NAME());
                textView.setTextColor(ContextCompat.getColor(this.context, R.color.red1));
                textView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_details_solid_red_0));
                textView2.setText(this.noticeList.get(i2).getNews_TITLE());
                // With an odd notice count the last page has no second notice, and get(i2 + 1)
                // throws. The catch leaves that slot with its layout defaults, no tag and no click
                // listener. For example, 5 notices give pages (0,1), (2,3) and (4 alone).
                try {
                    textView3.setText(this.noticeList.get(i2 + 1).getLable_NAME());
                    textView3.setTextColor(ContextCompat.getColor(this.context, R.color.red1));
                    textView3.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_details_solid_red_0));
                    textView3.setText(this.noticeList.get(i2 + 1).getLable_NAME());
                    textView4.setText(this.noticeList.get(i2 + 1).getNews_TITLE());
                    linearLayout2.setOnClickListener(this);
                    linearLayout2.setTag(Integer.valueOf(i2 + 1));
                } catch (Exception unused) {
                }
                linearLayout.setOnClickListener(this);
                linearLayout.setTag(Integer.valueOf(i2));
                viewHolder.viewFlipper.addView(inflate);
            }
            try {
                // Flip only when there are more than two notices, which means more than one page.
                // For example, 3 notices give 2 pages.
                if (this.noticeList.size() > 2) {
                    viewHolder.viewFlipper.startFlipping();
                } else {
                    viewHolder.viewFlipper.stopFlipping();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 4);
            // 1 is vertical orientation, giving 4 columns per grid row.
            gridLayoutManager.setOrientation(1);
            viewHolder.recyclerView.setLayoutManager(gridLayoutManager);
            // A new inner adapter is built on every bind, and each one reports grid clicks back
            // through this adapter.
            ServiceMainItemAdapter serviceMainItemAdapter = new ServiceMainItemAdapter(this.context, this.list.get(i).getList());
            viewHolder.recyclerView.setAdapter(serviceMainItemAdapter);
            serviceMainItemAdapter.setmListener(this);
            viewHolder.itemFont.setText(this.list.get(i).getTitleName());
            // The image array is indexed by list position, so it needs at least getCount()
            // entries.
            Glide.with(this.context).load(Integer.valueOf(CustomConstant.titleMainImage[i])).into(viewHolder.itemImage);
            viewHolder.moreLayout.setOnClickListener(this);
            viewHolder.moreLayout.setTag(Integer.valueOf(i));
        }
        return view;
    }

    public void onClick(View view) {
        int id = view.getId();
        // Every clickable view gets an Integer tag when it is bound: a notice index for the news
        // slots, a row position for "more". mListener must be set before any click, or these calls
        // fail.
        int intValue = ((Integer) view.getTag()).intValue();
        if (id == R.id.firstLayout) {
            this.mListener.onNewsClick(intValue);
        } else if (id == R.id.moreLayout) {
            this.mListener.onMoreClick(intValue);
        } else if (id == R.id.secondLayout) {
            this.mListener.onNewsClick(intValue);
        }
    }

    public void onPressClick(String str) {
        this.mListener.onPressClick(str);
    }

    class ViewHolder {

        TextView itemFont;

        ImageView itemImage;

        RecyclerView recyclerView;

        LinearLayout moreLayout;

        ViewFlipper viewFlipper;

        ViewHolder() {
        }
    }

    public interface TotalClicksListener {
        void onMoreClick(int i);

        void onNewsClick(int i);

        void onPressClick(String str);
    }
}
