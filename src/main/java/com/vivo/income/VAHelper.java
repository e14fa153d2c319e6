/*
 * Static helpers for the ad layer: a brand check that passes when Build.BRAND or
 * Build.MANUFACTURER is vivo in any letter case, and a pair that adds a dimmed overlay to the
 * decor view and detaches a view from its parent.
 */
package com.vivo.income;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.transform.LayoutUtil;

public class VAHelper {

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Puts the ad view over the whole activity on a dimmed layer that takes the touches; returns the layer.
     */
    static View showOverlay(Activity activity, View adView, boolean fullSize) {
        FrameLayout layer = new FrameLayout(activity);
        // Alpha 0x99 of 0xff over black, so the game stays faintly visible underneath.
        layer.setBackgroundColor(0x99000000);
        layer.setClickable(true);
        int size = fullSize ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        layer.addView(adView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        LayoutUtil.getDecorView(activity).addView(layer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layer;
    }

    static void remove(View view) {
        // Does nothing for a null view or one without a parent, so callers can pass a layer that
        // was never attached.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
