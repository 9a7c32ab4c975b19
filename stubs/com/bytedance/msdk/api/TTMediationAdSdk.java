// Stand-in of the Mobrain mediation SDK (a closed ad SDK that no registry serves); a real app uses the real SDK.
// The mediation config loads on the main looper after initialize; then each registered callback hears configLoad.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {
    static boolean configLoaded;
    static final List<TTSettingConfigCallback> configCallbacks = new ArrayList<>();

    public static void initialize(Context context, TTAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            List<TTSettingConfigCallback> callbacks = new ArrayList<>(configCallbacks);
            configCallbacks.clear();
            for (TTSettingConfigCallback callback : callbacks) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }
}
