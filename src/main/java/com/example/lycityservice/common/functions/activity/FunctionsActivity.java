/*
 * Shows a two-pane catalogue of services: a vertical category list on the left and a three-column
 * grid on the right in which header entries start each category. initData loads both lists and
 * records the grid index of every header in positionData, then builds the left pane before the
 * right one. Tapping a category scrolls the grid to its header. Scrolling the grid updates a
 * floating title with the category at the top and highlights the matching category on the left.
 * Grid item taps arrive in onItemClick, which shows a toast, opens an activity or opens a web page
 * depending on the title.
 */
package com.example.lycityservice.common.functions.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;
import com.example.lycityservice.business.activity.RoutePlanActivity;
import com.example.lycityservice.business.activity.WeatherActivity;
import com.example.lycityservice.common.details.activity.BlockDetailsActivity;
import com.example.lycityservice.common.functions.adapter.LeftRecyclerAdapter;
import com.example.lycityservice.common.functions.adapter.RightRecyclerAdapter;
import com.example.lycityservice.common.functions.model.RightModel;
import com.example.lycityservice.common.substance.SubstanceActivity;
import com.example.lycityservice.data.CustomConstant;
import com.example.lycityservice.data.FunctionsData;
import com.example.lycityservice.tool.ToaskUtils;

import java.util.ArrayList;
import java.util.List;

public class FunctionsActivity extends BaseActivity implements RightRecyclerAdapter.itemClicksListener {
    private RecyclerView leftRecyclerView, rightRecyclerView;
    private List<String> leftData = new ArrayList<>();
    private LeftRecyclerAdapter leftRecyclerAdapter;
    private RightRecyclerAdapter rightRecyclerAdapter;
    private GridLayoutManager rightManager;
    private List<RightModel> rightData = new ArrayList<>();
    /**
     * Grid indices of the header entries, in order. Left item i scrolls to entry i, so this list
     * needs at least as many entries as leftData.
     */
    private List<Integer> positionData = new ArrayList<>();
    private TextView right_title;
    /**
     * Index of the grid item last seen first on screen; the floating title is kept in step with it
     * while scrolling.
     */
    private int first = 0;
    /**
     * Height of the floating title, read on each scroll-state change; it stays 0 until the first
     * such change.
     */
    private int titleHeight;

    @Override
    protected int getLayout() {
        return R.layout.activity_functions;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        leftRecyclerView = $(R.id.leftRecyclerView);
        rightRecyclerView = $(R.id.rightRecyclerView);
        right_title = $(R.id.right_title);
    }

    @Override
    protected void setNerWork() {

    }

    @Override
    protected void initData() {
        titleView.addTitle1("全部");

        for (String s : CustomConstant.FunctionsLeft) {
            leftData.add(s);
        }
        FunctionsData functionsData = new FunctionsData();
        rightData = functionsData.SetData();

        // For example, if entries 0, 4 and 9 are headers, positionData becomes [0, 4, 9].
        for (int j = 0; j < rightData.size(); j++) {
            if (rightData.get(j).isHeader) {
                positionData.add(j);
            }
        }

        initLeft();
        initRight();
    }

    @Override
    public void onLeft() {
        super.onLeft();
        finish();
    }

