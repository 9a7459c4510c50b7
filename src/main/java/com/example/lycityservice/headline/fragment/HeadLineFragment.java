/*
 * Headline tab: a ListView backed by HeadLineAdapter that is refetched each time the fragment is
 * shown again, plus a search entry and a hotline button. HttpService clears the adapter, posts to
 * URLConfig.HEAD_LINE, keeps only the group named 头条新闻, turns each entry into a HeadLineModel in
 * this fragment's list and hands that list to the adapter. Because the adapter then holds the same
 * list object, adapter.clear empties it before each refetch, and row positions match list indexes
 * in onItemClick.
 */
package com.example.lycityservice.headline.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseFragment;
import com.example.lycityservice.common.search.SearchActivity;
import com.example.lycityservice.common.substance.SubstanceActivity;
import com.example.lycityservice.headline.adpater.HeadLineAdapter;
import com.example.lycityservice.headline.model.HeadLineModel;
import com.example.lycityservice.http.HttpTools;
import com.example.lycityservice.http.JsonResponseListener;
import com.example.lycityservice.tool.NonRollingListView;
import com.example.lycityservice.tool.ToaskUtils;
import com.example.lycityservice.tool.URLConfig;
import com.example.lycityservice.tool.loading.ProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeadLineFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

	private NonRollingListView listView;
	private LinearLayout searchLayout;
	private HeadLineAdapter adapter;
	/**
	 * Shared with the adapter after the first SetList; rows are added only in HttpService.
	 */
	private List<HeadLineModel> list = new ArrayList<>();
	private ImageView mayorPhone;

	@Override
	protected void initView(View view) {
		listView = $(view, R.id.listView);
		mayorPhone = $(view, R.id.mayorPhone);
		searchLayout = $(view, R.id.searchLayout);
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_head_line;
	}

	@Override
	protected void setNerWork() {

	}

	@Override
	protected void initData() {
		adapter = new HeadLineAdapter(getActivity());
		listView.setAdapter(adapter);
	}

	@Override
	protected void setListener() {
		listView.setOnItemClickListener(this);
		mayorPhone.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
	}

	/**
	 * Data loads only when the fragment is shown after being hidden, not in initData; when
	 * getInternet() is false, the toast appears on both hide and show.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (getInternet()) {
			if (!hidden) {
				HttpService();
			}
		} else {
			ToaskUtils.showToast("当前网络连接失败，请检查网络配置");
		}

	}

	/**
	 * 请求头条数据方法
	 */
	private void HttpService() {
		ProgressHelper.show(getActivity());
		// Clearing first empties the list shared with the adapter, so a repeat visit does not
		// append duplicate rows.
		adapter.clear();
		HashMap map = new HashMap<>();
		map.put("zd_id", "d1700459cea342899cdab4e2de56b1d8");
		Log.e("头条首页url", URLConfig.HEAD_LINE + "?" + map.toString());
		HttpTools.post(getActivity(), URLConfig.HEAD_LINE, map, new JsonResponseListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				ProgressHelper.hide();
				Log.e("liyang", "respones===>" + jsonObject.toString());
				try {
					boolean success = jsonObject.optBoolean("success");
					String msg = jsonObject.optString("message");
					if (success) {
						// A missing object or datas array gives null, and the length() call then
						// throws into the catch below, which shows the failure toast.
						JSONArray jsonArray = jsonObject.optJSONArray("object");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject objectNode = jsonArray.optJSONObject(i);
							String dic_name = objectNode.optString("dic_name");
							if ("头条新闻".equals(dic_name)) {
								JSONArray datas = objectNode.optJSONArray("datas");
								for (int j = 0; j < datas.length(); j++) {
									JSONObject child = datas.optJSONObject(j);
									HeadLineModel basicModel = new HeadLineModel();
									basicModel.setNews_LABLE(child.optString("news_LABLE"));
									basicModel.setNews_TITLE(child.optString("news_TITLE"));
									basicModel.setNews_TIME(child.optString("news_TIME"));
									basicModel.setHtml_PATH(child.optString("html_PATH"));
									List<String> childList = new ArrayList<>();
									// imgs is optional; when it is missing, childList stays empty
									// and the adapter uses the text-only row.
									JSONArray imgs = child.optJSONArray("imgs");
									for (int k = 0; imgs != null && k < imgs.length(); k++) {
										childList.add(imgs.optString(k));
									}
									basicModel.setImgUrl(childList);
									list.add(basicModel);
								}
							}
						}
						// Called even when no group matched, which leaves the list shown empty.
						adapter.SetList(list);
					} else {
						ToaskUtils.showToast(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ProgressHelper.hide();
					ToaskUtils.showToast("获取信息失败");
				}
			}

			@Override
			public void onFailure(String error) {
				ProgressHelper.hide();
				ToaskUtils.showToast("获取信息失败");
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes this fragment's list directly, which is valid because the adapter shows
		// that same list in order; titleName is passed empty.
		startActivity(new Intent(getActivity(), SubstanceActivity.class)
				.putExtra("url", list.get(position).getHtml_PATH())
				.putExtra("titleName", ""));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.mayorPhone:
				// The hotline button only shows a toast.
				ToaskUtils.showToast(" 市长热线");
				break;
			case R.id.searchLayout:
				startActivity(new Intent(getActivity(), SearchActivity.class));
				break;
		}
	}
}
