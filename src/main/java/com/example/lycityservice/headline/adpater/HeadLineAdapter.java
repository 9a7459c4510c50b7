/*
 * Feeds headline items to a ListView, choosing one of four row layouts by how many image addresses
 * an item carries (none, one, two or three). getView reuses the recycled row and its ViewHolder
 * for that layout, then writes a title with a bold label prefix, the formatted time and the
 * Glide-loaded images, and hides the divider on the last row. SetList keeps the caller's list
 * object and clear empties it, so after SetList a clear also empties the caller's list.
 */
package com.example.lycityservice.headline.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.example.lycityservice.R;
import com.example.lycityservice.headline.model.HeadLineModel;
import com.example.lycityservice.tool.Method;

import java.util.ArrayList;
import java.util.List;

public class HeadLineAdapter extends BaseAdapter {
	/**
	 * Starts empty so getCount is 0 before SetList; afterwards it is the same object the caller
	 * passed in.
	 */
	private List<HeadLineModel> list = new ArrayList<>();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Type values must stay within 0 to TYPE minus one, which ListView requires of getItemViewType
	 * given getViewTypeCount.
	 */
	private final int TYPE_0 = 0;
	private final int TYPE_1 = 1;
	private final int TYPE_2 = 2;
	private final int TYPE_3 = 3;
	private final int TYPE = 4;

	public HeadLineAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Stores the reference, not a copy, so later changes to the caller's list appear on the next
	 * refresh.
	 */
	public void SetList(List<HeadLineModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * Empties the shared list in place; HeadLineFragment calls this before each refetch.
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
	public int getItemViewType(int position) {
		// Example: an item with 2 image addresses gets TYPE_2, while one with 5 falls to default
		// and is drawn as TYPE_0 with no images.
		int images_Num = list.get(position).getImgUrl().size();
		switch (images_Num) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		int itemViewType = getItemViewType(position);
		ViewHolder holder;
		// Each case inflates its layout only when no recycled row is given; ListView recycles rows
		// only within the same type, so the stored tag is a holder with the fields that layout
		// needs.
		switch (itemViewType) {
			case TYPE_0:
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.fragment_head_line_item, parent, false);
					holder = new ViewHolder();
					holder.newsTime = convertView.findViewById(R.id.newsTime);
					holder.newsTitle = convertView.findViewById(R.id.newsTitle);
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
					holder.newsTime = convertView.findViewById(R.id.newsTime);
					holder.newsTitle = convertView.findViewById(R.id.newsTitle);
					holder.firstImage = convertView.findViewById(R.id.firstImage);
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
					holder.newsTime = convertView.findViewById(R.id.newsTime);
					holder.newsTitle = convertView.findViewById(R.id.newsTitle);
					holder.firstImage = convertView.findViewById(R.id.firstImage);
					holder.secondImage = convertView.findViewById(R.id.secondImage);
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
					// Setting the tag before the lookups works because the tag is the same holder
					// object that is filled in next.
					convertView.setTag(holder);
					holder.newsTime = convertView.findViewById(R.id.newsTime);
					holder.newsTitle = convertView.findViewById(R.id.newsTitle);
					holder.firstImage = convertView.findViewById(R.id.firstImage);
					holder.secondImage = convertView.findViewById(R.id.secondImage);
					holder.thirdImage = convertView.findViewById(R.id.thirdImage);
					holder.line = convertView.findViewById(R.id.line);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				break;
			// getItemViewType only returns 0 to 3, so this branch is not reached; it mirrors
			// TYPE_0.
			default:
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.fragment_head_line_item, parent, false);
					holder = new ViewHolder();
					holder.newsTime = convertView.findViewById(R.id.newsTime);
					holder.newsTitle = convertView.findViewById(R.id.newsTitle);
					holder.line = convertView.findViewById(R.id.line);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				break;
		}
		String str_Label;
		SpannableString spstr;
		String news_LABLE = list.get(position).getNews_LABLE();
		// Every branch builds the same text, so the label value does not change the output; a
		// label matching neither code takes default.
		switch (news_LABLE) {
			case "GG":
				str_Label = "通知公告" + " | " + list.get(position).getNews_TITLE();
				spstr = new SpannableString(str_Label);
				// Span end 7 covers the 4-character label plus the 3-character separator, so only
				// the prefix is bold and black and the title keeps its default style;
				// RelativeSizeSpan(1f) leaves the size unchanged.
				spstr.setSpan(
						new StyleSpan(Typeface.BOLD),
						0,
						7,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				spstr.setSpan(
						new RelativeSizeSpan(1f),
						0,
						7,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				spstr.setSpan(
						new ForegroundColorSpan(Color.parseColor("#000000")),
						0,
						7,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.newsTitle.setText(spstr);
				break;
			case "TZ":
				str_Label = "通知公告" + " | " + list.get(position).getNews_TITLE();
				spstr = new SpannableString(str_Label);
				spstr.setSpan(
						new StyleSpan(Typeface.BOLD),
						0,
						7,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				spstr.setSpan(
						new RelativeSizeSpan(1f),
						0,
						7,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				spstr.setSpan(
						new ForegroundColorSpan(Color.parseColor("#000000")),
						0,
						7,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.newsTitle.setText(spstr);
				break;
			default:
				str_Label = "通知公告" + " | " + list.get(position).getNews_TITLE();
				spstr = new SpannableString(str_Label);
				spstr.setSpan(
						new StyleSpan(Typeface.BOLD),
						0,
						7,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				spstr.setSpan(
						new RelativeSizeSpan(1f),
						0,
						7,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				spstr.setSpan(
						new ForegroundColorSpan(Color.parseColor("#000000")),
						0,
						7,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.newsTitle.setText(spstr);
				break;
		}
		holder.newsTime.setText(Method.getStrDateTime(list.get(position).getNews_TIME()));
		// Indexes 0 to 2 exist because the view type was chosen from the list size, so each case
		// reads only as many addresses as the item holds.
		switch (itemViewType) {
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
		// Resetting to VISIBLE on every other row is needed because a recycled row may arrive with
		// its divider hidden.
		if (position == list.size() - 1) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Caches a row's child views so findViewById runs only when a row is inflated; image fields
	 * stay null for layouts without those images.
	 */
	private class ViewHolder {
		TextView newsTitle;
		ImageView firstImage;
		ImageView secondImage;
		ImageView thirdImage;
		TextView newsTime;
		View line;
	}
}
