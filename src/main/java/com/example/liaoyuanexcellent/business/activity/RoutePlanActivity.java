/*
 * Shows an AMap map that follows the user's location and plans a driving route between a start and
 * an end point. onCreate ties the MapView to the activity lifecycle and then asks for a location.
 * On success, the address fills the start field, its coordinates become mStartPoint, and the city
 * is kept to scope later searches. Tapping either field opens SearchAddressActivity for a result;
 * the picked place sets the matching point, and a route is searched once the other field also has
 * text. The swap control animates the two rows, flips isShowFlag and replans in the reverse
 * direction; the first path found is drawn and replaces the previous overlay.
 */
package com.example.liaoyuanexcellent.business.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.data.CustomConstant;
import com.example.lycityservice.business.interactor.MonitorAnim;
import com.example.lycityservice.business.model.SearchAddressModel;
import com.example.lycityservice.business.tool.DrivingRouteOverlay;
import com.example.lycityservice.tool.LocationUtil;
import com.example.lycityservice.tool.Method;
import com.example.liaoyuanexcellent.tool.ToaskUtils;

/**
 * 备注：实时定位、选择起点终点并规划驾车路线界面
 */
public class RoutePlanActivity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout backLayout, rotateLayout;
    private LinearLayout userSearchLayout, startLayout, endLayout;
    private ImageView rotateImage;
    private TextView startAddress, endAddress;
    private MapView mMapView;
    private AMap aMap;
    /**
     * mStartPoint comes from the location fix or a start search, and mEndPoint only from an end
     * search. Both are null until set, and the swap control does nothing while either is null.
     */
    private LatLonPoint mStartPoint, mEndPoint;
    /**
     * RoutePlanning reads this to choose the direction: true plans mStartPoint to mEndPoint, false
     * the reverse. The stored points themselves stay in place.
     */
    private boolean isShowFlag = true;//起点终点是否未交换
    /**
     * Set from the location fix and null until then. It is sent to SearchAddressActivity as the
     * city that limits suggestions.
     */
    private String cityName;
    /**
     * The last drive result that had at least one path; its first path is the one drawn.
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * The route currently on the map, kept so the next result can remove it before drawing.
     */
    private DrivingRouteOverlay drivingRouteOverlay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_route_plan);
        mMapView = findViewById(R.id.mMapView);
        // MapView must receive onCreate with the saved state before initData calls getMap.
        mMapView.onCreate(savedInstanceState);
        initView();
        initData();
        setListener();
        // setNerWork runs last because its callback writes to startAddress and aMap, which
        // initView and initData set.
        setNerWork();
    }

    //查找View
    private void initView() {
        startAddress = findViewById(R.id.startAddress);
        endAddress = findViewById(R.id.endAddress);
        backLayout = findViewById(R.id.backLayout);
        rotateLayout = findViewById(R.id.rotateLayout);
        rotateImage = findViewById(R.id.rotateImage);
        userSearchLayout = findViewById(R.id.userSearchLayout);
        startLayout = findViewById(R.id.startLayout);
        endLayout = findViewById(R.id.endLayout);
    }

    private void initData() {

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
    }

    //设置监听
    private void setListener() {
        startAddress.setOnClickListener(this);
        endAddress.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        rotateLayout.setOnClickListener(this);
    }

    //设置网络
    protected void setNerWork() {

        //定位
        LocationUtil.getInstance().startLocation(new LocationUtil.OnLocation() {
            @Override
            public void back(AMapLocation amapLocation) {
                // AMap location reports success as error code 0. Any other code leaves the start
                // point and city unset and only shows a toast.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功
                    startAddress.setText(amapLocation.getAddress());

                    cityName = amapLocation.getCity();

                    mStartPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());

                    Log.e("定位当前坐标位置：", "Latitude:" + amapLocation.getLatitude() + "Longitude" + amapLocation.getLongitude());
                    //更改地图定位位置
                    MyLocationStyle myLocationStyle = new MyLocationStyle();
                    //设置蓝点展示
                    myLocationStyle.interval(2000);
                    // FOLLOW keeps the camera on the device, and the 2000 ms interval sets how
                    // often the location dot refreshes.
                    myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
                    // A transparent stroke and fill with zero width hide the accuracy circle, so
                    // only the custom icon shows.
                    myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
                    myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
                    myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.position_img));//设置定位蓝点的Style
                    aMap.setMyLocationStyle(myLocationStyle);
                    aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
                    aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
                    // Zoom level 17 gives a close street view around the followed position.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                } else {
                    //显示失败
                    ToaskUtils.showToast("定位失败");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    //销毁地图
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    //保存地图状态
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();

    }


    @Override
    public void onClick(View view) {
        // Built up front for the two field taps; the swap and back cases ignore it.
        Intent intent = new Intent(this, SearchAddressActivity.class);
        switch (view.getId()) {

            // A swap ends with replanning, so both points are required; if either is missing, a
            // toast shows and the method returns before any animation.
            case R.id.rotateLayout:
                //起点终点换位功能
                if (mStartPoint == null) {
                    ToaskUtils.showToast("请选择出发城市");
                    return;
                }
                if (mEndPoint == null) {
                    ToaskUtils.showToast("请选择到达城市");
                    return;
                }

                //开个动画
                float height = userSearchLayout.getHeight();
                float startHeight = startAddress.getHeight();
                float endHeight = endAddress.getHeight();
                // margin is the space in userSearchLayout not taken by the two rows. startLayout
                // gets margin + startHeight and endLayout its negative; e.g. container 120 with
                // rows of 40 and 40 gives margin 40 and values 80 and -80.
                float margin = height - startHeight - endHeight;

                if (isShowFlag) {
                    // The arrow turns from 0 to 180 in 300 ms; setRoteAnim keeps it at that angle,
                    // so the next swap continues from 180 to 360.
                    setRoteAnim(rotateImage, 0, 180, 300);//对象 起始角度 结束角度 效果时间
                    // Only the startLayout callback calls RoutePlanning; the endLayout callback is
                    // empty, so each swap starts one search.
                    Method.setObjectAnim(startLayout, margin + startHeight, new MonitorAnim() {//执行动画监听
                        @Override
                        public void Moitor() {
                            //开始规划路径
                            RoutePlanning();
                        }
                    });
                    Method.setObjectAnim(endLayout, -(margin + startHeight), new MonitorAnim() {//执行动画监听
                        @Override
                        public void Moitor() {
                        }
                    });
                    isShowFlag = false;

                } else {
                    setRoteAnim(rotateImage, 180, 360, 300);//对象 起始角度 结束角度 效果时间
                    // Passing 0 for both rows and turning the arrow on to 360 undoes the first
                    // swap.
                    Method.setObjectAnim(startLayout, 0, new MonitorAnim() {//执行动画监听
                        @Override
                        public void Moitor() {
                            //开始规划路径
                            RoutePlanning();
                        }
                    });
                    Method.setObjectAnim(endLayout, 0, new MonitorAnim() {// 执行动画监听
                        @Override
                        public void Moitor() {

                        }
                    });
                    isShowFlag = true;
                }

                break;
            case R.id.startAddress:

                //出发城市
                intent.putExtra("cityName", cityName);
                // The request code tells onActivityResult which field the picked place fills:
                // CORRECT_CODE for the start, CORRECT_SECOND_CODE for the end.
                startActivityForResult(intent, CustomConstant.CORRECT_CODE);
                break;
            case R.id.endAddress:

                //终点城市
                intent.putExtra("cityName", cityName);
                startActivityForResult(intent, CustomConstant.CORRECT_SECOND_CODE);
                break;
            case R.id.backLayout:
                //返回按钮
                finish();
                break;

        }
    }

    //接受页面传递的消息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with CORRECT_BACK_CODE are applied; SearchAddressActivity sets that code
        // when a list item is picked.
        if (requestCode == CustomConstant.CORRECT_CODE && resultCode == CustomConstant.CORRECT_BACK_CODE) {
            // Exceptions are printed and swallowed, and any steps before the failing one stay
            // applied.
            try {
                SearchAddressModel seachModel = (SearchAddressModel) data.getSerializableExtra("SearchAddressModel");
                startAddress.setText(seachModel.getName());
                mStartPoint = new LatLonPoint(seachModel.getLatitude(), seachModel.getLongitude());
                //开始数据请求
                if (!TextUtils.isEmpty(endAddress.getText().toString().trim())) {
                    // Replans only when the end field already has text, so choosing a start first
                    // does not search yet.
                    RoutePlanning();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (requestCode == CustomConstant.CORRECT_SECOND_CODE && resultCode == CustomConstant.CORRECT_BACK_CODE) {
            try {
                SearchAddressModel seachModel = (SearchAddressModel) data.getSerializableExtra("SearchAddressModel");
                endAddress.setText(seachModel.getName());
                mEndPoint = new LatLonPoint(seachModel.getLatitude(), seachModel.getLongitude());
                //开始数据请求
                if (!TextUtils.isEmpty(startAddress.getText().toString().trim())) {
                    // After a successful location fix the start field already has text, so picking
                    // an end plans the route at once.
                    RoutePlanning();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private void RoutePlanning() {


        // Each call makes a new RouteSearch with its own listener.
        RouteSearch mRouteSearch = new RouteSearch(this);

        RouteSearch.FromAndTo fromAndTo;
        // When isShowFlag is true the route goes from start to end; after a swap it goes from end
        // to start without changing the stored points.
        if (isShowFlag) {
            fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        } else {
            fromAndTo = new RouteSearch.FromAndTo(mEndPoint, mStartPoint);

        }
        // Uses the default driving mode with no waypoints, no avoid areas and no avoid road.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DrivingDefault, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // AMap search services report success as 1000. Other codes, a null result and null
                // paths all end in the same toast.
                if (errorCode == 1000) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {
                            mDriveRouteResult = result;
                            // Only the first of the returned paths is drawn.
                            final DrivePath drivePath = mDriveRouteResult.getPaths()
                                    .get(0);
                            if (drivePath == null) {
                                return;
                            }
                            // The previous route goes before this one is drawn.
                            if (drivingRouteOverlay != null) {
                                drivingRouteOverlay.removeFromMap();
                            }
                            // The start and target markers use the result's own positions rather
                            // than mStartPoint and mEndPoint.
                            drivingRouteOverlay = new DrivingRouteOverlay(
                                    RoutePlanActivity.this, aMap, drivePath,
                                    mDriveRouteResult.getStartPos(),
                                    mDriveRouteResult.getTargetPos(), null);
                            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                            drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                            drivingRouteOverlay.addToMap();
                            // Fits the camera to the drawn route.
                            drivingRouteOverlay.zoomToSpan();
                        } else if (result != null && result.getPaths().isEmpty()) {
                            ToaskUtils.showToast("对不起，没有搜索到相关数据！");
                        }
                    } else {
                        ToaskUtils.showToast("对不起，没有搜索到相关数据！");

                    }
                } else {
                    ToaskUtils.showToast("对不起，没有搜索到相关数据！");
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
    }

    /**
     * 自定义旋转动画
     *
     * @param fromDegrees 旋转的开始角度。
     * @param toDegrees   旋转的结束角度。
     * @param duration    动画的时间（单位：ms）时间变化周期
     * @param view        旋转动画对象
     */
    private void setRoteAnim(View view, int fromDegrees, int toDegrees, int duration) {

        //以自身中心点为旋转中心
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        //使动画匀速执行
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(duration);
        // Keeps the final angle after the animation ends, so the next call starts from where this
        // one stopped: 0 to 180, then 180 to 360.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);

    }
}
