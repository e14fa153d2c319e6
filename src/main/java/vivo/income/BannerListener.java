/*
 * Handles banner ad callbacks. A ready banner is shown through VivoApi.mHolder, and a failed or
 * closed one schedules another banner through TransformUtil. Failures are counted, so a long run
 * of them sets VivoApi.native_banner.
 */
package vivo.income;

import android.util.Log;
import android.view.View;

import com.google.transform.TransformUtil;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

import vivo.VivoApi;

public class BannerListener implements UnifiedVivoBannerAdListener {

    int failedCounter = 0;

    @Override
    public void onAdShow() {
        Log.e("vivo_ads", "onAdShow");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.e("vivo_ads", "reason: " + vivoAdError.getMsg());
        // The check runs before the increment, so native_banner is set from the twelfth failure in
        // a row onward (counter 11 and up); onAdReady resets the count.
        if (failedCounter > 10) {
            VivoApi.native_banner = true;
        }
        failedCounter++;
        TransformUtil.postShowBannerWithTimeMillis(5 * 1000L);
    }

    @Override
    public void onAdReady(View adView) {
        Log.e("vivo_ads", "onAdReady");
        failedCounter = 0;
        VivoApi.mHolder.showView(adView);
    }

    @Override
    public void onAdClick() {
        Log.e("vivo_ads", "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.e("vivo_ads", "onAdClosed");
        // Waits 30 seconds before the next banner when getAdsCtr is non-zero, and 60 seconds when
        // it is zero.
        TransformUtil.postShowBannerWithTimeMillis(TransformUtil.getAdsCtr() != 0 ? 30 * 1000L : 60 * 1000L);
    }
}
