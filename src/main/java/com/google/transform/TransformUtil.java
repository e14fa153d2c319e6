/*
 * Connects the Unity game to a channel SDK (IChannelApi) for ads, payments, prompt dialogs and
 * exit handling, all through static state. initLib stores the application context and channel
 * strings, and onActivityCreate then sets mActivity, iApi and mHandler. So initLib must run before
 * onActivityCreate, and onActivityCreate before any post method, because mHandler is null until
 * then. Most post methods cancel any pending message with the same code and queue a new one, so
 * bursts of requests become one. The handler's switch then calls the matching show or load method
 * on the main thread. Rewards and purchases reach the game through addGemsJava, which runs the
 * native addGems on unityHandler or on mHandler.
 */
package com.google.transform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.transform.act.ImpActivity;
import com.google.transform.api.AdsType;
import com.google.transform.api.IChannelApi;
import com.google.transform.api.MsgDialogListener;
import com.google.transform.api.RewardWaitListener;
import com.google.transform.api.TransShopDialog;
import com.google.transform.api.TransformDialog;
import com.piao.renyong.protocal.ProtoclApi;
import com.piao.renyong.util.AgeHint;
import com.piao.renyong.util.LogUtil;
import com.piao.renyong.view.FeedBackGame;
import com.unity3d.player.UnityPlayer;

import gamelib.util.IvbUtil;

import java.util.HashMap;
import java.util.Map;

public class TransformUtil implements RewardWaitListener
{
	/**
	 * Set only by initLib; real_init_app reads it, and it can run before any activity exists.
	 */
	public static Context mApp;
	/**
	 * Message codes dispatched by the handler built in onActivityCreate; removeMessages works per
	 * code, so every code must stay distinct.
	 */
	private static final int Code_Pay = 110;
	/**
	 * Null until onActivityCreate; several paths act differently when it is null, such as granting
	 * rewards or purchases directly.
	 */
	public static IChannelApi iApi;
	private static final int Code_Show_Right_Tv = 112;
	private static final int Code_Hide_Right_Tv = 113;
	private static final int Code_Show_Banner = 114;
	private static final int Code_Show_Inter = 115;
	private static final int Code_Show_Video = 116;
	private static final int Code_Post_Load_Ads_Banner = 117;
	private static final int Code_Post_Load_Ads_Inter = 118;
	private final static int Code_Show_Native = 1161;
	private static final int Code_Post_Load_Ads_Native = 119;
	private static final int Code_Post_Load_Ads_Vedio = 120;
	private static final int Code_Post_Load_Ads_ALL = 121;
	private final static int Code_Post_Show_Button = 150;
	private final static int Code_Post_Hide_Button = 151;
	private final static int Code_Post_Show_Reward = 152;
	private static final int Code_Post_Show_BuySp_Btn = 153;
	private static final int Code_Post_Show_Inter_By_Interval = 170;
	private static final int Code_Post_Show_Msg_Dialog = 171;
	private static final int Code_Post_Show_Buy_Dialog = 172;
	private static final int Code_Post_Show_Exit_Dialog = 200;

	/**
	 * Built on the main looper in onActivityCreate; the post methods use it without a null check,
	 * so calling them earlier throws NullPointerException.
	 */
	private static Handler mHandler;
	private static Activity mActivity;
	/**
	 * Starts at 1 and changes only through setAdsCtr; 0 and 1 get the same treatment in
	 * showRewardButton and defaultRateCenterAdsType, and 0 also lengthens the tooSoon gap and
	 * turns setReview on.
	 */
	private static int adsCtr = 1;
	private static Map<Integer, String> map = new HashMap<Integer, String>();
	/**
	 * Shared by showRewardButton and showBuySpBtn; hideRewardButton detaches it and sets it to
	 * null.
	 */
	private static ImageView rewardButton;

	public static int mX;
	public static int mY;
	static int counter;

	/**
	 * Counts type-4 calls to postShowRewardAds; the button is scheduled again only while the count
	 * is below 5.
	 */
	private static int freeGemsCount = 0;
	/**
	 * Switched by showRightText and hideRightText; backPressed does nothing while this is false.
	 */
	private static boolean canExit = true;
	private static long lastBackPressTime = 0;
	/**
	 * Window in milliseconds within which a second back press counts as an exit request.
	 */
	private static long interval = 2000;
	private static TransformDialog transformDialog;
	public static AlertDialog msgDialog;
	/**
	 * Prompt text keyed by dialog_type; showMsgDialogByType looks it up, so any type other than 1
	 * to 4 gives a null message.
	 */
	static Map<Integer, String> msgByTypes = new HashMap<Integer, String>();

	static
	{
		msgByTypes.put(1, "你的机甲损坏了，点击广告修复机甲");
		msgByTypes.put(2, "机甲能量罩不足，点击广告将获得能量补充");
		msgByTypes.put(3, "点击广告，免费获得SP点，升级机甲装备");
		msgByTypes.put(4, "机甲能量不足，是否获得能量补充");
	}

	/**
	 * Limits clicks on the button built by showBuySpBtn to 5 per process, with at least 5000 ms
	 * between accepted clicks.
	 */
	private static int ad_sp_counter = 0;
	private static long last_click_time = 0;
	/**
	 * True while rewardButton is attached to the decor view; showBuySpBtn returns early while it
	 * is set.
	 */
	private static boolean isShowing = false;
	private static TransShopDialog shopDialog = null;
	/**
	 * Time of the last accepted type-4 request in postShowMsgDialogByType, used to drop repeats
	 * within 2000 ms.
	 */
	private static long last_type_4 = 0;
	/**
	 * Set before a prompt or video is queued; onRewardAdsFailed resets it to -1.
	 */
	public static int dialog_type = 1;
	private static long last_video_msg_time = 0;

