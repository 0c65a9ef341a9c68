package com.tf.projectx;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;

import org.xo.libs.NativeADUtils;

/**
 * The app's start: the game's activity, which sets the ads bridge going before the game's
 * scripts can call it.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity and the three ad ids go in first; initAD then starts loading with them.
        NativeADUtils.initWithActivity(this, getString(R.string.ad_app_id),
                getString(R.string.ad_video_id), getString(R.string.ad_banner_id));
        NativeADUtils.initAD();
    }
}
