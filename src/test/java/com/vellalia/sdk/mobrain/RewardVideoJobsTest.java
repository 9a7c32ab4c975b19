/*
 * Checks when loads happen. MobrainAd.init waits for the SDK config; showVideoAd loads, plays once
 * and reloads; timer ticks load only when no video is ready. It also checks the high-value video's
 * unrounded ecpm, the kept user id and round's scale check. Each test runs the main looper by hand
 * with idle.
 */
package com.vellalia.sdk.mobrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.StandInSettings;
import com.vellalia.sdk.IDUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoJobsTest extends RewardVideoTestBase {

    @Test
    public void initLoadsFirstVideoWhenConfigComesLater() {
        MobrainAd.getInstance().init(activity);
        // TTMediationAdSdk posts the config load to the main looper, so right after init nothing
        // is loading yet.
        assertFalse(LVRewardUtil.getInstance().isLoading());
        idle();
        assertTrue(LVRewardUtil.getInstance().isLoaded());
    }

    @Test
    public void initLoadsFirstVideoAtOnceWhenConfigIsLoaded() {
        TTAdManagerHolder.init(activity);
        idle();
        MobrainAd.getInstance().init(activity);
        assertTrue(LVRewardUtil.getInstance().isLoading());
        idle();
        assertTrue(LVRewardUtil.getInstance().isLoaded());
    }

    @Test
    public void showVideoAdLoadsThenShowsOnceWithRoundedEcpmAndReloads() {
        StandInSettings.ecpm = "1234.5";
        LVRewardUtil.getInstance().init(activity);
        MobrainAd.getInstance().showVideoAd(callback);
        idle();
        // 1234.5 / 100 = 12.345, which the regular video rounds to 12.35.
        assertEquals(List.of("load", "start 12.35 1 stand-in-rit", "complete", "load"), events);
        assertTrue(LVRewardUtil.getInstance().isLoaded());
    }

    @Test
    public void timerTickLoadsOnlyWhenNoVideoIsReady() throws InterruptedException {
        MobrainAd ad = MobrainAd.getInstance();
        // 20 ms replaces the 30 s delay and 60 s period that stopTimer restores, so ticks arrive
        // within the test.
        ad.delayTime = 20;
        ad.periodTime = 20;
        StandInSettings.loadError = new AdError(20001, "no fill");
        ad.init(activity);
        idle();
        assertFalse(LVRewardUtil.getInstance().isLoaded());

        StandInSettings.loadError = null;
        // The timer runs in real time, so the loop sleeps, then idles so a tick's load can finish;
        // it gives up after about 100 × 10 ms.
        for (int i = 0; i < 100 && !LVRewardUtil.getInstance().isLoaded(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(LVRewardUtil.getInstance().isLoaded());

        // A tick that loaded again now would replace the ready video with one that fails.
        StandInSettings.loadError = new AdError(20001, "no fill");
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(LVRewardUtil.getInstance().isLoaded());
    }

    @Test
    public void highValueVideoShowsAtOnceAfterLoadWithUnroundedEcpm() {
        StandInSettings.ecpm = "1234.5";
        HVRewardUtil.getInstance().init(activity);
        HVRewardUtil.getInstance().loadReward();
        idle();
        assertTrue(HVRewardUtil.getInstance().isLoaded());
        HVRewardUtil.getInstance().showReward(callback);
        idle();
        // There is no load event because the load finished before the callback was given.
        assertEquals(List.of("start 12.345 1 stand-in-rit", "complete", "load"), events);
    }

    @Test
    public void userIdStaysTheSameAcrossCallsAndActivities() {
        String userId = IDUtil.getUserId(activity);
        assertFalse(userId.isEmpty());
        // A second activity of the same app reads the same SharedPreferences, so it gets the id
        // made on the first call.
        Activity another = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(userId, IDUtil.getUserId(another));
    }

    @Test
    public void roundRejectsNegativeScale() {
        assertThrows(IllegalArgumentException.class, () -> LVRewardUtil.getInstance().round(12.345, -1));
    }
}