	/**
	 * Also created as a RewardWaitListener in postShowVideoMessage; every instance puts the same
	 * entry again, so the map never grows past one key.
	 */
	public TransformUtil()
	{
		map.put(2, "2号皮肤");
	}

	/**
	 * Base key; PrefUtil.keyOfToday turns it into a per-day key, so the counter starts again from
	 * the default 0 on each new day.
	 */
	private static final String native_counter_key = "native_counter_key";
	/**
	 * Created on first use in setRwl and reused; onRewardLoaded dismisses it.
	 */
	static ProgressDialog pd;

	public static void initLib(Context context, final String channel, final String keziChannel)
	{
		mApp = context;
		// The channel strings must be stored before the SDK pre-init below, and
		// showInterByInterval compares UMENG_CHANNEL later.
		TransformConfig.UMENG_CHANNEL = channel;
		TransformConfig.KEZI_CHANNEL = keziChannel;
		UmengUtils.preinit(mApp);
		OtherADS.init_other_ads(mApp);
		// iApi is still null unless onActivityCreate has already run; real_init_app then marks
		// itself done without calling realInit.
		real_init_app();
		ProtoclApi.init(new TransformConfig());
		FeedBackGame.feed_back_msg = "反馈邮箱："+TransformConfig.getInstance().getUsEmail();
		AgeHint.resetTypeAndHint(AgeHint.type.age16, AgeHint.hints.age16Baoli);
	}

	/**
	 * Set in postShowRateAds to the looper of the thread that sends rate type 1 or 2; from then on
	 * addGemsJava delivers gems on that thread.
	 */
	static Handler unityHandler;

	public final static int counter_max = 15;

	/**
	 * Posts rather than calling addGems directly so that it always runs on the captured thread;
	 * before onActivityCreate and before unityHandler is set, both handlers are null.
	 */
	static void addGemsJava(final int count)
	{
		(unityHandler != null ? unityHandler : mHandler).post(new Runnable()
		{
			@Override
			public void run()
			{
				addGems(count);
			}
		});
	}

	public static native void addGems(int count);

	public static void onActivityCreate(Activity activity, IChannelApi channelApi)
	{
		// The fields must be set before the handler and delayed tasks below run, because they read
		// mActivity and iApi.
		mActivity = activity;
		iApi = channelApi;
		LayoutUtil.renoBlackPart(mActivity);

		OtherADS.init_activity(mActivity);
		mHandler = new Handler(activity.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				// Codes not listed fall through to default and are ignored.
				switch (msg.what)
				{
					case Code_Pay:
						do_code_pay((String) msg.obj);
						break;
					case Code_Show_Right_Tv:
						showRightText();
						break;
					case Code_Hide_Right_Tv:
						hideRightText();
						break;
					case Code_Show_Banner:
						showAdsByType(AdsType.Banner);
						break;
					case Code_Show_Inter:
						showAdsByType(AdsType.Inter);
						break;
					case Code_Show_Native:
						showAdsByType(AdsType.Native);
						break;

					case Code_Show_Video:
						showAdsByType(AdsType.RewardVideo);
						break;
					case Code_Post_Show_Button:
						showRewardButton();
						break;
					case Code_Post_Hide_Button:
						hideRewardButton();
						break;
					case Code_Post_Show_Reward:
						showRewardAds();
						break;
					case Code_Post_Load_Ads_Banner:
					case Code_Post_Load_Ads_Inter:
					case Code_Post_Load_Ads_Native:
					case Code_Post_Load_Ads_Vedio:
					case Code_Post_Load_Ads_ALL:
						// All five load codes carry their AdsType in obj, set by postLoadAds.
						loadAds((AdsType) msg.obj);
						break;
					case Code_Post_Show_BuySp_Btn:
						showBuySpBtn();
						break;
					case Code_Post_Show_Exit_Dialog:
						showExitDialog();
						break;
					case Code_Post_Show_Inter_By_Interval:
						// obj is the boxed Long from postShowInterByInterval, so the cast unboxes
						// it.
						showInterByInterval((long) msg.obj);
						break;
					case Code_Post_Show_Msg_Dialog:
						showMsgDialogByType();
						break;
					case Code_Post_Show_Buy_Dialog:
						showBuyDialog();
						break;
					default:
						break;
				}
			}
		};
		// Must be set before showRightText or hideRightText run, or they throw
		// NullPointerException.
		rightTextView = LayoutUtil.getRightVersionTextView(mActivity);
		// Startup schedule: all ads load at 500 ms; the age hint, feedback icon and FIcon ad show
		// at 5000 ms; then the ivbs and the banner at 10000 ms.
		postLoadAds(AdsType.All, 500);
		AgeHint.showAgeHint(mActivity, 5000);
		FeedBackGame.postShowFeedBackIcon(mActivity, 5000, Gravity.BOTTOM, 1);
		IvbUtil.initIvbs(mActivity, 10000);
		ImpActivity.load(1000);

