/*
 * Wraps rewarded video ads and reports results only by setting VivoApi.reward_success or
 * VivoApi.reward_failed; this class only ever sets them to true and never clears them.
 */
package vivo.income;

import android.app.Activity;

import com.vivo.income.AbsVideo;

import vivo.VivoApi;

public class VideoWrapper extends AbsVideo {
    private static final String Tag = "vivo_ads_video";

    public VideoWrapper(Activity activity, String posId) {
        super(activity, posId);
    }


    @Override
    public void onRewardSuccess() {
        VivoApi.reward_success = true;
    }

    @Override
    public void onRewardFailed(int errorcode, String message) {
        VivoApi.reward_failed = true;
    }

    @Override
    public void showAd(Activity activity) {
        super.showAd(activity);
    }

}
