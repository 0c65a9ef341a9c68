/*
 * Plays the preloaded reward video only when an ad is held and reported as cached; otherwise it
 * tells the game through noVideoToShow.
 */
package org.xo.libs;

import com.bytedance.sdk.openadsdk.TTAdConstant;

final class ShowVideoTask implements Runnable
{
    @Override
    public void run()
    {
        if(NativeADUtils.mttRewardVideoAd != null && NativeADUtils.rewardVideoIsLoaded)
        {
            NativeADUtils.mttRewardVideoAd.showRewardVideoAd(NativeADUtils.activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,"scenes_test");

        }
        else
        {
            NativeADUtils.callNativeFunction("window.xo.adUtils.noVideoToShow()");
        }
    }
}
