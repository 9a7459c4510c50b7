/*
 * Builds the city-service home screen as a fragment: a grid of service sections built from
 * constant arrays, an image banner and a notice list loaded from one POST request, and a search
 * bar that fades in as the page scrolls. The base class drives setup through getLayout, initView,
 * initData, setListener and setNerWork; the listeners set in setListener use the views bound in
 * initView and the adapter created in initData. The request callback fills the banner and notice
 * collections, then showLayout hands the prebuilt sections and the notices to the adapter. Tiles,
 * sections and notices either open another screen or show a toast.
 */
package com.example.lycityservice.business.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseFragment;
import com.example.lycityservice.business.activity.RoutePlanActivity;
import com.example.lycityservice.business.activity.WeatherActivity;
import com.example.lycityservice.business.adapter.ServiceMainAdapter;
import com.example.lycityservice.business.model.BannerModel;
import com.example.lycityservice.business.model.NoticeModel;
import com.example.lycityservice.business.model.ServiceItemModel;
import com.example.lycityservice.business.model.ServiceMainModel;
import com.example.lycityservice.common.details.activity.BlockDetailsActivity;
import com.example.lycityservice.common.functions.activity.FunctionsActivity;
import com.example.lycityservice.common.search.SearchActivity;
import com.example.lycityservice.common.substance.SubstanceActivity;
import com.example.lycityservice.data.CustomConstant;
import com.example.lycityservice.http.HttpTools;
import com.example.lycityservice.http.JsonResponseListener;
import com.example.lycityservice.tool.CustomScrollView;
import com.example.lycityservice.tool.GlideImageLoader;
import com.example.lycityservice.tool.LocationUtil;
import com.example.lycityservice.tool.Method;
import com.example.lycityservice.tool.ToaskUtils;
import com.example.lycityservice.tool.URLConfig;
import com.example.lycityservice.tool.loading.ProgressHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click, adapter, scroll and banner listener, so every user callback on this
 * screen comes back to the methods below.
 */
