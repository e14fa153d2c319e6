// Stand-in for the vivo ad SDK: a banner; the app places its view.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private View view;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.answer(() -> {
            if (destroyed) return;
            view = StandInAd.view(activity, "vivo 横幅广告 " + params.posId, listener::onAdClick, listener::onAdClose);
            listener.onAdReady(view);
            listener.onAdShow();
        }, listener::onAdFailed);
    }

    /** Takes the banner off the screen; a load still under way answers nothing. */
    public void destroy() {
        destroyed = true;
        StandInAd.remove(view);
    }
}
