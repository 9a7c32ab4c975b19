/*
 * Shared setup for the reward-video tests. Before each test it resets StandInSettings, clears the
 * LVRewardUtil and HVRewardUtil instances and builds a new activity; after each it stops
 * MobrainAd's timer and restores its timings. callback turns every event into a short string in
 * events.
 */
package com.vellalia.sdk.mobrain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.msdk.api.StandInSettings;
import com.vellalia.sdk.RewardVideoCallback;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Resets what the tests change, and records what the game's callback hears. */
public abstract class RewardVideoTestBase {
    protected Activity activity;
    protected final List<String> events = new ArrayList<>();
    /**
     * videoError records "error" without its message, so tests match on the order of events alone.
     */
    protected final RewardVideoCallback callback = new RewardVideoCallback() {
        public void videoLoad() {
            events.add("load");
        }

        public void videoStart(double ecpm, String adnId, String rit) {
            events.add("start " + ecpm + " " + adnId + " " + rit);
        }

        public void videoClick(String adnId, String rit) {
            events.add("click " + adnId + " " + rit);
        }

        public void videoComplete() {
            events.add("complete");
        }

        public void videoError(String msg) {
            events.add("error");
        }
    };

    @Before
    public void resetLibraryAndStandIn() {
        // reset also marks the SDK config as not loaded and drops registered config callbacks.
        StandInSettings.reset();
        LVRewardUtil.instance = null;
        HVRewardUtil.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopTimer() {
        MobrainAd ad = MobrainAd.getInstance();
        if (ad.timer != null) {
            ad.timer.cancel();
            ad.timer = null;
        }
        ad.delayTime = 30 * 1000;
        ad.periodTime = 60 * 1000;
    }

    /**
     * Runs the tasks due on the main looper, where TTMediationAdSdk and TTRewardAd post their
     * work.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
