/*
 * Static helpers for the activities' screens: cut-out mode, views placed straight on the decor
 * view, dp-to-pixel sizes, asset images, a pulsing fade, the message and shop dialogs, and
 * resource ids looked up by name. Views added through getDecorView sit above the activity's own
 * content, since the decor view is the window's root. Dialog helpers show the dialog before
 * returning it, so callers get one already on screen.
 */
package com.google.transform;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.transform.api.MsgDialogListener;
import com.google.transform.api.TransShopDialog;
import com.google.transform.api.TransformDialog;

import java.io.IOException;
import java.io.InputStream;

public class LayoutUtil
{
	/** Lets the window draw into the display cut-out. */
	public static void renoBlackPart(Activity activity)
	{
		// layoutInDisplayCutoutMode exists from API 28 on; on older versions the method does
		// nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			activity.getWindow().setAttributes(lp);
		}
	}

	/** Adds a small TextView with the app's version at the right of the decor view. */
	public static TextView getRightVersionTextView(Activity activity)
	{
		TextView tv = new TextView(activity);
		try
		{
			// If the package info can't be read, the trace is printed and the view is still added,
			// just with no text.
			tv.setText("v" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		tv.setTextSize(10);
		tv.setTextColor(Color.WHITE);
		// The frame layout params carry the gravity that puts the text in the bottom right corner
		// of the decor view.
		getDecorView(activity).addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
		return tv;
	}

	public static int dip2px(Context context, float dp)
	{
		// Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
		// 27.5, plus 0.5 gives 28 px rather than 27.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth(Activity activity)
	{
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * An ImageView of the asset, with frame layout params (size, gravity, margins l,t,r,b) for the
	 * parent; the caller adds it.
	 */
	public static ImageView getImageView(Activity activity, String assetName, int w, int h, int gravity, int[] margins, ViewGroup parent)
	{
		ImageView iv = new ImageView(activity);
		// try-with-resources closes the asset stream. If opening or decoding fails, the trace is
		// printed and the view is returned without a bitmap.
		try (InputStream in = activity.getAssets().open(assetName))
		{
			iv.setImageBitmap(BitmapFactory.decodeStream(in));
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h, gravity);
		// margins must hold at least four values, in the order left, top, right, bottom; a shorter
		// array throws ArrayIndexOutOfBoundsException.
		lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
		iv.setLayoutParams(lp);
		return iv;
	}

	public static ViewGroup getDecorView(Activity activity)
	{
		return (ViewGroup) activity.getWindow().getDecorView();
	}

	/** Fades the view in and out without end. */
	public static void setAlphaAnimation(View view)
	{
		// Alpha runs from 1 to 0.3 over 800 ms, and REVERSE brings it back, so one full pulse
		// takes 1.6 s and repeats until the view's animation is cleared.
		AlphaAnimation anim = new AlphaAnimation(1f, 0.3f);
		anim.setDuration(800);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);
		view.startAnimation(anim);
	}

	/** Shows a message dialog; null button texts mean 确定/取消. */
	public static TransformDialog showDialog(Activity activity, String msg, MsgDialogListener listener, boolean cancelable, String[] buttonTexts)
	{
		if (buttonTexts == null)
		{
			// TransformDialog uses entry 0 for the positive button and entry 1 for the negative
			// one, so a non-null array must hold two texts.
			buttonTexts = new String[]{"确定", "取消"};
		}
		TransformDialog dialog = new TransformDialog(activity, msg, listener, cancelable, buttonTexts);
		dialog.show();
		return dialog;
	}

	public static TransShopDialog showShopDialog(Activity activity, TransShopDialog.ShopDialogListener listener)
	{
		TransShopDialog dialog = new TransShopDialog(activity, listener);
		dialog.show();
		return dialog;
	}

	public static int getLayoutResourceId(Context context, String name)
	{
		// getIdentifier returns 0 when no resource of that name and type exists in this package.
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getIdResourceId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
