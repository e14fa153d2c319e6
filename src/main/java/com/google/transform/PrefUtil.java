/*
 * Reads and writes ints and booleans in one private preferences file. The static calls take a full
 * key. An instance binds one key and, when daily, appends today's date to it on each boolean read
 * and write.
 */
package com.google.transform;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Values kept in the app's preferences; daily values are kept under the key plus today's date.
 */
public class PrefUtil
{
	private static final String FILE = "transform_prefs";

	private final Context context;
	private final String key;
	private final boolean daily;

	public PrefUtil(Context context, String key, boolean daily)
	{
		this.context = context;
		this.key = key;
		this.daily = daily;
	}

	private static SharedPreferences prefs(Context context)
	{
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static Integer getValue(Context context, String key, int def)
	{
		return prefs(context).getInt(key, def);
	}

	public static void saveValue(Context context, String key, int value)
	{
		prefs(context).edit().putInt(key, value).apply();
	}

	public static String keyOfToday(String key)
	{
		// Formats the device's current local date as yyyyMMdd with US digits, so key "ad" becomes
		// "ad" followed by the eight-digit year, month and day.
		return key + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}

	// worked out at each call, so a daily value starts afresh the next day
	private String currentKey()
	{
		return daily ? keyOfToday(key) : key;
	}

	public boolean lGetValue(boolean def)
	{
		// A value saved on an earlier day sits under a different key, so a daily instance returns
		// def until something is saved today.
		return prefs(context).getBoolean(currentKey(), def);
	}

	public void lSaveValue(boolean value)
	{
		prefs(context).edit().putBoolean(currentKey(), value).apply();
	}
}
