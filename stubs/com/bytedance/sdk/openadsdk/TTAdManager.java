// Stand-in for the ad SDK's manager: it hands out loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    // The stand-in's ads need no permission.
    public void requestPermissionIfNecessary(Context context) {
    }
}
