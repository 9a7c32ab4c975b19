// Stand-in of the Mobrain mediation SDK (a closed ad SDK that no registry serves); a real app uses the real SDK.
// A load fills from StandInSettings; a show plays the ad out as StandInSettings says the viewer does.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInSettings;

public class TTRewardAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean ready;
    private String preEcpm;
    private int adNetworkPlatformId;
    private String adNetworkRitId;

    public TTRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores the slot and fills from StandInSettings; the real SDK requests the ad with the slot.
     */
    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        mainHandler.post(() -> {
            if (StandInSettings.loadError != null) {
                callback.onRewardVideoLoadFail(StandInSettings.loadError);
                return;
            }
            preEcpm = StandInSettings.ecpm;
            adNetworkPlatformId = StandInSettings.adNetworkPlatformId;
            adNetworkRitId = StandInSettings.adNetworkRitId;
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Nothing plays: the whole show runs at once in one posted task, unlike the real SDK's
     * on-screen video.
     */
    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        mainHandler.post(() -> {
            if (!ready) {
                listener.onRewardedAdShowFail(new AdError(-1, "no ad loaded for " + adUnitId));
                return;
            }
            if (StandInSettings.showError != null) {
                listener.onRewardedAdShowFail(StandInSettings.showError);
                return;
            }
            ready = false;
            listener.onRewardedAdShow();
            if (StandInSettings.click) {
                listener.onRewardClick();
            }
            if (StandInSettings.videoError) {
                listener.onVideoError();
            } else if (!StandInSettings.closeBeforeReward) {
                listener.onVideoComplete();
                listener.onRewardVerify(new RewardItem());
            }
            listener.onRewardedAdClosed();
        });
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public int getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }
}
