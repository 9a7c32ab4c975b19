/*
 * Runs the same error-path checks for the regular video and the high-value one. Each parameter row
 * gives a label, a way to start a load, a way to show with the game's callback and a way to ask
 * whether a video is ready. StandInSettings decides how the next load or show goes, and each test
 * compares the whole events list.
 */
package com.vellalia.sdk.mobrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.StandInSettings;
import com.vellalia.sdk.RewardVideoCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The error paths of the regular video (through MobrainAd) and of the high-value one. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RewardVideoErrorPathTest extends RewardVideoTestBase {
    /**
     * Under default settings, ecpm "1000" / 100 gives 10.0, with platform id 1 and the rit set in
     * StandInSettings.reset.
     */
    private static final String START = "start 10.0 1 stand-in-rit";

    /**
     * The regular row loads through LVRewardUtil but shows through MobrainAd.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> videos() {
        return List.of(
                new Object[] {"regular",
                        (Runnable) () -> LVRewardUtil.getInstance().loadReward(),
                        (Consumer<RewardVideoCallback>) c -> MobrainAd.getInstance().showVideoAd(c),
                        (BooleanSupplier) () -> LVRewardUtil.getInstance().isLoaded()},
                new Object[] {"high value",
                        (Runnable) () -> HVRewardUtil.getInstance().loadReward(),
                        (Consumer<RewardVideoCallback>) c -> HVRewardUtil.getInstance().showReward(c),
                        (BooleanSupplier) () -> HVRewardUtil.getInstance().isLoaded()});
    }

    private final Runnable load;
    private final Consumer<RewardVideoCallback> show;
    private final BooleanSupplier isLoaded;

    public RewardVideoErrorPathTest(String name, Runnable load, Consumer<RewardVideoCallback> show,
                                    BooleanSupplier isLoaded) {
        this.load = load;
        this.show = show;
        this.isLoaded = isLoaded;
    }

    @Before
    public void initUtils() {
        LVRewardUtil.getInstance().init(activity);
        HVRewardUtil.getInstance().init(activity);
    }

    @Test
    public void failedLoadGivesVideoErrorAndPendingShowRunsOnNextGoodLoad() {
        // show comes with nothing loaded, so it starts a load that fails, and the only event is
        // the error, with no videoLoad.
        StandInSettings.loadError = new AdError(20001, "no fill");
        show.accept(callback);
        idle();
        assertEquals(List.of("error"), events);

        StandInSettings.loadError = null;
        load.run();
        idle();
        // The good load fills the waiting show, giving load, START and complete; the reload after
        // the show adds the last load.
        assertEquals(List.of("error", "load", START, "complete", "load"), events);
    }

    @Test
    public void showDuringLoadWaitsForThatLoadInsteadOfStartingAnother() {
        // show is called while the load is still queued, and a single load before START shows it
        // waited for that load.
        load.run();
        show.accept(callback);
        idle();
        assertEquals(List.of("load", START, "complete", "load"), events);
    }

    @Test
    public void closeBeforeRewardGivesVideoErrorAndReloads() {
        // This load finishes before the callback is handed over, so it is not recorded and events
        // start at START.
        load.run();
        idle();
        StandInSettings.closeBeforeReward = true;
        show.accept(callback);
        idle();
        assertEquals(List.of(START, "error", "load"), events);
        assertTrue(isLoaded.getAsBoolean());
    }

    @Test
    public void failedShowAndVideoErrorGiveVideoError() {
        load.run();
        idle();
        // A failed show leaves the loaded ad ready, so the second show below plays with no new
        // load.
        StandInSettings.showError = new AdError(30001, "show failed");
        show.accept(callback);
        idle();
        assertEquals(List.of("error"), events);

        // The video errors, then closes unverified: videoError for each.
        StandInSettings.showError = null;
        StandInSettings.videoError = true;
        show.accept(callback);
        idle();
        // Events are the failed show, START, videoError from the video error, a second videoError
        // from the unverified close, and the reload.
        assertEquals(List.of("error", START, "error", "error", "load"), events);
    }

    @Test
    public void clickGivesVideoClickWithNetworkIdAndRit() {
        // The platform id comes back as the string "3" in both videoStart and videoClick.
        StandInSettings.adNetworkPlatformId = 3;
        StandInSettings.adNetworkRitId = "rit-7";
        StandInSettings.click = true;
        load.run();
        idle();
        show.accept(callback);
        idle();
        assertEquals(List.of("start 10.0 3 rit-7", "click 3 rit-7", "complete", "load"), events);
    }
}
