package vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.transform.TransformUtil;
import com.unity3d.player.ShadowGameNatives;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import vivo.sdk.OrderItem;
import vivo.util.VivoSign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchase, sign-in and exit through the vivo union SDK, and the version text. */
public class PayTest extends AppTest {
    private void buy(String itemId) {
        TransformUtil.postBuy(itemId);
        idle(500);
    }

    @Test
    public void purchasesPayThroughVivo() {
        openGame();
        TransformUtil.postShowRateAds(1);
        buy("com.iap.money200");
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        VivoUnionSDK.payResult = -2;
        buy("com.iap.money200");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowGameNatives.gems.isEmpty());
        VivoUnionSDK.payResult = 0;
        buy("com.iap.money200");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(10000), ShadowGameNatives.gems);
        assertEquals(1, VivoUnionSDK.reportedTransNos.size());
        assertEquals("200", VivoUnionSDK.lastPayInfo.getProductName());
        assertEquals("", VivoUnionSDK.lastPayInfo.getExtUid()); // no account signed in
    }

    @Test
    public void adsItemGivesGemsWithoutPaying() {
        openGame(); // before any rate-ads call
        buy("com.iap.moneyads");
        assertNull(VivoUnionSDK.lastPayInfo);
        assertEquals(Collections.singletonList(10000), ShadowGameNatives.gems);
    }

    @Test
    public void signatureFollowsVivosScheme() {
        OrderItem order = new OrderItem("20260101", "200", "http://urlurlurl", "600", "购买10000金币", "购买10000金币", null);
        VivoPayInfo info = VivoSign.createPayInfo("uid", order);
        // md5 of the sorted k=v pairs, & and md5(app key), worked out by hand
        assertEquals("9880009ecca943a9c41dafec259d8f11", info.getVivoSignature());
        assertEquals(VivoApi.appid, info.getAppId());
        assertEquals("uid", info.getExtUid());
        order = new OrderItem("20260101", "200", "http://urlurlurl", "600", "购买10000金币", "", null);
        assertEquals("50600c08060f0634606f943a7fe00c22", VivoSign.createPayInfo("uid", order).getVivoSignature());
    }

    @Test
    public void signedInAccountGoesIntoTheOrder() {
        VivoUnionSDK.signedInOpenId = "open-7";
        openGame();
        assertEquals("open-7", VivoApi.mUid);
        buy("com.iap.money400");
        assertEquals("open-7", VivoUnionSDK.lastPayInfo.getExtUid());
    }

    private static void back(Activity game) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    @Test
    public void backClosesTheShopElseAsksOnceToExit() {
        Activity game = openGame();
        TransformUtil.postShowDialogBuySp();
        idle(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        back(game);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        back(game);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏？", shadowOf(exit).getMessage());
        int shown = ShadowDialog.getShownDialogs().size();
        back(game);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        click(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        back(game);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void versionTextAllowsExitByASecondBackPress() {
        Activity game = openGame();
        TransformUtil.postHideVersionRightText();
        idle(500);
        assertFalse(shows(game, "v1.0"));
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        game.onBackPressed();
        game.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        TransformUtil.postShowVersionRightText();
        idle(500);
        assertTrue(shows(game, "v1.0"));
        game.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        idle(2000);
        game.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        game.onBackPressed();
        assertEquals("退出游戏？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void ownExitDialogs() {
        Activity game = openGame();
        TransformUtil.postShowExitDialog();
        idle(500);
        AlertDialog own = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏？", shadowOf(own).getMessage());
        assertEquals("确定", own.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        TransformUtil.defaultGameExit();
        idle(0);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏", shadowOf(exit).getTitle());
        click(exit, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(game.isFinishing());
    }
}
