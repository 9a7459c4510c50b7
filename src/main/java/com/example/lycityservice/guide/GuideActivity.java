/*
 * Splash screen that waits TIME milliseconds, then opens HMMainActivity and closes itself; the
 * countdown timer is created once in initData and cancelled in onDestroy.
 */
package com.example.lycityservice.guide;

import android.os.CountDownTimer;

import com.example.lycityservice.R;
import com.example.lycityservice.base.BaseActivity;
import com.example.lycityservice.main.HMMainActivity;

/**
 * 启动页
 */
public class GuideActivity extends BaseActivity {

    private CountDownTimer timer;
    /**
     * Total splash length in milliseconds passed to the CountDownTimer; the 1000 ms interval only
     * drives the empty onTick.
     */
    private int TIME = 2000;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void setNerWork() {

    }

    @Override
    protected void initData() {
        // The null check keeps a repeated initData from starting a second timer.
        if (timer == null) {
            timer = new CountDownTimer(TIME, 1000) {

                // 时间走完跳转方法
                @Override
                public void onFinish() {
                SimpleActivity(HMMainActivity.class);
                // finish() takes the splash off the back stack, so pressing back in the main
                // screen does not return here.
                finish();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            };
            timer.start();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening the main screen after the splash has already been
        // left.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
