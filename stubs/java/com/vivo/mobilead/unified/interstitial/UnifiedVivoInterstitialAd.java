// Stand-in for the vivo ad SDK: an interstitial over the whole activity.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private boolean video;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.answer(listener::onAdReady, listener::onAdFailed);
    }

    public void loadVideoAd() {
        video = true;
        loadAd();
    }

    public void showAd() {
        String label = (video ? "vivo 插屏视频广告 " : "vivo 插屏广告 ") + params.posId;
        StandInAd.overlay(activity, StandInAd.view(activity, label, listener::onAdClick, listener::onAdClose));
        listener.onAdShow();
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }
}
