/*
 * Wraps the mediation SDK's TTRewardAd for the regular reward slot id. loadReward builds and
 * requests a fresh ad; showReward shows a ready ad, or flags the request so the load callback
 * shows it later. The listener passes click, show, error and reward events on to the caller's
 * RewardVideoCallback. Loading and showing are posted through mHandler, and every close triggers a
 * reload. The show event reports ecpm divided by 100, rounded half-up to two decimals by round.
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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class LVRewardUtil {


    public static LVRewardUtil instance;
    /**
     * Cleared by any of the three load callbacks; showReward checks it so it does not start a
     * competing load, and MobrainAd's timer checks it too.
     */
    private boolean isLoading;
    /**
     * A new instance replaces the old one on each load, so the listener always reports figures for
     * the latest ad.
     */
    private TTRewardAd mTtRewardAd;
    private String TAG = "system.out";
    /**
     * Set by init; loadReward needs it for the ad, the orientation and the user id, so it must be
     * set before any load.
     */
    private Activity mActivity;
    /**
     * Holds the callback from the most recent showReward; every event checks it for null first.
     */
    private RewardVideoCallback mRewardVideoCallback;
    private final int LOAD_REWARD = 0;
    private final int SHOW_REWARD = 1;
    /**
     * Marks a show request made while no ad was ready; the next successful load consumes it.
     */
    private boolean isLoadAndShow;
    /**
     * Reset per showReward and set only by onRewardVerify; it decides whether a close is an error.
     */
    private boolean isVideoCompleted;

    /**
     * Returns the single shared instance, creating it the first time.
     */
    public static LVRewardUtil getInstance() {
        if (instance == null) {
            synchronized (LVRewardUtil.class) {
                instance = new LVRewardUtil();
            }
        }
        return instance;
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    /**
     * Bound to the Looper of the thread that constructs this singleton; SHOW_REWARD is posted only
     * once an ad is ready or has just loaded, so mTtRewardAd is non-null here.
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
        // Raised before the request starts, so overlapping showReward calls wait for this load.
        isLoading = true;
        Log.i(TAG, "------->>>>>>>>LVRewardUtil loadReward...........posId: "+ Contants.MOBRAIN_REWARD_POSID);
        mTtRewardAd = new TTRewardAd(mActivity, Contants.MOBRAIN_REWARD_POSID); //创建激励视频广告实例，posId为广告位id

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
        // The reward name, amount 3, style type 1 and the computed orientation go into the slot
        // along with the user id from IDUtil.
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(option)
                .setAdStyleType(1)//设置广告的样式
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID(IDUtil.getUserId(mActivity))//用户id
                .setOrientation(slotOrientation)//设置横竖屏
                .setMediaExtra("media_extra") //广告透传信息
                .build();

        mTtRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.e(TAG, "------->>>>>>>>mobrain LVRewardUtil onRewardVideoLoadFail........... " + adError);

                // The pending show flag is not cleared on failure, so the next load that succeeds
                // still shows the ad.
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
                String ecpm = mTtRewardAd.getPreEcpm();
                Log.i(TAG, "------->>>>>>>>mobrain LVRewardUtil onRewardVideoAdLoad........... " + ecpm);

                isLoading = false;
                if (mRewardVideoCallback != null) {
                    mRewardVideoCallback.videoLoad();
                }

                // Finishes a show that was deferred by showReward, clearing the flag first so it
                // fires only once.
                if(isLoadAndShow)
                {
                    isLoadAndShow = false;
                    mHandler.sendEmptyMessage(SHOW_REWARD);
                }
            }
        });
    }

    /**
     * Takes over the callback for later events and resets the reward flag, then shows now or waits
     * for a load.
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
     * The only listener given to showRewardAd; it forwards each event to the current callback.
     */
    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        @Override
        public void onRewardClick() {
            String ecpm = mTtRewardAd.getPreEcpm();
            int adnId = mTtRewardAd.getAdNetworkPlatformId();
            String networkRit = mTtRewardAd.getAdNetworkRitId();
            Log.v(TAG, "------->>>>>>>>LVRewardUtil onRewardClick..........." +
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
            Log.v(TAG, "------->>>>>>>>LVRewardUtil onRewardedAdShow...........ecpm: " + ecpm + " ,adNetworkPlatformId: " + adnId + " ,adNetworkRitId: " + networkRit);

            // For example, an ecpm string of "250" gives 2.5 here, and round then keeps two
            // decimals.
            double view_ecpm = Double.parseDouble(ecpm)/100;
            Log.v(TAG, "------->>>>>>>>onRewardedAdShow...........view_ecpm: "+view_ecpm);
            if (mRewardVideoCallback != null) {
                mRewardVideoCallback.videoStart(round(view_ecpm, 2), adnId+"", networkRit);
            }
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            Log.e(TAG, "------->>>>>>>>LVRewardUtil onRewardedAdShowFail........... " + adError);

            if (mRewardVideoCallback != null) {
                mRewardVideoCallback.videoError("");
            }
        }

        @Override
        public void onRewardedAdClosed() {
            Log.i(TAG, "------->>>>>>>>LVRewardUtil onRewardedAdClosed........... ");

            // Without a verified reward since showReward, the close is sent to the callback as
            // videoError.
            if(!isVideoCompleted)
            {
                if (mRewardVideoCallback != null) {
                    mRewardVideoCallback.videoError("");
                }
            }

            // Reloads unconditionally after each close so that another ad is ready soon.
            mHandler.sendEmptyMessage(LOAD_REWARD);
        }

        @Override
        public void onVideoComplete() {
            Log.i(TAG, "------->>>>>>>>LVRewardUtil onVideoComplete........... ");
        }

        @Override
        public void onVideoError() {
            Log.i(TAG, "------->>>>>>>>LVRewardUtil onVideoError........... ");

            if (mRewardVideoCallback != null) {
                mRewardVideoCallback.videoError("");
            }
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Log.i(TAG, "------->>>>>>>>LVRewardUtil onRewardVerify........... ");

            // Set ahead of the close event, which then skips the error report.
            isVideoCompleted = true;

            if (mRewardVideoCallback != null) {
                mRewardVideoCallback.videoComplete();
            }
        }

        @Override
        public void onSkippedVideo() {

        }

    };

    /**
     * Rounds half-up to scale decimals; for example round(12.345, 2) gives 12.35. A negative scale
     * throws IllegalArgumentException.
     */
    public double round(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }
        // Going through Double.toString keeps the short decimal form "12.345"; new
        // BigDecimal(double) would use the exact binary value, which may lie just below the
        // midpoint and round down.
        BigDecimal b = new BigDecimal(Double.toString(value));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the given scale with ROUND_HALF_UP performs the rounding.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isLoaded()
    {
        // False until loadReward has built an ad and the SDK reports it ready.
        return mTtRewardAd != null && mTtRewardAd.isReady();
    }
}
