// Stand-in of the Mobrain mediation SDK (a closed ad SDK that no registry serves); a real app uses the real SDK.
package com.bytedance.msdk.api;

/**
 * Only stores the values; the stub TTRewardAd never reads a slot, whereas the real SDK sends them
 * with its ad request.
 */
public class AdSlot {
    private TTVideoOption videoOption;
    private int adStyleType;
    private String rewardName;
    private int rewardAmount;
    private String userID;
    private int orientation;
    private String mediaExtra;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setTTVideoOption(TTVideoOption option) {
            slot.videoOption = option;
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            slot.adStyleType = adStyleType;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