public class ServiceFragment extends BaseFragment implements View.OnClickListener, ServiceMainAdapter.TotalClicksListener,
        CustomScrollView.OnScrollListener, OnBannerListener {
    private ListView listView;
    private ServiceMainAdapter adapter;
    /**
     * Section models for the list, built once in initData and only passed to the adapter when the
     * request finishes, whether it succeeds or fails.
     */
    private List<ServiceMainModel> list = new ArrayList<>();
    /**
     * Kept alongside bannerShow in the same order, so index m in one list matches index m in the
     * other.
     */
    private List<BannerModel> bannerList = new ArrayList<>();//banner集合
    private List<String> bannerShow = new ArrayList<>();//banner地址集合
    /**
     * onNewsClick reads from this list by position, so it must stay in the same order as the
     * notice rows the adapter shows.
     */
    private List<NoticeModel> noticeList = new ArrayList<>();//公告集合
    private LinearLayout socialLayout;
    private LinearLayout medicalLayout;
    private LinearLayout accumulationLayout;
    private LinearLayout registerLayout;
    private LinearLayout payLayout;
    private LinearLayout rechargeLayout;
    private LinearLayout fastSearchLayout;
    private LinearLayout allFunctionLayout;//全部功能
    private Banner banner;
    private CustomScrollView scrollView;
    private RelativeLayout searchLayout;//搜索框根布局
    private RelativeLayout whiteLayout;//白色区域
    private TextView searchRegion;//区域
    private TextView searchFont;//搜索
    private View searchLine;//竖线
    private View bottomLine;//底部轮廓线
    /**
     * Scroll distance, in the units CustomScrollView reports, over which the search bar goes from
     * fully clear to fully opaque white.
     */
    private int imageHeight = 120;//颜色渐变的滑动距离

    @Override
    protected int getLayout() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initView(View view) {
        socialLayout = $(view,R.id.socialLayout);
        medicalLayout = $(view,R.id.medicalLayout);
        accumulationLayout = $(view,R.id.accumulationLayout);
        registerLayout = $(view,R.id.registerLayout);
        payLayout = $(view,R.id.payLayout);
        rechargeLayout = $(view,R.id.rechargeLayout);
        fastSearchLayout = $(view,R.id.fastSearchLayout);
        allFunctionLayout = $(view,R.id.allFunctionLayout);
        listView = $(view,R.id.listView);
        banner = $(view,R.id.banner);
        scrollView = $(view,R.id.scrollView);
        searchLayout = $(view,R.id.searchLayout);
        whiteLayout = $(view,R.id.whiteLayout);
        searchRegion = $(view,R.id.searchRegion);
        searchFont = $(view,R.id.searchFont);
        searchLine = $(view,R.id.searchLine);
        bottomLine = $(view,R.id.bottomLine);
    }

    @Override
    protected void initData() {
        // The adapter is created empty here; its data comes later through SetList in showLayout.
        adapter = new ServiceMainAdapter(getActivity());
        listView.setAdapter(adapter);
        //构造数据
        for (int i = 0; i < CustomConstant.titleMain.length; i++) {
            ServiceMainModel model = new ServiceMainModel();
            model.setTitleName(CustomConstant.titleMain[i]);
            // Indices 0 and 2 to 6 get tiles; index 1, or any index past 6, has no case, so that
            // section keeps only its title and an empty item list.
            switch (i) {
                case 0:
                    // Each name array is read alongside the image array of the same number, so the
                    // image array must be at least as long as the name array or this loop throws.
                    for (int m = 0; m < CustomConstant.titleMainItem1.length; m++) {
                        ServiceItemModel itemModel = new ServiceItemModel();
                        itemModel.setTitleItemName(CustomConstant.titleMainItem1[m]);
                        itemModel.setTitleItemImage(CustomConstant.titleMainImageItem1[m]);
                        model.getList().add(itemModel);
                    }
                    break;
                case 2:
                    for (int m = 0; m < CustomConstant.titleMainItem2.length; m++) {
                        ServiceItemModel itemModel = new ServiceItemModel();
                        itemModel.setTitleItemName(CustomConstant.titleMainItem2[m]);
                        itemModel.setTitleItemImage(CustomConstant.titleMainImageItem2[m]);
                        model.getList().add(itemModel);
                    }
                    break;
                case 3:
                    for (int m = 0; m < CustomConstant.titleMainItem3.length; m++) {
                        ServiceItemModel itemModel = new ServiceItemModel();
                        itemModel.setTitleItemName(CustomConstant.titleMainItem3[m]);
                        itemModel.setTitleItemImage(CustomConstant.titleMainImageItem3[m]);
                        model.getList().add(itemModel);
                    }
                    break;
                case 4:
                    for (int m = 0; m < CustomConstant.titleMainItem4.length; m++) {
                        ServiceItemModel itemModel = new ServiceItemModel();
                        itemModel.setTitleItemName(CustomConstant.titleMainItem4[m]);
                        itemModel.setTitleItemImage(CustomConstant.titleMainImageItem4[m]);
                        model.getList().add(itemModel);
                    }
                    break;
                case 5:
                    for (int m = 0; m < CustomConstant.titleMainItem5.length; m++) {
                        ServiceItemModel itemModel = new ServiceItemModel();
                        itemModel.setTitleItemName(CustomConstant.titleMainItem5[m]);
                        itemModel.setTitleItemImage(CustomConstant.titleMainImageItem5[m]);
                        model.getList().add(itemModel);
                    }
                    break;
                case 6:
                    for (int m = 0; m < CustomConstant.titleMainItem6.length; m++) {
                        ServiceItemModel itemModel = new ServiceItemModel();
                        itemModel.setTitleItemName(CustomConstant.titleMainItem6[m]);
                        itemModel.setTitleItemImage(CustomConstant.titleMainImageItem6[m]);
                        model.getList().add(itemModel);
                    }
                    break;
            }
            // The model is added after the switch, so every title gets a section even when no case
            // matches.
            list.add(model);
        }
        // The location lookup starts during data setup, so the region label can change while the
        // request is still running.
        setLocation();//设置定位信息
    }

    @Override
    protected void setListener() {
        socialLayout.setOnClickListener(this);
        medicalLayout.setOnClickListener(this);
        accumulationLayout.setOnClickListener(this);
        registerLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        fastSearchLayout.setOnClickListener(this);
        allFunctionLayout.setOnClickListener(this);
        // The adapter reports its row clicks back through onMoreClick, onPressClick and
        // onNewsClick.
        adapter.setListener(this);
        scrollView.setOnScrollListener(this);
        whiteLayout.setOnClickListener(this);
        banner.setOnBannerListener(this);
    }

    @Override
    protected void setNerWork() {
        HttpService();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.socialLayout:
                ToaskUtils.showToast("12345");
                break;
            case R.id.medicalLayout:
                // This is the only fixed tile that opens a screen; it passes the section title
                // under the "titleName" extra, the same key the default case of onPressClick uses.
                SimpleActivity(BlockDetailsActivity.class, "titleName", "政务大厅");
                break;
            case R.id.accumulationLayout:
                ToaskUtils.showToast("生活缴费");
                break;
            case R.id.registerLayout:
                ToaskUtils.showToast("医保查询");
                break;
            case R.id.payLayout:
                ToaskUtils.showToast("公积金");
                break;
            case R.id.rechargeLayout:
                ToaskUtils.showToast("社保查询");
                break;
            case R.id.fastSearchLayout:
                ToaskUtils.showToast("预约挂号");
                break;
            case R.id.allFunctionLayout://全部功能
                // Opens the same screen as onMoreClick and the "全部" case of onPressClick.
                startActivity(new Intent(getActivity(), FunctionsActivity.class));
                break;
            case R.id.whiteLayout://搜索框
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onMoreClick(int position) {//查看全部功能
        startActivity(new Intent(getActivity(), FunctionsActivity.class));
    }

    @Override
    public void onPressClick(String titleName) {//列表点击事件
        switch (titleName) {
            case "全部":
                startActivity(new Intent(getActivity(), FunctionsActivity.class));
                break;
            case "城市导航":
                SimpleActivity(RoutePlanActivity.class);
                break;
            case "天气查询":
                SimpleActivity(WeatherActivity.class);
                break;
            case "生活缴费":
            case "家政服务":
            case "餐饮娱乐":
            case "设备维修":
            case "主题服务":
                // These tiles share one toast that shows their own name.
                ToaskUtils.showToast(titleName);
                break;
            case "飞机票":
                // Web-backed tiles open the web view screen with a fixed page address and use the
                // tile name as the screen title.
                startActivity(new Intent(getActivity(), SubstanceActivity.class)
                        .putExtra("url", "https://m.ctrip.com/html5/flight/swift/index?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F")
                        .putExtra("titleName", titleName));
                break;
            case "火车票":
                startActivity(new Intent(getActivity(), SubstanceActivity.class)
                        .putExtra("url", "https://m.ctrip.com/webapp/train/?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F#/index?VNK=55488abe")
                        .putExtra("titleName", titleName));
                break;
            case "公交出行":
                startActivity(new Intent(getActivity(), SubstanceActivity.class)
                        .putExtra("url", "http://wap.buscity.cn/f;jsessionid=1CEFA2D2A15334509661C7C5C34337F0")
                        .putExtra("titleName", titleName));
                break;
            case "邮政快递":
                startActivity(new Intent(getActivity(), SubstanceActivity.class)
                        .putExtra("url", "https://m.kuaidi100.com/app/?coname=hao123")
                        .putExtra("titleName", "邮政快递"));

                break;
            default:
                // Any tile name not listed above falls through to the generic details screen,
                // which gets the tile name as its title.
                SimpleActivity(BlockDetailsActivity.class, "titleName", titleName);
        }
    }

    @Override
    public void onNewsClick(int position) {
        // The notice's page path becomes the web view URL, and the title is left empty.
        startActivity(new Intent(getActivity(), SubstanceActivity.class)
                .putExtra("url", noticeList.get(position).getHtml_PATH())
                .putExtra("titleName", ""));
    }

    @Override
    public void onScroll(int fromTop) {//联动
        if (fromTop <= 0) {//滑动距离小于0
            startEndChange(0, true);
            // The clear and opaque end states also swap the search box's background drawable; the
            // fading range keeps whichever drawable was set last.
            whiteLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_search_solid_50));
        } else if (fromTop > 0 && fromTop <= imageHeight) {//滑动距离小于最大值,颜色渐变
            // The scroll offset is scaled to an alpha from 0 to 255. For example, fromTop 90 gives
            // 90/120 = 0.75, so alpha is 191.25.
            float scale = (float) fromTop / imageHeight;
            float alpha = 255 * scale;
            gradualChange(alpha);
        } else {//滑动距离大于最大值
            startEndChange(255, false);
            whiteLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_search_solid_gray_50));
        }
    }

    /**
     * 根据alpha渐变
     *
     * @param alpha 渐变透明度
     */
    private void gradualChange(float alpha) {
        // The (int) cast drops the fraction, so an alpha of 191.25 is applied as 191.
        searchLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));//白色
        bottomLine.setBackgroundColor(Color.argb((int) alpha, 204, 204, 204));
        // The text switches color halfway through the fade. Alpha 191.25 is above 127.5, so the
        // text turns dark at alpha 191. At fromTop 60 the alpha is exactly 127.5, which is not
        // above the threshold, so the text stays white at 255 - 127.5, which is 127.
        if (alpha > 255 / 2.0) {
            searchRegion.setTextColor(Color.argb((int) alpha, 0, 0, 0));//黑色
            searchFont.setTextColor(Color.argb((int) alpha, 100, 100, 100));//深灰色
            searchLine.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
        } else {
            // In the lower half the white text fades out as the bar fades in; alpha 0 would leave
            // it fully white. Dark text then fades in during the upper half.
            searchRegion.setTextColor(Color.argb((int) (255 - alpha), 255, 255, 255));//白色
            searchFont.setTextColor(Color.argb((int) (255 - alpha), 255, 255, 255));
            searchLine.setBackgroundColor(Color.argb((int) (255 - alpha), 255, 255, 255));
        }
    }

    /**
     * 起始状态或结束状态
     *
     * @param alpha 透明度
     * @param start true-起始状态,false-结束状态
     */
    private void startEndChange(float alpha, boolean start) {
        // The background and bottom line use the same alpha formula as gradualChange, so the end
        // states match the ends of the fade.
        searchLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));//白色
        bottomLine.setBackgroundColor(Color.argb((int) alpha, 204, 204, 204));
        // The start state sets the text to fully opaque white instead of using alpha, since alpha
        // is 0 at the top and would hide the text.
        if (start) {
            searchRegion.setTextColor(Color.argb(255, 255, 255, 255));//白色
            searchFont.setTextColor(Color.argb(255, 255, 255, 255));
            searchLine.setBackgroundColor(Color.argb(255, 255, 255, 255));
        } else {
            searchRegion.setTextColor(Color.argb((int) alpha, 0, 0, 0));//黑色
            searchFont.setTextColor(Color.argb((int) alpha, 100, 100, 100));//深灰色
            searchLine.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
        }
    }

    private void HttpService() {
        // Every path of the callback hides the progress dialog again: onSuccess hides it first,
        // and onFailure hides it too.
        ProgressHelper.show(getActivity());
        HashMap map = new HashMap<>();
        // A fixed parameter sent with every request; the server uses it to choose which home-page
        // content it returns.
        map.put("zd_id", "8173adbaed6148c99543495d7a023ce4");
        Log.e("服务首页url", URLConfig.SERVICE_MAIN + "?" + map.toString());
        // The response is expected to hold "success", "message" and an "object" array of sections,
        // each with a "dic_name" and a "datas" array.
        HttpTools.post(getActivity(), URLConfig.SERVICE_MAIN, map, new JsonResponseListener() {
            @Override
            public void onSuccess(JSONObject respones) {
                ProgressHelper.hide();
                Log.e("ServiceFragment", "respones===>" + respones.toString());
                try {
                    // optBoolean returns false when "success" is missing, so a response without it
                    // goes to the toast branch.
                    boolean success = respones.optBoolean("success");
                    String message = respones.optString("message");
                    if (success) {
                        // If "object" or a section's "datas" array is missing, the opt call
                        // returns null and the length call throws; the catch below still calls
                        // showLayout, so the service grid appears anyway.
                        JSONArray array = respones.optJSONArray("object");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            // Sections are picked by their "dic_name" text, and sections with
                            // other names are skipped.
                            if ("轮播图".equals(object.optString("dic_name"))) {
                                JSONArray arrayBannar = object.optJSONArray("datas");
                                for (int m = 0; m < arrayBannar.length(); m++) {
                                    JSONObject dataObject = arrayBannar.optJSONObject(m);
                                    BannerModel model = new BannerModel();
                                    model.setPATH(dataObject.optString("PATH"));
                                    model.setPICTURES_ID(dataObject.optString("PICTURES_ID"));
                                    model.setMASTER_ID(dataObject.optString("MASTER_ID"));
                                    // Only the image path goes to the banner view; the full model
                                    // is kept in bannerList.
                                    bannerShow.add(dataObject.optString("PATH"));
                                    bannerList.add(model);
                                }
                                // The banner starts rotating every 2000 ms only when at least one
                                // image arrived; otherwise it is removed from the layout.
                                if (bannerShow.size() > 0) {
                                    banner.setImages(bannerShow).setImageLoader(new GlideImageLoader()).setDelayTime(2000).start();
                                } else {
                                    banner.setVisibility(View.GONE);
                                }
                            } else if ("公告咨询".equals(object.optString("dic_name"))) {
                                JSONArray array1 = object.optJSONArray("datas");
                                // An empty notice array leaves noticeList as it was.
                                if (array1.length() > 0) {
                                    for (int n = 0; n < array1.length(); n++) {
                                        JSONObject obj1 = array1.optJSONObject(n);
                                        NoticeModel model = new NoticeModel();
                                        model.setNews_TITLE(obj1.optString("news_TITLE"));
                                        model.setHtml_PATH(obj1.optString("html_PATH"));
                                        model.setNews_LABLE(obj1.optString("news_LABLE"));
                                        model.setLable_NAME(obj1.optString("lable_NAME"));
                                        noticeList.add(model);
                                    }
                                }
                            }
                        }
                        // Runs after all sections are read; a false "success" only shows the
                        // server message and does not call showLayout, so the list stays empty.
                        showLayout();
                    } else {
                        ToaskUtils.showToast(message);
                    }
                } catch (Exception e) {
                    // A parse error is logged, and the list is still filled with whatever was
                    // collected before the error.
                    e.printStackTrace();
                    showLayout();
                }
            }

            @Override
            public void onFailure(String respones) {
                // On a failed request the static service sections are still shown, with no
                // notices.
                ProgressHelper.hide();
                showLayout();
            }
        });
    }

    private void showLayout() {
        // The sections are passed together with the notices, so the adapter draws both from this
        // one call.
        adapter.SetList(list, noticeList);
        // The list sits inside a scroll view, so its height is set from its rows for the whole
        // list to show.
        Method.setListViewHeight(listView);
    }

    /**
     * 获取定位
     */
    private void setLocation() {
        // The callback runs when the location service returns a fix or an error.
        LocationUtil.getInstance().startLocation(new LocationUtil.OnLocation() {
            @Override
            public void back(AMapLocation location) {
                // An error code of 0 means the fix succeeded, and its city name replaces the
                // region label; any other code shows the failure text.
                if (location.getErrorCode() == 0) {
                    searchRegion.setText(location.getCity());
                } else {
                    searchRegion.setText("定位失败");
                }
            }
        });
    }
}
