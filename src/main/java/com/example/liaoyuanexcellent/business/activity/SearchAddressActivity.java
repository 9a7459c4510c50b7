/*
 * Lets the user type a place name and returns the chosen place to the caller. Each text change
 * clears the list and, for non-blank input, sends an AMap input-tips query limited to the city
 * from the "cityName" extra. Tips that have coordinates become SearchAddressModel entries, which
 * the adapter shows and showList keeps. Tapping one puts it in the result intent and finishes with
 * CORRECT_BACK_CODE.
 */
package com.example.liaoyuanexcellent.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseActivity;
import com.example.liaoyuanexcellent.data.CustomConstant;
import com.example.lycityservice.business.adapter.SearchAddressAdapter;
import com.example.lycityservice.business.model.SearchAddressModel;
import com.example.liaoyuanexcellent.tool.ToaskUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends BaseActivity implements TextWatcher, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, View.OnClickListener {

    private EditText seachEditText;
    private ListView listView;
    private SearchAddressAdapter adapter;
    /**
     * Taken from the caller's "cityName" extra; it is null if the caller sent none.
     */
    private String cityName;
    /**
     * Holds the entries from the latest successful query; onItemClick reads it by list position.
     */
    private List<SearchAddressModel> showList = new ArrayList<>();
    private ImageView backImage;
    @Override
    protected int getLayout() {
        return R.layout.activity_search_address;
    }

    @Override
    protected void initView() {
        seachEditText = $(R.id.seachEditText);
        listView = $(R.id.listView);
        backImage = $(R.id.backImage);

    }

    @Override
    protected void initData() {
        //城市
        cityName = getIntent().getStringExtra("cityName");


        adapter = new SearchAddressAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

        seachEditText.addTextChangedListener(this);
        listView.setOnItemClickListener(this);
        backImage.setOnClickListener(this);
    }

    @Override
    protected void setNerWork() {


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //改变前
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing first empties the list at once, so old suggestions go away even when the new
        // text is blank and no query is sent.
        adapter.clear();
        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText.trim())) {
            if (newText.length() > 0) {
                InputtipsQuery inputquery = new InputtipsQuery(newText, cityName);
                // Restricts suggestions to cityName.
                inputquery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(this, inputquery);
                inputTips.setInputtipsListener(this);
                // Each change starts its own async request, and the results arrive in
                // onGetInputtips.
                inputTips.requestInputtipsAsyn();
            }
        }

        //改变后
    }

    @Override
    public void afterTextChanged(Editable s) {
        //改变之后
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // 1000 is AMap's success code; any other code only shows a toast and leaves the list as
        // onTextChanged left it.
        if (rCode == 1000) {
            //只保留本次搜索结果
            showList.clear();
            for (int x = 0; x < list.size(); x++) {
                //无坐标的提示项无法用于规划路线
                if (list.get(x).getPoint() == null) {
                    continue;
                }
                SearchAddressModel model = new SearchAddressModel();
                model.setAddress(list.get(x).getAddress());
                model.setName(list.get(x).getName());
                model.setLatitude(list.get(x).getPoint().getLatitude());
                model.setLongitude(list.get(x).getPoint().getLongitude());
                showList.add(model);
            }
            // Tips without a point are skipped, so list positions match showList and not the raw
            // tip list.
            adapter.SetList(showList);

        } else {
            ToaskUtils.showToast("搜索失败");
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reuses the launching intent to carry the result; "SearchAddressModel" is the key
        // RoutePlanActivity reads.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SearchAddressModel", showList.get(position));
        intent.putExtras(bundle);
        // CORRECT_BACK_CODE is the result code the route screen checks before applying the choice.
        setResult(CustomConstant.CORRECT_BACK_CODE, intent);
        finish();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                finish();
                break;
        }
    }
}
