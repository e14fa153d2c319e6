/*
 * A native template banner. It schedules a new banner after each close, and after repeated load
 * failures it sets VivoApi.native_banner back to false and asks for the regular banner.
 * BannerListener switches in the opposite direction.
 */
package vivo.income;

import android.app.Activity;

import com.google.transform.TransformUtil;
import com.vivo.income.AbsNativeExpressBanner;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import vivo.VivoApi;

public class NativeExpressBanner extends AbsNativeExpressBanner {
    int failed_counter = 0;

    public NativeExpressBanner(Activity activity, String posId, boolean bottom) {
        super(activity, posId, bottom);
    }

    @Override
    protected void afterClosed() {
        // The delay is 30 seconds when getAdsCtr is non-zero and 60 seconds otherwise, the same
        // rule BannerListener.onAdClose uses.
        TransformUtil.postShowBannerWithTimeMillis(TransformUtil.getAdsCtr() != 0 ? 30 * 1000L : 60 * 1000L);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // after repeated failures fall back to the regular banner
        if (failed_counter >= 10) {
            VivoApi.native_banner = false;
            TransformUtil.postShowBanner();
            failed_counter = 0;
        } else {
            super.onAdFailed(vivoAdError);
        }
        failed_counter++;
    }

    @Override
    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
        super.onAdShow(vivoNativeExpressView);
        failed_counter = 0;
    }
}
