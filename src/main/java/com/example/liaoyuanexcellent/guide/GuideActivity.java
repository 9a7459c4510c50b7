/*
 * Shows the guide layout for a short delay, then hands off to the main screen. initData starts one
 * two-second CountDownTimer whose onFinish calls SimpleActivity with HMMainActivity and finishes
 * this activity. onDestroy cancels the timer so that hand-off cannot fire after this screen is
 * gone.
 */
package com.example.liaoyuanexcellent.guide;

import android.os.CountDownTimer;

import com.example.liaoyuanexcellent.R;
import com.example.liaoyuanexcellent.base.BaseActivity;
import com.example.liaoyuanexcellent.main.HMMainActivity;

public class GuideActivity extends BaseActivity {

    private CountDownTimer timer;
    /**
     * 倒计时总时长(毫秒)
     */
    private int TIME = 2 * 1000;


    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The null check keeps a repeated initData call from starting a second timer.
        if (timer == null) {
            //设置倒计时,倒计时总时间为2秒,每隔1秒回调一次方法
            timer = new CountDownTimer(TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    SimpleActivity(HMMainActivity.class);
                    finish();
                }
            };
            timer.start();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setNerWork() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops onFinish from running, and nulling the field keeps the same null
            // check used in initData consistent.
            timer.cancel();
            timer = null;
        }
    }
}
