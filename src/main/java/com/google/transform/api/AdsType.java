/*
 * Lists the ad kinds passed to IChannelApi's load, show, readiness and destroy calls.
 */
package com.google.transform.api;

public enum AdsType
{
	Banner, Inter, Native, RewardVideo, InterVideo, FIcon, All
}
