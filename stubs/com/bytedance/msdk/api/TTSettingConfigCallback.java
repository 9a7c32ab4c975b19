// Stand-in of the Mobrain mediation SDK (a closed ad SDK that no registry serves); a real app uses the real SDK.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
