// Stand-in for the ad SDK's TTAdConfig: the stand-in SDK reads only the app id.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId = "";

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        // What follows tunes the SDK's own screens and downloads, which the stand-in has not.
        public Builder useTextureView(boolean use) { return this; }

        public Builder appName(String name) { return this; }

        public Builder titleBarTheme(int theme) { return this; }

        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder directDownloadNetworkType(int... types) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder asyncInit(boolean async) { return this; }

        public TTAdConfig build() { return config; }
    }
}
