/*
 * Drives the ad flows end to end on the vivo phone that AppTest opens. The tests advance the main
 * looper by exact milliseconds to catch timed reloads and retries at their edges. Each deadline is
 * bracketed by one idle just before it and one just after. The labels are the texts the ad views
 * carry, matched as substrings by shows(). VivoAdManager.failLoads turns loads into failures
 * partway through a test.
 */
package vivo;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.transform.LayoutUtil;
import com.google.transform.TransformUtil;
import com.google.transform.api.AdsType;
import com.google.transform.act.HealthGameAnnouncementActivity;
import com.unity3d.player.ShadowGameNatives;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import vivo.income.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Banner, centre ads, reward video, float icon, splash ad. */
public class AdsTest extends AppTest {
    /**
     * The native labels append their position ids so the native interstitial and the native banner
     * can be told apart.
     */
    private static final String BANNER = "vivo 横幅广告", INTER = "vivo 插屏广告", VIDEO = "vivo 激励视频广告";
    private static final String NATIVE_INTER = "vivo 原生模板广告 " + VivoApi.ads_native_express_inter_pos_id;
    private static final String NATIVE_BANNER = "vivo 原生模板广告 " + VivoApi.ads_native_express_banner_pos_id;

    @Test
    public void bannerComesBackAfterItsClose() {
        Activity game = openGame();
        closeAd(game, BANNER);
        // With the ads counter at 1 from newProcess, the banner returns 30 s after its close:
        // absent at 29.9 s, present at 30.1 s.
        idle(29900);
        assertFalse(shows(game, BANNER));
        idle(200);
        assertTrue(shows(game, BANNER));
        TransformUtil.setAdsCtr(0);
        closeAd(game, BANNER);
        // With the counter at 0 the wait doubles to 60 s, bracketed the same way.
        idle(59900);
        assertFalse(shows(game, BANNER));
        idle(200);
        assertTrue(shows(game, BANNER));
    }

    @Test
    public void repeatedBannerFailuresSwitchToTheNativeBannerAndBack() {
        Activity game = openGame();
        VivoAdManager.failLoads = true;
        TransformUtil.postShowBanner();
        idle(51000); // eleven failures, a retry every 5 s
        assertFalse(VivoApi.native_banner);
        // The switch to the native banner falls between 51 s and 56 s.
        idle(5000);
        assertTrue(VivoApi.native_banner);
        idle(54000); // the native banner's first ten failures
        assertTrue(VivoApi.native_banner);
        // The switch back falls between 110 s and 111 s of failures; once loads succeed, the plain
        // banner shows within a second.
        idle(1000);
        assertFalse(VivoApi.native_banner);
        VivoAdManager.failLoads = false;
        idle(1000);
        assertTrue(shows(game, BANNER));
    }

    @Test
    public void centreAdsShowTheFirstReadyInGUtilsOrder() {
        Activity game = openGame();
        TransformUtil.postShowRateAds(12);
        idle(500);
        assertTrue(shows(game, INTER));
        closeAd(game, INTER);
        TransformUtil.postShowInter(); // the interstitial reloads 0.5 s after its close: the native one shows
        idle(500);
        assertTrue(shows(game, NATIVE_INTER));
        closeAd(game, NATIVE_INTER);
        // With counter 4 and the interval timer running, the native interstitial shows again
        // within 30.5 s.
        TransformUtil.setAdsCtr(4);
        VivoApi.postShowCenterAdsInterval();
        idle(30500);
        assertTrue(shows(game, NATIVE_INTER));
    }

    @Test
    public void failedCentreLoadsRetryAfterTenSeconds() {
        VivoAdManager.failLoads = true;
        openGame(); // the first loads fail at 0.5 s, and again at 10.5 s
        VivoAdManager.failLoads = false;
        // openGame ended at 11 s, so this check runs at 20 s, before the 20.5 s retry. The next
        // runs at 21 s, after the retry, by which time the load succeeds.
        idle(9000);
        assertFalse(TransformUtil.canShowAds(AdsType.Inter));
        idle(1000);
        assertTrue(TransformUtil.canShowAds(AdsType.Inter));
    }

