// Stand-in of the Mobrain mediation SDK (a closed ad SDK that no registry serves); a real app uses the real SDK.
// What the ad network and the viewer do. Only tests and the example set these; the library reads none.
package com.bytedance.msdk.api;

public class StandInSettings {
    /** The loaded ad's network figures. */
    public static String ecpm;
    public static int adNetworkPlatformId;
    public static String adNetworkRitId;
    /** Non-null: a load fails with it. */
    public static AdError loadError;
    /** Non-null: a show fails with it. */
    public static AdError showError;
    /** On show: the viewer clicks; the video errors; the viewer closes before the reward. */
    public static boolean click;
    public static boolean videoError;
    public static boolean closeBeforeReward;

    static {
        reset();
    }

    /** Back to a load that fills and a viewer who watches to the reward, with no config loaded. */
    public static void reset() {
        ecpm = "1000";
        adNetworkPlatformId = 1;
        adNetworkRitId = "stand-in-rit";
        loadError = null;
        showError = null;
        click = false;
        videoError = false;
        closeBeforeReward = false;
        TTMediationAdSdk.configLoaded = false;
        TTMediationAdSdk.configCallbacks.clear();
    }
}
