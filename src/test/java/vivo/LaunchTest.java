package vivo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.transform.TransformConfig;
import com.google.transform.TransformUtil;
import com.google.transform.act.HealthGameAnnouncementActivity;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;

import vivo.income.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, splash, announcement and agreement, game screen. */
public class LaunchTest extends AppTest {
    private Activity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void agreementInitialisesTheSdksOnce() {
        assertSame(VivoMainActivity.class, TransformConfig.mainActivity);
        assertTrue(TransformUtil.iApi instanceof VivoApi);
        assertEquals(0, VivoAdManager.initCount);
        openGame();
        TransformUtil.real_init_app();
        assertEquals(1, VivoAdManager.initCount);
        assertEquals(Collections.singletonList(VivoApi.appid), VivoUnionSDK.initAppIds);
        assertTrue(UMConfigure.isInit);
    }

    @Test
    public void splashShowsTheAdOnceAgreedThenTheAnnouncement() {
        openGame();
        SplashActivity.directFinish = false;
        Activity splash = splash();
        assertTrue(texts(splash).get(0).contains("vivo 开屏广告 " + VivoApi.ads_splash_pos_id + "\n机甲守护"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        tap(splash, "关闭");
        assertEquals(HealthGameAnnouncementActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashSkipsOnOtherPhonesAndGoesToTheGameAfterTheGameCenter() {
        openGame();
        SplashActivity.directFinish = false;
        ShadowBuild.setBrand("other");
        assertEquals(HealthGameAnnouncementActivity.class, next(splash()).get().getClass());
        SplashActivity.directFinish = false;
        TransformConfig.waiting_game_center_call = true;
        assertEquals(VivoMainActivity.class, next(splash()).get().getClass());
        Activity again = splash();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        Activity announcement = next(splash()).get();
        click(agreement(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(announcement.isFinishing());
        assertNull(shadowOf(announcement).getNextStartedActivity());
        assertEquals(0, VivoAdManager.initCount);
    }

    @Test
    public void theNextLaunchDoesNotAskAgain() {
        openGame();
        SplashActivity.directFinish = false;
        ShadowAlertDialog.reset();
        ShadowBuild.setBrand("other");
        Activity announcement = next(splash()).get();
        assertNull(agreement());
        idle(2000);
        assertEquals(VivoMainActivity.class.getName(),
                shadowOf(announcement).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameScreenRunsTheChannelLayer() {
        Activity game = openGame();
        for (String text : new String[]{"v1.0", "16+", "反馈", "vivo 悬浮广告", "vivo 横幅广告"}) {
            assertTrue(text + " in " + texts(game), shows(game, text));
        }
        assertEquals("AMenu.resetJoystick()", UnityPlayer.messages.get(0));
        gameController.newIntent(new Intent().putExtra("fromPackage", "com.vivo.game"));
        assertTrue(TransformConfig.isFromGameCenter);
        gameController.pause().stop().destroy();
        assertFalse(shows(game, "vivo 悬浮广告"));
    }
}
