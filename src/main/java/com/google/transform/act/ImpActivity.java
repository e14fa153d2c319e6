/*
 * load ignores its delay and returns at once.
 */
package com.google.transform.act;

/**
 * Nothing is loaded here for this channel; TransformUtil calls load when the game screen opens.
 */
public class ImpActivity
{
	public static void load(long delay)
	{
	}
}
