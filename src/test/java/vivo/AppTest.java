/*
 * Base for the Robolectric tests. newProcess returns every static kept by the app and the fake
 * SDKs to a fresh-process state before each test. openGame walks the real start-up screens to the
 * game, and the helpers find views by their text and advance the main looper. Views are reached
 * only through visible TextViews, so a hidden ad counts as not shown.
 */
package vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.transform.TransformConfig;
import com.google.transform.TransformUtil;
import com.unity3d.player.ShadowGameNatives;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vivo.income.SplashActivity;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

/**
 * Opens the app as a vivo phone would, through its own screens; the classes' statics outlive a test in
 * Robolectric's shared sandbox, so each test starts them as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void newProcess() {
        // Only the brand is set here, so a test that needs another phone must also change the
        // manufacturer, which isBrandVivo checks too.
        ShadowBuild.setBrand("vivo");
        UnityPlayer.messages.clear();
        ShadowGameNatives.gems.clear();
        ShadowGameNatives.envInitCount = 0;
        ShadowGameNatives.review = null;
        VivoAdManager.failLoads = false;
        VivoAdManager.initCount = 0;
        VivoUnionSDK.signedInOpenId = null;
        VivoUnionSDK.payResult = -1;
        VivoUnionSDK.lastPayInfo = null;
        VivoUnionSDK.reportedTransNos.clear();
        VivoUnionSDK.initAppIds.clear();
        SplashActivity.directFinish = false;
        TransformConfig.isFromGameCenter = false;
        TransformConfig.waiting_game_center_call = false;
        VivoApi.mUid = "";
        VivoApi.native_banner = false;
        VivoApi.need_tequan = true;
        VivoApi.tqPF = null;
        VivoApi.vvTequanDialog = null;
        setStaticField(VivoApi.class, "vvButton", null);
        setStaticField(VivoApi.class, "dialogShowing", false);
        // Of these four flags only inter_switch starts true.
        for (String flag : new String[]{"real_init_ok", "isShowing", "inter_switch", "skip_inter"}) {
            setStaticField(TransformUtil.class, flag, flag.equals("inter_switch"));
        }
        for (String field : new String[]{"unityHandler", "rewardButton", "shopDialog", "transformDialog"}) {
            setStaticField(TransformUtil.class, field, null);
        }
        for (String time : new String[]{"lastBackPressTime", "last_type_4", "last_click_time", "last_inter_time"}) {
            setStaticField(TransformUtil.class, time, 0L);
        }
        setStaticField(TransformUtil.class, "ad_sp_counter", 0);
        setStaticField(TransformUtil.class, "freeGemsCount", 0);
        setStaticField(TransformUtil.class, "canExit", true);
        // Counter 1 is the baseline the AdsTest timings assume, such as the 30 s banner return.
        TransformUtil.setAdsCtr(1);
    }

    /**
     * Set by openGame and null before it; tests use it to pause the game screen, resume it or send
     * it new intents.
     */
    protected ActivityController<? extends Activity> gameController;

    /** Splash, announcement, a tap on agree, then the game screen past its timed overlays. */
    protected VivoMainActivity openGame() {
        // The splash starts the announcement, whose agreement dialog must be accepted before the
        // game starts.
        Activity announcement = next(Robolectric.buildActivity(SplashActivity.class).setup().get()).get();
        click(agreement(), DialogInterface.BUTTON_POSITIVE);
        gameController = next(announcement);
        // Eleven seconds lets the game's timed overlays and first ad loads run their course before
        // the test begins.
        idle(11000);
        return (VivoMainActivity) gameController.get();
    }

    /** The screen that this one started, created and resumed. */
    protected static ActivityController<? extends Activity> next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Rebuilds the started screen with its own intent so its extras arrive. An unknown
            // class fails the test as an AssertionError.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static AlertDialog agreement() {
        // The latest dialog shown anywhere, which is the agreement only if nothing else has opened
        // one since.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work the click posted before the caller checks anything.
        idle(0);
    }

    protected static void idle(long millis) {
        // Moves Robolectric's main-looper clock forward by this many ms and runs every task that
        // falls due, so delays are tested without real waits.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The texts shown on the activity's window, in view order. */
    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, null);
        return texts;
    }

    protected static boolean shows(Activity activity, String text) {
        // Because texts are joined with |, a label may also match across two neighbouring texts,
        // and a label without its id matches as a prefix.
        return String.join("|", texts(activity)).contains(text);
    }

    protected static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown view with this text under root. */
    protected static View find(View root, String text) {
        List<String> texts = new ArrayList<>();
        List<View> views = new ArrayList<>();
        collect(root, texts, views);
        for (View view : views) {
            // The cast holds because collect adds only TextViews; the first match in depth-first
            // order wins.
            if (((TextView) view).getText().toString().contains(text)) return view;
        }
        throw new AssertionError("no " + text + " in " + texts);
    }

    protected static void tap(Activity activity, String text) {
        find(activity, text).performClick();
        idle(0);
    }

    /** Taps the close control of the ad labelled so. */
    protected static void closeAd(Activity activity, String label) {
        ViewGroup ad = (ViewGroup) find(activity, label).getParent();
        // Relies on the ad's close control being the last child of the group that holds its label.
        ad.getChildAt(ad.getChildCount() - 1).performClick();
        idle(0);
    }

    private static void collect(View view, List<String> texts, List<View> views) {
        // An invisible or gone view hides its whole subtree from both lists.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, views);
            }
        }
    }
}
