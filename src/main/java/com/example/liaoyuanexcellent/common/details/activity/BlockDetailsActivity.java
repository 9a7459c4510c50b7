/*
 * Shows a detail page for the section named by the titleName extra: a picture carousel above
 * grouped lists of notices. HttpService posts a request keyed from that title and parses the
 * reply. The carousel entry fills bannerList and bannerShow, and every other entry becomes a
 * BlockDetailsModel in list. layoutDecide then reads those shared lists to pick either the content
 * layout or the fallback backgroundLayout. initData must run before setListener and setNerWork,
 * because they use the adapter and titleName that it sets.
 */
package com.example.liaoyuanexcellent.common.details.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseActivity;
import com.example.liaoyuanexcellent.business.activity.GuideAffairsActivity;
import com.example.liaoyuanexcellent.business.model.BannerModel;
import com.example.lycityservice.business.model.NoticeModel;
import com.example.liaoyuanexcellent.common.details.adapter.BlockDetailsAdapter;
import com.example.lycityservice.common.details.model.BlockDetailsModel;
import com.example.lycityservice.common.substance.SubstanceActivity;
import com.example.liaoyuanexcellent.data.IDLogo;
import com.example.liaoyuanexcellent.http.HttpTools;
import com.example.liaoyuanexcellent.http.JsonResponseListener;
import com.example.lycityservice.tool.GlideImageLoader;
import com.example.lycityservice.tool.NonRollingListView;
import com.example.liaoyuanexcellent.tool.URLConfig;
import com.example.liaoyuanexcellent.tool.loading.ProgressHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlockDetailsActivity extends BaseActivity implements View.OnClickListener,OnBannerListener, BlockDetailsAdapter.UrlClicksListener{


    private Banner banner;
    private NonRollingListView listView;
    private RelativeLayout guideBtn;
    private String titleName;
    private BlockDetailsAdapter adapter;
    /**
     * Collects every parsed section, including sections with no notices; layoutDecide filters out
     * the empty ones before handing them to the adapter.
     */
    private List<BlockDetailsModel> list=new ArrayList<>();
    private LinearLayout contentLayout,backgroundLayout;
    private List<BannerModel> bannerList=new ArrayList<>();
    /**
     * Filled in step with bannerList, one PATH string per carousel item, so both lists always have
     * the same size.
     */
    private List<String> bannerShow=new ArrayList<>();

    @Override
    protected void initView() {
        banner=$(R.id.banner);
        listView=$(R.id.listView);
        guideBtn=$(R.id.guideBtn);
        contentLayout=$(R.id.contentLayout);
        backgroundLayout=$(R.id.backgroundLayout);
    }

    @Override
    protected void initData() {
        titleName=getIntent().getStringExtra("titleName");
        titleView.addTitle1(titleName);
        adapter=new BlockDetailsAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        guideBtn.setOnClickListener(this);
        adapter.setUrlClicksListener(this);
    }

    @Override
    protected void setNerWork() {
        HttpService();
    }

    @Override
    public void onLeft() {
        super.onLeft();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.guideBtn:
                startActivity(new Intent(this,GuideAffairsActivity.class));
                break;
        }
    }

    /**
     * Shows the progress indicator, posts the request and parses the reply in the callback.
     * Results are appended to list, bannerList and bannerShow without clearing them first. Every
     * exit path hides the progress indicator.
     */
    private void HttpService(){
        ProgressHelper.show(BlockDetailsActivity.this);
        HashMap<String,String> map=new HashMap<>();
        map.put("zd_id", IDLogo.MakeUrl(titleName));
        Log.e(titleName+"url",URLConfig.GOVERNMENT_HALL+"?"+map.toString());
        HttpTools.post(this, URLConfig.GOVERNMENT_HALL, map, new JsonResponseListener() {


            @Override
            public void onSuccess(JSONObject respones) {
                ProgressHelper.hide();
                Log.e("appdebug","respones===>"+respones.toString());
                try {
                    // optBoolean yields false when the key is missing, so a reply without success
                    // takes the fallback branch below.
                    boolean success=respones.optBoolean("success");
                    if (success){
                        JSONArray jsonArray=respones.optJSONArray("object");
                        // A successful reply whose object array is absent still ends on the
                        // fallback layout, not on an empty content layout.
                        if (jsonArray!=null){
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject=jsonArray.optJSONObject(i);
                                // Exactly this dic_name marks the carousel entry. Any other name,
                                // including an empty one, is treated as a notice section.
                                if ("轮播图".equals(jsonObject.optString("dic_name"))){
                                    JSONArray array=jsonObject.optJSONArray("datas");
                                    // A missing datas array makes array null and throws here; the
                                    // catch below then shows the fallback layout.
                                    for (int j=0;j<array.length();j++){
                                        JSONObject jsonObject1=array.optJSONObject(j);
                                        BannerModel model=new BannerModel();
                                        model.setPATH(jsonObject1.optString("PATH"));
                                        model.setPICTURES_ID(jsonObject1.optString("PICTURES_ID"));
                                        model.setMASTER_ID(jsonObject1.optString("MASTER_ID"));
                                        bannerShow.add(jsonObject1.optString("PATH"));
                                        bannerList.add(model);
                                    }
                                }else{
                                    BlockDetailsModel model=new BlockDetailsModel();
                                    model.setTitleName(jsonObject.optString("dic_name"));
                                    model.setTitleId(jsonObject.optString("dic_id"));
                                    // A datas value that is not a JSON array fails this cast with
                                    // ClassCastException, which ends in the same catch.
                                    JSONArray array= (JSONArray) jsonObject.opt("datas");
                                    for (int j=0;j<array.length();j++){
                                        JSONObject jsonObject2=array.optJSONObject(j);
                                        NoticeModel noticeModel=new NoticeModel();
                                        noticeModel.setNews_TITLE(jsonObject2.optString("news_TITLE"));
                                        noticeModel.setNews_LABLE(jsonObject2.optString("news_LABLE"));
                                        noticeModel.setHtml_PATH(jsonObject2.optString("html_PATH"));
                                        noticeModel.setNews_TIME(jsonObject2.optString("news_TIME"));
                                        noticeModel.setLable_NAME(jsonObject2.optString("lable_NAME"));
                                        model.getList().add(noticeModel);
                                    }
                                    list.add(model);
                                }
                            }
                            // Runs only after every entry has been parsed, so the layout choice
                            // sees the complete lists.
                            layoutDecide();
                        } else {
                            backgroundExhibition(backgroundLayout,contentLayout);
                        }
                        }else{
                            ProgressHelper.hide();
                            backgroundExhibition(backgroundLayout,contentLayout);
                        }

                    } catch (Exception e) {
                                e.printStackTrace();
                                ProgressHelper.hide();
                        backgroundExhibition(backgroundLayout,contentLayout);
                   }

            }

            @Override
            public void onFailure(String msg) {
                // Network or transport failure: same fallback as an unsuccessful reply.
                ProgressHelper.hide();
                backgroundExhibition(backgroundLayout,contentLayout);

            }
        });
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_block_details;
    }
    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onUrlClick(String url) {
        // An empty title is passed, so the opened page gets no section title.
        startActivity(new Intent(this, SubstanceActivity.class).putExtra("url",url).putExtra("titleName",""));
    }

    /**
     * Content is shown when there is at least one carousel image or at least one section with
     * notices. For example, no banners and two sections that both have empty lists leave
     * hasNotices false, so the fallback is shown.
     */
    private void layoutDecide(){
        boolean hasNotices=false;
        for (int i=0;i<list.size();i++){
            if (list.get(i).getList().size()>0){
                hasNotices=true;
                break;
            }
        }
        if ((bannerList.size()>0)||((list.size()>0)&&(hasNotices))){
            // bannerShow can be empty here only when the content was chosen because of notices; in
            // that case the carousel is hidden, not started with no images.
            if (bannerShow.size()>0){
                banner
                        .setImages(bannerShow)
                        .setImageLoader(new GlideImageLoader())
                        .setDelayTime(2000)
                        .start();
            }else{
                banner.setVisibility(View.GONE);
            }
            backgroundExhibition(contentLayout,backgroundLayout);
            // Sections without notices are left out, so the adapter never renders an empty group
            // heading.
            List<BlockDetailsModel> models=new ArrayList<>();
            for (int i=0;i<list.size();i++){
                if (list.get(i).getList().size()>0){
                    models.add(list.get(i));
                }
            }
            adapter.SetList(models);
        }else{
            backgroundExhibition(backgroundLayout,contentLayout);
        }
    }

    /**
     * Makes the first layout visible and removes the second; callers swap the arguments to switch
     * between the content and fallback views.
     */
    private void backgroundExhibition(LinearLayout shownLayout,LinearLayout hiddenLayout){
        shownLayout.setVisibility(View.VISIBLE);
        hiddenLayout.setVisibility(View.GONE);
    }
}
