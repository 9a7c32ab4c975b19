package com.vellalia.sdk.mobrain;

import android.content.Context;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.vellalia.sdk.Contants;

/**
 * Starts the Mobrain mediation SDK with the game's app id.
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        TTMediationAdSdk.initialize(context, new TTAdConfig.Builder()
                .appId(Contants.MOBRAIN_APPID)
                .build());
    }
}
