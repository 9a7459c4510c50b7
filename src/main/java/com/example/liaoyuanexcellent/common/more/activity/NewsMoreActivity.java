/*
 * Shows a paged list of news for one section, whose id arrives as the titleId intent extra. Each
 * request posts that id, a page size of 10 and the current page number. On success the returned
 * entries are appended to the activity's list, which is then handed to NewsMoreAdapter, so the
 * adapter and the activity share that one list. Pull-to-refresh resets to page 1 and clears before
 * requesting, and pull-up advances the page. Tapping a row opens SubstanceActivity with that
 * entry's html_PATH.
 */
package com.example.liaoyuanexcellent.common.more.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseActivity;
import com.example.liaoyuanexcellent.common.more.NewsMoreModel;
import com.example.liaoyuanexcellent.common.more.adapter.NewsMoreAdapter;
import com.example.lycityservice.common.substance.SubstanceActivity;
import com.example.liaoyuanexcellent.http.HttpTools;
import com.example.liaoyuanexcellent.http.JsonResponseListener;
import com.example.liaoyuanexcellent.tool.ToaskUtils;
import com.example.liaoyuanexcellent.tool.URLConfig;
import com.example.liaoyuanexcellent.tool.loading.ProgressHelper;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsMoreActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {
    private ListView listView;
    private NewsMoreAdapter adapter;
    private String titleId ;
    private SmartRefreshLayout refreshLayout;
    /**
     * Collects every loaded page; once the adapter holds this list, row i of the list view is
     * entry i here.
     */
    private List<NewsMoreModel> list = new ArrayList<>();
    /**
     * One-based page number sent as currentPage; only the refresh, load-more and failure paths
     * change it.
     */
    private int page = 1;

    @Override
    protected void initView() {
        listView = $(R.id.listView);
        refreshLayout = $(R.id.refreshLayout);
    }

    @Override
    protected void initData() {
        titleView.addTitle1("更多消息");
        // Must be read before any request, since HttpMoreData sends it as zdId.
        titleId = getIntent().getStringExtra("titleId");
        adapter = new NewsMoreAdapter(this);
        listView.setAdapter(adapter);
        //为refreshLayout设置刷新Header和加载更多Footer
        refreshLayout.setRefreshHeader(new WaterDropHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void setNerWork() {
        // Only the first load shows the progress overlay, and both response callbacks hide it.
        ProgressHelper.show(this);
        HttpMoreData();
    }

    @Override
    public void onLeft() {
        super.onLeft();
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_news_more;
    }

    // 刷新事件
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Clears the list the adapter holds. After a first successful load that is this activity's
        // list, so page 1 is not appended to the old entries.
        adapter.clear();
        HttpMoreData();
    }

    //加载事件
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Example: with pages 1 and 2 loaded, the next pull-up sends currentPage 3, and its 10
        // entries are appended.
        page+=1;
        HttpMoreData();
    }

    //每个item的点击事件
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Index i goes straight into list, which relies on the adapter showing that same list in
        // the same order; the detail screen gets an empty title.
        startActivity(new Intent(this,SubstanceActivity.class).putExtra("url",list.get(i).getHtml_PATH()).putExtra("titleName",""));

    }
    //网络请求事件 -- 更多消息
    private void HttpMoreData() {
        HashMap map = new HashMap();
        map.put("zdId",titleId);
        map.put("showCount","10");
        // Put as an int while the other values are strings; HttpTools receives the raw map.
        map.put("currentPage",page);
        Log.e("更多消息url",URLConfig.MORE_LIST + "?" + map.toString());
        HttpTools.post(this, URLConfig.MORE_LIST, map, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                ProgressHelper.hide();
                // Both finish calls are made whichever gesture started the request, so the
                // indicator that is running stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Log.e("NewsMore","respones===>" + response.toString());
                try {
                    boolean success = response.optBoolean("success");
                    String message = response.optString("message");
                    if (success == true){
                        if (success) {
                            JSONArray jsonArray = response.optJSONArray("list");
                            // If the response has no list array, the exception thrown here is
                            // caught below and nothing is appended.
                            for (int i = 0 ; i < jsonArray.length() ; i++){
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                NewsMoreModel model = new NewsMoreModel();
                                model.setNews_LABLE(jsonObject.optString("news_LABLE"));
                                model.setNews_TITLE(jsonObject.optString("news_TITLE"));
                                model.setNews_TIME(jsonObject.optString("news_TIME"));
                                model.setNews_DEPT(jsonObject.optString("news_DEPT"));
                                model.setHtml_PATH(jsonObject.optString("html_PATH"));
                                model.setLable_NAME(jsonObject.optString("lable_NAME"));
                                list.add(model);
                            }
                            // The same list object is passed every time, so the adapter keeps that
                            // reference, and notifyDataSetChanged redraws the rows.
                            adapter.setList(list);
                        }

                    }else {
                        // When success is false, the server's message is toasted and the list
                        // stays as it was.
                        ToaskUtils.showToast(message);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String errorResponse) {
                // The failed page is asked for again by the next pull-up.
                ProgressHelper.hide();
                page -= 1;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
