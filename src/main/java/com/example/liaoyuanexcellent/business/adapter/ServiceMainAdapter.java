/*
 * Fills a list screen with two kinds of rows. The row at position 1 shows notices in a
 * ViewFlipper, and every other row shows a titled four-column grid of service entries backed by a
 * nested ServiceMainItemAdapter. SetList supplies both the row models and the notices and then
 * refreshes the list. The row count comes from the row models alone, so the notice row takes up
 * one of their positions. Clicks on notices, on a row's more button and on grid entries all arrive
 * here and go to the single TotalClicksListener, which setListener must install before any click.
 */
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

public class ServiceMainAdapter extends BaseAdapter implements View.OnClickListener, ServiceMainItemAdapter.PressClicksListener {

    /**
     * Row models; their size is the row count, and row i also picks entry i of
     * CustomConstant.titleMainImage for its image.
     */
    private List<ServiceMainModel> list = new ArrayList<>();

    /**
     * Notices shown two per page in the flipper row; news clicks report indexes into this list.
     */
    private List<NoticeModel> noticeList = new ArrayList<>();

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
     * Keeps both given lists by reference rather than copying them, so later changes the caller
     * makes to them show up on the next redraw.
     */
    public void SetList(List<ServiceMainModel> list, List<NoticeModel> noticeList) {
        this.list = list;
        this.noticeList = noticeList;
        notifyDataSetChanged();
    }

    public void clear() {
        // Clears the very list object last passed to SetList, not a copy, while noticeList is left
        // as it is.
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
     * Returns the position itself, not a model.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Only position 1 is the notice row; for example, with 4 row models, rows 0, 2 and 3 are grids
     * and row 1 is the flipper.
     */
    public int getItemViewType(int i) {
        if (i == 1) {
            return TYPE_1;
        }
        return TYPE_0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, so a recycled view handed back to getView always matches its row's layout,
        // which keeps the ViewHolder cast from the tag valid.
        return 2;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        int itemViewType = getItemViewType(i);
        // Each branch inflates its layout and fills a new ViewHolder only when no view is
        // recycled; otherwise it reuses the holder that setTag saved.
        if (itemViewType != TYPE_0) {
            if (itemViewType != TYPE_1) {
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
        if (itemViewType == TYPE_1) {
            // A recycled flipper still holds the pages from its last bind; clearing first keeps
            // old pages from piling up.
            viewHolder.viewFlipper.removeAllViews();
            // Each flipper page shows two notices side by side
            for (int index = 0; index < this.noticeList.size(); index += 2) {
                View page = LayoutInflater.from(this.context).inflate(R.layout.fragment_main_service_item_news_item, null);
                TextView firstNewsType = (TextView) page.findViewById(R.id.firstNewsType);
                TextView firstNewsFont = (TextView) page.findViewById(R.id.firstNewsFont);
                TextView secondNewsType = (TextView) page.findViewById(R.id.secondNewsType);
                TextView secondNewsFont = (TextView) page.findViewById(R.id.secondNewsFont);
                LinearLayout firstLayout = (LinearLayout) page.findViewById(R.id.firstLayout);
                LinearLayout secondLayout = (LinearLayout) page.findViewById(R.id.secondLayout);
                firstNewsType.setText(this.noticeList.get(index).getLable_NAME());
                firstNewsType.setTextColor(ContextCompat.getColor(this.context, R.color.red1));
                firstNewsType.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_details_solid_red_0));
                firstNewsFont.setText(this.noticeList.get(index).getNews_TITLE());
                // With an odd notice count the last page has no second notice, and get(index + 1)
                // throws. The catch leaves that slot with its layout defaults, no tag and no click
                // listener. For example, 5 notices give pages (0,1), (2,3) and (4 alone).
                try {
                    secondNewsType.setText(this.noticeList.get(index + 1).getLable_NAME());
                    secondNewsType.setTextColor(ContextCompat.getColor(this.context, R.color.red1));
                    secondNewsType.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_details_solid_red_0));
                    secondNewsType.setText(this.noticeList.get(index + 1).getLable_NAME());
                    secondNewsFont.setText(this.noticeList.get(index + 1).getNews_TITLE());
                    secondLayout.setOnClickListener(this);
                    secondLayout.setTag(index + 1);
                } catch (Exception e) {
                }
                // Tags carry notice indexes that onClick hands to onNewsClick.
                firstLayout.setOnClickListener(this);
                firstLayout.setTag(index);
                viewHolder.viewFlipper.addView(page);
            }
            try {
                // More than two notices means more than one page, so flipping starts only then;
                // for example, 3 notices give two pages and flip, while 2 notices give one page
                // and stay still.
                if (this.noticeList.size() > 2) {
                    viewHolder.viewFlipper.startFlipping();
                } else {
                    viewHolder.viewFlipper.stopFlipping();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A new layout manager and nested adapter are built on every bind, so a recycled grid
            // row always shows the entries of row i.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 4);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            viewHolder.recyclerView.setLayoutManager(gridLayoutManager);
            ServiceMainItemAdapter serviceMainItemAdapter = new ServiceMainItemAdapter(this.context, this.list.get(i).getList());
            viewHolder.recyclerView.setAdapter(serviceMainItemAdapter);
            // Registering this adapter as the listener sends grid taps through onPressClick to
            // mListener.
            serviceMainItemAdapter.setmListener(this);
            viewHolder.itemFont.setText(this.list.get(i).getTitleName());
            Glide.with(this.context).load(CustomConstant.titleMainImage[i]).into(viewHolder.itemImage);
            viewHolder.moreLayout.setOnClickListener(this);
            // onMoreClick receives this row position from the tag.
            viewHolder.moreLayout.setTag(i);
        }
        return view;
    }

    public void onClick(View view) {
        int id = view.getId();
        // Every view that reaches here got an Integer tag in getView, which this cast unboxes.
        int tag = (int) view.getTag();
        if (id == R.id.firstLayout) {
            this.mListener.onNewsClick(tag);
        } else if (id == R.id.moreLayout) {
            this.mListener.onMoreClick(tag);
        } else if (id == R.id.secondLayout) {
            this.mListener.onNewsClick(tag);
        }
    }

    /**
     * Passes a grid entry's title from ServiceMainItemAdapter on unchanged.
     */
    public void onPressClick(String titleName) {
        this.mListener.onPressClick(titleName);
    }

    /**
     * Holds one row's views; grid rows fill the first four fields and the notice row fills only
     * viewFlipper.
     */
    class ViewHolder {

        TextView itemFont;

        ImageView itemImage;

        RecyclerView recyclerView;

        LinearLayout moreLayout;

        ViewFlipper viewFlipper;

    }

    /**
     * Receives the row position for the more button, the notice index for news, and the entry
     * title for grid taps.
     */
    public interface TotalClicksListener {
        void onMoreClick(int position);

        void onNewsClick(int position);

        void onPressClick(String titleName);
    }
}
