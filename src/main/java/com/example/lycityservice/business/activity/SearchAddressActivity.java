/*
 * Lets the user pick a place by typing. Each change to the search box sends an asynchronous AMap
 * input-tips query, limited to the city passed in as the "cityName" extra. onGetInputtips turns
 * the returned tips into SearchAddressModel rows, holds them in showList and shows them through
 * the adapter. Tapping a row hands that model back to the calling screen as a Serializable extra
 * and closes the activity; the back image closes it without a result. initView must run before
 * initData and setListener, since both use the views it looks up.
 */
package com.example.lycityservice.business.activity;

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
import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;
import com.example.lycityservice.data.CustomConstant;
import com.example.lycityservice.business.adapter.SearchAddressAdapter;
import com.example.lycityservice.business.model.SearchAddressModel;
import com.example.lycityservice.tool.ToaskUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends BaseActivity implements TextWatcher, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, View.OnClickListener {

    private EditText seachEditText;
    private ListView listView;
    private SearchAddressAdapter adapter;
    private ImageView backImage;
    /**
     * City taken from the launching Intent and used for every query; because city limit is on, the
     * tips stay within it.
     */
    private String cityName;

    /**
     * Backing list for the rows. onItemClick indexes into it with the tapped position, so it must
     * stay in the same order as the adapter's rows.
     */
    private List<SearchAddressModel> showList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_search_address;
    }

    @Override
    protected void initView() {
        seachEditText = (EditText) $(R.id.seachEditText);
        listView = (ListView) $(R.id.listView);
        backImage = (ImageView) $(R.id.backImage);
    }

    @Override
    protected void initData() {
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

    /**
     * 输入框
     *
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The list is emptied on every keystroke, before any new query, so blank input leaves it
        // empty.
        adapter.clear();
        String newText = charSequence.toString().trim();
        // Input that is only whitespace trims to empty and sends no query.
        if (!TextUtils.isEmpty(newText.trim()) && newText.length() > 0) {
            InputtipsQuery inputTip = new InputtipsQuery(newText, cityName);
            inputTip.setCityLimit(true);
            Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputTip);
            inputTips.setInputtipsListener(this);
            // Results arrive in onGetInputtips. Each keystroke sends its own request, and each
            // answer replaces the list.
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Only result code 1000 is taken as a good answer. Any other code shows a failure toast
        // and leaves showList untouched.
        if (rCode == 1000) {
            // showList is refilled in place rather than replaced, so the same object is passed to
            // the adapter each time.
            showList.clear();
            for (int i = 0; i < list.size(); i++) {
                SearchAddressModel model = new SearchAddressModel();
                model.setAddress(list.get(i).getAddress());
                model.setName(list.get(i).getName());
                model.setLatitude(list.get(i).getPoint().getLatitude());
                model.setLongitude(list.get(i).getPoint().getLongitude());
                showList.add(model);
            }
            adapter.SetList(showList);
        } else {
            ToaskUtils.showToast("搜索失败");
        }
    }

    /**
     * listView
     *
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) { //i为listView下标
        // The Intent that started this screen is reused as the result. The caller reads the model
        // under the "SearchAddressModel" key when the result code is
        // CustomConstant.CORRECT_BACK_CODE.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SearchAddressModel", showList.get(i));
        intent.putExtras(bundle);
        setResult(CustomConstant.CORRECT_BACK_CODE, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backImage) {
            finish();
        }
    }
}
