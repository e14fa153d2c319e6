/*
 * Keeps one FrameLayout that is attached to the decor view on first use, with its gravity fixed at
 * construction, and swaps the single view it holds.
 */
package com.vivo.income;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.transform.LayoutUtil;

/**
 * The banner's place: a full-width strip at the bottom (or top) of the decor view holding one view.
 */
public class ViewHolder {
    private final Activity activity;
    private final boolean bottom;
    private final FrameLayout container;

    public ViewHolder(Activity activity, boolean bottom) {
        this.activity = activity;
        this.bottom = bottom;
        container = new FrameLayout(activity);
    }

    /**
     * Shows the view in the strip, in place of the one shown before.
     */
    public void showView(View view) {
        if (container.getParent() == null) {
            LayoutUtil.getDecorView(activity).addView(container, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    bottom ? Gravity.BOTTOM : Gravity.TOP));
        }
        // The view is also detached from any other parent because addView rejects a child that
        // still has one; passing the view already shown works, since removeAllViews frees it
        // first.
        container.removeAllViews();
        VAHelper.remove(view);
        container.addView(view);
    }
}
