/*
 * Plans driving routes on an AMap map. onCreate creates the map view with the saved state, finds
 * the views, gets the map, wires clicks and starts a location fix that fills in the start address
 * and start point. Tapping the start or end field opens SearchAddressActivity for the current
 * city; the chosen place comes back through onActivityResult, which sets the point and calls
 * RoutePlanning once the other field has text. The swap button animates the two rows and flips
 * isShowFlag, which RoutePlanning reads to choose the direction, and each successful result
 * replaces the route overlay drawn before it.
 */
package com.example.lycityservice.business.activity;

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
import com.example.lycityservice.R;
import com.example.lycityservice.data.CustomConstant;
import com.example.lycityservice.business.interactor.MonitorAnim;
import com.example.lycityservice.business.model.SearchAddressModel;
import com.example.lycityservice.business.tool.DrivingRouteOverlay;
import com.example.lycityservice.tool.LocationUtil;
import com.example.lycityservice.tool.Method;
import com.example.lycityservice.tool.ToaskUtils;

/**
 * 路线规划页面
 */
public class RoutePlanActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 地图上下滑动box的状态标志
     */
    private boolean isShowFlag = true;
    /**
     * The map view's lifecycle is forwarded from this activity's onCreate, onResume, onPause and
     * onDestroy.
     */
    private MapView mMapView;
    /**
     * Written only when a route search succeeds with at least one path.
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * Kept so the next result can remove the old drawing before adding its own.
     */
    private DrivingRouteOverlay drivingRouteOverlay;
    /**
     * Both points stay null until the location fix or a search result sets them; the swap button
     * does nothing while either is null.
     */
    private LatLonPoint mStartPoint;//起点，
    private LatLonPoint mEndPoint;//终点，
    /**
     * Set from the location fix and passed to the address search; null until a fix succeeds.
     */
    private String cityName;


    private TextView startAddress;
    private TextView endAddress;
    private RelativeLayout backLayout;
    private AMap aMap;
    private RelativeLayout rotateLayout;
    private ImageView rotateImage;
    private LinearLayout userSearchLayout;
    private LinearLayout startLayout;
    private LinearLayout endLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏锁定
        setContentView(R.layout.activity_route_plan);
        mMapView = (MapView) findViewById(R.id.mMapView);
        // The saved state is passed on so the map view can create its map; getMap in initData
        // comes after this.
        mMapView.onCreate(savedInstanceState);
        // Views are found before listeners are attached, and the location request starts last so
        // its callback can write to startAddress.
        initView();
        initData();
        setListener();
        setNerWork();
    }

    private void initView() {
        startAddress = (TextView) findViewById(R.id.startAddress);
        endAddress = (TextView) findViewById(R.id.endAddress);
        backLayout = (RelativeLayout) findViewById(R.id.backLayout);
        rotateLayout = (RelativeLayout) findViewById(R.id.rotateLayout);
        rotateImage = (ImageView) findViewById(R.id.rotateImage);

        userSearchLayout = (LinearLayout) findViewById(R.id.userSearchLayout);
        startLayout = (LinearLayout) findViewById(R.id.startLayout);
        endLayout = (LinearLayout) findViewById(R.id.endLayout);
    }

    private void initData() {
        // The map is fetched only once.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
    }

    private void setListener() {
        startAddress.setOnClickListener(this);
        endAddress.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        rotateLayout.setOnClickListener(this);
    }


    protected void setNerWork() {

        LocationUtil.getInstance().startLocation(new LocationUtil.OnLocation() {
            @Override
            public void back(AMapLocation amapLocation) {
                // An AMap location error code of 0 means the fix succeeded.
                if (amapLocation.getErrorCode() == 0) {
                    startAddress.setText(amapLocation.getAddress());
                    // The city limits the address searches opened from this page.
                    cityName = amapLocation.getCity();
                    mStartPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation
                            .getLongitude());
                    Log.e("定位当前坐标位置：", "Latitude:" + amapLocation.getLatitude() + "Longitude" + amapLocation
                            .getLongitude());

                    MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
                    myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。

                    // Follow mode keeps the map centred on the device as it moves.
                    myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
                    // Transparent stroke and fill hide the accuracy circle, so only the custom
                    // icon shows.
                    myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
                    myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
                    myLocationStyle.strokeWidth(0); //设置圆形的边框粗细
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap
                            .position_img));
                    // The style is set before the blue dot is turned on so the dot uses it.
                    aMap.setMyLocationStyle(myLocationStyle);
                    aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
                    aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位。
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//设置缩放级别

                } else {
                    // Any non-zero error code only shows a message; the start point stays unset.
                    ToaskUtils.showToast("定位失败");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onClick(View v) {
        // Built for every click but used only by the two address cases.
        Intent intent = new Intent(RoutePlanActivity.this, SearchAddressActivity.class);
        switch (v.getId()) {
            case R.id.rotateLayout:
                // Swapping needs both ends, so it stops here until both points are chosen.
                if (mStartPoint == null) {
                    ToaskUtils.showToast("请选择出发城市");
                    return;
                }
                if (mEndPoint == null) {
                    ToaskUtils.showToast("请选择到达城市");
                    return;
                }

                // Heights are read at click time, so the layout must already be measured.
                float startHeight = startAddress.getHeight();
                float endHeight = endAddress.getHeight();
                float userSearchHeight = userSearchLayout.getHeight();
                // margin is the container height left after both rows. Example: 200 - 60 - 60 = 80, so
                // the start row moves down 140 and the end row moves up 140.
                float margin = userSearchHeight - startHeight - endHeight;

                if (isShowFlag) {
                    setRoteAnim(rotateImage, 0, 180, 300);
                    // The route search is started from the callback given with the start row's
                    // animation, so each swap starts one search; the end row's callback does
                    // nothing.
                    Method.setObjectAnim(startLayout, startHeight + margin, new MonitorAnim() {
                        @Override
                        public void Moitor() {
                            RoutePlanning();
                        }
                    });
                    // The end row gets the same distance with the opposite sign, so the two rows
                    // change places.
                    Method.setObjectAnim(endLayout, -(startHeight + margin), new MonitorAnim() {
                        @Override
                        public void Moitor() {
                        }
                    });
                    // RoutePlanning reads this flag: false means the search runs from mEndPoint to
                    // mStartPoint.
                    isShowFlag = false;
                } else {
                    // Turning from 180 to 360 degrees leaves the icon at its original orientation.
                    setRoteAnim(rotateImage, 180, 360, 300);
                    // An offset of 0 returns both rows to where they started.
                    Method.setObjectAnim(startLayout, 0, new MonitorAnim() {
                        @Override
                        public void Moitor() {
                            RoutePlanning();
                        }
                    });
                    Method.setObjectAnim(endLayout, 0, new MonitorAnim() {
                        @Override
                        public void Moitor() {
                        }
                    });
                    isShowFlag = true;
                }

                break;
            case R.id.startAddress:
                // cityName can still be null if no location fix has succeeded.
                intent.putExtra("cityName", cityName);
                // The request code tells onActivityResult whether the result is for the start or
                // the end.
                startActivityForResult(intent, CustomConstant.CORRECT_CODE);
                break;
            case R.id.endAddress:
                intent.putExtra("cityName", cityName);
                startActivityForResult(intent, CustomConstant.CORRECT_SECOND_CODE);

                break;
            case R.id.backLayout:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only with the expected result code; any other combination is ignored.
        if (requestCode == CustomConstant.CORRECT_CODE && resultCode == CustomConstant.CORRECT_BACK_CODE) {
            // A missing intent or extra raises an exception that is caught here, leaving the point
            // and text unchanged.
            try {
                SearchAddressModel startModel = (SearchAddressModel) data.getSerializableExtra
                        ("SearchAddressModel");
                startAddress.setText(startModel.getName());
                mStartPoint = new LatLonPoint(startModel.getLatitude(), startModel.getLongitude());
                // The route is searched only once the end field holds non-blank text, not by
                // checking mEndPoint.
                if (!TextUtils.isEmpty(endAddress.getText().toString().trim())) {
                    RoutePlanning();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == CustomConstant.CORRECT_SECOND_CODE && resultCode == CustomConstant.CORRECT_BACK_CODE) {
            try {
                SearchAddressModel endModel = (SearchAddressModel) data.getSerializableExtra
                        ("SearchAddressModel");
                endAddress.setText(endModel.getName());
                mEndPoint = new LatLonPoint(endModel.getLatitude(), endModel.getLongitude());
                // Same rule for the end: search only once the start field holds non-blank text.
                if (!TextUtils.isEmpty(startAddress.getText().toString().trim())) {
                    RoutePlanning();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void RoutePlanning() {
        // A new RouteSearch is created on every call.
        RouteSearch mRouteSearch = new RouteSearch(this);//实例化RouteSearch对象
        RouteSearch.FromAndTo fromAndTo = null;
        // True (not swapped) searches from start to end; after a swap the endpoints are reversed.
        if (isShowFlag) {
            fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        } else {
            fromAndTo = new RouteSearch.FromAndTo(mEndPoint, mStartPoint);
        }
        // Default driving strategy, with no waypoints, no areas to avoid and an empty road to
        // avoid.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DrivingDefault, null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);//开始算路


        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                // 1000 is the AMap search success code; every other code gets the same no-data
                // message.
                if (errorCode == 1000) {
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                        // Only the first returned path is drawn.
                        if (driveRouteResult.getPaths().size() > 0) {
                            mDriveRouteResult = driveRouteResult;
                            final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                            if (drivePath == null) {
                                return;
                            }

                            // The previous route is removed first so repeated searches don't stack
                            // lines on the map.
                            if (drivingRouteOverlay != null) {
                                drivingRouteOverlay.removeFromMap();
                            }
                            // The overlay uses the start and target positions from the result, not
                            // the fields.
                            drivingRouteOverlay = new DrivingRouteOverlay(
                                    RoutePlanActivity.this, aMap, drivePath,
                                    mDriveRouteResult.getStartPos(),
                                    mDriveRouteResult.getTargetPos(), null);
                            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                            drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                            drivingRouteOverlay.addToMap();
                            // Moves the camera so the whole route fits in view.
                            drivingRouteOverlay.zoomToSpan();
                        } else if (driveRouteResult != null && driveRouteResult.getPaths()
                                .isEmpty()) {
                            // Reached when the result has a path list that is empty.
                            ToaskUtils.showToast("对不起，没有搜索到相关数据！");
                        }

                    } else {
                        // The result or its path list is null.
                        ToaskUtils.showToast("对不起，没有搜索到相关数据！");
                    }
                } else {
                    ToaskUtils.showToast("对不起，没有搜索到相关数据！");
                }
            }

            // Only driving queries are issued, so the bus, walking and riding callbacks stay
            // empty.
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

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
     * 旋转动画过程
     *
     * @param formDegrees 动画旋转的起始度数
     * @param toDegrees   动画旋转的结束度数
     * @param v           View
     * @param duration    动画开业的时长
     */
    private void setRoteAnim(View v, int formDegrees, int toDegrees, int duration) {
        // Both pivots are 0.5 relative to the view, so it turns about its own centre.
        RotateAnimation rotateAnim = new RotateAnimation(
                formDegrees,
                toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setInterpolator(new LinearInterpolator());//设置动画为线性
        rotateAnim.setDuration(duration);//设置动画开业的时长
        // Keeps the final angle after the animation ends; without it the icon would jump back to 0
        // degrees.
        rotateAnim.setFillAfter(true);
        v.startAnimation(rotateAnim);
    }

}
