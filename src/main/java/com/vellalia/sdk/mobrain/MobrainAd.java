/*
 * Sets up ad mediation and keeps the LVRewardUtil reward ad preloaded. init stores the activity,
 * initialises TTAdManagerHolder, hands the activity to LVRewardUtil, starts a timer and requests
 * the first ad. That first request runs at once if the SDK config is already loaded, and otherwise
 * from the config callback. The timer posts LOAD_AD every 60 seconds after a 30-second delay.
 * showVideoAd forwards to LVRewardUtil.
 */
package com.vellalia.sdk.mobrain;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.vellalia.sdk.RewardVideoCallback;

import java.util.Timer;
import java.util.TimerTask;

public class MobrainAd {
   private static MobrainAd instance;
    public static String TAG = "system.out";
    private static Activity mActivity;
    private final int LOAD_AD = 0;

    public static MobrainAd getInstance() {
        if (instance == null) {
            synchronized (MobrainAd.class) {
                instance = new MobrainAd();
            }
        }
        return instance;
    }

    /**
     * TimerTask runs on the Timer's own thread; posting here moves the load onto the thread that
     * built this handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case LOAD_AD:
                    // Checks both flags so that a tick neither replaces a ready ad nor starts a
                    // second load.
                    if(!LVRewardUtil.getInstance().isLoaded() && !LVRewardUtil.getInstance().isLoading())
                        LVRewardUtil.getInstance().loadReward();
                    break;

            }
        }
    };


    long delayTime = 30 * 1000;
    long periodTime = 60 * 1000;

    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.v(TAG, "load ad 在config 回调中加载广告");

            loadVideoAd();
        }
    };

    Timer timer;
    public void startTimer()
    {
        // Each call replaces the Timer, so a second init leaves only one running.
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                mHandler.sendEmptyMessage(LOAD_AD);
            }
        }, delayTime, periodTime);
    }

    public void init(Activity activity) {
        mActivity = activity;
        //初始化TT-SDK
        TTAdManagerHolder.init(mActivity);

        // Must come before loadAdWithCallback, because loadReward reads the activity set here.
        LVRewardUtil.getInstance().init(mActivity);

        startTimer();
        loadAdWithCallback();
    }




    private void random(int low,int high)
    {
        int num = (int) (Math.random() * (high - low) + low);
    }

    private void loadAdWithCallback() {
         //判断config是否加载成功，如果加载成功直接加载广告
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.v(TAG, "load ad 当前config配置存在，直接加载广告");
            loadVideoAd();
            return;
        }
        //如果广告的全局config配置不存在，则需要先请求config配置
        Log.v(TAG, "load ad 当前config配置不存在，正在请求config配置....");
        TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
    }


    private void loadVideoAd() {

        // Unlike the timer path, this starts a load without checking isLoaded or isLoading.
        LVRewardUtil.getInstance().loadReward();
    }



    public void showVideoAd(RewardVideoCallback callback)
    {
        LVRewardUtil.getInstance().showReward(callback);
    }



}
