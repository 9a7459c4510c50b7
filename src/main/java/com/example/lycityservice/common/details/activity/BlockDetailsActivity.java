/*
 * Shows a service page whose title comes from the "titleName" intent extra. HttpService posts an
 * id derived from that title to the hall endpoint. It then sorts each entry of the reply's
 * "object" array into either the banner image list (the carousel entry) or a titled section of
 * notices. layoutDecide shows the content layout with the banner and the non-empty sections. When
 * nothing has data, or the request or parsing fails, the background layout is shown instead.
 * Tapping a notice opens its html path in SubstanceActivity.
 */
package com.example.lycityservice.common.details.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;
import com.example.lycityservice.business.activity.GuideAffairsActivity;
import com.example.lycityservice.business.model.BannerModel;
import com.example.lycityservice.business.model.NoticeModel;
import com.example.lycityservice.common.details.adapter.BlockDetailsAdapter;
import com.example.lycityservice.common.details.model.BlockDetailsModel;
import com.example.lycityservice.common.substance.SubstanceActivity;
import com.example.lycityservice.data.IDLogo;
import com.example.lycityservice.http.HttpTools;
import com.example.lycityservice.http.JsonResponseListener;
import com.example.lycityservice.tool.GlideImageLoader;
import com.example.lycityservice.tool.NonRollingListView;
import com.example.lycityservice.tool.URLConfig;
import com.example.lycityservice.tool.loading.ProgressHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered on the adapter in setListener, so onUrlClick is how notice taps reach this screen.
 */
public class BlockDetailsActivity extends BaseActivity implements View.OnClickListener, OnBannerListener, BlockDetailsAdapter.UrlClicksListener {


    private NonRollingListView listView;

    private BlockDetailsAdapter adapter;
    /**
     * One model per non-carousel entry, kept even when its notice list is empty; layoutDecide
     * filters those out before handing them to the adapter.
     */
    private List<BlockDetailsModel> list = new ArrayList<>();
    private RelativeLayout guideBtn;
    private String titleName;//页面标题


    private Banner banner;
    private List<BannerModel> bannerList = new ArrayList<>();
    /**
     * Filled together with bannerList, one image path per banner model, so both always have the
     * same size; only these paths are passed to the Banner.
     */
    private List<String> bannerShow = new ArrayList<>();
    /**
     * Exactly one of these two is made visible each time a response is handled, switched through
     * backgroundExhibition.
     */
    private LinearLayout contentLayout, backgroundLayout;//背景图

    @Override
    protected void initView() {
        banner = $(R.id.banner);
        listView = $(R.id.listView);
        guideBtn = $(R.id.guideBtn);
        contentLayout = $(R.id.contentLayout);
        backgroundLayout = $(R.id.backgroundLayout);


    }

    @Override
    protected void initData() {

        // Read before the request is built, since HttpService uses it to derive zd_id; a missing
        // extra leaves it null.
        titleName = getIntent().getStringExtra("titleName");

        titleView.addTitle1(titleName);


        // The adapter must exist before setListener, which registers this activity as its
        // URL-click listener.
        adapter = new BlockDetailsAdapter(this);
        listView.setAdapter(adapter);

    }

    @Override
    protected void setNerWork() {
        HttpService();
    }

    @Override
    protected void setListener() {
        guideBtn.setOnClickListener(this);
        adapter.setUrlClicksListener(this);
    }