    @Test
    public void nativeInterstitialHidesTheNativeBannerUntilItCloses() {
        Activity game = openGame();
        VivoApi.native_banner = true;
        TransformUtil.postShowBanner();
        idle(600);
        assertTrue(shows(game, NATIVE_BANNER));
        TransformUtil.setAdsCtr(3);
        TransformUtil.postShowNative();
        idle(500);
        assertTrue(shows(game, NATIVE_INTER));
        // While the native interstitial shows it replaces the native banner, and closing it brings
        // the banner back with no idle needed.
        assertFalse(shows(game, NATIVE_BANNER));
        closeAd(game, NATIVE_INTER);
        assertTrue(shows(game, NATIVE_BANNER));
    }

    @Test
    public void rewardVideoGivesGemsAtTheNextResume() {
        Activity game = openGame();
        TransformUtil.postShowRateAds(1);
        TransformUtil.postShowVideo();
        idle(500);
        closeAd(game, VIDEO);
        // Closing the video grants nothing; the 25 gems arrive only after a pause, a resume and
        // one looper pass.
        assertTrue(ShadowGameNatives.gems.isEmpty());
        gameController.pause().resume();
        idle(0);
        assertEquals(Collections.singletonList(25), ShadowGameNatives.gems);
    }

    @Test
    public void failedOrMissingVideosSaySo() {
        openGame();
        VivoAdManager.failLoads = true;
        TransformUtil.postShowVideo();
        idle(500);
        // The failure toast appears after a resume. A request made once loads can succeed still
        // finds no video ready, yet it leaves one ready afterwards.
        gameController.pause().resume();
        assertEquals("广告播放失败!", ShadowToast.getTextOfLatestToast());
        VivoAdManager.failLoads = false;
        TransformUtil.postShowVideo();
        idle(500);
        assertEquals("暂时无广告，请稍候再试！", ShadowToast.getTextOfLatestToast());
        assertTrue(TransformUtil.canShowAds(AdsType.RewardVideo));
    }

    @Test
    public void videoMessagesAskFirst() {
        Activity game = openGame();
        TransformUtil.postShowVideoMessage("看视频复活");
        idle(0);
        assertEquals("看视频复活", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The video plays only after the dialog's positive button, half a second later.
        click(ShadowAlertDialog.getLatestAlertDialog(), android.content.DialogInterface.BUTTON_POSITIVE);
        idle(500);
        assertTrue(shows(game, VIDEO));
    }

    @Test
    public void floatIconSitsTopRightAndComesBackAMinuteAfterItsClose() {
        Activity game = openGame();
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) ((View) find(game, "vivo 悬浮广告").getParent())
                .getLayoutParams();
        // The icon's frame sits 100 dp in from the screen's right edge and 80 dp down.
        assertEquals(LayoutUtil.getScreenWidth(game) - LayoutUtil.dip2px(game, 100), at.leftMargin);
        assertEquals(LayoutUtil.dip2px(game, 80), at.topMargin);
        closeAd(game, "vivo 悬浮广告");
        idle(59900);
        assertFalse(shows(game, "vivo 悬浮广告"));
        idle(200);
        assertTrue(shows(game, "vivo 悬浮广告"));
    }

    @Test
    public void splashAdMovesOnAtItsEndOrFailure() {
        openGame();
        // Each splash run starts with directFinish false. The first run moves on when its ad ends
        // by 5 s; the second moves on at once after a failed load.
        SplashActivity.directFinish = false;
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(5000);
        assertEquals(HealthGameAnnouncementActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        SplashActivity.directFinish = false;
        VivoAdManager.failLoads = true;
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        assertEquals(HealthGameAnnouncementActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherPhonesGetNoAds() {
        // Both values are changed because isBrandVivo accepts either one. The trailing space makes
        // the text match every vivo ad label, and none may appear within a minute.
        ShadowBuild.setBrand("other");
        ShadowBuild.setManufacturer("other");
        Activity game = openGame();
        TransformUtil.postShowInter();
        idle(60000);
        assertFalse(shows(game, "vivo "));
    }
}
