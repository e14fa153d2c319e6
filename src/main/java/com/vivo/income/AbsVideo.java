/*
 * Wraps one reward video from the vivo ad SDK, with this object as its listener. loadAd builds a
 * fresh ad, the SDK's onAdReady sets ready, and showAd clears it before playing, so each load
 * serves one show. A verified reward becomes onRewardSuccess and a playback error becomes
 * onRewardFailed with the SDK's code and message; load failures and closes are ignored here.
 */
package com.vivo.income;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * A reward video: load, then show once.
 */
public abstract class AbsVideo implements UnifiedVivoRewardVideoAdListener {
    private final Activity activity;
    private final String posId;
    private UnifiedVivoRewardVideoAd ad;
    private boolean ready;

    public AbsVideo(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void loadAd() {
        ready = false;
        ad = new UnifiedVivoRewardVideoAd(activity, new AdParams.Builder(posId).build(), this);
        ad.loadAd();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        // Cleared first so isAdReady stays false until a new load succeeds; ad is only assigned in
        // loadAd, so that must have run before this.
        ready = false;
        ad.showAd(activity);
    }

    @Override
    public void onAdReady() {
        ready = true;
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onRewardVerify() {
        onRewardSuccess();
    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        onRewardFailed(vivoAdError.getCode(), vivoAdError.getMsg());
    }

    public abstract void onRewardSuccess();

    public abstract void onRewardFailed(int errorcode, String message);
}
