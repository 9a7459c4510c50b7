/*
 * Hosts five tab fragments in one container and shows one at a time, switched by a RadioGroup. The
 * list field holds them in a fixed order (gateway, headline, service, shop, my), and
 * setShowFragment selects by position in that list, so onCheckedChanged, initData and the restore
 * path in onCreate all rely on that order. The fragments are saved under fixed keys in
 * onSaveInstanceState and read back under the same keys on recreation. The activity also requests
 * permissions, shows a privacy consent dialog until the user agrees, and needs two back presses
 * close together to exit.
 */
package com.example.liaoyuanexcellent.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseActivity;
import com.example.liaoyuanexcellent.data.CustomConstant;
import com.example.lycityservice.business.fragment.ServiceFragment;
import com.example.lycityservice.gateway.GatewayFragment;
import com.example.liaoyuanexcellent.headline.fragment.HeadLineFragment;
import com.example.lycityservice.my.fragment.MyFragment;
import com.example.lycityservice.shopping.fragment.ShoppingMallFragment;
import com.example.lycityservice.tool.DialogUtil;
import com.example.lycityservice.tool.Method;
import com.example.lycityservice.tool.PrivacyDialog;
import com.example.liaoyuanexcellent.tool.ToaskUtils;
import com.example.liaoyuanexcellent.tool.permission.PermissionHelper;

import java.util.ArrayList;

