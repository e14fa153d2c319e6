/*
 * Checks the calls the game makes on TransformUtil against what the player then sees: dialogs by
 * message type, the SP button's rate limit, the shop, the game-center privilege reward, plain
 * state calls and feedback. Like AdsTest, it relies on exact looper idles. msgDialog clears the
 * dialog shadow first, so a null result means the request showed nothing.
 */
package vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.transform.TransformUtil;
import com.unity3d.player.ShadowGameNatives;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import gamelib.util.IvbUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the game calls on TransformUtil. */
public class GameCallsTest extends AppTest {
    private static AlertDialog msgDialog(int type) {
        ShadowAlertDialog.reset();
        TransformUtil.postShowMsgDialogByType(type);
        idle(500);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The image button (privilege or SP) on the game screen, or null. */
    private static ImageView imageButton(Activity game) {
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ImageView) return (ImageView) decor.getChildAt(i);
        }
        return null;
    }

    @Test
    public void messageDialogsAskForARewardAdThatVivoDoesNotGive() {
        openGame();
        AlertDialog dialog = msgDialog(1);
        assertEquals("你的机甲损坏了，点击广告修复机甲", shadowOf(dialog).getMessage());
        // Positive on type 1 closes the dialog and, with no reward ad given, ends in the no-ad
        // toast; negative on type 2 only closes it.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals("暂时无广告，请稍候再试！", ShadowToast.getTextOfLatestToast());
        dialog = msgDialog(2);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void typeFourWithinTwoSecondsIsDropped() {
        openGame();
        assertEquals("机甲能量不足，是否获得能量补充", shadowOf(msgDialog(4)).getMessage());
        // The second request comes 0.5 s after the first and is dropped; the third, about 2.5 s
        // after the first, shows again.
        assertNull(msgDialog(4));
        idle(1500);
        assertEquals("机甲能量不足，是否获得能量补充", shadowOf(msgDialog(4)).getMessage());
    }

    @Test
    public void spButtonOpensTypeThreeAtMostFiveTimesFiveSecondsApart() {
        Activity game = openGame();
        TransformUtil.showBuySpBtn();
        int before = ShadowDialog.getShownDialogs().size();
        // Clicks come every 2.6 s. With a 5 s gap, every second click counts (0, 5.2, 10.4, 15.6
        // and 20.8 s), and the cap stops the sixth at 26 s, so exactly five dialogs open.
        for (int i = 0; i < 12; i++) {
            imageButton(game).performClick();
            idle(2600);
        }
        assertEquals(before + 5, ShadowDialog.getShownDialogs().size());
        assertEquals("点击广告，免费获得SP点，升级机甲装备", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        TransformUtil.postShowRewardAds(4); // takes the reward button off; vivo gives none back
        idle(11000);
        // The button stays off through 11 s, and the 21 s wait shows that neither call below
        // brings it back.
        assertNull(imageButton(game));
        TransformUtil.setAdsCtr(2);
        TransformUtil.postShowBtnMoreSp();
        TransformUtil.postShowRewardButton(0);
        idle(21000);
        assertNull(imageButton(game));
    }

    @Test
    public void shopRowsPlayAVideoOrPay() {
        Activity game = openGame();
        TransformUtil.postShowDialogBuySp();
        idle(500);
        Dialog shop = ShadowDialog.getLatestDialog();
        // The free row plays a reward video over the game. The paid row reaches the SDK with
        // product name 1, and payResult -1 from newProcess ends that payment in the cancel toast.
        find(shop.getWindow().getDecorView(), "免费领取").performClick();
        idle(500);
        assertTrue(shows(game, "vivo 激励视频广告"));
        TransformUtil.postShowDialogBuySp();
        idle(500);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "购买20技能点").performClick();
        idle(500);
        assertEquals("1", VivoUnionSDK.lastPayInfo.getProductName());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privilegeFromTheGameCenterRewardsOncePerRun() {
        openGame();
        // The game-center intent arrives once but the privilege is asked for twice; the 10000 gems
        // must be granted a single time, with the reward notice shown.
        gameController.newIntent(new Intent().putExtra("fromPackage", "com.vivo.game"));
        TransformUtil.postShowRateAds(2);
        idle(0);
        TransformUtil.postShowRateAds(2);
        idle(0);
        assertEquals(Collections.singletonList(10000), ShadowGameNatives.gems);
        assertTrue(shows(gameController.get(), "金币奖励已发放"));
    }

    @Test
    public void privilegeButtonLeadsToTheGameCenterAndItsReward() {
        Activity game = openGame();
        TransformUtil.postShowRateAds(2);
        idle(0);
        imageButton(game).performClick();
        idle(0);
        assertTrue(shows(game, "点击游戏中心"));
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, so the first tap takes the missing-game-center path. With it off,
        // the start is recorded and its vivogame URI can be read back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(game, "去游戏中心");
        assertEquals("未找到游戏中心,请先安装Vivo游戏中心.", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        tap(game, "去游戏中心");
        assertTrue(shadowOf(game).getNextStartedActivity().getData().toString().startsWith("vivogame://"));
        // Leaving for the game center removes both the button and the prompt; the reward waits for
        // the return with fromPackage set.
        assertNull(imageButton(game));
        assertFalse(shows(game, "点击游戏中心"));
        gameController.pause();
        gameController.newIntent(new Intent().putExtra("fromPackage", "com.vivo.game"));
        gameController.resume();
        idle(0);
        assertEquals(Collections.singletonList(10000), ShadowGameNatives.gems);
    }

    @Test
    public void gameStateCalls() {
        Activity game = openGame();
        assertEquals(0, TransformUtil.counter());
        TransformUtil.addCounter();
        assertEquals(1, TransformUtil.counter());
        TransformUtil.pauseGame();
        TransformUtil.resumeGame();
        // Unity messages are recorded in send order, with the joystick reset before the pause and
        // the resume.
        assertEquals(Arrays.asList("AMenu.resetJoystick()", "AMenu.onPause()", "AMenu.onResume()"), UnityPlayer.messages);
        TransformUtil.setAdsCtr(0);
        // With the counter at 0, rate ads of type 8 set up the game environment once and set
        // review to true within 50 ms.
        TransformUtil.postShowRateAds(8);
        idle(50);
        assertEquals(1, ShadowGameNatives.envInitCount);
        assertTrue(ShadowGameNatives.review);
        TransformUtil.setCanErase(true);
        assertTrue(IvbUtil.active);
        assertEquals("机甲守护", TransformUtil.getAppName(game));
        assertEquals("Vivo", TransformUtil.getMetaData(game, "UMENG_CHANNEL"));
        assertTrue(TransformUtil.canShowSplash(game));
        assertTrue(TransformUtil.isNetworkAvailable(game));
        // Only checks that the event call returns without throwing.
        TransformUtil.onEvent2(game, "level", "win", 3);
    }

    @Test
    public void feedbackShowsTheContactEmail() {
        Activity game = openGame();
        tap(game, "反馈");
        // Tapping the feedback text opens a dialog whose message is the contact line.
        assertEquals("反馈邮箱：YOUR_CONTACT_EMAIL", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
