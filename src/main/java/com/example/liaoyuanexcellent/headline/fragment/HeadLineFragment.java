/*
 * Shows the headline list and loads it from the server whenever the fragment becomes visible with
 * a network connection. initView finds the views, initData attaches a HeadLineAdapter, and
 * setListener wires row taps and the two header buttons. HttpService posts the request, keeps only
 * the category whose dic_name is the headline column, builds HeadLineModel objects into the list
 * and hands that list to the adapter. Because the adapter and onItemClick read the same list
 * object, a tapped position maps straight to the model whose html path is opened.
 */
package com.example.liaoyuanexcellent.headline.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseFragment;
import com.example.liaoyuanexcellent.common.search.SearchActivity;
import com.example.lycityservice.common.substance.SubstanceActivity;
import com.example.liaoyuanexcellent.headline.adpater.HeadLineAdapter;
import com.example.liaoyuanexcellent.headline.model.HeadLineModel;
import com.example.liaoyuanexcellent.http.HttpTools;
import com.example.liaoyuanexcellent.http.JsonResponseListener;
import com.example.lycityservice.tool.NonRollingListView;
import com.example.liaoyuanexcellent.tool.ToaskUtils;
import com.example.liaoyuanexcellent.tool.URLConfig;
import com.example.liaoyuanexcellent.tool.loading.ProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 头条fragment
 */

public class HeadLineFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private HeadLineAdapter adapter;  //头条列表适配器
    /**
     * Shared with the adapter after the first SetList; adapter.clear then empties it before each
     * reload, so models are not appended twice.
     */
    private List<HeadLineModel> list = new ArrayList<>();
    private NonRollingListView listView;
    private ImageView mayorPhone;
    private LinearLayout searchLayout;

    @Override
    protected int getLayout() {
        return R.layout.fragment_head_line;
    }

    @Override
    protected void initView(View view) {
        listView = (NonRollingListView) $(view, R.id.listView);
        mayorPhone = (ImageView) $(view, R.id.mayorPhone);
        searchLayout = (LinearLayout) $(view, R.id.searchLayout);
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

    @Override
    protected void setNerWork() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Without a network the toast shows even when the fragment is being hidden; with one, only
        // becoming visible triggers a load.
        if (getInternet()) {
            if (!hidden) {
                HttpService();
            }
        } else {
            ToaskUtils.showToast("当前网络连接失败，请检查网络配置");
        }
    }

    private void HttpService() {
        // The progress is hidden at the start of the success handler, again in its catch, and in
        // onFailure.
        ProgressHelper.show(getActivity());
        // Clearing before the request also empties the list onItemClick reads, so rows disappear
        // until the response arrives.
        adapter.clear();
        Map<String, String> params = new HashMap<>();
        // Fixed zd_id parameter sent with every request.
        params.put("zd_id", "d1700459cea342899cdab4e2de56b1d8");
        Log.e("头条首页url", URLConfig.HEAD_LINE + "?" + params.toString());
        HttpTools.post(getActivity(), URLConfig.HEAD_LINE, params, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                ProgressHelper.hide();
                Log.e("chenming", "respones===>" + response.toString());
                try {
                    // When success is false, the server's message is shown and no models are
                    // built.
                    boolean state = response.optBoolean("success");
                    String msg = response.optString("message");
                    if (state) {

                        // A missing "object" or "datas" array yields null and makes the loop
                        // throw. The catch then hides the progress and shows the failure toast.
                        // An entry without "imgs" has no images.
                        JSONArray array = response.optJSONArray("object");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject o = array.optJSONObject(i);
                            String column = o.optString("dic_name");
                            // Only the headline column's datas entries become models; other
                            // columns are skipped.
                            if ("头条新闻".equals(column)) {
                                JSONArray array1 = o.optJSONArray("datas");
                                for (int j = 0; j < array1.length(); j++) {
                                    JSONObject data = array1.optJSONObject(j);
                                    HeadLineModel model = new HeadLineModel();
                                    model.setNews_LABLE(data.optString("news_LABLE"));
                                    model.setNews_TITLE(data.optString("news_TITLE"));
                                    model.setNews_TIME(data.optString("news_TIME"));
                                    model.setHtml_PATH(data.optString("html_PATH"));
                                    List<String> imgUrls = new ArrayList<>();
                                    JSONArray array2 = data.optJSONArray("imgs");
                                    // Each image URL string becomes one entry; the resulting count
                                    // later picks the adapter's row layout.
                                    for (int k = 0; array2 != null && k < array2.length(); k++) {
                                        imgUrls.add(array2.optString(k));
                                    }
                                    model.setImgUrl(imgUrls);
                                    list.add(model);
                                }
                            }
                        }

                        // Passing the same list object makes adapter positions and onItemClick
                        // positions refer to the same models.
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
        // Opens SubstanceActivity with the tapped item's html path as "url" and an empty
        // "titleName".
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
