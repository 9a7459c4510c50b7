/*
 * Feeds the service home list. Every position except 1 is a section with a title, an icon and a
 * four-column grid of entries, while position 1 is a news ticker that flips through notices two
 * per page. Each section grid gets its own ServiceMainItemAdapter, whose entry taps come back
 * through onPressClick. Those taps, news taps and "more" taps all go to the one
 * TotalClicksListener set by setListener. Clicks are routed by view id and by the Integer position
 * stored as the view's tag, so the listener must be set before the user can tap.
 */
package com.example.lycityservice.business.adapter;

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
import com.example.lycityservice.R;
import com.example.lycityservice.business.model.NoticeModel;
import com.example.lycityservice.business.model.ServiceMainModel;
import com.example.lycityservice.data.CustomConstant;

import java.util.ArrayList;
import java.util.List;

public class ServiceMainAdapter extends BaseAdapter implements View.OnClickListener, ServiceMainItemAdapter.PressClicksListener {

    private final int TYPE_0 = 0;
    private final int TYPE_1 = 1;
    private Context context;
    private LayoutInflater inflater;
    private List<ServiceMainModel> list = new ArrayList<>();
    private List<NoticeModel> noticeList = new ArrayList<>();

    public ServiceMainAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given lists themselves, not copies, and redraws. getCount follows only the section
     * list, so the notices never add rows.
     */
    public void SetList(List<ServiceMainModel> list, List<NoticeModel> noticeList) {
        this.list = list;
        this.noticeList = noticeList;
        notifyDataSetChanged();
    }

    /**
     * Empties the section list last passed to SetList, so the caller's list is cleared too; the
     * notice list is left alone.
     */
    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not a model.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is always the news row, so the section model at index 1 of list is counted by
        // getCount but never drawn.
        if (position == 1) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep recycled views from crossing between layouts, so the holder taken from a
        // reused view's tag always has the fields its type needs.
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        int type = getItemViewType(i);
        switch (type) {
            case TYPE_0:
                if (view == null) {
                    view = inflater.inflate(R.layout.fragment_main_service_item, viewGroup, false);
                    viewHolder = new ViewHolder();
                    viewHolder.itemFont = view.findViewById(R.id.itemFont);
                    viewHolder.moreLayout = view.findViewById(R.id.moreLayout);
                    viewHolder.itemImage = view.findViewById(R.id.itemImage);
                    viewHolder.recyclerView = view.findViewById(R.id.recyclerView);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                break;
            case TYPE_1:
                if (view == null) {
                    view = inflater.inflate(R.layout.fragment_main_service_item_news, viewGroup, false);
                    viewHolder = new ViewHolder();
                    viewHolder.viewFlipper = view.findViewById(R.id.viewFlipper);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                break;

        }

        if (type == TYPE_1) {
            //新闻
            viewHolder.viewFlipper.removeAllViews();
            // Each flipper page shows the notices at index and index+1; for example, 5 notices
            // give pages starting at 0, 2 and 4.
            for (int index = 0; index < noticeList.size(); index += 2) {
                View view1 = LayoutInflater.from(context).inflate(R.layout.fragment_main_service_item_news_item, null);
                TextView firstNewsType = view1.findViewById(R.id.firstNewsType);
                TextView firstNewsFont = view1.findViewById(R.id.firstNewsFont);
                TextView secondNewsType = view1.findViewById(R.id.secondNewsType);
                TextView secondNewsFont = view1.findViewById(R.id.secondNewsFont);
                LinearLayout firstLayout = view1.findViewById(R.id.firstLayout);
                LinearLayout secondLayout = view1.findViewById(R.id.secondLayout);
                firstNewsType.setText(noticeList.get(index).getLable_NAME());
                firstNewsType.setTextColor(ContextCompat.getColor(context, R.color.red1));
                firstNewsType.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_details_solid_red_0));
                firstNewsFont.setText(noticeList.get(index).getNews_TITLE());
                // With an odd count, index+1 on the last page is past the end, so get throws and
                // the second slot keeps its layout defaults with no listener or tag.
                try {
                    secondNewsType.setText(noticeList.get(index + 1).getLable_NAME());
                    secondNewsType.setTextColor(ContextCompat.getColor(context, R.color.red1));
                    secondNewsType.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_details_solid_red_0));
                    secondNewsType.setText(noticeList.get(index + 1).getLable_NAME());
                    secondNewsFont.setText(noticeList.get(index + 1).getNews_TITLE());
                    secondLayout.setOnClickListener(this);
                    secondLayout.setTag(index + 1);
                } catch (Exception e) {
                    //没有第二条新闻
                }
                firstLayout.setOnClickListener(this);
                firstLayout.setTag(index);
                viewHolder.viewFlipper.addView(view1);
            }

            try {
                // Flipping starts only with more than two notices, that is, more than one page.
                // For example, 3 notices make two pages and flip, while 2 make one page and stay
                // still.
                if (noticeList.size() > 2) {
                    viewHolder.viewFlipper.startFlipping();
                } else {
                    viewHolder.viewFlipper.stopFlipping();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A new grid manager and item adapter are built on every bind, so a recycled row never
            // shows the entries of the section it held before.
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            viewHolder.recyclerView.setLayoutManager(manager);
            ServiceMainItemAdapter adapter = new ServiceMainItemAdapter(context, list.get(i).getList());
            viewHolder.recyclerView.setAdapter(adapter);
            adapter.setmListener(this);
            viewHolder.itemFont.setText(list.get(i).getTitleName());
            // The icon comes from CustomConstant.titleMainImage at this position, so that array
            // needs an entry for every section position.
            Glide.with(context).load(CustomConstant.titleMainImage[i]).into(viewHolder.itemImage);
            viewHolder.moreLayout.setOnClickListener(this);
            viewHolder.moreLayout.setTag(i);
        }
        return view;
    }

    public void setListener(TotalClicksListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Each view given this listener also has an Integer position tag set in getView, so the
        // cast holds. News taps pass the notice index and "more" taps pass the section position.
        int tag = (int) view.getTag();
        switch (view.getId()) {
            case R.id.firstLayout:
                mListener.onNewsClick(tag);
                break;
            case R.id.secondLayout:
                mListener.onNewsClick(tag);
                break;
            case R.id.moreLayout:
                mListener.onMoreClick(tag);
                break;
            default:
        }
    }

    /**
     * 点击事件
     *
     * @param titleName
     */
    @Override
    public void onPressClick(String titleName) {
        // Relays a grid entry's title name from a section's item adapter up to the single outer
        // listener.
        mListener.onPressClick(titleName);
    }

    class ViewHolder {
        TextView itemFont;
        LinearLayout moreLayout;
        ImageView itemImage;
        RecyclerView recyclerView;
        ViewFlipper viewFlipper;
    }

    private TotalClicksListener mListener;

    public interface TotalClicksListener {
        void onPressClick(String titleName);//二级

        void onMoreClick(int position);//更多

        void onNewsClick(int position);//新闻
    }
}
