/*
 * Told when a reward video has finished loading, for a request that was waiting on one.
 */
package com.google.transform.api;

public interface RewardWaitListener
{
	void onRewardLoaded();
}
