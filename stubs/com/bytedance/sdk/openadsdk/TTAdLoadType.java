// Stand-in for the ad SDK's load types: what a request is for.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { PRELOAD }
