/*
 * The contract TransformUtil calls into. It covers ad set-up and the per-AdsType load, show,
 * readiness and destroy calls, and rewards with a listener told when a video loads. It also covers
 * payment and dropped orders, login, exit, switch and code values, the privilege view and
 * feedback.
 */
package com.google.transform.api;

import android.content.Context;

/**
 * What TransformUtil asks of the store channel (ads, payment, login, exit).
 */
public interface IChannelApi
{
	void realInit();

	void checkRealNameOk();

	void channelApiInitAd(boolean init, Context context);

	void channelApiLoadAds(AdsType type);

	void channelApiShowAds(AdsType type);

	boolean channelApiCanShowAds(AdsType type);

	void channelApiDestroyAds(AdsType type);

	boolean channelApiShowReward();

	void channelApiSetRewardWaitingListener(RewardWaitListener listener);

	void channelApiPostShowInterAdsInterval();

	/**
	 * Takes the centre ad type chosen first and returns the one to use, both as ints.
	 */
	int channelRateCenterAdsType(int primaryCenterAdsType);

	void channelApiDoPay(String log, int channel);

	void channelApiHandleOrderDrop();

	boolean channelApiIsLoginSuccess();

	void channelApiGoLogin();

	void channelApiOnGameExit();

	boolean channelApiCanShowSp();

	int channelApiInitSwitch();

	int channelApiGetCode();

	void showVTequan();

	void triggerFeedback(boolean show);
}
