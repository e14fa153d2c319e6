/*
 * Wraps native ads. It records when show was last called, logs events under a video or non-video
 * tag, and schedules reloads 0.5 s after a close or 15 s after a failed load. If a load fails
 * within 1.5 s of show while substudite_inter is set, an interstitial is shown at once instead.
 */
package vivo.income;

import android.app.Activity;

import com.google.transform.TransformUtil;
import com.google.transform.api.AdsType;
import com.piao.renyong.util.LogUtil;
import com.vivo.income.NativeAds;

import vivo.VivoApi;

public class TransNativeAds extends NativeAds {
    String SendTag = "原生";
    long show_timing = 0;
    public boolean substudite_inter = false;

    public TransNativeAds(Activity activity, String posId, boolean isVideo) {
        super(activity, posId, isVideo);
        if (isVideo)
            SendTag = "原生视频";
    }

    @Override
    public void show() {
        super.show();
        show_timing = System.currentTimeMillis();
    }

    boolean needSubstutite() {
        // Example: a show at 10 000 ms and a failure at 11 200 ms give 1 200 < 1 500, so an
        // interstitial stands in; at 11 600 ms none does. Before any show, show_timing is 0, so
        // the result is false.
        return (System.currentTimeMillis() - show_timing) < 1500;
    }

    @Override
    public int getAdsCtr() {
        return TransformUtil.getAdsCtr();
    }

    @Override
    public void afterAdShow() {
        VivoApi.postShowCenterAdsInterval();
        VivoApi.is_static_showing = true;
        // Only native shows that are not video are counted through TransformUtil.addCounter.
        if (!isVideo)
            TransformUtil.addCounter();
        LogUtil.sendLog(SendTag, "展示成功");
    }

    @Override
    public void afterAdClosed() {
        TransformUtil.postLoadAds(AdsType.Native, 500L);
        VivoApi.is_static_showing = false;
        LogUtil.sendLog(SendTag, "关闭");
    }

    @Override
    public void afterAdLoadFailed() {
        TransformUtil.postLoadAds(AdsType.Native, 15 * 1000L);
        if (substudite_inter && needSubstutite()) {
            TransformUtil.postShowInterImmediately();
        }
        // Cleared after every failure whether it was used or not, so each substitution has to be
        // asked for again.
        substudite_inter = false;
        LogUtil.sendLog(SendTag, "加载失败");
    }

    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public boolean sameSize() {
        return false;
    }
}