    @Override
    public void onLeft() {
        super.onLeft();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guideBtn://办事指南
                startActivity(new Intent(this, GuideAffairsActivity.class));
                break;

        }
    }

    private void HttpService() {
        // The dialog is hidden on every path through both callbacks, at the top of onSuccess and
        // in onFailure.
        ProgressHelper.show(BlockDetailsActivity.this);
        Map<String, Object> params = new HashMap<>();
        params.put("zd_id", IDLogo.MakeUrl(titleName));

        String url = URLConfig.GOVERNMENT_HALL;
        Log.e(titleName + "url", url + "?" + params.toString());
        HttpTools.post(BlockDetailsActivity.this, url, params, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject respones) {
                ProgressHelper.hide();
                Log.e("devlog", "respones===>" + respones.toString());

                try {

                    // optBoolean yields false when "success" is absent, which sends the reply to
                    // the background view.
                    boolean success = respones.optBoolean("success");
                    String message = respones.optString("message");

                    // When success is true but "object" is missing, the background is shown.
                    if (success) {
                        JSONArray object = respones.optJSONArray("object");//object
                        if (object != null) {
                            // Entries are appended to list and bannerList, which this class never
                            // clears, so their contents build on what is already there.
                            for (int i = 0; i < object.length(); i++) {
                                JSONObject o = object.optJSONObject(i);

                                String dic_name = o.optString("dic_name");

                                // The carousel entry goes to the banner; every other entry becomes
                                // a titled section for the list view.
                                if ("轮播图".equals(dic_name)) {//轮播图  判断字段名称并放在集合单独展示，其他模块在集合中循环放数据在  listview显示
                                    JSONArray datas = o.optJSONArray("datas");
                                    for (int ii = 0; ii < datas.length(); ii++) {
                                        JSONObject data = datas.optJSONObject(ii);
                                        BannerModel model = new BannerModel();
                                        model.setPATH(data.optString("PATH"));
                                        model.setPICTURES_ID(data.optString("PICTURES_ID"));
                                        model.setMASTER_ID(data.optString("MASTER_ID"));
                                        bannerShow.add(data.optString("PATH"));
                                        bannerList.add(model);
                                    }

                                } else {
                                    BlockDetailsModel model = new BlockDetailsModel();
                                    model.setTitleName(o.optString("dic_name"));
                                    model.setTitleId(o.optString("dic_id"));
                                    // opt returns a plain Object, so a "datas" value that is not
                                    // an array throws ClassCastException here, and a missing one
                                    // throws on length, as in the carousel branch; all of these
                                    // end in the catch below.
                                    JSONArray datas = (JSONArray) o.opt("datas");
                                    for (int ii = 0; ii < datas.length(); ii++) {
                                        JSONObject data = datas.optJSONObject(ii);
                                        NoticeModel noticeModel = new NoticeModel();
                                        noticeModel.setNews_TITLE(data.optString("news_TITLE"));
                                        noticeModel.setNews_LABLE(data.optString("news_LABLE"));
                                        noticeModel.setHtml_PATH(data.optString("html_PATH"));
                                        noticeModel.setNews_TIME(data.optString("news_TIME"));
                                        noticeModel.setLable_NAME(data.optString("lable_NAME"));
                                        model.getList().add(noticeModel);
                                    }
                                    // Added even with zero notices; empty sections only matter in
                                    // layoutDecide.
                                    list.add(model);

                                }
                            }

                            layoutDecide();
                        } else {
                            backgroundExhibition(backgroundLayout, contentLayout);//背景图展示
                        }
                    } else {
                        ProgressHelper.hide();
                        backgroundExhibition(backgroundLayout, contentLayout);//背景图展示
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressHelper.hide();
                    backgroundExhibition(backgroundLayout, contentLayout);//背景图展示
                }
            }

            @Override
            public void onFailure(String message) {
                ProgressHelper.hide();
                backgroundExhibition(backgroundLayout, contentLayout);//背景图展示
            }
        });

    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onUrlClick(String htmlPath) {
        startActivity(new Intent(this, SubstanceActivity.class)
                .putExtra("url", htmlPath)
                .putExtra("titleName", ""));
    }

    /**
     * 判断全否或者有一个有值
     */
    private void layoutDecide() {
        // Set when at least one section holds a notice; the loop stops at the first such section.
        boolean flag = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getList().size() > 0) {
                flag = true;
                break;
            }

        }
        // For example, no banner images and two sections with zero notices each leave flag false
        // and show the background, while a single banner image alone is enough for the content
        // view.
        if (bannerList.size() <= 0 && (list.size() <= 0 || !flag)) {//全否，未展示页面
            backgroundExhibition(backgroundLayout, contentLayout);//背景图展示
        } else {//其中有一个有值
            if (bannerShow.size() > 0) {
                // Starts the carousel over the collected paths, loading images through
                // GlideImageLoader and switching every 2000 ms.
                banner.setImages(bannerShow).setImageLoader(new GlideImageLoader()).setDelayTime(2000).start();
            } else {
                banner.setVisibility(View.GONE);
            }
            // Argument order matters: content becomes visible and the background is hidden.
            backgroundExhibition(contentLayout, backgroundLayout);

            // Only sections with at least one notice reach the adapter; for example, sections with
            // 3, 0 and 2 notices pass on the first and third.
            List<BlockDetailsModel> mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getList().size() > 0) {
                    mList.add(list.get(i));
                }
            }
            adapter.SetList(mList);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_block_details;
    }

    /**
     * Makes the first layout visible and removes the second with GONE, so callers swap the
     * arguments to choose which view the user sees.
     */
    private void backgroundExhibition(LinearLayout shownLayout, LinearLayout hiddenLayout) {
        shownLayout.setVisibility(View.VISIBLE);
        hiddenLayout.setVisibility(View.GONE);
    }

}
