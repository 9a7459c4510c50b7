/*
 * Main screen that holds three tab fragments (gateway, headline, my) in one container. A
 * RadioGroup switches between them by showing one fragment and hiding the others, rather than
 * replacing them. initData requests permissions, adds all three fragments hidden and shows the
 * first. setNerWork shows an agreement dialog until the user accepts; accepting stores true under
 * userFlag, and refusing exits the process. On recreation the saved fragment instances replace the
 * newly added ones in the list. The list index must keep matching the radio button order.
 */
package com.example.lycityservice.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;
import com.example.lycityservice.data.CustomConstant;
import com.example.lycityservice.business.fragment.ServiceFragment;
import com.example.lycityservice.gateway.GatewayFragment;
import com.example.lycityservice.headline.fragment.HeadLineFragment;
import com.example.lycityservice.my.fragment.MyFragment;
import com.example.lycityservice.shopping.fragment.ShoppingMallFragment;
import com.example.lycityservice.tool.DialogUtil;
import com.example.lycityservice.tool.Method;
import com.example.lycityservice.tool.PrivacyDialog;
import com.example.lycityservice.tool.ToaskUtils;
import com.example.liaoyuanexcellent.tool.permission.PermissionHelper;

import java.util.ArrayList;

public class HMMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    private RadioButton gatewayBtn;
    private FragmentTransaction transaction;
    /**
     * The order fixes the tab mapping: index 0 is gateway, 1 is headline, 2 is my.
     * onCheckedChanged relies on this through setShowFragment.
     */
    private ArrayList<Fragment> list = new ArrayList<>();

    private GatewayFragment gatewayFragment = new GatewayFragment();
    private HeadLineFragment headLineFragment = new HeadLineFragment();
    private ServiceFragment serviceFragment = new ServiceFragment();
    private ShoppingMallFragment shoppingMallFragment = new ShoppingMallFragment();
    private MyFragment myFragment = new MyFragment();

    private boolean userFlag = false;

    /**
     * These keys pair each fragment saved in onSaveInstanceState with its lookup in onCreate;
     * changing only one side makes the lookup return null for that tab.
     */
    private final String GATEWAY_KEY = "gatewayFragment";
    private final String HEAD_LINE_KEY = "headLineFragment";
    private final String SERVICE_KEY = "serviceFragment";
    private final String SHOPPING_MALL_KEY = "shoppingMallFragment";
    private final String MY_KEY = "myFragment";
    private PermissionHelper mPermissionHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//       Fragment页面恢复
        if (savedInstanceState != null) {
            // initData has already added fresh fragments: the restored ones take their place.
            transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : list) {
                transaction.remove(fragment);
            }
            transaction.commit();
            // The list is emptied before refilling, so the restored fragments take indices 0 to 2
            // instead of being appended after the removed ones.
            list.clear();
            gatewayFragment = (GatewayFragment) getSupportFragmentManager().getFragment(savedInstanceState, GATEWAY_KEY);
            headLineFragment = (HeadLineFragment) getSupportFragmentManager().getFragment(savedInstanceState, HEAD_LINE_KEY);
            myFragment = (MyFragment) getSupportFragmentManager().getFragment(savedInstanceState, MY_KEY);
            // addToList skips a null result; in that case the list holds fewer than three entries.
            addToList(gatewayFragment);
            addToList(headLineFragment);
            addToList(myFragment);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 这里为需要保存的 Fragment 设置 key
        if (gatewayFragment != null) {
            getSupportFragmentManager().putFragment(outState, GATEWAY_KEY, gatewayFragment);
        }
        if (headLineFragment != null) {
            getSupportFragmentManager().putFragment(outState, HEAD_LINE_KEY, headLineFragment);
        }
        if (myFragment != null) {
            getSupportFragmentManager().putFragment(outState, MY_KEY, myFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hm_main_gateway;
    }

    @Override
    protected void initView() {
        radioGroup = $(R.id.radioGroup);
        gatewayBtn = $(R.id.gatewayBtn);
    }

    @Override
    protected void initData() {
        // 权限申请
        mPermissionHelper = new PermissionHelper(this, this);
        mPermissionHelper.requestPermissions();

        // fragmentManager is first assigned here. setShowFragment and the restore path in onCreate
        // both use it, so they depend on initData having run first.
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        list.add(gatewayFragment);
        list.add(headLineFragment);
        //目前只有3个模块之间切换
        list.add(myFragment);
        for (int i = 0; i < list.size(); i++) {
            transaction.add(R.id.showLayout, list.get(i));
        }
        // The fixed indices 0 to 2 assume exactly three fragments were added. All of them start
        // hidden, and setShowFragment then shows index 0 in a separate transaction.
        transaction.hide(list.get(0)).hide(list.get(1)).hide(list.get(2)).commit();
        setShowFragment(0);
    }

    @Override
    protected void setListener() {
        radioGroup.setOnCheckedChangeListener(this);
        gatewayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the gateway tab when it is already checked fires no check change, so
                // this click handler is what refreshes the web view in that case.
                gatewayFragment.updateWebView();
            }
        });
    }

    @Override
    protected void setNerWork() {
        // false is passed as the default; a stored true skips the agreement dialog.
        userFlag = (boolean) Method.get(HMMainActivity.this, "userFlag", false);
        if (!userFlag) {
            final DialogUtil dialogUtil = new DialogUtil(this, this);
            dialogUtil.bothDialog("暂不使用", "同意");
            dialogUtil.setListener(new DialogUtil.OnBothClickListener() {
                @Override
                public void onConfirmClick() {
                    Method.put(HMMainActivity.this, "userFlag", true);
                }

                @Override
                public void onCancelClick() {
                    // Refusing ends the whole process, not just this activity.
                    System.exit(0);
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        //checkedId是被选中的RadioButton的id
        switch (checkedId) {
            case R.id.gatewayBtn:
                setShowFragment(0);
                break;
            case R.id.headLineRadioBtn:
                setShowFragment(1);
                break;
            case R.id.myRadioBtn:
                setShowFragment(2);
                break;
        }
    }

    private FragmentManager fragmentManager;

    @Override
    public void requestPermissionsSuccess() {

    }

    private long lastBackPressed;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 ignores the auto-repeat events of a held key, so holding
        // back down cannot count as two presses.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long now = System.currentTimeMillis();
            if (now - lastBackPressed > CustomConstant.QUIT_INTERVAL) { // 两次返回间隔超过两秒，则显示Toast
                // Example with an interval of 2000 ms: a press at t=10000 only records the time. A
                // second press at t=11500 is 1500 apart, so the activity finishes. A press at
                // t=13000 would be 3000 apart and show the toast again. Because lastBackPressed
                // starts at 0, the first press always shows the toast.
                lastBackPressed = now;
                ToaskUtils.showToast("再按一次退出");
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling never closes the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addToList(Fragment fragment) {
        if (fragment != null) {
            list.add(fragment);
        }
        Log.e("fragmentList=====>", "fragmentList数量" + list.size());
    }

    private PrivacyDialog dialog;

    /**
     * 根据list的一个从0开始的下标显示相应的fragment
     *
     * @param index 要显示的fragment在list中的下标
     */
    private void setShowFragment(int index) {
        // Each call opens a new transaction because a committed one cannot be reused. An index
        // outside the list matches no entry, so every fragment is hidden.
        transaction = fragmentManager.beginTransaction();

        for (int i = 0; i < list.size(); i++) {
            if (index == i) {
                transaction.show(list.get(i));
            } else {
                transaction.hide(list.get(i));
            }
        }
        transaction.commit();
    }

}