		postShowBannerWithTimeMillis(10000);
		postShowAdsByType(AdsType.FIcon, 5000);


	}

	/**
	 * All expands to Banner, Inter and RewardVideo only; every other type loads by itself. Does
	 * nothing when iApi is null.
	 */
	public static void loadAds(AdsType type)
	{
		if (iApi != null)
		{
			if (type == AdsType.All)
			{
				iApi.channelApiLoadAds(AdsType.Banner);
				iApi.channelApiLoadAds(AdsType.Inter);
				iApi.channelApiLoadAds(AdsType.RewardVideo);
			} else
			{
				iApi.channelApiLoadAds(type);
			}
		}
	}

	/**
	 * One code per ad type, so pending loads of different types don't cancel each other; All and
	 * every unlisted type share the ALL code, so a pending load of one replaces the other.
	 */
	private static int getCodeByType(AdsType type)
	{
		switch (type)
		{
			case Native:
				return Code_Post_Load_Ads_Native;
			case RewardVideo:
				return Code_Post_Load_Ads_Vedio;
			case Banner:
				return Code_Post_Load_Ads_Banner;
			case Inter:
				return Code_Post_Load_Ads_Inter;
			default:
				return Code_Post_Load_Ads_ALL;
		}
	}

	/**
	 * A new request for the same code replaces the pending one, and the delay restarts from this
	 * call.
	 */
	public static void postLoadAds(AdsType type, long delay)
	{
		Message msg = new Message();
		int code = getCodeByType(type);
		msg.what = code;
		msg.obj = type;
		mHandler.removeMessages(code);
		mHandler.sendMessageDelayed(msg, delay);
	}

	public static void onResume(Activity activity)
	{
		UmengUtils.onResume(activity);
		// Resets the joystick on the Unity object "AMenu" after returning to the foreground.
		UnityPlayer.UnitySendMessage("AMenu", "resetJoystick", "");
	}

	public static void onPause(Activity activity)
	{
		UmengUtils.onPause(activity);
	}

	private static void before_iapi_dialog()
	{
		new AlertDialog.Builder(mActivity);
	}

	/**
	 * Unknown ids map to 100, which itemType2Id maps back to "com.iap.money100", so every listed
	 * id survives a round trip.
	 */
	private static int itemId2Type(String itemId)
	{
		switch (itemId)
		{
			case "com.iap.moneyads":
				return 10;
			case "com.iap.moneyfree":
				return 11;
			case "com.iap.money200":
				return 200;
			case "com.iap.money400":
				return 400;
			case "com.iap.money800":
				return 800;
			case "com.iap.money1600":
				return 1600;
		}
		return 100;
	}

	private static String itemType2Id(int type)
	{
		switch (type)
		{
			case 10:
				return "com.iap.moneyads";
			case 11:
				return "com.iap.moneyfree";
			case 200:
				return "com.iap.money200";
			case 400:
				return "com.iap.money400";
			case 800:
				return "com.iap.money800";
			case 1600:
				return "com.iap.money1600";
		}
		return "com.iap.money100";
	}

	public static void onDestroy(Activity activity)
	{

	}

	/**
	 * Consumes the back key, which stops the default finish; all other keys return false.
	 */
	public static boolean onKeyDown(Activity activity, int code, KeyEvent keyEvent)
	{
		if (code == KeyEvent.KEYCODE_BACK)
		{
			onGameExit();
			return true;
		}
		return false;
	}

	/**
	 * With a channel, the id is converted to its numeric type for channelApiDoPay; without one, a
	 * confirm dialog grants the purchase straight through onPaySuccess.
	 */
	private static void do_code_pay(final String itemId)
	{
		if (iApi!=null)
		{
			iApi.channelApiDoPay("购买宝石", itemId2Type(itemId));
		}else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
			builder.setTitle("购买宝石");
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					onPaySuccess(itemId2Type(itemId));
				}
			});
			builder.create().show();
		}
	}

	/**
	 * Only the last item id posted within 500 ms is bought, because earlier pending Code_Pay
	 * messages are removed.
	 */
	public static void postBuy(String itemId)
	{
		Message message = new Message();
		message.what = Code_Pay;
		message.obj = itemId;
		mHandler.removeMessages(Code_Pay);
		mHandler.sendMessageDelayed(message, 500);
	}

	public static void postShowBanner()
	{
		mHandler.removeMessages(Code_Show_Banner);
		mHandler.sendEmptyMessageDelayed(Code_Show_Banner, 500);
	}

	/**
	 * Replaces any pending banner show, so the 10000 ms banner from onActivityCreate can be moved
	 * or cancelled by removeShowBannerMsg.
	 */
	public static void postShowBannerWithTimeMillis(long time)
	{
		mHandler.removeMessages(Code_Show_Banner);
		mHandler.sendEmptyMessageDelayed(Code_Show_Banner, time);
	}

	/**
	 * Posts a Runnable rather than a coded message, so removeMessages can't cancel it; it also
	 * calls iApi with no null or canShowAds check.
	 */
	public static void postShowAdsByType(final AdsType type, long delay)
	{
		mHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				iApi.channelApiShowAds(type);
			}
		},delay);
	}

	public static void postShowInter(){
		Log.e("Debug", "postShowInter");
		mHandler.removeMessages(Code_Show_Inter);
		mHandler.sendEmptyMessageDelayed(Code_Show_Inter, 500);
	}

	/**
	 * A 1 ms delay still goes through the queue, so it runs after the message that is currently
	 * being handled.
	 */
	public static void postShowInterImmediately()
	{
		Log.e("Debug", "postShowInter");
		mHandler.removeMessages(Code_Show_Inter);
		mHandler.sendEmptyMessageDelayed(Code_Show_Inter, 1);

	}

	public static void postShowNative()
	{
		Log.e("Debug", "postShowNative");
		mHandler.removeMessages(Code_Show_Native);
		mHandler.sendEmptyMessageDelayed(Code_Show_Native, 500);
	}

	public static void postShowVideo()
	{
		mHandler.removeMessages(Code_Show_Video);
		mHandler.sendEmptyMessageDelayed(Code_Show_Video, 500);
	}

	/**
	 * When the ad isn't ready, a RewardVideo request reports failure (a toast, and any prompt
	 * dialog is dismissed); every type then requests a reload so a later attempt can succeed.
	 */
	private static void showAdsByType(AdsType type)
	{
		if (iApi != null)
		{
			if (canShowAds(type))
			{
				if (type == AdsType.Banner)
				{
					iApi.channelApiShowAds(type);
				} else
				{
					iApi.channelApiShowAds(type);
				}
			} else
			{
				if (type == AdsType.RewardVideo)
				{
					onRewardAdsFailed("暂时无广告，请稍候再试！");
				}
				iApi.channelApiLoadAds(type);
			}
		} else
		{
			Toast.makeText(mActivity, "Attemt show Ads " + type.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	public static ViewGroup getDecorView()
	{
		return (ViewGroup) mActivity.getWindow().getDecorView();
	}

	/**
	 * Uses a 20000 ms delay by default.
	 */
	public static void postShowRewardButton()
	{
		postShowRewardButton(20000);
	}

	public static void postShowRewardButton(long delay)
	{
		mHandler.removeMessages(Code_Post_Show_Button);
		mHandler.sendEmptyMessageDelayed(Code_Post_Show_Button, delay);
	}

	public static void postHideRewardButton()
	{
		mHandler.removeMessages(Code_Post_Hide_Button);
		mHandler.sendEmptyMessageDelayed(Code_Post_Hide_Button, 500);
	}

	private static void hideRewardButton()
	{
		if (rewardButton != null)
		{
			getDecorView().removeView(rewardButton);
			rewardButton = null; // showRewardButton and showBuySpBtn make a new one when asked again
		}
		isShowing = false;
	}

	/**
	 * Does nothing while adsCtr is 0 or 1. Otherwise it needs channelApiCanShowSp (or a null
	 * iApi), and it builds the button only when none exists, so repeated calls never add a second
	 * view.
	 */
	private static void showRewardButton()
	{
		if (getAdsCtr() == 0 || getAdsCtr() == 1)
		{

		} else
		{// 如果不可以购买SP，则总是return
			if (iApi != null && !iApi.channelApiCanShowSp())
			{
				return;
			}
			if (rewardButton == null)
			{
				int dip50 = LayoutUtil.dip2px(mActivity, 50);
				// A 50 dp square at the top right; the margin array is passed in the order
				// LayoutUtil.getImageView expects.
				rewardButton = LayoutUtil.getImageView(mActivity, "buy_sp_btn.png", dip50, dip50, Gravity.TOP | Gravity.RIGHT,
						new int[]{0, LayoutUtil.dip2px(mActivity, 80), LayoutUtil.dip2px(mActivity, 80), 0}, getDecorView());
				rewardButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						hideRewardButton();
						postShowMsgDialogByType(3);
					}
				});
				isShowing = true;
				getDecorView().addView(rewardButton);
			}
		}
	}

	public static void handleDropOrder()
	{
		if (iApi != null)
		{
			iApi.channelApiHandleOrderDrop();
		}
	}

	public static void showToast(String msg)
	{
		Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Activity activity, String msg)
	{
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The parameter hides the field of the same name and the field is left unchanged. For type 4
	 * the count is checked before it is incremented, so the button comes back after the first five
	 * calls (count 0 to 4) but not after the sixth.
	 */
	public static void postShowRewardAds(int dialog_type)
	{
		mHandler.removeMessages(Code_Post_Show_Reward);
		mHandler.sendEmptyMessageDelayed(Code_Post_Show_Reward, 500);
		if(dialog_type == 4){
			postHideRewardButton();
			if(freeGemsCount<5){
				postShowRewardButton(10000);
			}
			freeGemsCount++;
		}
	}

	public static void showRewardAds()
	{
		if (iApi != null)
		{
			// True means the channel started the ad; the reward arrives later when the channel
			// calls onRewardAdsSuccess.
			if (iApi.channelApiShowReward())
			{
				Toast.makeText(mActivity, "点击广告后才能获取奖励！", Toast.LENGTH_SHORT).show();
			} else
			{
				onRewardAdsFailed("暂时无广告，请稍候再试！");
			}
		} else
		{
			// Without a channel the reward is granted at once.
			onRewardAdsSuccess();
		}
	}

	/**
	 * Reschedules itself with the same interval, so one call starts an endless loop; only the
	 * "N233" channel actually shows InterVideo, and it uses iApi without a null check.
	 */
	public static void showInterByInterval(long interval)
	{
		if (TransformConfig.UMENG_CHANNEL.equals("N233"))
		{
			if (iApi.channelApiCanShowAds(AdsType.InterVideo) )
			{
				iApi.channelApiShowAds(AdsType.InterVideo);
			}
		}
		postShowInterByInterval(interval);
	}

	/**
	 * The interval serves as both the delay and the payload; removing pending messages keeps only
	 * one loop alive.
	 */
	public static void postShowInterByInterval(long interval_of_millis)
	{
		Message msg = new Message();
		msg.what = Code_Post_Show_Inter_By_Interval;
		msg.obj = interval_of_millis;
		mHandler.removeMessages(Code_Post_Show_Inter_By_Interval);
		mHandler.sendMessageDelayed(msg, interval_of_millis);
	}

	public static void onRewardAdsSuccess()
	{
		// Each successful rewarded ad gives 25 gems.
		addGemsJava(25);

	}

	public static void onRewardAdsFailed(String msg)
	{
		// An empty or null message skips the toast, so callers can fail without telling the user.
		if (!TextUtils.isEmpty(msg))
		{
			Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
		}
		if (transformDialog != null)
		{
			transformDialog.dismiss();
		}
		// -1 has no msgByTypes entry, so a stale prompt type can't be reused by accident.
		dialog_type = -1;
	}

	public static void statMainActivity(final Activity activity, final Class<?> cls)
	{
		// Starts cls as a new launcher task with the MAIN action.
		Intent mainIntent = new Intent(activity, cls);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mainIntent.setAction(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		activity.startActivity(mainIntent);
	}

	static TextView rightTextView;

	/**
	 * Not debounced: each call queues another message.
	 */
	public static void postShowVersionRightText()
	{
		mHandler.sendEmptyMessageDelayed(Code_Show_Right_Tv, 500);
	}

	public static void postHideVersionRightText()
	{
		mHandler.sendEmptyMessageDelayed(Code_Hide_Right_Tv, 500);
	}

	public static void showRightText()
	{
		rightTextView.setVisibility(View.VISIBLE);
		// Showing the version text also turns exiting by back press back on, and hiding it turns
		// it off.
		canExit = true;
	}

	public static void hideRightText()
	{
		rightTextView.setVisibility(View.GONE);
		canExit = false;
	}

	public static native void setReview(boolean isReview);

	public static void onPaySuccess(int startCount)
	{
		// startCount is ignored; every successful payment gives 10000 gems.
		addGemsJava(10000);
	}

	public static void onPayFailed(int code, String message)
	{
		Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
	}

	public static void onGameExit()
	{
		// An open shop dialog that allows dismissal is closed first and ends the request; only
		// otherwise does the channel handle the exit. With a null iApi nothing more happens.
		if (shopDialog != null && shopDialog.canDismiss())
		{
			shopDialog.dismiss();
			return;
		}
		if (iApi != null)
		{
			iApi.channelApiOnGameExit();
		}
	}

	/**
	 * Index 0, 1 and 2 give 6, 20 and 38, and anything else gives -1; getProductSubjectByType uses
	 * the same indexes and returns null otherwise.
	 */
	public static double getAmountByType(int type)
	{
		switch (type)
		{
			case 0:
				return 6;
			case 1:
				return 20;
			case 2:
				return 38;
		}
		return -1;
	}

	public static String getProductSubjectByType(int type)
	{
		switch (type)
		{
			case 0:
				return "购买5技能点";
			case 1:
				return "购买20技能点";
			case 2:
				return "购买40技能点";

		}
		return null;
	}

	public static void defaultGameExit()
	{
		// Runs on the UI thread so it can be called from any thread; the only button finishes the
		// activity.
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				new AlertDialog.Builder(mActivity).setTitle("退出游戏").setNegativeButton("退出", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						mActivity.finish();
					}
				}).show();
			}
		});
	}

	public static void postShowExitDialog()
	{
		mHandler.removeMessages(Code_Post_Show_Exit_Dialog);
		mHandler.sendEmptyMessageDelayed(Code_Post_Show_Exit_Dialog, 500);
	}

	public static void showExitDialog()
	{
		LayoutUtil.showDialog(mActivity, "退出游戏？", new MsgDialogListener()
		{
			@Override
			public void onPosBtnClicked(TransformDialog dialog)
			{
				// Ends the whole process, not just the activity; the negative button leaves the
				// dialog handling to LayoutUtil.
				System.exit(0);
			}

			@Override
			public void onNegBtnClicked(TransformDialog dialog)
			{
			}
		}, true, new String[]{"确定", "取消"});
	}

	public static void onEvent2(Context context, String cataLog, String action, Object additionInfo)
	{
		// The concatenation turns a null additionInfo into the text "null".
		UmengUtils.onEvent2(context, cataLog, action, additionInfo + "");
	}

	public static void backPressed()
	{
		if (!canExit)
		{
			return;
		}
		// Example: a press at t=0 shows the toast; a second at t=1500 exits; a second at t=2500
		// shows the toast again and becomes the new reference time.
		long current_press_time = System.currentTimeMillis();
		if ((current_press_time - lastBackPressTime) < interval)
		{
			onGameExit();
		} else
		{
			Toast.makeText(mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
			lastBackPressTime = current_press_time;
		}
	}

	public static void setAdsCtr(int x)
	{
		adsCtr = x;
		LogUtil.sendLog("Holo_Debug", "ads_ctr " + adsCtr);
	}

	public static void initAd(boolean hasAds, Context activity)
	{
		if (iApi != null)
		{
			iApi.channelApiInitAd(hasAds, activity);
		}
	}

	public static int getAdsCtr()
	{
		return adsCtr;
	}

	public static boolean canShowAds(AdsType type)
	{
		// Needs a non-null iApi; callers in this class check it first or read it only after
		// onActivityCreate.
		boolean can = iApi.channelApiCanShowAds(type);
		Log.e("Holo_Debug", adsCtr + " " + type + " " + can);
		return can;
	}


	public static boolean forceNoAds()
	{
		return false;
	}

	public static void pauseGame()
	{
		UnityPlayer.UnitySendMessage("AMenu", "onPause", "");
	}

	public static void resumeGame()
	{
		UnityPlayer.UnitySendMessage("AMenu", "onResume", "");
	}

	/**
	 * The channel decides when present; otherwise defaultRateCenterAdsType picks a value by
	 * chance.
	 */
	public static int rateCenterAdsType(int callFrom)
	{
		if (iApi != null)
		{
			return iApi.channelRateCenterAdsType(callFrom);
		} else
		{
			return defaultRateCenterAdsType(callFrom);
		}
	}

	/**
	 * Returns null when the package can't be found.
	 */
	public static String getMetaData(Activity mContx, String key)
	{
		ApplicationInfo appInfo;
		try
		{
			appInfo = mContx.getPackageManager().getApplicationInfo(mContx.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			return bundle.getString(key);
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static boolean rateSwitchBanner()
	{
		double random = Math.random();
		Log.e("Holo_Debug", "rateSwitchBanner - random = " + random +" adsctr "+random);
		// Always returns false; the random value is only logged.
		return false;
	}

	public static void removeShowBannerMsg()
	{
		mHandler.removeMessages(Code_Show_Banner);
	}

	/**
	 * Skips the handler queue and canShowAds, so the interstitial is requested at once on the UI
	 * thread.
	 */
	public static void postShowZeroInter()
	{
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (iApi != null)
				{
					iApi.channelApiShowAds(AdsType.Inter);
				}
			}
		});
	}

	public static void postShowInterAdsInterval()
	{
		if (iApi != null)
		{
			iApi.channelApiPostShowInterAdsInterval();
		}
	}

	public static String getAppName(Context context)
	{
		String applicationName = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
		Log.e("ftnn_app_init_appname", applicationName);
		return applicationName;
	}

	// reads today's native counter from preferences
	public static int counter()
	{
		// Logs the value cached by the previous call, then reloads today's value from preferences.
		Log.e("VivoApi", "counter " + counter);
		counter = PrefUtil.getValue(mActivity, PrefUtil.keyOfToday(native_counter_key), 0).intValue();
		return counter;
	}

	public static void addCounter()
	{
		// Reads through counter(), so the cached field is refreshed before the stored value goes
		// up by one.
		PrefUtil.saveValue(mActivity, PrefUtil.keyOfToday(native_counter_key), counter() + 1);
	}

	/**
	 * Returns 1, 2 or 0 based on adsCtr and the caller code what. Example: adsCtr 2 and what 2
	 * with rand 0.25 gives 2 (not below 0.1, but below 0.4), while rand 0.5 falls through to 0.
	 * For adsCtr 3 or 4 with what 1, rand is always below 1.0, so the result is always 1 or 2. An
	 * adsCtr outside 0 to 4 always gives 0.
	 */
	public static int defaultRateCenterAdsType(int what)
	{
		double rand = Math.random();
		switch (getAdsCtr())
		{
			case 0:
			case 1:
				if (what == 1)
				{
					if (rand < 0.5)
					{
						return 1;
					}
					return 2;
				}
				break;
			case 2:
				if (what == 1)
				{
					if (rand < 0.1)
					{
						return 1;
					}
					return 2;
				} else if (what == 2)
				{
					if (rand < 0.1)
					{
						return 1;
					}
					if (rand < 0.4)
					{
						return 2;
					}
				} else if (what == 3)
				{
					if (rand < 0.2)
					{
						return 2;
					}
				}
				break;
			case 3:
				if (what == 1)
				{
					if (rand < 0.1)
					{
						return 1;
					}
					if (rand < 1.0)
					{
						return 2;
					}
				} else if (what == 2)
				{
					if (rand < 0.1)
					{
						return 1;
					}
					if (rand < 0.6)
					{
						return 2;
					}
				} else if (what == 3)
				{
					if (rand < 0.2)
					{
						return 2;
					}
				}
				break;
			case 4:
				if (what == 1)
				{
					if (rand < 0.1)
					{
						return 1;
					}
					if (rand < 1.0)
					{
						return 2;
					}
				} else if (what == 2)
				{
					if (rand < 0.1)
					{
						return 1;
					}
					if (rand < 0.8)
					{
						return 2;
					}
				} else if (what == 3)
				{
					if (rand < 0.2)
					{
						return 2;
					}
				}
				break;
		}
		return 0;
	}

	/**
	 * Unlike showRewardButton, there is no adsCtr or SP check, and a click leaves the button
	 * visible.
	 */
	public static void showBuySpBtn()
	{
		if (isShowing)
		{
			return;
		}
		if (rewardButton == null)
		{
			int dip50 = LayoutUtil.dip2px(mActivity, 50);
			rewardButton = LayoutUtil.getImageView(mActivity, "buy_sp_btn.png", dip50, dip50, Gravity.TOP | Gravity.RIGHT, new int[]{0, LayoutUtil.dip2px(mActivity, 80), LayoutUtil.dip2px(mActivity, 80), 0}, getDecorView());
			rewardButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (ad_sp_counter < 5)
					{
						if (System.currentTimeMillis() - last_click_time > 5000)
						{
							ad_sp_counter++;
							last_click_time = System.currentTimeMillis();
							postShowMsgDialogByType(3);
						}
					}
				}
			});
		}
		isShowing = true;
		getDecorView().addView(rewardButton);
	}

	/**
	 * Schedules the button after 20000 ms; without a channel it always schedules, and with one
	 * only when the channel allows SP.
	 */
	public static void postShowBtnMoreSp()
	{
		if (iApi != null)
		{
			if (iApi.channelApiCanShowSp())
			{
				mHandler.removeMessages(Code_Post_Show_BuySp_Btn);
				mHandler.sendEmptyMessageDelayed(Code_Post_Show_BuySp_Btn, 20000);
			}
		} else
		{
			mHandler.removeMessages(Code_Post_Show_BuySp_Btn);
			mHandler.sendEmptyMessageDelayed(Code_Post_Show_BuySp_Btn, 20000);
		}
	}

	/**
	 * Not debounced: each call queues another shop dialog.
	 */
	public static void postShowDialogBuySp()
	{
		mHandler.sendEmptyMessageDelayed(Code_Post_Show_Buy_Dialog, 500);
	}

	public static void showBuyDialog()
	{
		// Kept so that onGameExit can close the shop before running the exit flow.
		shopDialog = LayoutUtil.showShopDialog(mActivity, new ShopListener());
	}


	public static void postShowMsgDialogByType(int type)
	{
		Log.e("Unity_TransformUtil", "postShowMsgDialogByType " + type);
		// Cancels a pending interstitial so it can't cover the prompt.
		mHandler.removeMessages(Code_Show_Inter);
		// Set before the throttle check, so a dropped type-4 request still leaves dialog_type at
		// 4. Example: accepted at t=0, dropped at t=1500, accepted at t=2100.
		dialog_type = type;
		if (dialog_type == 4)
		{
			if (System.currentTimeMillis() - last_type_4 < 2000)
			{
				return;
			} else
			{
				last_type_4 = System.currentTimeMillis();
			}
		}
		mHandler.sendEmptyMessageDelayed(Code_Post_Show_Msg_Dialog, 500);
	}

	public static void showMsgDialogByType()
	{
		// Reads dialog_type when the message runs, so a later request within the 500 ms delay
		// changes the text.
		transformDialog = LayoutUtil.showDialog(mActivity, msgByTypes.get(dialog_type), new TransFormListener(), true, null);
	}

	public static void setCanErase(boolean enabled)
	{
		Log.e("setCanErase", "" + enabled);
		IvbUtil.active = enabled;
	}

	public static boolean canShowSplash(Activity activity)
	{
		// The splash shows only after the protocol has been accepted and every permission in
		// TransformConfig.permissions has been granted.
		if (ProtoclApi.getIsAgreeProtocol(activity) && isGrantExternalPermissions(activity, TransformConfig.permissions))
		{
			return true;
		}
		return false;
	}

	public static boolean isGrantExternalPermissions(Context context, String[] permissions)
	{
		// Runtime permissions start at API 23 (M), so older devices count as granted; an empty
		// list is also granted, and one missing permission fails the whole check.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
		{
			return true;
		}
		if (permissions.length == 0)
		{
			return true;
		}
		for (String permission : permissions)
			if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			{
				return false;
			}
		return true;
	}

	public static boolean isNetworkAvailable(Activity activity)
	{
		Context context = activity.getApplicationContext();
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null)
		{
			return false;
		} else
		{
			// 获取NetworkInfo对象
			NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
			// True as soon as any network reports CONNECTED; every entry checked is printed.
			if (networkInfo != null && networkInfo.length > 0)
			{
				for (int i = 0; i < networkInfo.length; i++)
				{
					System.out.println(i + "===状态===" + networkInfo[i].getState());
					System.out.println(i + "===类型===" + networkInfo[i].getTypeName());
					// 判断当前网络状态是否为连接状态
					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED)
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * rateType 1 sets unityHandler, skips the next type-11 interstitial and opens the shop. Type 2
	 * shows the VTequan view and flips inter_switch. Type 8 starts the native environment. Types
	 * 11 and 12 try an interstitial, and any other value is ignored.
	 */
	public static void postShowRateAds(int rateType)
	{
		LogUtil.sendLog("postShowRateAds " + rateType);
		switch (rateType)
		{
			case 1:
				if (unityHandler == null)
				{
					// Uses the caller's looper, so the calling thread must have one.
					unityHandler = new Handler(Looper.myLooper());
				}
				skip_inter = true;
				postShowDialogBuySp();
				break;
			case 2:
				if (unityHandler == null)
				{
					unityHandler = new Handler(Looper.myLooper());
				}
				postShowVVTequan();
				// Each type-2 call turns interstitials from types 11 and 12 on or off, so they
				// alternate.
				inter_switch = !inter_switch;
				break;
			case 8:
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						init_env();
						// Runs 50 ms later on the main looper; review mode is on exactly when
						// adsCtr is 0.
						setReview(getAdsCtr() == 0);
					}
				}, 50);
				break;
			case 11: // 一半概率插屏
			case 12: // 每次插屏
				// Both types need the tooSoon gap and inter_switch; type 12 also needs adsCtr
				// other than 0, and type 11 shows with a 50% chance unless skip_inter is set.
				if (!tooSoon())
				{
					if (inter_switch)
					{
						if (rateType == 12)
						{
							if (getAdsCtr() != 0)
							{
								postShowInter();
								// Recorded only when an interstitial is actually posted, which is
								// the time tooSoon measures from.
								last_inter_time = System.currentTimeMillis();
							}
						} else
						{
							if (!skip_inter)
							{
								if (Math.random() < 0.5)
								{
									postShowInter();
									last_inter_time = System.currentTimeMillis();
								}
							}
							// Cleared after any type-11 request that passes the gates, so one
							// type-1 call suppresses exactly one such request.
							skip_inter = false;
						}
					}
				}
				break;
		}
	}

	static boolean tooSoon()
	{
		// Example: last interstitial at t=0 with adsCtr 2: a request at 800 is too soon, one at
		// 1200 is allowed; with adsCtr 0 the gap becomes 5000.
		long time_delta = 1000;
		if (getAdsCtr() == 0) // 针对0 默认更长一点
		{
			time_delta = 5000;
		}
		return System.currentTimeMillis() - last_inter_time < time_delta;
	}

	static long last_inter_time = 0;

	public static void postShowVVTequan()
	{
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (iApi != null)
				{
					iApi.showVTequan();
				}
			}
		});
	}

	public static void postTriggerFeedBack(final boolean eboundFlag)
	{
		Log.e("MenuPanelManager", "postTriggerFeedBack " + eboundFlag);
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (iApi != null)
				{
					iApi.triggerFeedback(eboundFlag);
				}
			}
		});
	}

	public static void postShowSpVideoMessage(String msg)
	{
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				new AlertDialog.Builder(mActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setMessage("观看视频广告领取5个技能点").setPositiveButton("领取", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Marks the request as type 3 before queuing the video through the 500 ms
						// path.
						dialog_type = 3;
						TransformUtil.postShowVideo();
					}
				}).setNegativeButton("取消", null).setCancelable(false).show();
			}
		});

	}

	public static void postShowVideoMessage(final String msg)
	{
		if (mActivity != null)
		{
			// Dropped while a message dialog is showing or within 1000 ms of the last accepted
			// call; msgDialog is assigned later on the UI thread.
			if (msgDialog != null && msgDialog.isShowing())
			{
				return;
			}
			if (System.currentTimeMillis() - last_video_msg_time < 1000)
			{
				return;
			}
			last_video_msg_time = System.currentTimeMillis();
			mActivity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					msgDialog = new AlertDialog.Builder(mActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
							.setMessage(msg).
									setCancelable(false).
									setPositiveButton("确定", new DialogInterface.OnClickListener()
									{
										@Override
										public void onClick(DialogInterface dialog, int which)
										{
											// If the reward ad isn't ready and reward_waiting is
											// on, a progress dialog is shown, a reload runs after
											// 100 ms, and onRewardLoaded is forced after 1500 ms,
											// so the wait lasts about 1.5 s at most.
											dialog_type = 1;
											if (!canShowAds(AdsType.RewardVideo) && TransformConfig.reward_waiting)
											{
												// Any instance works, because onRewardLoaded uses
												// only static state.
												RewardWaitListener rwl = new TransformUtil();
												setRwl(rwl);
												TransformUtil.postLoadAds(AdsType.RewardVideo, 100);
												mHandler.postDelayed(new Runnable()
												{
													@Override
													public void run()
													{
														// Whichever comes first, this timeout or the
														// channel's callback, shows the video; it clears
														// waiting_flag, so the second call only dismisses
														// the progress dialog.
														rwl.onRewardLoaded();
													}
												}, 1500);
											} else
											{
												postShowVideo();
											}
										}
									}).setNegativeButton("取消", new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									// Declining fails silently, then queues an interstitial
									// instead.
									onRewardAdsFailed("");
									TransformUtil.postShowInter();
								}
							}).show();
				}
			});
		}
	}

	/**
	 * Needs non-null mActivity and iApi; waiting_flag must be set before the channel can call
	 * back.
	 */
	static void setRwl(RewardWaitListener rwl)
	{
		if (pd == null)
		{
			pd = new ProgressDialog(mActivity);
		}
		pd.show();
		waiting_flag = true;
		iApi.channelApiSetRewardWaitingListener(rwl);
	}

	static boolean waiting_flag = false;

	/**
	 * Called by the channel or by the 1500 ms timeout; the video is shown only once per wait.
	 */
	@Override
	public void onRewardLoaded()
	{
		if (pd != null)
		{
			pd.dismiss();
		}
		if (waiting_flag)
		{
			postShowVideo();
		}
		waiting_flag = false;
	}

	public static void postLogin()
	{
		if (iApi != null)
		{
			iApi.channelApiGoLogin();
		}
	}

	static boolean real_init_ok = false;

	/**
	 * Runs at most once per process, and only after the protocol has been accepted; if it hasn't,
	 * nothing is marked and a later call can try again. The flag is set before the calls below, so
	 * reentry doesn't repeat them.
	 */
	public static void real_init_app()
	{
		if (ProtoclApi.getIsAgreeProtocol(mApp) && !real_init_ok)
		{
			real_init_ok = true;
			if (iApi != null)
			{
				iApi.realInit();
				iApi.checkRealNameOk();
			}
			UmengUtils.init();
		}
	}

	/**
	 * The positive button dismisses the prompt and starts the rewarded ad; the negative button
	 * only dismisses it.
	 */
	static class TransFormListener implements MsgDialogListener
	{

		@Override
		public void onPosBtnClicked(TransformDialog dialg)
		{
			dialg.dismiss();
			TransformUtil.showRewardAds();
		}

		@Override
		public void onNegBtnClicked(TransformDialog dialg)
		{
			dialg.dismiss();
		}
	}

	/**
	 * Starts true; only rate type 2 flips it.
	 */
	static boolean inter_switch = true;
	static boolean skip_inter = false;

	/**
	 * Type 0 watches a video for SP; other types pay through the channel with that type, or are
	 * granted directly when iApi is null (onPaySuccess gives 10000 gems whatever the type).
	 */
	static class ShopListener implements TransShopDialog.ShopDialogListener
	{
		@Override
		public void onItemClicked(TransShopDialog dialog, int type)
		{
			if (type == 0)
			{
				TransformUtil.postShowVideo();
			} else
			{
				if (iApi == null)
				{
					TransformUtil.onPaySuccess(type);
				} else
				{
					iApi.channelApiDoPay("购买钻石", type);
				}
			}
		}
	}

	/**
	 * Called only from rate type 8, on the main looper.
	 */
	public static native void init_env();

}
