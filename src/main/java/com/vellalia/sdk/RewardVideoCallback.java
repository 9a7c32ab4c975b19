package com.vellalia.sdk;

/**
 * What the game hears of a rewarded video. The game implements it and hands it to
 * MobrainAd.showVideoAd or HVRewardUtil.showReward.
 */
public interface RewardVideoCallback {

    void videoLoad();

    /** ecpm is the network's ecpm divided by 100; adnId and rit name the network and its ad unit. */
    void videoStart(double ecpm, String adnId, String rit);

    void videoClick(String adnId, String rit);

    /** The reward was verified. */
    void videoComplete();

    /** A load or a show failed, the video errored, or it closed before the reward. */
    void videoError(String msg);
}
