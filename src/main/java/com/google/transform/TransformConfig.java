/*
 * Static settings shared across the app, filled in at start. The single instance gives the
 * agreement dialog its contact e-mail through ProtocolConfig. whereItFrom reads the launch
 * intent's fromPackage extra to record whether the vivo game center opened the app.
 */
package com.google.transform;

import android.content.Intent;

import com.piao.renyong.protocal.ProtocolConfig;

/**
 * Settings the channel fills in at start, and what the launch told about where it came from.
 */
public class TransformConfig implements ProtocolConfig
{
	public static boolean need_policy;
	public static String switch_key;
	public static String KEZI_KEY;
	public static Class<?> mainActivity;
	public static String UMENG_CHANNEL;
	public static String KEZI_CHANNEL;
	/** Set once the vivo game center was opened for the privilege reward; the relaunch goes to the game. */
	public static boolean waiting_game_center_call;
	public static boolean isFromGameCenter;
	/** When set, a reward request with no video ready waits briefly for one to load. */
	public static boolean reward_waiting;
	/** Permissions needed before the splash ad may show; none. */
	public static String[] permissions = new String[0];

	private static final TransformConfig instance = new TransformConfig();

	public static TransformConfig getInstance()
	{
		return instance;
	}

	/** Notes a launch from the vivo game center; other launches leave the flag as it is. */
	public static void whereItFrom(Intent intent)
	{
		// The literal comes first, so a missing extra, which yields null, leaves the flag as it
		// is. The flag is never cleared here, so once set it stays true for the rest of the
		// process.
		if ("com.vivo.game".equals(intent.getStringExtra("fromPackage")))
		{
			isFromGameCenter = true;
		}
	}

	@Override
	public String getUsEmail()
	{
		return "YOUR_CONTACT_EMAIL";
	}
}
