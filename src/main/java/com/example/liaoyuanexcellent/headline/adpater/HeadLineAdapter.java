/*
 * Feeds a ListView of headline items, picking one of four row layouts by how many image URLs an
 * item carries. getItemViewType maps the image count to a type, and getView inflates or reuses the
 * matching layout through a ViewHolder tag. getView then fills a bold title prefix and a formatted
 * time, loads each image with Glide, and hides the divider on the last row. SetList swaps in the
 * caller's list by reference, so later clear calls empty that same caller-owned list.
 */
package com.example.liaoyuanexcellent.headline.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.headline.model.HeadLineModel;
import com.example.lycityservice.tool.Method;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条适配器
 */

public class HeadLineAdapter extends BaseAdapter {

    /**
     * Starts as an empty private list; after SetList it is the caller's list object itself.
     */
    private List<HeadLineModel> list;
    private Context context;

    /**
     * TYPE_0 to TYPE_3 are the row types; TYPE is the count reported to the ListView, and every
     * type returned must stay below it.
     */
    private final int TYPE_0 = 0;
    private final int TYPE_1 = 1;
    private final int TYPE_2 = 2;
    private final int TYPE_3 = 3;
    private final int TYPE = 4;

    private LayoutInflater inflater;

    public HeadLineAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list by reference and redraws; items added to it later show only after
     * another notifyDataSetChanged.
     */
    public void SetList(List<HeadLineModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Empties whichever list is held, including a caller's list passed to SetList, then redraws.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {

        return TYPE;
    }

    @Override
    public int getItemViewType(int position) {

        // The image count picks the layout: 0 gives TYPE_0, 2 gives TYPE_2, and 4 or more fall
        // back to TYPE_0 and show no images.
        switch (list.get(position).getImgUrl().size()) {

            case 0:
                return TYPE_0;
            case 1:
                return TYPE_1;
            case 2:
                return TYPE_2;
            case 3:
                return TYPE_3;
            default:
                return TYPE_0;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each case below either creates a holder or reads it from the recycled view's tag, so
        // holder is set before use.
        ViewHolder holder = null;
        // The ListView only passes back a convertView of the same view type, so a recycled view's
        // tag holds a holder whose fields match this layout.
        int type = getItemViewType(position);
        switch (type) {

            case TYPE_0:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.fragment_head_line_item, parent, false);
                    holder = new ViewHolder();
                    holder.newsTime = (TextView) convertView.findViewById(R.id.newsTime);
                    holder.newsTitle = (TextView) convertView.findViewById(R.id.newsTitle);
                    holder.line = convertView.findViewById(R.id.line);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                break;
            case TYPE_1:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.fragment_head_line_item_1, parent, false);
                    holder = new ViewHolder();
                    holder.newsTime = (TextView) convertView.findViewById(R.id.newsTime);
                    holder.newsTitle = (TextView) convertView.findViewById(R.id.newsTitle);
                    holder.firstImage = (ImageView) convertView.findViewById(R.id.firstImage);
                    holder.line = convertView.findViewById(R.id.line);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                break;
            case TYPE_2:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.fragment_head_line_item_2, parent, false);
                    holder = new ViewHolder();
                    holder.newsTime = (TextView) convertView.findViewById(R.id.newsTime);
                    holder.newsTitle = (TextView) convertView.findViewById(R.id.newsTitle);
                    holder.firstImage = (ImageView) convertView.findViewById(R.id.firstImage);
                    holder.secondImage = (ImageView) convertView.findViewById(R.id.secondImage);
                    holder.line = convertView.findViewById(R.id.line);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                break;
            case TYPE_3:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.fragment_head_line_item_3, parent, false);
                    holder = new ViewHolder();
                    // Setting the tag before filling the fields works because the tag refers to
                    // the same holder object.
                    convertView.setTag(holder);
                    holder.newsTime = (TextView) convertView.findViewById(R.id.newsTime);
                    holder.newsTitle = (TextView) convertView.findViewById(R.id.newsTitle);
                    holder.firstImage = (ImageView) convertView.findViewById(R.id.firstImage);
                    holder.secondImage = (ImageView) convertView.findViewById(R.id.secondImage);
                    holder.thirdImage = (ImageView) convertView.findViewById(R.id.thirdImage);
                    holder.line = convertView.findViewById(R.id.line);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                break;

            // Mirrors TYPE_0 as a fallback with the plain text-only layout.
            default:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.fragment_head_line_item, parent, false);
                    holder = new ViewHolder();
                    holder.newsTime = (TextView) convertView.findViewById(R.id.newsTime);
                    holder.newsTitle = (TextView) convertView.findViewById(R.id.newsTitle);
                    holder.line = convertView.findViewById(R.id.line);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                break;
        }


        String title;
        // Every label, GG, TZ or any other, gets the same prefix, so the title is always the
        // notice prefix plus " | " and the news title.
        switch (list.get(position).getNews_LABLE()) {
            case "GG":
                title = "通知公告" + " | " + list.get(position).getNews_TITLE();
                break;
            case "TZ":
                title = "通知公告" + " | " + list.get(position).getNews_TITLE();
                break;
            default:
                title = "通知公告" + " | " + list.get(position).getNews_TITLE();
                break;
        }
        SpannableString spannable = new SpannableString(title);
        // The prefix is 4 characters plus " | " (3), so indices 0 to 7 cover exactly the prefix; a
        // title "X" gives length 8 and only "X" stays unstyled.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//加粗
        spannable.setSpan(new RelativeSizeSpan(1.0f), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体大小

        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置字体颜色
        holder.newsTitle.setText(spannable);

        // The raw news_TIME string is reformatted by Method.getStrDateTime before display.
        holder.newsTime.setText(Method.getStrDateTime(list.get(position).getNews_TIME()));

        // Images go by index into the views this type's layout has; a TYPE_2 row reads URLs 0 and
        // 1 only, and getItemViewType guarantees those indices exist.
        switch (type) {
            case TYPE_1:
                Glide.with(context).load(list.get(position).getImgUrl().get(0)).into(holder.firstImage);
                break;
            case TYPE_2:
                Glide.with(context).load(list.get(position).getImgUrl().get(0)).into(holder.firstImage);
                Glide.with(context).load(list.get(position).getImgUrl().get(1)).into(holder.secondImage);
                break;
            case TYPE_3:
                Glide.with(context).load(list.get(position).getImgUrl().get(0)).into(holder.firstImage);
                Glide.with(context).load(list.get(position).getImgUrl().get(1)).into(holder.secondImage);
                Glide.with(context).load(list.get(position).getImgUrl().get(2)).into(holder.thirdImage);
                break;
            default:
                break;
        }

        // Only the final row hides its divider; the else branch is needed because a recycled view
        // that was last may now sit mid-list.
        if (position == list.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    /**
     * Per-row cache of child views stored as the row's tag so reuse skips findViewById; image
     * fields stay null for layouts that lack those views.
     */
    private class ViewHolder {

        ImageView firstImage;        //第一张图
        ImageView secondImage;       //第二张图
        ImageView thirdImage;        //第三张图
        TextView newsTime;           //新闻时间
        TextView newsTitle;          //新闻标题
        View line;                   //分割线
    }


}
