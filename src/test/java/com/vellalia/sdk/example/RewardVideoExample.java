/*
 * Drives the library as a game would, with Robolectric as the Android host. GameActivity readies
 * both videos in onCreate, then the test asks for the regular video and the high-value one in
 * turn, idling the main looper after each so the queued loads and plays finish. printingCallback
 * tags each event with its video, and the output is read by eye, since nothing is asserted.
 */
package com.vellalia.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.msdk.api.StandInSettings;
import com.vellalia.sdk.RewardVideoCallback;
import com.vellalia.sdk.mobrain.HVRewardUtil;
import com.vellalia.sdk.mobrain.MobrainAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * A game using the library, with Robolectric as the Android host:
 * mvn -q test -Dtest=RewardVideoExample
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoExample {

    /** The game's part. */
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // MobrainAd.init starts the first regular-video load, at once if the SDK config has
            // loaded and otherwise once it loads on the main looper, as RewardVideoJobsTest
            // checks.
            MobrainAd.getInstance().init(this);
            HVRewardUtil.getInstance().init(this);
        }
    }

    static RewardVideoCallback printingCallback(String video) {
        return new RewardVideoCallback() {
            public void videoLoad() {
                System.out.println(video + ": videoLoad");
            }

            public void videoStart(double ecpm, String adnId, String rit) {
                System.out.println(video + ": videoStart ecpm=" + ecpm + " adnId=" + adnId + " rit=" + rit);
            }

            public void videoClick(String adnId, String rit) {
                System.out.println(video + ": videoClick adnId=" + adnId + " rit=" + rit);
            }

            public void videoComplete() {
                System.out.println(video + ": videoComplete");
            }

            public void videoError(String msg) {
                System.out.println(video + ": videoError " + msg);
            }
        };
    }

    /** The host's part. */
    @Test
    public void showBothVideos() {
        ShadowLog.stream = System.out;
        // With ecpm "1234.5", the regular video prints 12.35 (1234.5 / 100 = 12.345, rounded to
        // two places) and the high-value one prints 12.345.
        StandInSettings.ecpm = "1234.5";
        Robolectric.buildActivity(GameActivity.class).setup();

        MobrainAd.getInstance().showVideoAd(printingCallback("regular video"));
        // Loads and plays are posted to the main looper, so a video prints nothing until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        HVRewardUtil.getInstance().showReward(printingCallback("high-value video"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
