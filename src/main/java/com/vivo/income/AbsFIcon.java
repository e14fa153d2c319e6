/*
 * loadAndShow makes a new float icon ad with this object as listener. The SDK then calls
 * onAdReady, which shows it at posX/posY. A close hands over to the subclass's afterClose. A
 * failed load is ignored, so no icon shows until loadAndShow runs again.
 */
package com.vivo.income;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

/**
 * The float icon, shown at posX/posY (pixels from the left and top of the decor view) once loaded.
 */
public abstract class AbsFIcon implements UnifiedVivoFloatIconAdListener {
    /**
     * Set by the subclass before loading and read when the ad becomes ready.
     */
    protected int posX;
    protected int posY;
    private final Activity activity;
    private final String posId;
    private UnifiedVivoFloatIconAd ad;

    public AbsFIcon(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    /**
     * Replaces the icon shown, if any, with a newly loaded one.
     */
    public void loadAndShow() {
        // The previous ad is destroyed first, so only one icon is loaded and shown at a time.
        destroy();
        ad = new UnifiedVivoFloatIconAd(activity, new AdParams.Builder(posId).build(), this);
        ad.loadAd();
    }

    public void destroy() {
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void onAdReady() {
        ad.showAd(activity, posX, posY);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
    }

    @Override
    public void onAdClose() {
        afterClose();
    }

    public abstract void afterClose();
}
