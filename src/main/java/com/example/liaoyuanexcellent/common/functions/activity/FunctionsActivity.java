/*
 * Shows a two-pane function catalogue: a vertical list of category labels on the left and a
 * three-column grid on the right of header entries, each followed by its items. initData must fill
 * leftData, rightData and positionData before initLeft and initRight read them. positionData holds
 * the grid index of every header, so left label i scrolls to the i-th header. Scrolling the grid
 * drives the other direction: the first visible entry sets the pinned right_title text, and the
 * left label equal to that text is highlighted. Tapping a grid item routes by its title to a
 * toast, a fixed screen, a web page in SubstanceActivity, or BlockDetailsActivity.
 */
package com.example.liaoyuanexcellent.common.functions.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseActivity;
import com.example.liaoyuanexcellent.business.activity.RoutePlanActivity;
import com.example.liaoyuanexcellent.business.activity.WeatherActivity;
import com.example.liaoyuanexcellent.common.details.activity.BlockDetailsActivity;
import com.example.liaoyuanexcellent.common.functions.adapter.LeftRecyclerAdapter;
import com.example.liaoyuanexcellent.common.functions.adapter.RightRecyclerAdapter;
import com.example.liaoyuanexcellent.common.functions.model.RightModel;
import com.example.lycityservice.common.substance.SubstanceActivity;
import com.example.liaoyuanexcellent.data.CustomConstant;
import com.example.liaoyuanexcellent.data.FunctionsData;
import com.example.liaoyuanexcellent.tool.ToaskUtils;

import java.util.ArrayList;
import java.util.List;

public class FunctionsActivity extends BaseActivity implements RightRecyclerAdapter.itemClicksListener {

