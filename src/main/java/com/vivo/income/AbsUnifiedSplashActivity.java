/*
 * The ad is requested with the fields initAdParams fills: position id, title, description and
 * orientation. A ready ad's view becomes the whole content until the SDK reports an end.
 */
package com.vivo.income;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * The launch screen: shows the vivo splash ad, then goToMainActivity. The subclass supplies the ad's
 * parameters in initAdParams; skipSplash goes on at once. Its end, a skip or a failure each go on.
 */
public abstract class AbsUnifiedSplashActivity extends Activity {
    protected String splash_pos_id;
    protected String title;
    protected String desc;
    protected int orientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before skipSplash and the AdParams build, since both may rely on the fields it
        // fills.
        initAdParams();
        if (skipSplash()) {
            goToMainActivity();
            // return stops the ad from being requested once the activity has already moved on.
            return;
        }
        AdParams params = new AdParams.Builder(splash_pos_id).setAppTitle(title).setAppDesc(desc)
                .setSplashOrientation(orientation).build();
        new UnifiedVivoSplashAd(this, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View adView) {
                setContentView(adView);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // A failed load moves on at once, so the user never waits on an ad that won't
                // come.
                goToMainActivity();
            }

            @Override
            public void onAdSkip() {
                goToMainActivity();
            }

            @Override
            public void onAdTimeOver() {
                goToMainActivity();
            }
        }, params).loadAd();
    }

    protected abstract boolean skipSplash();

    protected abstract void initAdParams();

    protected abstract void goToMainActivity();
}
