/*
 * Loads and shows one rewarded video at a time for the high-value slot id, and passes its events
 * on to the caller's RewardVideoCallback. loadReward builds a fresh TTRewardAd and requests it.
 * showReward either shows an ad that is already ready or sets isLoadAndShow, so the load callback
 * shows the ad when it arrives. Both loading and showing are posted through mHandler, so they run
 * on the thread that built this instance. Every close starts a reload, and the reward-verify event
 * decides whether that close counts as an error.
 */
package com.vellalia.sdk.mobrain;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.vellalia.sdk.Contants;
import com.vellalia.sdk.IDUtil;
import com.vellalia.sdk.RewardVideoCallback;

import java.util.HashMap;
import java.util.Map;

public class HVRewardUtil {


    public static HVRewardUtil instance;
    /**
     * True from the start of loadReward until the request fails, caches or reports the ad loaded;
     * showReward reads it so it does not start a second load.
     */
    private boolean isLoading;
    /**
     * Replaced by every loadReward, so the show listener reads ecpm and network ids from the most
     * recently built ad.
     */
    private TTRewardAd mTtRewardAd;
    private String TAG = "system.out";
    /**
     * Set only by init; loadReward uses it to build the ad and to read the orientation and user
     * id, so init must run first.
     */
    private Activity mActivity;
    /**
     * Callback from the latest showReward; events that arrive before any showReward are dropped by
     * the null checks.
     */
    private RewardVideoCallback mRewardVideoCallback;
    private final int LOAD_REWARD = 0;
    private final int SHOW_REWARD = 1;
    private boolean isLoadAndShow;
    /**
     * Reset by showReward and set by onRewardVerify; onRewardedAdClosed reports an error while it
     * is still false.
     */
    private boolean isVideoCompleted;

