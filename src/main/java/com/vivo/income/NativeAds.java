/*
 * Starts a new native express load on each show() call, and lays the ad over the activity through
 * VAHelper.showOverlay once the SDK reports it ready, sized by sameSize(). Shown, closed and
 * failed events go to the subclass hooks. On close the overlay is removed before afterAdClosed
 * runs, so the hook sees the activity without it.
 */
package com.vivo.income;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * A native ad over the activity: show() loads one and shows it as soon as it is ready.
 */
public abstract class NativeAds implements UnifiedVivoNativeExpressAdListener {
    protected boolean isVideo;
    private final Activity activity;
    private final String posId;
    private View layer;

    public NativeAds(Activity activity, String posId, boolean isVideo) {
        this.activity = activity;
        this.posId = posId;
        this.isVideo = isVideo;
    }

    public void show() {
        new UnifiedVivoNativeExpressAd(activity, new AdParams.Builder(posId).build(), this).loadAd();
    }

    @Override
    public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
        // Each ready ad overwrites the kept layer, so only the latest overlay is removed on close.
        layer = VAHelper.showOverlay(activity, vivoNativeExpressView, sameSize());
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        afterAdLoadFailed();
    }

    @Override
    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
        afterAdShow();
    }

    @Override
    public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
        // remove skips a null layer, as when no ad ever became ready.
        VAHelper.remove(layer);
        afterAdClosed();
    }

    public abstract int getAdsCtr();

    public abstract void afterAdShow();

    public abstract void afterAdClosed();

    public abstract void afterAdLoadFailed();

    public abstract boolean isAdReady();

    /**
     * True: the ad fills the activity; false: it keeps its own size, centred.
     */
    public abstract boolean sameSize();
}
