/*
 * The launch splash screen. It sends the launch intent and any later intent to
 * TransformConfig.whereItFrom and fills in the splash ad settings. It skips the ad on devices that
 * are not vivo or when TransformUtil.canShowSplash refuses. It then moves on to the next activity,
 * at most once per process.
 */
package vivo.income;

import android.content.Intent;
import android.os.Bundle;

import com.google.transform.TransformConfig;
import com.google.transform.TransformUtil;
import com.google.transform.act.HealthGameAnnouncementActivity;
import com.vivo.income.AbsUnifiedSplashActivity;
import com.vivo.income.VAHelper;

import vivo.VivoApi;

public class SplashActivity extends AbsUnifiedSplashActivity {
    /**
     * Static, so it lasts as long as the process: once one splash instance has started the next
     * activity, later instances only finish themselves.
     */
    public static boolean directFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransformConfig.whereItFrom(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TransformConfig.whereItFrom(intent);
    }

    @Override
    protected boolean skipSplash() {
        return !VAHelper.isBrandVivo()
                || !TransformUtil.canShowSplash(this);
    }

    @Override
    protected void initAdParams() {
        splash_pos_id = VivoApi.ads_splash_pos_id;
        title = TransformUtil.getAppName(this);
        desc = "守护城市和平";
        orientation = 2;
    }

    @Override
    protected void goToMainActivity() {
        if (!directFinish) {
            directFinish = true;
            // Opens HealthGameAnnouncementActivity by default. When
            // TransformConfig.waiting_game_center_call is set, which VVTequanDialog does before it
            // opens the game center, TransformConfig.mainActivity is started instead.
            Intent mainIntent = new Intent(SplashActivity.this, HealthGameAnnouncementActivity.class);
            if (TransformConfig.waiting_game_center_call) {
                mainIntent = new Intent(SplashActivity.this, TransformConfig.mainActivity);
            }
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.setAction(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(mainIntent);
        }
        // Runs on every call, so a repeated call just closes this splash without starting anything
        // more.
        finish();
    }

}
