// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the settings handed to TTAdSdk.init
// (the stand-in needs none of them).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
