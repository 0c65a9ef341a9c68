// Stand-in for the ad SDK's express banner: it renders a plain orange view of the slot's express
// size, and a click on it plays choosing a reason in the SDK's dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    // The stand-in shows a single banner: there is nothing to rotate.
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    // The stand-in's banner opens and downloads nothing.
    public int getInteractionType() {
        return 0;
    }

    /** Renders on the main thread after the call returns, as the SDK does. */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            float density = context.getResources().getDisplayMetrics().density;
            View view = new View(context);
            view.setBackgroundColor(Color.rgb(240, 150, 0));
            view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(slot.expressWidth * density),
                    Math.round(slot.expressHeight * density)));
            view.setOnClickListener(clicked -> dislikeCallback.onSelected(0, "not interested", false));
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }
}
