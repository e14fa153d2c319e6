/*
 * Keeps the last context and activity handed to it in static fields; each init method only
 * overwrites its own field.
 */
package com.google.transform;

import android.app.Activity;
import android.content.Context;

/**
 * Hook for ad networks besides the channel's own; none is used, so it only keeps what it is handed.
 */
public class OtherADS
{
	static Context mApp;
	static Activity mActivity;

	public static void init_other_ads(Context context)
	{
		mApp = context;
	}

	public static void init_activity(Activity activity)
	{
		mActivity = activity;
	}
}
