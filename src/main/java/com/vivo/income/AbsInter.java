/*
 * Holds one interstitial at a time. loadAd makes a new ad with this object as listener and asks
 * for a plain or video load per isVideo. The SDK's onAdReady sets ready, and showAd clears it
 * before showing. isAdReady is therefore true only between a finished load and the next show or
 * reload. Show, close and load failure go to the subclass's hooks.
 */
package com.vivo.income;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/**
 * An interstitial (a video one when isVideo): load, then show once.
 */
public abstract class AbsInter implements UnifiedVivoInterstitialAdListener {
    private final Activity activity;
    private final String posId;
    private final boolean isVideo;
    private UnifiedVivoInterstitialAd ad;
    private boolean ready;

    public AbsInter(Activity activity, String posId, boolean isVideo) {
        this.activity = activity;
        this.posId = posId;
        this.isVideo = isVideo;
    }

    public void loadAd() {
        // Cleared before the new request, so a ready flag left from an earlier ad can't stand for
        // this one.
        ready = false;
        ad = new UnifiedVivoInterstitialAd(activity, new AdParams.Builder(posId).build(), this);
        if (isVideo) {
            ad.loadVideoAd();
        } else {
            ad.loadAd();
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd() {
        // Cleared first so the same ad is not shown twice; the next show needs a new loadAd.
        ready = false;
        if (isVideo) {
            ad.showVideoAd(activity);
        } else {
            ad.showAd();
        }
    }

    @Override
    public void onAdReady() {
        ready = true;
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // The subclass gets only the error's message text.
        ready = false;
        afterAdLoadFailed(vivoAdError.getMsg());
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdShow() {
        afterAdShow();
    }

    @Override
    public void onAdClose() {
        afterAdClosed();
    }

    public abstract void afterAdShow();

    public abstract void afterAdClosed();

    public abstract void afterAdLoadFailed(String msg);
}
