/*
 * Checks the ad bridge as AppActivity starts it under Robolectric, with each test building a fresh
 * activity after emptying the shared script list. Banner calls are followed by idling the main
 * looper, because a banner's render posts its work there. Video calls need no idling, since
 * loading and playing call back before returning. The assertions read the content view's last
 * child as the banner container, and the scripts the bridge handed to the engine, in order.
 */
package org.xo.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.tf.projectx.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The bridge as AppActivity starts it, on a display 1080 px wide at density 3.0. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class NativeADUtilsTest {
    /**
     * The script a rewarded video must hand to the game; the tests compare whole lists, so an
     * extra or a missing reward makes them fail.
     */
    private static final String REWARD = "window.xo.adUtils.showVideoCallBack()";

    private AppActivity activity;
    private ViewGroup content;
    private FrameLayout container;

    @Before
    public void start() {
        // The list is static and outlives each test, so scripts from an earlier test would
        // otherwise be counted here.
        CocosJavascriptJavaBridge.scripts.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // The container is taken as the last child, added after the game view that CocosActivity
        // sets as content.
        container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    private void showBanner(boolean flag) {
        NativeADUtils.showBannerAD(flag);
        // render() posts the banner's view to the main looper, so the banner appears only once
        // idle runs that queued task.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAddsBannerContainerOverGameAndPreloadsVideo() {
        // The game view from CocosActivity plus the banner container.
        assertEquals(2, content.getChildCount());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertTrue(NativeADUtils.mttRewardVideoAd != null && NativeADUtils.rewardVideoIsLoaded);
    }

    @Test
    public void bannerShowsAtScreenWidthAndHides() {
        showBanner(true);
        showBanner(false);
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        showBanner(true);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        // 360 x 90 dp
        assertEquals(1080, container.getChildAt(0).getLayoutParams().width);
        // The requested dp size is scaled by density 3.0 and rounded, so 360 gives 1080 px and 90
        // gives 270 px.
        assertEquals(270, container.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void renderAfterHideStaysHidden() {
        // There is no idle here, so the render is still queued when the hide runs; the late banner
        // is expected in the container but hidden.
        NativeADUtils.showBannerAD(true);
        showBanner(false);
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void emptyBannerIdMakesShowAndHideNoOps() {
        showBanner(true);
        View banner = container.getChildAt(0);
        // With an empty banner id, the banner already shown is expected to stay in place and
        // visible through both a hide and a show.
        NativeADUtils.initWithActivity(activity, "app", "video", "");
        showBanner(false);
        showBanner(true);
        assertSame(banner, container.getChildAt(0));
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void dislikeAndFailedLoadLeaveNoBanner() throws Exception {
        showBanner(true);
        // A click on the banner reports a dislike choice, after which the container is expected to
        // be empty.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());

        showBanner(true);
        // The game thread's call is posted; the banner id is gone by the time the load runs.
        Thread game = new Thread(() -> NativeADUtils.showBannerAD(true));
        game.start();
        game.join();
        NativeADUtils.initWithActivity(activity, "app", "video", "");
        // The looper runs the queued work only after the id is cleared, and the container is
        // expected to end with no banner at all.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void videoPlaysAndRewardsOnceThenNextIsCached() {
        Object first = NativeADUtils.mttRewardVideoAd;
        NativeADUtils.showVideoAD();
        assertEquals(List.of(REWARD), CocosJavascriptJavaBridge.scripts);
        // The played ad is expected to be replaced by a fresh load, so that the second call has a
        // video ready.
        assertNotSame(first, NativeADUtils.mttRewardVideoAd);
        NativeADUtils.showVideoAD();
        assertEquals(List.of(REWARD, REWARD), CocosJavascriptJavaBridge.scripts);
    }

    @Test
    public void noVideoReadyTellsScriptWithoutReward() {
        // An empty video id makes later video loads fail, while the ad preloaded in start is still
        // held.
        NativeADUtils.initWithActivity(activity, "app", "", "banner");
        // plays the video cached at the start; the next load fails for the empty id
        NativeADUtils.showVideoAD();
        NativeADUtils.showVideoAD();
        assertEquals(List.of(REWARD, "window.xo.adUtils.noVideoToShow()"), CocosJavascriptJavaBridge.scripts);
        // the failed load is tried again later, and now succeeds
        NativeADUtils.initWithActivity(activity, "app", "video", "banner");
        // Advancing the main looper's clock by 30 seconds lets a retry posted with a delay of up
        // to 30 seconds run, now with a valid id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        NativeADUtils.showVideoAD();
        // Index 2 comes after the reward and the no-video notice asserted above.
        assertEquals(REWARD, CocosJavascriptJavaBridge.scripts.get(2));
    }
}
