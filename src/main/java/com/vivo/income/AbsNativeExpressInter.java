/*
 * onAdReady keeps the delivered view, and isAdReady reports whether one is held. showAd hands the
 * view to VAHelper.showOverlay and keeps the layer it returns. Closing removes that layer and then
 * calls afterClosed. Show and load failure go to onShow and onLoadFailed.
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
 * A native express ad shown as an interstitial: centred over the activity on a dimmed layer.
 */
public abstract class AbsNativeExpressInter implements UnifiedVivoNativeExpressAdListener {
    private final Activity activity;
    private final String posId;
    private VivoNativeExpressView adView;
    private View layer;

    public AbsNativeExpressInter(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void loadAd() {
        new UnifiedVivoNativeExpressAd(activity, new AdParams.Builder(posId).build(), this).loadAd();
    }

    public boolean isAdReady() {
        return adView != null;
    }

    public void showAd() {
        layer = VAHelper.showOverlay(activity, adView, false);
        // Cleared after showing, so one loaded view is shown only once and isAdReady stays false
        // until a new load finishes.
        adView = null;
    }

    @Override
    public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
        adView = vivoNativeExpressView;
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        onLoadFailed(vivoAdError.getMsg());
    }

    @Override
    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
        onShow();
    }

    @Override
    public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
        // Removes the layer made by the last showAd, which holds the ad view, before the subclass
        // is told.
        VAHelper.remove(layer);
        afterClosed();
    }

    protected abstract void onShow();

    protected abstract void afterClosed();

    protected abstract void onLoadFailed(String msg);
}