public class HMMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroup;

    /**
     * Position here is what setShowFragment selects by: 0 gateway, 1 headline, 2 service, 3 shop,
     * 4 my.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Reassigned to a fresh transaction before each use, because a FragmentTransaction can be
     * committed only once.
     */
    private FragmentTransaction transaction;
    private PrivacyDialog dialog;
    private boolean userFlag = false;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always fall outside the quit interval.
     */
    private long lastBackPressed;
    private PermissionHelper mPermissionHelper;
    /**
     * These keys must match between onSaveInstanceState and onCreate, or getFragment finds nothing
     * for that tab on recreation.
     */
    private final String GATEWAY_KEY = "gatewayFragment";// 网关
    private final String HEAD_LINE_KEY = "headLineFragment";// 头条
    private final String SERVICE_KEY = "serviceFragment";// 服务
    private final String SHOPPING_MALL_KEY = "shoppingMallFragment";// 商城
    private final String MY_KEY = "myFragment";// 我的

    // 网关
    private GatewayFragment gatewayFragment = new GatewayFragment();
    // 头条
    private HeadLineFragment headLineFragment = new HeadLineFragment();
    // 服务
    private ServiceFragment serviceFragment = new ServiceFragment();
    // 商城
    private ShoppingMallFragment shoppingMallFragment = new ShoppingMallFragment();
    // 我的
    private MyFragment myFragment = new MyFragment();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // On recreation, the field instances created above, which initData has already added, are
        // removed and replaced by the ones the fragment manager saved. addToList skips any lookup
        // that comes back null.
        if (savedInstanceState != null) {
            transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : list) {
                transaction.remove(fragment);
            }
            transaction.commit();
            list.clear();
            gatewayFragment = (GatewayFragment) getSupportFragmentManager().getFragment(savedInstanceState, GATEWAY_KEY);
            headLineFragment = (HeadLineFragment) getSupportFragmentManager().getFragment(savedInstanceState, HEAD_LINE_KEY);
            serviceFragment = (ServiceFragment) getSupportFragmentManager().getFragment(savedInstanceState, SERVICE_KEY);
            shoppingMallFragment = (ShoppingMallFragment) getSupportFragmentManager().getFragment(savedInstanceState, SHOPPING_MALL_KEY);
            myFragment = (MyFragment) getSupportFragmentManager().getFragment(savedInstanceState, MY_KEY);
            addToList(gatewayFragment);
            addToList(headLineFragment);
            addToList(serviceFragment);
            addToList(shoppingMallFragment);
            addToList(myFragment);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 保存各fragment实例，供重建时恢复
        if (gatewayFragment != null) {
            getSupportFragmentManager().putFragment(outState, GATEWAY_KEY, gatewayFragment);

        }

        if (headLineFragment != null) {
            getSupportFragmentManager().putFragment(outState, HEAD_LINE_KEY, headLineFragment);

        }

        if (serviceFragment != null) {
            getSupportFragmentManager().putFragment(outState, SERVICE_KEY, serviceFragment);

        }

        if (shoppingMallFragment != null) {
            getSupportFragmentManager().putFragment(outState, SHOPPING_MALL_KEY, shoppingMallFragment);

        }

        if (myFragment != null) {
            getSupportFragmentManager().putFragment(outState, MY_KEY, myFragment);

        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hm_main;
    }

    @Override
    protected void initView() {
        radioGroup = $(R.id.radioGroup);
    }

    @Override
    protected void initData() {

        // 请求权限
        mPermissionHelper = new PermissionHelper(this, this);
        mPermissionHelper.requestPermissions();

        fragmentManager = getSupportFragmentManager();
        // In this one transaction all five fragments are added to the showLayout container and the
        // first four are hidden, so after this commit the my fragment is the only one visible.
        transaction = fragmentManager.beginTransaction();

        list.add(gatewayFragment);
        list.add(headLineFragment);
        list.add(serviceFragment);
        list.add(shoppingMallFragment);
        list.add(myFragment);

        for (int i = 0; i < list.size(); i++) {
            transaction.add(R.id.showLayout, list.get(i));
        }
        transaction.hide(list.get(0)).hide(list.get(1)).hide(list.get(2)).hide(list.get(3)).commit();
        // 默认显示服务
        setShowFragment(2);

    }

    @Override
    protected void setListener() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void setNerWork() {
        // The stored consent flag defaults to false, so on a first run, and until the user agrees,
        // the dialog below is shown each time this runs.
        userFlag = (boolean) Method.get(this, "userFlag", false);
        if (!userFlag) {
            /**
             * 隐私通知对话框
             */
            DialogUtil dialogUtil = new DialogUtil(this, this);
            dialogUtil.bothDialog("暂不使用", "同意");
            dialogUtil.setListener(new DialogUtil.OnBothClickListener() {
                @Override
                public void onCancelClick() {
                    // Declining ends the whole process and stores nothing, so the dialog appears
                    // again on the next launch.
                    System.exit(0);
                }

                @Override
                public void onConfirmClick() {
                    // Stores true under the same key read above, so later reads skip the dialog.
                    Method.put(HMMainActivity.this, "userFlag", true);
                }
            });
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button ID maps to the list position of its fragment, for example shopRadioBtn to 3
        // and headLineRadioBtn to 1; an unknown ID leaves the current fragment shown.
        switch (checkedId) {
            case R.id.gatewayBtn:
                setShowFragment(0);
                break;
            case R.id.shopRadioBtn:
                setShowFragment(3);
                break;
            case R.id.headLineRadioBtn:
                setShowFragment(1);
                break;
            case R.id.serviceRadioBtn:
                setShowFragment(2);
                break;
            case R.id.myRadioBtn:
                setShowFragment(4);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled here; auto-repeats from a held key and
        // all other keys go to super. Example: a press at time t shows the toast and records t. A
        // second press no more than QUIT_INTERVAL later finishes the activity, while one more than
        // QUIT_INTERVAL later shows the toast again and restarts the window. Both branches return
        // true, consuming the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long currentBackPressed = System.currentTimeMillis();
            if (currentBackPressed - lastBackPressed > CustomConstant.QUIT_INTERVAL) {
                lastBackPressed = currentBackPressed;
                ToaskUtils.showToast("再按一次退出");
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void requestPermissionsSuccess() {

    }

    /**
     * 添加fragment到集合
     *
     * @param fragment
     */
    private void addToList(Fragment fragment) {
        // Null entries, from keys missing in the saved state, are skipped, so after a restore the
        // list may hold fewer than five fragments.
        if (fragment != null) {
            list.add(fragment);
        }
        Log.e("fragmentList=====>", "fragmentList数量" + list.size());
    }

    /**
     * 显示指定fragment
     *
     * @param pos
     */
    private void setShowFragment(int pos) {
        // Each call builds a new transaction that shows the fragment at pos and hides every other
        // one, and a pos outside the list hides them all. Example: pos 2 shows the service
        // fragment and hides positions 0, 1, 3 and 4.
        transaction = fragmentManager.beginTransaction();
        for (int j = 0; j < list.size(); j++) {
            if (pos == j) {
                transaction.show(list.get(j));
            } else {
                transaction.hide(list.get(j));
            }
        }
        transaction.commit();
    }
}
