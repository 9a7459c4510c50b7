/*
 * Shows the strings of CustomConstant.CycleData as a vertical three-column grid of labels.
 * initView looks up the RecyclerView, and initData, which needs that field already set, wraps each
 * string in a CommonModel, rebuilds the list and attaches a new CommonAdapter that reads this same
 * list. The listener and network hooks are left empty.
 */
package com.example.liaoyuanexcellent.business.tab.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseFragment;
import com.example.liaoyuanexcellent.business.tab.adapter.CommonAdapter;
import com.example.liaoyuanexcellent.business.tab.model.CommonModel;
import com.example.liaoyuanexcellent.data.CustomConstant;

import java.util.ArrayList;
import java.util.List;

public class CycleFragment extends BaseFragment {

    private final String TAG = CycleFragment.class.getSimpleName();

    private RecyclerView recyclerView;

    private CommonAdapter adapter;
    private List<CommonModel> list = new ArrayList<>();

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) $(view,R.id.recyclerView);
    }

    @Override
    protected void initData() {
        Log.e(TAG,"CycleFragment");
        // Clearing first keeps a repeated initData from appending a second copy of every entry.
        list.clear();
        for (int i = 0; i < CustomConstant.CycleData.length;i++){
            CommonModel model = new CommonModel();
            model.setBtnName(CustomConstant.CycleData[i]);
            list.add(model);
        }
        // Span count 3 fills rows left to right: seven entries give rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CommonAdapter(getActivity(),list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setNerWork() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_common;
    }
}
