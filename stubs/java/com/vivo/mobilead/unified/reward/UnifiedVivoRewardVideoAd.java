// Stand-in for the vivo ad SDK: a reward video over the whole activity.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.answer(listener::onAdReady, listener::onAdFailed);
    }

    /** Its close ends the video: reward verified, then closed. While failLoads is set: a video error. */
    public void showAd(Activity activity) {
        if (VivoAdManager.failLoads) {
            StandInAd.post(() -> listener.onVideoError(new VivoAdError(40219, "视频播放失败")));
            return;
        }
        StandInAd.overlay(activity, StandInAd.view(activity, "vivo 激励视频广告 " + params.posId, null, () -> {
            listener.onRewardVerify();
            listener.onAdClose();
        }));
    }
}
