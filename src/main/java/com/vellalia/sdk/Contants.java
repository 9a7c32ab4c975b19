package com.vellalia.sdk;

/**
 * The Mobrain ids of the game. These are placeholders: a game puts its own app id and ad position
 * ids here.
 */
public class Contants {
    public static final String MOBRAIN_APPID = "5000000";
    public static final String MOBRAIN_REWARD_POSID = "900000001";
    public static final String MOBRAIN_REWARD_HIGH_VALUE_POSID = "900000002";
}
