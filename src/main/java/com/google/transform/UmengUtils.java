/*
 * preinit stores the context and pre-initialises Umeng with the channel from TransformConfig. init
 * later completes set-up with that stored context. onResume and onPause report activity sessions.
 */
package com.google.transform;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng statistics: pre-initialised at start, initialised once the user agreed to the policy.
 */
public class UmengUtils
{
	private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
	private static Context mContext;

	public static void preinit(Context context)
	{
		mContext = context;
		UMConfigure.preInit(context, APP_KEY, TransformConfig.UMENG_CHANNEL);
	}

	public static void init()
	{
		// Requires preinit to have run first, since mContext is set only there. UMENG_CHANNEL is
		// read again at this point.
		UMConfigure.init(mContext, APP_KEY, TransformConfig.UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
	}

	public static void onResume(Activity activity)
	{
		MobclickAgent.onResume(activity);
	}

	public static void onPause(Activity activity)
	{
		MobclickAgent.onPause(activity);
	}

	/** Sends the event "catalog" with the one attribute action = info. */
	public static void onEvent2(Context context, String catalog, String action, String info)
	{
		// Sends an event named by catalog with a single attribute; for example, onEvent2(ctx,
		// "shop", "buy", "gem") sends event shop with buy=gem.
		Map<String, String> map = new HashMap<String, String>();
		map.put(action, info);
		MobclickAgent.onEvent(context, catalog, map);
	}
}
