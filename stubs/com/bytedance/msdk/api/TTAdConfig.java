// Stand-in of the Mobrain mediation SDK (a closed ad SDK that no registry serves); a real app uses the real SDK.
package com.bytedance.msdk.api;

public class TTAdConfig {
    private String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
