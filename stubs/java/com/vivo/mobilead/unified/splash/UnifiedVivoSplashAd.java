// Stand-in for the vivo ad SDK: a splash ad; it runs 5 s unless closed.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoSplashAd {
    public static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        Runnable timeOver = listener::onAdTimeOver;
        StandInAd.answer(() -> {
            String label = "vivo 开屏广告 " + params.posId + "\n" + params.appTitle + "\n" + params.appDesc;
            listener.onAdReady(StandInAd.view(activity, label, null, () -> {
                handler.removeCallbacks(timeOver);
                listener.onAdSkip();
            }));
            handler.postDelayed(timeOver, SHOW_MILLIS);
        }, listener::onAdFailed);
    }
}