    private void initLeft() {/*初始化导航*/
        if (leftRecyclerAdapter == null) {
            // Created with no data; setNewData below supplies the categories.
            leftRecyclerAdapter = new LeftRecyclerAdapter(R.layout.activity_functions_left_item, null);
            leftRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            leftRecyclerView.setAdapter(leftRecyclerAdapter);
        } else {
            leftRecyclerAdapter.notifyDataSetChanged();
        }
        leftRecyclerAdapter.setNewData(leftData);

        leftRecyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.leftItemFont:/*联动*/
                        leftRecyclerAdapter.selectItem(position);
                        // Offset 0 puts the category's header at the very top of the grid; for
                        // example, left item 1 with positionData [0, 4, 9] scrolls to index 4.
                        rightManager.scrollToPositionWithOffset(positionData.get(position), 0);

                        break;
                }
            }
        });
    }

    private void initRight() {/*实现右边固定标题*/
        rightManager = new GridLayoutManager(this, 3);
        if (rightRecyclerAdapter == null) {
            rightRecyclerAdapter = new RightRecyclerAdapter(R.layout.activity_right_item_message, R.layout.activity_right_item_head, null);
            rightRecyclerView.setLayoutManager(rightManager);
            rightRecyclerView.setAdapter(rightRecyclerAdapter);

        } else {
            rightRecyclerAdapter.notifyDataSetChanged();
        }
        rightRecyclerAdapter.setNewData(rightData);
        rightRecyclerAdapter.setListener(this);

        // Sets the initial title before any scroll happens; this reads index 0, so rightData must
        // not be empty.
        if (rightData.get(first).isHeader) {
            right_title.setText(rightData.get(first).header);
        }

        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {/*获取头布局高度*/
                super.onScrollStateChanged(recyclerView, newState);
                titleHeight = right_title.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {/*活动用户当前显示头部RecyclerView position*/
                super.onScrolled(recyclerView, dx, dy);
                RightModel model = rightData.get(first);

                // While the first visible item is a header, the floating title sits just above it
                // when there is room, and otherwise at the top. With titleHeight 40 and the
                // header's top at 60, the title goes to y 20; with its top at 10, it stays at 0.
                if (model.isHeader) {
                    View topView = rightManager.findViewByPosition(first);

                    if (topView != null) {/*存在当前Item*/

                        if (topView.getTop() >= titleHeight) {

                            right_title.setY(topView.getTop() - titleHeight);
                        } else {

                            right_title.setY(0);
                        }
                    }
                }

                int firstPosition = rightManager.findFirstVisibleItemPosition();/*收集当前屏幕显示的第一个position*/

                // Only a change in the first visible item retitles, and -1 from an empty layout is
                // ignored. A header item supplies its own text; any other item supplies its
                // category through getTitleType.
                if (first != firstPosition && firstPosition >= 0) {
                    first = firstPosition;
                    right_title.setY(0);

                    if (rightData.get(first).isHeader) {
                        right_title.setText(rightData.get(first).header);
                    } else {
                        right_title.setText(rightData.get(first).t.getTitleType());
                    }
                }

                // Highlights the left category whose text equals the current title; if nothing
                // matches, the selection is left untouched.
                for (int i = 0; i < leftData.size(); i++) {/*切换左侧分类*/
                    if (leftData.get(i).equals(right_title.getText().toString())) {
                        leftRecyclerAdapter.selectItem(i);
                    }
                }

                // Whenever the grid's last item is fully visible, the last category is
                // highlighted, which overrides any match found above.
                if (rightManager.findLastCompletelyVisibleItemPosition() == rightData.size() - 1) {/*到底部*/
                    leftRecyclerAdapter.selectItem(leftData.size() - 1);
                }
            }
        });
    }

    @Override
    public void onItemClick(String titleName) {
        // Twelve titles only show a toast, two open native activities, and four open
        // SubstanceActivity with a web address and the title. Any other title opens
        // BlockDetailsActivity and passes it along.
        switch (titleName) {
            case "12345":
            case "生活缴费":
            case "法律援助":
            case "政府通讯录":
            case "家政服务":
            case "餐饮娱乐":
            case "设备维修":
            case "主题服务":
            case "医保查询":
            case "公积金":
            case "社保查询":
            case "挂号预约":
                ToaskUtils.showToast(titleName);

                break;
            case "城市导航":
                SimpleActivity(RoutePlanActivity.class);/*导航*/

                break;
            case "邮政快递":
                startActivity(new Intent(FunctionsActivity.this, SubstanceActivity.class)
                        .putExtra("url", "https://m.kuaidi100.com/app/?coname=hao123").putExtra("titleName", titleName));

                break;
            case "公交出行":
                startActivity(new Intent(FunctionsActivity.this, SubstanceActivity.class)
                        .putExtra("url", "http://wap.buscity.cn/f;jsessionid=1CEFA2D2A15334509661C7C5C34337F0").putExtra("titleName", titleName));

                break;
            case "天气查询":
                SimpleActivity(WeatherActivity.class);/*天气查询*/

                break;
            case "飞机票":
                startActivity(new Intent(FunctionsActivity.this, SubstanceActivity.class)
                        .putExtra("url", "https://m.ctrip.com/html5/flight/swift/index?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F").putExtra("titleName", titleName));

                break;
            case "火车票":
                startActivity(new Intent(FunctionsActivity.this, SubstanceActivity.class)
                        .putExtra("url", "https://m.ctrip.com/webapp/train/?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F#/index?VNK=55488abe").putExtra("titleName", titleName));

                break;
            default:
                SimpleActivity(BlockDetailsActivity.class, "titleName", titleName);
                break;
        }
    }
}