    private RecyclerView leftRecyclerView;
    private RecyclerView rightRecyclerView;
    private LeftRecyclerAdapter leftRecyclerAdapter;
    private RightRecyclerAdapter rightRecyclerAdapter;
    private GridLayoutManager rightManager;
    private TextView right_title;
    /**
     * Height of right_title, read only when the scroll state changes, so it stays 0 until the
     * first state change.
     */
    private int titleHeight;
    private List<String> leftData = new ArrayList<>();
    private List<RightModel> rightData = new ArrayList<>();
    /**
     * Grid indices of the header entries in order. Left position i maps to positionData.get(i), so
     * there must be at least as many headers as left labels.
     */
    private List<Integer> positionData = new ArrayList<>();
    /**
     * Index of the grid entry last seen as first visible. It starts at 0, which requires rightData
     * to be non-empty when initRight reads it.
     */
    private int first = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_functions;
    }

    @Override
    protected void initView() {
        leftRecyclerView = $(R.id.leftRecyclerView);
        rightRecyclerView = $(R.id.rightRecyclerView);
        right_title = $(R.id.right_title);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        titleView.addTitle1("全部");

        for (String key : CustomConstant.FunctionsLeft) {
            leftData.add(key);
        }

        rightData = new FunctionsData().SetData();

        for (int i = 0; i < rightData.size(); i++) {
            if (rightData.get(i).isHeader) {
                positionData.add(i);
            }
        }

        initLeft();
        initRight();
    }

    @Override
    protected void setNerWork() {

    }

    @Override
    public void onLeft() {
        super.onLeft();
        finish();
    }

    //左列表
    private void initLeft() {
        if (leftRecyclerAdapter == null) {
            // The adapter starts with null data. setNewData below fills it on the first call and
            // on later ones.
            leftRecyclerAdapter = new LeftRecyclerAdapter(R.layout.activity_functions_left_item, null);
            leftRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            leftRecyclerView.setAdapter(leftRecyclerAdapter);
        } else {
            leftRecyclerAdapter.notifyDataSetChanged();
        }
        leftRecyclerAdapter.setNewData(leftData);

        //设置左边列表点击监听
        leftRecyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.leftItemFont:
                        leftRecyclerAdapter.selectItem(position);
                        // Offset 0 places the chosen section header at the very top of the grid.
                        rightManager.scrollToPositionWithOffset(positionData.get(position), 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initRight() {
        // The layout manager is recreated on every call, while the adapter is created once and
        // reused.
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

        // Seeds the pinned title before any scroll, but only when the first entry is a header.
        if (rightData.get(first).isHeader) {
            right_title.setText(rightData.get(first).header);
        }

        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                titleHeight = right_title.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Pushes the pinned title up while the header entry at index first is on screen
                // below it. With titleHeight 40, a header top of 100 gives Y 60, while a top under
                // 40 pins the title at Y 0.
                if (rightData.get(first).isHeader) {
                    View view = rightManager.findViewByPosition(first);
                    if (view != null) {
                        if (view.getTop() >= titleHeight) {
                            right_title.setY(view.getTop() - titleHeight);
                        } else {
                            right_title.setY(0);
                        }
                    }
                }

                int position = rightManager.findFirstVisibleItemPosition();

                // findFirstVisibleItemPosition gives a negative value when nothing is laid out, so
                // only a real, changed position updates the title. The Y reset undoes any earlier
                // push. Item entries supply their category through getTitleType, so the title
                // stays correct mid-section.
                if (first != position && position >= 0) {
                    first = position;
                    right_title.setY(0);
                    if (rightData.get(first).isHeader) {
                        right_title.setText(rightData.get(first).header);
                    } else {
                        right_title.setText(rightData.get(first).t.getTitleType());
                    }
                }

                // Matching uses the displayed text, so left labels must equal header texts
                // exactly. The loop does not stop at a match, so with duplicate labels the later
                // one ends up selected.
                for (int i = 0; i < leftData.size(); i++) {
                    if (leftData.get(i).equals(right_title.getText().toString())) {
                        leftRecyclerAdapter.selectItem(i);
                    }
                }

                // Once the last grid entry is fully visible, the last left label is selected. This
                // covers a final section too short for its header to reach the top.
                if (rightManager.findLastCompletelyVisibleItemPosition() == rightData.size() - 1) {
                    leftRecyclerAdapter.selectItem(leftData.size() - 1);
                }
            }
        });
    }

    @Override
    public void onItemClick(String title) {
        // Routing depends on the exact title text shown in the grid item.
        switch (title) {
            case "生活缴费":
            case "公积金":
            case "社保查询":
            case "家政服务":
            case "餐饮娱乐":
            case "设备维修":
            case "医保查询":
            case "挂号预约":
            case "12345":
            case "政府通讯录":
            case "法律援助":
            case "主题服务":
                // These titles only show a toast with the title itself.
                ToaskUtils.showToast(title);
                break;
            case "天气查询":
                SimpleActivity(WeatherActivity.class);
                break;
            case "城市导航":
                SimpleActivity(RoutePlanActivity.class);
                break;
            case "飞机票":
                // Each web entry opens SubstanceActivity with a fixed address under "url" and the
                // page heading under "titleName".
                startActivity(new Intent(this, SubstanceActivity.class)
                        .putExtra("url", "https://m.ctrip.com/html5/flight/swift/index?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F")
                        .putExtra("titleName", title)
                );
                break;
            case "火车票":
                startActivity(new Intent(this, SubstanceActivity.class)
                        .putExtra("url", "https://m.ctrip.com/webapp/train/?secondwakeup=true&dpclickjump=true&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F#/index?VNK=55488abe")
                        .putExtra("titleName", title)
                );
                break;
            case "公交出行":
                startActivity(new Intent(this, SubstanceActivity.class)
                        .putExtra("url", "http://wap.buscity.cn/f;jsessionid=1CEFA2D2A15334509661C7C5C34337F0")
                        .putExtra("titleName", title)
                );
                break;
            case "邮政快递":
                startActivity(new Intent(this, SubstanceActivity.class)
                        .putExtra("url", "https://m.kuaidi100.com/app/?coname=hao123")
                        .putExtra("titleName", "邮政快递")
                );
                break;
            default:
                // Any title not matched above opens BlockDetailsActivity, passing the title as
                // "titleName".
                SimpleActivity(BlockDetailsActivity.class, "titleName", title);
                break;
        }
    }
}
