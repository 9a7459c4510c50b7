/*
 * Shows a paged list of news entries for the id passed in the titleId extra, with pull-to-refresh
 * and load-more. Every request goes through HttpMoreData, which posts that id, a page size of 10
 * and the current page, appends the parsed entries to list, and hands list to the adapter. After
 * the first successful reply, the activity and NewsMoreAdapter hold the same list object. Clearing
 * the adapter on refresh therefore also empties list, and list positions match the rows for item
 * clicks. The loading dialog is shown only for the first request but is hidden after every reply.
 */
package com.example.lycityservice.common.more.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;
import com.example.lycityservice.common.more.NewsMoreModel;
import com.example.lycityservice.common.more.adapter.NewsMoreAdapter;
import com.example.lycityservice.common.substance.SubstanceActivity;
import com.example.lycityservice.http.HttpTools;
import com.example.lycityservice.http.JsonResponseListener;
import com.example.lycityservice.tool.ToaskUtils;
import com.example.lycityservice.tool.URLConfig;
import com.example.lycityservice.tool.loading.ProgressHelper;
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

/**
 * 查看更多详情
 */
public class NewsMoreActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener,AdapterView.OnItemClickListener {

    private ListView listView;
    private NewsMoreAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private List<NewsMoreModel> list = new ArrayList<>();
    /**
     * Page number sent as currentPage, starting at 1. After one successful load-more it is 2; a
     * failed next load-more sends 3 and drops back to 2, so the retry asks for 3 again.
     */
    private int page = 1;
    private String titleId;
    @Override
    protected int getLayout() {
        return R.layout.activity_news_more;
    }

    @Override
    protected void initView() {
        listView = $(R.id.listView);
        refreshLayout = $(R.id.refreshLayout);
    }

    @Override
    protected void initData() {
        titleView.addTitle1("更多消息");
        titleId = getIntent().getStringExtra("titleId");
        adapter = new NewsMoreAdapter(this);
        listView.setAdapter(adapter);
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
        ProgressHelper.show(NewsMoreActivity.this);
        HttpMoreData();
    }

    @Override
    public void onLeft() {
        super.onLeft();
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and clears the rows first, because replies are appended to
        // list rather than replacing it.
        page = 1;
        adapter.clear();
        HttpMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page advances before the request is sent; onFailure steps it back.
        page ++;
        HttpMoreData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's list, which is the adapter's own list once a reply has
        // been shown, so the tapped row and the entry agree.
        startActivity(new Intent(this,SubstanceActivity.class).putExtra("url",list.get(position).getHtml_PATH()).putExtra("titleName",""));
    }

    // 网络请求
    private void HttpMoreData(){
        HashMap map = new HashMap<>();
        map.put("zdId",titleId);
        map.put("showCount","10");
        map.put("currentPage",page);
        Log.e("更多消息url",URLConfig.MORE_LIST + "?" + map.toString());
        HttpTools.post(this, URLConfig.MORE_LIST, map, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                ProgressHelper.hide();
                // Both finish calls run on every reply, since the same callback serves the first
                // load, refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Log.e("newsMore","respones===>" + response.toString());
                try{
                    boolean success = response.optBoolean("success");
                    String message = response.optString("message");
                    if (success){
                        if (success){
                            // Each object in the array becomes one model appended after the
                            // entries already loaded. If the reply has no list array, length()
                            // throws, and the catch block leaves the shown rows unchanged.
                            JSONArray listArray = response.optJSONArray("list");
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject listObject = listArray.optJSONObject(i);
                                NewsMoreModel model = new NewsMoreModel();
                                model.setNews_LABLE(listObject.optString("news_LABLE")); // 分类ID
                                model.setNews_TITLE(listObject.optString("news_TITLE")); // 标题
                                model.setNews_TIME(listObject.optString("news_TIME")); // 时间
                                model.setNews_DEPT(listObject.optString("news_DEPT")); // 发布单位
                                model.setHtml_PATH(listObject.optString("html_PATH")); // url
                                model.setLable_NAME(listObject.optString("lable_NAME")); // 分类名称
                                list.add(model);
                            }
                            // setList stores this same list in the adapter, so later appends and
                            // clears act on what the adapter shows.
                            adapter.setList(list);
                        }
                    }else {
                        // A reply with success false shows the server message and leaves page
                        // where it is.
                        ToaskUtils.showToast(message);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                ProgressHelper.hide();
                page --;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
