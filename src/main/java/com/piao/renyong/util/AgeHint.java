/*
 * The badge and hint live in two static fields, starting as the 16+ pair, and resetTypeAndHint
 * swaps them. showAgeHint reads them when its delayed task runs, not when it is called. A reset
 * made during the delay therefore still shows.
 */
package com.piao.renyong.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.transform.LayoutUtil;

/**
 * The age rating badge and its hint.
 */
public class AgeHint {
    public enum type {
        age16("16+");

        final String badge;

        type(String badge) {
            this.badge = badge;
        }
    }

    public enum hints {
        age16Baoli("适龄提示：本游戏适合16周岁以上用户，游戏中含有战斗暴力画面。");

        final String text;

        hints(String text) {
            this.text = text;
        }
    }

    private static type mType = type.age16;
    private static hints mHints = hints.age16Baoli;

    public static void resetTypeAndHint(type t, hints h) {
        mType = t;
        // The two are set independently, so any badge can be paired with any hint.
        mHints = h;
    }

    /** After the delay puts the badge at the top left of the decor view and shows the hint. */
    public static void showAgeHint(final Activity activity, long delay) {
        // Posted to the main looper, so the view is added on the UI thread whichever thread calls
        // this. Each call adds one more badge.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                TextView badge = new TextView(activity);
                badge.setText(mType.badge);
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundColor(0xFF2E9E4F);
                // Padding is in raw pixels, not dp, so the badge looks smaller on denser screens.
                badge.setPadding(12, 6, 12, 6);
                LayoutUtil.getDecorView(activity).addView(badge, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
                Toast.makeText(activity, mHints.text, Toast.LENGTH_LONG).show();
            }
        }, delay);
    }
}