    public static HVRewardUtil getInstance() {
        if (instance == null) {
            synchronized (HVRewardUtil.class) {
                instance = new HVRewardUtil();
            }
        }
        return instance;
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object.
     * SHOW_REWARD is posted only after an isReady check or a load callback, so mTtRewardAd is set
     * by then.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case LOAD_REWARD:
                    loadReward();
                    break;
                case SHOW_REWARD:
                    mTtRewardAd.showRewardAd(mActivity,mTTRewardedAdListener);
                    break;
            }
        }
    };


    public void loadReward() {
        // Set before the request, so a showReward that arrives during the load waits for it.
        isLoading = true;
        Log.i(TAG, "------->>>>>>>>HVRewardUtil loadReward...........posId: "+ Contants.MOBRAIN_REWARD_HIGH_VALUE_POSID);
        mTtRewardAd = new TTRewardAd(mActivity, Contants.MOBRAIN_REWARD_HIGH_VALUE_POSID); //创建激励视频广告实例，posId为广告位id

        TTVideoOption option = new TTVideoOption.Builder()
                .setMuted(true)//广告视频素材的播放是否是静音的
                .setAdmobAppVolume(0.0f)
                .build();

        int orientation = mActivity.getResources().getConfiguration().orientation;
        // 竖屏传 1，其余传 2
        int slotOrientation = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 1 : 2;
        Map<String, Object> mediaExtra = new HashMap<>();
        mediaExtra.put("pangle","pangle media_extra");
        mediaExtra.put("gdt","gdt custom data");
        // The reward name and amount 3 are fixed here; the user id comes from IDUtil for the
        // stored activity.
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(option)
                .setAdStyleType(1)//设置广告的样式
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID(IDUtil.getUserId(mActivity))//用户id
                .setOrientation(slotOrientation)//设置横竖屏
                .setMediaExtra("media_extra") //广告透传信息
                .build();

        // The result arrives asynchronously; whichever of the three load callbacks fires clears
        // isLoading.
        mTtRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.e(TAG, "------->>>>>>>>mobrain HVRewardUtil onRewardVideoLoadFail........... " + adError);

                // isLoadAndShow stays set here, so a pending show request carries over to the next
                // load that succeeds.
                isLoading = false;
                if (mRewardVideoCallback != null) {
                    mRewardVideoCallback.videoError("");
                }
            }

            @Override
            public void onRewardVideoCached() {
                isLoading = false;
            }

            @Override
            public void onRewardVideoAdLoad() {
                Log.i(TAG, "------->>>>>>>>mobrain HVRewardUtil onRewardVideoAdLoad........... ");

                isLoading = false;
                if (mRewardVideoCallback != null) {
                    mRewardVideoCallback.videoLoad();
                }

                // The flag is cleared before posting, so one deferred request shows the ad only
                // once.
                if(isLoadAndShow)
                {
                    isLoadAndShow = false;
                    mHandler.sendEmptyMessage(SHOW_REWARD);
                }
            }
        });
    }

    /**
     * Replaces the callback for all later events and clears the completion flag before choosing
     * between showing now and loading first.
     */
    public void showReward(RewardVideoCallback callback) {
        mRewardVideoCallback = callback;
        isVideoCompleted = false;

        if(mTtRewardAd != null && mTtRewardAd.isReady())
        {
            mHandler.sendEmptyMessage(SHOW_REWARD);
        }else
        {
            isLoadAndShow = true;
            // A load in progress shows the ad when it ends; another load would replace its ad.
            if (!isLoading)
                mHandler.sendEmptyMessage(LOAD_REWARD);

        }
    }


    /**
     * Passed to each showRewardAd call; it reads ecpm and network ids from the current mTtRewardAd
     * and forwards events to mRewardVideoCallback.
     */
    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        @Override
        public void onRewardClick() {
            String ecpm = mTtRewardAd.getPreEcpm();
            int adnId = mTtRewardAd.getAdNetworkPlatformId();
            String networkRit = mTtRewardAd.getAdNetworkRitId();
            Log.v(TAG, "------->>>>>>>>HVRewardUtil onRewardClick..........." +
                    "ecpm: " + ecpm + " ,adNetworkPlatformId: " + adnId + " ,adNetworkRitId: " + networkRit);


            if (mRewardVideoCallback != null) {
                mRewardVideoCallback.videoClick(adnId+"", networkRit);
            }
        }

        @Override
        public void onRewardedAdShow() {
            String ecpm = mTtRewardAd.getPreEcpm();
            int adnId = mTtRewardAd.getAdNetworkPlatformId();
            String networkRit = mTtRewardAd.getAdNetworkRitId();
            Log.v(TAG, "------->>>>>>>>HVRewardUtil onRewardedAdShow...........ecpm: " + ecpm + " ,adNetworkPlatformId: " + adnId + " ,adNetworkRitId: " + networkRit);


            if (mRewardVideoCallback != null) {
                // The ecpm string is parsed and divided by 100 before it is passed on; for example
                // "250" gives 2.5.
                mRewardVideoCallback.videoStart(Double.parseDouble(ecpm)/100, adnId+"", networkRit);
            }
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            Log.e(TAG, "------->>>>>>>>HVRewardUtil onRewardedAdShowFail........... " + adError);

            if (mRewardVideoCallback != null) {
                mRewardVideoCallback.videoError("");
            }
        }

        @Override
        public void onRewardedAdClosed() {
            Log.i(TAG, "------->>>>>>>>HVRewardUtil onRewardedAdClosed........... ");

            // A close with no onRewardVerify since the last showReward is reported as an error;
            // after a verified reward the close reports nothing.
            if(!isVideoCompleted)
            {
                if (mRewardVideoCallback != null) {
                    mRewardVideoCallback.videoError("");
                }
            }

            // Starts a fresh load after every close, rewarded or not, so the next showReward can
            // find a ready ad.
            mHandler.sendEmptyMessage(LOAD_REWARD);
        }

        @Override
        public void onVideoComplete() {
            Log.i(TAG, "------->>>>>>>>HVRewardUtil onVideoComplete........... ");
        }

        @Override
        public void onVideoError() {
            Log.i(TAG, "------->>>>>>>>HVRewardUtil onVideoError........... ");

            if (mRewardVideoCallback != null) {
                mRewardVideoCallback.videoError("");
            }
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Log.i(TAG, "------->>>>>>>>HVRewardUtil onRewardVerify........... ");

            // Must be set before the close event, so that onRewardedAdClosed reports no error for
            // a rewarded view.
            isVideoCompleted = true;

            if (mRewardVideoCallback != null) {

                mRewardVideoCallback.videoComplete();
            }
        }

        @Override
        public void onSkippedVideo() {

        }

    };

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Needs a built ad that the SDK reports ready; false before the first loadReward.
     */
    public boolean isLoaded()
    {
        return mTtRewardAd != null && mTtRewardAd.isReady();
    }
}
