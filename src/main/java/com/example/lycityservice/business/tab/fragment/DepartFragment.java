/*
 * Shows the strings of CustomConstant.DepartData as a vertical grid of buttons: initView finds the
 * RecyclerView in the shared fragment_common layout, and initData wraps each string in a
 * CommonModel and gives the list to a fresh CommonAdapter. recyclerView is only assigned in
 * initView, so initData must come after it.
 */
package com.example.lycityservice.business.tab.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseFragment;
import com.example.lycityservice.business.tab.adapter.CommonAdapter;
import com.example.lycityservice.business.tab.model.CommonModel;
import com.example.lycityservice.data.CustomConstant;

import java.util.ArrayList;
import java.util.List;

public class DepartFragment extends BaseFragment {
    private final String TAG = DepartFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private CommonAdapter adapter;

    private List<CommonModel> list = new ArrayList<>();

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) $(view, R.id.recyclerView);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setNerWork() {

    }

    @Override
    protected void initData() {
        Log.e(TAG, "DepartFragment");
        // Without this clear, calling initData again would show every department entry twice.
        list.clear();
        for (int i = 0; i < CustomConstant.DepartData.length; i++) {
            CommonModel model = new CommonModel();
            model.setBtnName(CustomConstant.DepartData[i]);
            list.add(model);
        }
        // Rows fill three at a time: seven entries give three rows, the last with a single button.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new CommonAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_common;
    }

}
