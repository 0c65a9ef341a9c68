/*
 * Wraps a mobile ad SDK so a Cocos game can show rewarded videos and a bottom banner, and sends
 * the results back to the game's JavaScript. initWithActivity stores the host activity and the ad
 * slot ids, and it must run before initAD. initAD measures the screen width in dp, starts the SDK
 * and adds an empty banner container to the activity; when the SDK starts successfully, a reward
 * video is preloaded. The loaded video, its cached flag and the wanted banner visibility live in
 * static fields that ShowVideoTask also reads. Outcomes reach the game as JavaScript strings run
 * on the game thread through callNativeFunction.
 */
package org.xo.libs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.tf.projectx.R;

import java.util.List;

public class NativeADUtils {

    private static String appId = "";
    private static String videoId = "";
    private static String bannerId = "";

    /**
     * Bottom-centred holder for every banner view, created by initAD, which must run before any
     * banner call.
     */
    private static FrameLayout bannerViewContainer;

    static Activity activity;

    //  reward video
    static boolean rewardVideoIsLoaded = false;

    /**
     * The last loaded reward video, cleared on close so that ShowVideoTask reports no video until
     * the next load arrives.
     */
    static TTRewardVideoAd mttRewardVideoAd;

    /**
     * The last value passed to showBannerAD, so a banner that finishes rendering after the game
     * has hidden it stays GONE.
     */
    private static boolean showBannerFlag = false;

    /**
     * Screen width in dp, set by initAD and used as the banner's express width.
     */
    private static int screenWidth;

    /**
     * Call this before initAD, which reads both the activity and appId.
     */
    public static void initWithActivity(final Activity _activity, String appid, String videoid, String bannerid) {
        activity = _activity;
        initId(appid, videoid, bannerid);
    }

    private static void initId(String appid, String videoid, String bannerid) {
        appId = appid;
        videoId = videoid;
        bannerId = bannerid;
    }

    public static void initAD() {
        Log.e("TAGG", "初始化广告sdk");


        WindowManager wm = (WindowManager) (activity.getSystemService(Context.WINDOW_SERVICE));

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // For a screen 1080 pixels wide at density 3.0, the width stored below is 360 dp.
        int width = outMetrics.widthPixels;
        float density = outMetrics.density;

        // 屏幕宽度（dp）
        screenWidth = (int) (width / density);


        // asyncInit(true) makes startup asynchronous, so the first reward video is requested from
        // success rather than right after this call; a failure is only logged.
        TTAdSdk.init(activity,new TTAdConfig.Builder().appId(appId).useTextureView(false)
                .appName(activity.getString(R.string.app_name))
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true).debug(false)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI)
                .supportMultiProcess(false).asyncInit(true)
                .build()
                , new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.e("TAGG", "TTAdSdk init success");
                        loadVideoAD();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.e("TAGG", "TTAdSdk init fail");
                        Log.e("TAGG", "错误码" + Integer.toString(code));
                    }
                });

        TTAdSdk.getAdManager().createAdNative(activity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);

        // The container is added once, over the game content and anchored bottom-centre; later
        // banner loads only swap its child view.
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        bannerViewContainer = new FrameLayout(activity);
        activity.addContentView(bannerViewContainer, adParams);

    }

    /**
     * Preloads one reward video, and is called again after each close and each load error so that
     * one ad is kept ready.
     */
    private static void loadVideoAD() {

        AdSlot adSlot = new AdSlot.Builder()
                                  .setCodeId(videoId)
                                  .setSupportDeepLink(true)
                                  .setAdCount(2)
                                  .setImageAcceptedSize(1080,1920)
                                  .setExpressViewAcceptedSize(1080,1920)
                                  .setUserID("REWARD_VIDEO") //用户id
                                  .setOrientation(TTAdConstant.VERTICAL)
                                  .setMediaExtra("media_extra") //附加参数
                                  .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载（当做缓存）
                                  .build();
        TTAdNative mttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mttAdNative.loadRewardVideoAd(adSlot,new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is tried again after 30 seconds, so one error does not leave the
                // rest of the session without reward videos.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadVideoAD();
                    }
                }, 30 * 1000);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Holding the ad here is not enough to show it: ShowVideoTask also needs
                // rewardVideoIsLoaded, which only the cached callbacks set.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Each ad is shown only once: closing clears both pieces of state and
                        // starts loading the next one.
                        mttRewardVideoAd = null;
                        rewardVideoIsLoaded = false;
                        loadVideoAD();

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,String s) {
                        // The game's showVideoCallBack runs only for a verified reward; when
                        // rewardVerify is false the game gets no callback.
                        if(rewardVerify)
                        {
                            videoHasPlayed();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

            }

            // Both cached overloads set the same flag, so either SDK callback marks the video as
            // ready to show.
            @Override
            public void onRewardVideoCached() {
                rewardVideoIsLoaded = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                rewardVideoIsLoaded = true;
            }
        });
    }


    /**
     * Showing must run on the UI thread, where ShowVideoTask chooses between playing the video and
     * reporting that none is available.
     */
    public static void showVideoAD() {
        activity.runOnUiThread(new ShowVideoTask());
    }

    /**
     * Tells the game on its own thread that the reward was earned.
     */
    private static void videoHasPlayed(){
        callNativeFunction("window.xo.adUtils.showVideoCallBack()");
    }

    /**
     * Requests a banner as wide as the screen, with the 4:1 ratio of the 600x150 image size; a 360
     * dp screen gets a 360x90 express view.
     */
    private static void loadBanner(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(screenWidth , (screenWidth * 150 / 600))
                .setImageAcceptedSize(600, 150)
                .setAdCount(3) //请求3条广告
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载（当做缓存）
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error clears any banner that is currently shown.
                bannerViewContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves whatever banner is already in the container.
                if (ads == null || ads.size() == 0){
                    return;
                }
                // Only the first returned ad is used; its view reaches the container in
                // onRenderSuccess.
                TTNativeExpressAd mTTAd = ads.get(0);
                // Lets the SDK rotate the banner every 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Replacing the view instead of appending keeps a single banner in the container.
                // Visibility follows showBannerFlag at render time, since the game may have hidden
                // the banner while it was loading.
                bannerViewContainer.removeAllViews();
                bannerViewContainer.addView(view);
                if(showBannerFlag){
                    bannerViewContainer.setVisibility(View.VISIBLE);
                }else{
                    bannerViewContainer.setVisibility(View.GONE);
                }
            }
        });

        bindDislike(ad);

        int interactionType = ad.getInteractionType();
        if (interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            return;
        }
    }

    private static void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Picking a dislike reason removes the banner, but the container stays visible and
                // empty until the next render or hide.
                bannerViewContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static void showBannerAD(boolean flag) {
        // The flag is stored before the empty-id check, so it still governs later renders; with no
        // banner id nothing is loaded or hidden.
        showBannerFlag = flag;
        if("".equalsIgnoreCase(bannerId)){
            return;
        }
        // Showing always starts a fresh load, while hiding clears and collapses the container;
        // both run on the UI thread because they touch views.
        if(flag){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadBanner();
                }
            });
        }else{
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerViewContainer.removeAllViews();
                    bannerViewContainer.setVisibility(View.GONE);
                }
            });
        }
}

    /**
     * Game JavaScript has to run on the Cocos game thread, not the UI or SDK callback thread, so
     * the string is posted there before being evaluated.
     */
    static void callNativeFunction(final String func)
    {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(func);
            }
        });
    }
}
