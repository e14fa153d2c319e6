/*
 * Loads a native express ad and, when the SDK delivers its view, hands it to a ViewHolder built
 * with the bottom flag. On failure, loadAndShow is posted again after RETRY_DELAY. Loading repeats
 * every 5 s until one works or close removes the pending retry. A user close runs close and then
 * the subclass's afterClosed. triggerView hides or shows the current view without reloading.
 */
package com.vivo.income;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * A native express ad shown as a banner in its own ViewHolder. A failed load is tried again after 5 s.
 */
public abstract class AbsNativeExpressBanner implements UnifiedVivoNativeExpressAdListener {
    static final long RETRY_DELAY = 5000L;

    private final Activity activity;
    private final String posId;
    private final ViewHolder holder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable kept in a field, so removeCallbacks in close finds and drops exactly the task
     * postDelayed queued.
     */
    private final Runnable retry = this::loadAndShow;
    private VivoNativeExpressView adView;

    public AbsNativeExpressBanner(Activity activity, String posId, boolean bottom) {
        this.activity = activity;
        this.posId = posId;
        holder = new ViewHolder(activity, bottom);
    }

    public void loadAndShow() {
        // Each call builds a new ad object with this as listener; the view arrives later in
        // onAdReady.
        new UnifiedVivoNativeExpressAd(activity, new AdParams.Builder(posId).build(), this).loadAd();
    }

    /**
     * Takes the banner off the screen and drops a pending retry.
     */
    public void close() {
        handler.removeCallbacks(retry);
        VAHelper.remove(adView);
        // Cleared so triggerView does nothing until a new view is ready.
        adView = null;
    }

    public void triggerView(boolean show) {
        if (adView != null) {
            // GONE rather than INVISIBLE, so the hidden banner takes no space in the layout.
            adView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
        adView = vivoNativeExpressView;
        holder.showView(adView);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        handler.postDelayed(retry, RETRY_DELAY);
    }

    @Override
    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
    }

    @Override
    public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
        close();
        afterClosed();
    }

    protected abstract void afterClosed();
}
