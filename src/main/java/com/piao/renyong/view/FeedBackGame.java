/*
 * Adds a tappable 反馈 label over the game screen after a delay. A tap opens a dialog showing
 * feed_back_msg. The message is read at tap time, so it may be set any time before the user taps.
 */
package com.piao.renyong.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.transform.LayoutUtil;

/**
 * The feedback control on the game screen; a tap shows how to reach the developers.
 */
public class FeedBackGame {
    public static String feed_back_msg;

    /**
     * After the delay puts a small 反馈 control on the decor view at the gravity given.
     * style: the control's look; there is one (1, a text label).
     */
    public static void postShowFeedBackIcon(final Activity activity, long delay, final int gravity, int style) {
        // gravity is captured by the posted task, so it must be final. Each call adds one more
        // label.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                TextView icon = new TextView(activity);
                icon.setText("反馈");
                icon.setTextColor(Color.WHITE);
                icon.setBackgroundColor(0x80000000);
                icon.setPadding(16, 8, 16, 8);
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null button listener means 确定 only closes the dialog.
                        new AlertDialog.Builder(activity).setTitle("反馈").setMessage(feed_back_msg)
                                .setPositiveButton("确定", null).show();
                    }
                });
                // Frame layout params place the label by the gravity passed in; for example,
                // Gravity.RIGHT | Gravity.CENTER_VERTICAL puts it at the middle of the right edge.
                LayoutUtil.getDecorView(activity).addView(icon, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            }
        }, delay);
    }
}
