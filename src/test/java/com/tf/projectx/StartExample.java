package com.tf.projectx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cocos.lib.CocosJavascriptJavaBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start: Robolectric launches AppActivity as Android would, then the example calls
 * the bridge as the game's scripts do through the engine's reflection, and prints what the
 * scripts received and what the banner container holds. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartExample {
    private ViewGroup container;

    @Test
    public void run() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content view is the banner container the bridge placed over the
        // game view.
        container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        call("showBannerAD", true);
        call("showVideoAD");
        call("showVideoAD");
        call("showBannerAD", false);
    }

    private void call(String method, Object... args) throws Exception {
        // Only showBannerAD takes an argument, so any call with one is looked up with a single
        // boolean parameter.
        Class<?>[] types = args.length == 0 ? new Class<?>[0] : new Class<?>[] {boolean.class};
        // The methods are static, so invoke gets null as its target.
        Class.forName("org.xo.libs.NativeADUtils").getMethod(method, types).invoke(null, args);
        // Banners render in a task posted to the main looper; idling runs it before the printout.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder banners = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            ViewGroup.LayoutParams size = container.getChildAt(i).getLayoutParams();
            banners.append(' ').append(size.width).append('x').append(size.height).append(" px");
        }
        System.out.println(method + (args.length == 0 ? "()" : "(" + args[0] + ")")
                + ": scripts received " + CocosJavascriptJavaBridge.scripts + "; banner container holds "
                + container.getChildCount() + " view(s)" + banners + ", "
                + (container.getVisibility() == View.VISIBLE ? "visible" : "hidden"));
        // The list is static, so clearing it keeps each line to the scripts from this call.
        CocosJavascriptJavaBridge.scripts.clear();
    }
}
