/*
 * Wraps interstitial ads. Its hooks log each show, close and load failure under a tag that tells
 * video from plain interstitials. They keep VivoApi.is_static_showing true while the ad is on
 * screen. They also schedule the next interstitial load: 0.5 s after a close, or 10 s after a
 * failure.
 */
package vivo.income;

import android.app.Activity;

import com.google.transform.TransformUtil;
import com.google.transform.api.AdsType;
import com.piao.renyong.util.LogUtil;
import com.vivo.income.AbsInter;
import com.vivo.mobilead.unified.base.VivoAdError;

import vivo.VivoApi;

public class InterWrapper extends AbsInter {
    /**
     * Log tag; the constructor swaps in the video variant when isVideo is true.
     */
    String SendTag = "插屏";

    public InterWrapper(Activity activity, String posId, boolean isVideo) {
        super(activity, posId, isVideo);
        if (isVideo)
            SendTag = "插屏视频";
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        super.onAdFailed(vivoAdError);
    }

    @Override
    public void onAdClick() {
        super.onAdClick();
    }

    @Override
    public void afterAdShow() {
        LogUtil.sendLog(SendTag, "展示成功");
        // Stays true until afterAdClosed clears it, so any VivoApi code that reads the flag in
        // between sees an ad on screen.
        VivoApi.is_static_showing = true;
    }

    @Override
    public void afterAdClosed() {
        LogUtil.sendLog(SendTag, "关闭");
        TransformUtil.postLoadAds(AdsType.Inter, 500L);
        VivoApi.postShowCenterAdsInterval();
        VivoApi.is_static_showing = false;
    }

    @Override
    public void afterAdLoadFailed(String msg) {
        LogUtil.sendLog(SendTag, "加载失败");
        TransformUtil.postLoadAds(AdsType.Inter, 10000L);
    }

}
