/*
 * Walks the app's start-up on Robolectric as a vivo launcher would open it. It fakes the vivo
 * brand and builds the splash activity from a launcher intent. It then follows each activity that
 * was started to the next one, taps the positive button of the agreement dialog, and prints each
 * screen's visible views and the Unity counters. Each screen is reached only through the intent
 * the previous one started, so the steps must keep this order.
 */
package vivo.launch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.ShadowGameNatives;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import vivo.income.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on Robolectric as a vivo phone would open it from its launcher, and prints what each
 * screen shows: `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() {
        // Set before the splash is built, so start-up code that reads Build.BRAND or
        // Build.MANUFACTURER sees vivo.
        ShadowBuild.setBrand("vivo");
        ShadowBuild.setManufacturer("vivo");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives the activity through create, start, resume and visible, so any activity
        // it starts is already queued when get() returns.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        print("splash", splash);

        Activity announcement = next(splash);
        print("announcement", announcement);
        // This step relies on the announcement having shown the agreement dialog; Robolectric
        // hands back the most recent AlertDialog it saw.
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("[agreement] " + shadowOf(agreement).getMessage());
        System.out.println("> tap " + agreement.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs main-looper tasks that are due now, so what the positive button posted has happened
        // before the next started activity is read.
        ShadowLooper.idleMainLooper();

        Activity game = next(announcement);
        // Moves the main-looper clock on by 11 seconds, running every task posted with a delay up
        // to then, such as views added later, before the game screen is printed.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        print("game screen " + game.getClass().getSimpleName(), game);
        System.out.println("[unity] messages " + UnityPlayer.messages + ", gems " + ShadowGameNatives.gems);
    }

    /**
     * Takes the intent that the given activity started last, which Robolectric removes from its
     * queue, and builds that activity with setup(). If nothing was started, getComponent throws on
     * the null intent. A class that is not an Activity fails asSubclass with ClassCastException.
     */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String screen, Activity activity) {
        System.out.println("[" + screen + "]" + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped with all its children. A
     * TextView, Buttons included, prints its class and text, and any other leaf prints its class.
     * A ViewGroup prints nothing itself but recurses into each child in order.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        } else if (!(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
