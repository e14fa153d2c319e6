/*
 * Connects a game to the vivo channel: initApp registers a VivoApi as TransformUtil's channel API,
 * initActivity builds the ad wrappers and a main-looper Handler, and the IChannelApi callbacks
 * route load, show and pay requests to those wrappers and to the vivo union SDK. All state lives
 * in static fields shared by every instance, so initActivity must run before any ad, pay or dialog
 * method that reads mActivity, mHandler or a wrapper. A self-rescheduling handler message asks
 * TransformUtil to show a center ad at a delay chosen from the ads control level. Payment results
 * and reward outcomes are reported back through TransformUtil.
 */
package vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.transform.LayoutUtil;
import com.google.transform.PrefUtil;
import com.google.transform.TransformConfig;
import com.google.transform.TransformUtil;
import com.google.transform.api.AdsType;
import com.google.transform.api.IChannelApi;
import com.google.transform.api.RewardWaitListener;
import com.jsdw.Zhdzd.vivo.ChannelSwitch;
import com.piao.renyong.util.GUtils;
import com.vivo.income.VAHelper;
import com.vivo.income.ViewHolder;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import vivo.income.BannerListener;
import vivo.income.FIcon;
import vivo.income.InterWrapper;
import vivo.income.NativeExpressBanner;
import vivo.income.NativeExpressInter;
import vivo.income.VVTequanDialog;
import vivo.income.VideoWrapper;
import vivo.sdk.OrderItem;
import vivo.sdk.RoleInfoBean;
import vivo.util.VivoSign;
import vivo.util.VivoUnionHelper;

public class VivoApi implements IChannelApi {
    /**
     * Reward outcome flags, read and then both cleared in onResume, so each outcome reaches
     * TransformUtil once.
     */
    public static boolean reward_success;
    public static boolean reward_failed;
    /**
     * When true, channelApiDoPay reports success straight away without calling the union SDK.
     */
    private static boolean nopay = false;
    /**
     * When true, channelApiLoadAds and channelApiShowAds return before touching any wrapper.
     */
    private static boolean noAds = false;
    public static boolean is_static_showing;

    private static final long Ads_Interval = 1000 * 60 * 4;
    /**
     * Seven days in milliseconds (604,800,000), used as the timer delay when the ads control level
     * turns ads off.
     */
    private static final long Ads_Never = 1000L * 60 * 60 * 24 * 7;
    /**
     * Guards realGameExit so a second exit request is ignored while the exit dialog is open; both
     * exit callbacks clear it.
     */
    private static boolean dialogShowing;
    /**
     * Message code of the periodic center-ad tick; postShowCenterAdsInterval removes pending
     * messages with this code so at most one tick is queued.
     */
    private static final int Code_Show_Center_Ads_Interval = 272;

    private static final String TAG = "VivoPay";

    public static String ads_inter_pos_id = "YOUR_INTER_POS_ID";
    public static String ads_inter_video_pos_id = "YOUR_INTER_VIDEO_POS_ID";
    public static String ads_native_post_id = "YOUR_NATIVE_POS_ID";
    public static String ads_native_video_post_id = "YOUR_NATIVE_VIDEO_POS_ID";
    public static String ads_splash_pos_id = "YOUR_SPLASH_POS_ID";
    public static String ads_banner_pos_id = "YOUR_BANNER_POS_ID";
    public static String ads_video_pos_id = "YOUR_VIDEO_POS_ID";
    public static String ads_float_pos_id = "YOUR_FLOAT_POS_ID";
    public static String ads_native_express_inter_pos_id = "YOUR_NATIVE_EXPRESS_INTER_POS_ID";
    public static String ads_native_express_banner_pos_id = "YOUR_NATIVE_EXPRESS_BANNER_POS_ID";
    public static String app_ads_id = "YOUR_VIVO_ADS_APP_ID";

    /**
     * Created in initActivity; postShowCenterAdsInterval needs it to exist.
     */
    private static Handler mHandler;
    static ViewGroup mRoot;
    private static ImageView ivFinger, vvButton;
    public static String appid = "YOUR_VIVO_APP_ID";
    public static String cpId = "YOUR_VIVO_CP_ID";
    public static String appkey = "YOUR_VIVO_APP_KEY";
    /**
     * Picks the Banner path in channelApiShowAds: true uses NativeExpressBanner, false builds a
     * UnifiedVivoBannerAd.
     */
    public static boolean native_banner = false;
    public static FIcon mFloat;

    /**
     * Run from the Application; mApp is stored before TransformUtil.initLib so realInit and initAd
     * can read it.
     */
    public static void initApp(Application app) {
        TransformConfig.need_policy = true;
        mApp = app;
        TransformConfig.switch_key = "YOUR_SWITCH_KEY";
        // Because every field is static, this instance and the one made in initActivity see the
        // same state.
        TransformUtil.iApi = new VivoApi();
        TransformConfig.KEZI_KEY = "YOUR_KEZI_KEY";
        TransformConfig.mainActivity = VivoMainActivity.class;
        TransformUtil.initLib(app, "Vivo", "2020");
    }

    @Override
    public void realInit() {
        initAd();
        VivoUnionHelper.initSdk(mApp, appid, appkey, false);
    }

    public static void initAd() {
        // Non-vivo devices skip ad SDK init; every ad entry point below repeats this brand check.
        if (!VAHelper.isBrandVivo()) return;

        VivoAdManager.getInstance().init(mApp, app_ads_id);
    }

    private static Application mApp;    //application

    /**
     * mActivity is set first because whereItFrom reads its intent; the wrappers exist before the
     * handler starts the first timer, and login runs last.
     */
    public static void initActivity(Activity activity) {
        mActivity = activity;
        TransformConfig.whereItFrom(mActivity.getIntent());

        mHolder = new ViewHolder(mActivity, true);

        // The two InterWrapper instances use separate positions and differ only in the third
        // argument, true for mInterVideo.
        mInterstialAd = new InterWrapper(activity, ads_inter_pos_id, false);
        mInterVideo = new InterWrapper(activity, ads_inter_video_pos_id, true);
        neInter = new NativeExpressInter(activity, ads_native_express_inter_pos_id);
        neBanner = new NativeExpressBanner(activity, ads_native_express_banner_pos_id, true);

        TransformUtil.onActivityCreate(activity, new VivoApi());
        mVideoAd = new VideoWrapper(mActivity, ads_video_pos_id);
        mFloat = new FIcon(mActivity, ads_float_pos_id);

        // Bound to the main looper, so showCenterAdsInterval runs on the UI thread; other message
        // codes are ignored.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == Code_Show_Center_Ads_Interval) {
                    showCenterAdsInterval();
                }
            }
        };
        // Queues the first center-ad tick; each tick then schedules the next one.
        postShowCenterAdsInterval();
        VivoUnionHelper.login(mActivity);
    }

    private static Activity mActivity;    //activity
    public static ViewHolder mHolder;
    private static InterWrapper mInterstialAd, mInterVideo;
    private static NativeExpressInter neInter;
    private static NativeExpressBanner neBanner;

    /**
     * A pending game-center check is handled once and its flag reset; if both reward flags are
     * set, failure is reported before success, then both are cleared.
     */
    public static void onResume(Activity activity) {
        TransformUtil.onResume(activity);
        if (TransformConfig.waiting_game_center_call) {
            TransformConfig.waiting_game_center_call = false;
            if (TransformConfig.isFromGameCenter
                    && tqPF.lGetValue(true)) {
                vv_tequan_reward();
            }
        }
        if (reward_failed) {
            TransformUtil.onRewardAdsFailed("广告播放失败!");
        }
        if (reward_success) {
            TransformUtil.onRewardAdsSuccess();
        }
        reward_success = false;
        reward_failed = false;
    }

    public static void onPause(Activity activity) {
        TransformUtil.onPause(activity);
    }

    /**
     * Releases the unified banner if one was ever created, and the float icon.
     */
    public static void onDestroy(Activity activity) {
        TransformUtil.onDestroy(activity);

        if (mBanner != null) {
            mBanner.destroy();
        }
        mFloat.destroy();
    }

    /**
     * Last generated order number, kept so the pay callback can log it.
     */
    private static String cpPayOrderNumber;
    private static String cpOrderAmount;
    /**
     * Result 0 reports success with the payType stored at request time and confirms the order by
     * transaction number; -1 is a cancel, -100 is an unknown state, and anything else is a
     * failure. Only result 0 notifies the game.
     */
    private static VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int result, OrderResultInfo info) {
            Log.i(TAG, "onVivoPayResult: " + info.getTransNo());
            Log.i(TAG, "CpOrderNumber: " + cpPayOrderNumber);
            if (result == 0) {
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                TransformUtil.onPaySuccess(payType);
                VivoUnionHelper.reportOrderComplete(info.getTransNo());
            } else if (result == -1) {
                Toast.makeText(mActivity, "取消支付", Toast.LENGTH_SHORT).show();
            } else if (result == -100) {
                Toast.makeText(mActivity, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Signs the order with mUid, which stays an empty string unless set elsewhere.
     */
    public static void pay(OrderItem item) {
        VivoPayInfo payInfo = VivoSign.createPayInfo(mUid, item);
        VivoUnionHelper.payV2(mActivity, payInfo, mVivoPayCallback);
    }

    /**
     * Channel of the most recent pay request; a second request before the first callback
     * overwrites it.
     */
    static int payType = 0;

    @Override
    public void channelApiDoPay(String log, int channel) {
        if (nopay) {
            TransformUtil.onPaySuccess(channel);
        } else {
            // Channel 10 is granted at once without a payment.
            if (channel == 10) {
                TransformUtil.onPaySuccess(channel);
            } else {
                payType = channel;
                // The order number is the 17-digit timestamp followed by a zero-padded five-digit
                // random part, 22 characters in all; a random part of 42 becomes "00042".
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                SecureRandom random = new SecureRandom();
                // nextInt() % 100000 lies in -99999..99999 and the negation folds it into
                // 0..99999; for example -1234567 gives -34567, which becomes 34567.
                int ran = random.nextInt() % 100000;
                ran = ran < 0 ? -ran : ran;
                cpPayOrderNumber = String.format("%s%05d", formatter.format(new Date()), ran);
                // The goods name is the channel number as text, and the amount is the same fixed
                // value for every channel.
                String goodsName = channel + "";
                cpOrderAmount = "600";
                OrderItem item = new OrderItem(cpPayOrderNumber, goodsName, "http://urlurlurl", cpOrderAmount, "购买10000金币", "购买10000金币", getRoleInfoBean());
                pay(item);
            }
        }
    }

    public static String mUid = "";

    /**
     * Built from fixed label strings rather than real player data.
     */
    public RoleInfoBean getRoleInfoBean() {
        return new RoleInfoBean("用户余额", "用户vip等级", "用户角色等级", "工会", "角色ID", "角色名", "区服信息");
    }

    @Override
    public void channelApiLoadAds(AdsType type) {
        if (!VAHelper.isBrandVivo()) return;
        if (noAds)
            return;
        switch (type) {
            case Inter:
            case Native:
                if (!neInter.isAdReady()) {
                    neInter.loadAd();
                }
                if (!mInterstialAd.isAdReady()) {
                    mInterstialAd.loadAd();
                }
                if (!mInterVideo.isAdReady()) {
                    mInterVideo.loadAd();
                }
                break;
            case RewardVideo:
                mVideoAd.loadAd();
                break;
            default:
                break;
        }
    }

    public static void triggerBanner(boolean show) {
        neBanner.triggerView(show);
    }

    private static UnifiedVivoBannerAd mBanner;
    /**
     * One listener instance is handed to every UnifiedVivoBannerAd created for the Banner case.
     */
    private static final BannerListener bannerListener = new BannerListener();
    private static VideoWrapper mVideoAd;

    /**
     * Tries the primary type picked by GUtils from the ads control level first; if that wrapper is
     * missing or not ready, it falls back in the order native express, interstitial, interstitial
     * video, and shows nothing when none is ready. Example: primary InterVideo not ready but
     * neInter ready, so neInter is shown.
     */
    private void showCenterAd() {
        boolean shown = false;
        com.piao.renyong.logic.AdsType type = GUtils.primaryCenterAdsType(TransformUtil.getAdsCtr(), true, false);
        switch (type) {
            case Inter:
                if (mInterstialAd != null && mInterstialAd.isAdReady()) {
                    mInterstialAd.showAd();
                    shown = true;
                }
                break;
            case NativeExpress:
                if (neInter != null && neInter.isAdReady()) {
                    neInter.showAd();
                    shown = true;
                }
                break;
            case InterVideo:
                if (mInterVideo != null && mInterVideo.isAdReady()) {
                    mInterVideo.showAd();
                    shown = true;
                }
                break;
            default:
                break;
        }
        if (shown) return;
        if (neInter != null && neInter.isAdReady()) {
            neInter.showAd();
        } else {
            if (mInterstialAd != null && mInterstialAd.isAdReady()) {
                mInterstialAd.showAd();
            } else if (mInterVideo != null && mInterVideo.isAdReady()) {
                mInterVideo.showAd();
            }
        }
    }

    /**
     * Stores whether the privilege reward is still unclaimed; created lazily in realShowTequan.
     */
    static PrefUtil tqPF;

    @Override
    public void channelApiShowAds(AdsType type) {
        if (!VAHelper.isBrandVivo()) return;
        if (noAds)
            return;

        switch (type) {
            case Inter:
            case Native:
                showCenterAd();
                break;
            case RewardVideo:
                mVideoAd.showAd(mActivity);
                break;
            case Banner:
                neBanner.close();
                if (mBanner != null) {
                    mBanner.destroy();
                }
                if (native_banner) {
                    neBanner.loadAndShow();
                    break;
                }
                AdParams.Builder builder = new AdParams.Builder(ads_banner_pos_id);
                builder.setRefreshIntervalSeconds(15);
                mBanner = new UnifiedVivoBannerAd(mActivity, builder.build(), bannerListener);
                mBanner.loadAd();
                break;
            case FIcon:
                mFloat.loadAndShow();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean channelApiShowReward() {
        if (TransformUtil.forceNoAds()) {
            return false;
        }
        return false;
    }

    @Override
    public void checkRealNameOk() {

    }

    @Override
    public boolean channelApiIsLoginSuccess() {
        return false;
    }

    @Override
    public boolean channelApiCanShowAds(AdsType type) {
        if (!VAHelper.isBrandVivo()) return false;
        switch (type) {
            case Inter:
            case Native:
                boolean value = mInterstialAd != null && mInterstialAd.isAdReady();
                if (neInter != null) {
                    value = value || neInter.isAdReady();
                }
                if (mInterVideo != null) {
                    value = value || mInterVideo.isAdReady();
                }
                return value;
            case RewardVideo:
                return mVideoAd.isAdReady();
            case Banner:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void channelApiGoLogin() {

    }

    @Override
    public void channelApiHandleOrderDrop() {

    }

    @Override
    public void channelApiDestroyAds(AdsType type) {

    }

    @Override
    public void channelApiSetRewardWaitingListener(RewardWaitListener listener) {

    }

    @Override
    public void channelApiOnGameExit() {
        realGameExit();
    }

    @Override
    public boolean channelApiCanShowSp() {
        Log.e("vivo_transform", "channelApiCanShowSp false");
        return false;
    }

    @Override
    public void channelApiInitAd(boolean init, Context context) {
        if (!VAHelper.isBrandVivo()) return;
        TransformUtil.getAdsCtr();
    }

    @Override
    public void channelApiPostShowInterAdsInterval() {
        postShowCenterAdsInterval();
    }

    @Override
    public int channelRateCenterAdsType(int primaryCenterAdsType) {
        return TransformUtil.defaultRateCenterAdsType(primaryCenterAdsType);
    }

    @Override
    public int channelApiInitSwitch() {
        return ChannelSwitch.initSwitch();
    }

    @Override
    public int channelApiGetCode() {
        return ChannelSwitch.getCode();
    }

    @Override
    public void showVTequan() {
        Log.e("tequan", "showVTequan");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realShowTequan();
            }
        });
    }

    @Override
    public void triggerFeedback(boolean show) {
        Log.e("MenuPanelManager", "triggerFeedback " + show);
    }

    /**
     * Confirming finishes the activity and then ends the process with System.exit(0); cancelling
     * only clears the guard.
     */
    private static void realGameExit() {
        if (dialogShowing) return;
        dialogShowing = true;
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                dialogShowing = false;
            }

            @Override
            public void onExitConfirm() {
                dialogShowing = false;
                mActivity.finish();
                System.exit(0);
            }
        });
    }

    /**
     * Picks Inter when the counter is at least 15 and Native otherwise, posts it only if
     * TransformUtil allows that type, and always reschedules, so the cycle continues even when
     * nothing is shown.
     */
    public static void showCenterAdsInterval() {
        if (centerAdsInterRate()) {
            if (TransformUtil.canShowAds(AdsType.Inter)) {
                TransformUtil.postShowInter();
            }
        } else {
            if (TransformUtil.canShowAds(AdsType.Native)) {
                TransformUtil.postShowNative();
            }
        }
        postShowCenterAdsInterval();
    }

    /**
     * A counter of 14 selects Native, and 15 or more selects Inter.
     */
    private static boolean centerAdsInterRate() {
        return TransformUtil.counter() >= 15;
    }

    /**
     * Maps the ads control level to a delay: 1 gives 180,000 ms, 2 gives 120,000, 3 gives 60,000
     * and 4 gives 30,000; 0 and any other value give Ads_Never.
     */
    private static long intervalByType() {
        switch (TransformUtil.getAdsCtr()) {
            case 1:
                return 1000L * 60 * 3; // 3 min
            case 2:
                return 1000L * 60 * 2; // 2 min
            case 3:
                return 1000L * 60; // 1 min
            case 4:
                return 1000L * 30; // 0.5 min
            case 0:
            default:
                return Ads_Never;
        }
    }

    /**
     * When forceNoAds is true, no tick is queued and the cycle stops until this is called again;
     * otherwise any pending tick is replaced, so repeated calls never stack ticks.
     */
    public static void postShowCenterAdsInterval() {
        if (TransformUtil.forceNoAds()) return;
        mHandler.removeMessages(Code_Show_Center_Ads_Interval);
        mHandler.sendEmptyMessageDelayed(Code_Show_Center_Ads_Interval, intervalByType());
    }

    static long last_center_ad = 0;

    /**
     * True within 1000 ms after last_center_ad.
     */
    static boolean tooSoon() {
        return System.currentTimeMillis() - last_center_ad < 1000;
    }

    enum ShowAdsType {
        Native, Inter, InterVideo, NativeVideo
    }

    /**
     * At control levels other than 0 and 1 the split is 60% Native, 30% NativeVideo and 10%
     * InterVideo; at 0 or 1 it is 40/30/30. Example: random 0.75 gives NativeVideo at level 3 and
     * InterVideo at level 1.
     */
    private static ShowAdsType showNativeOrNativeAds() {
        double random = Math.random();
        Log.e("Debug_vivo", "random " + random);
        if (TransformUtil.getAdsCtr() != 0 && TransformUtil.getAdsCtr() != 1) {
            if (random < 0.6) {
                return ShowAdsType.Native;
            } else if (random < 0.9) {
                return ShowAdsType.NativeVideo;
            } else {
                return ShowAdsType.InterVideo;
            }
        } else {
            if (random < 0.4) {
                return ShowAdsType.Native;
            } else if (random < 0.7) {
                return ShowAdsType.NativeVideo;
            } else {
                return ShowAdsType.InterVideo;
            }
        }

    }

    /**
     * Only an InterVideo pick is shown directly, and only if that wrapper is ready; every other
     * pick, or an unready video, falls back to TransformUtil.postShowInter.
     */
    public static void showRateCenterAds() {
        boolean no_ads = true;
        ShowAdsType type = showNativeOrNativeAds();
        switch (type) {
            case InterVideo:
                if (mInterVideo.isAdReady()) {
                    mInterVideo.showAd();
                    no_ads = false;
                }
                break;
            default:
                break;
        }

        if (no_ads) {
            TransformUtil.postShowInter();
        }
    }

    /**
     * The flag is cleared before granting, so later onResume or realShowTequan calls do not grant
     * it again; the grant goes through onPaySuccess with channel 3, and the dialog opens in its
     * non-click form.
     */
    static void vv_tequan_reward() {
        tqPF.lSaveValue(false);
        TransformUtil.onPaySuccess(3);
        postShowTqDialog(false);
    }

    /**
     * need_tequan makes this run once per process; a launch from the game center grants the reward
     * at once, otherwise the button appears only while the reward is unclaimed.
     */
    public static void realShowTequan() {
        Log.e("tequan", "realShowTequan");
        if (!need_tequan) return;
        need_tequan = false;
        if (tqPF == null) {
            tqPF = new PrefUtil(mActivity, "tquan_conter_", true);
        }
        Log.e("tequan", "realShowTequan 1 ");
        if (TransformConfig.isFromGameCenter) {
            Log.e("tequan", "realShowTequan 2 ");
            vv_tequan_reward();
            return;
        }
        Log.e("tequan", "realShowTequan 3 ");
        if (tqPF.lGetValue(true)) {
            showVvBtn();
        }
    }

    static boolean need_tequan = true;

    static VVTequanDialog vvTequanDialog;

    /**
     * The button is built once, 45 dp square at the top right with 100 dp top and 50 dp right
     * margins, and reused; a click opens the dialog in click mode and removes ivFinger from the
     * decor view.
     */
    public static void showVvBtn() {
        if (vvButton == null) {
            vvButton = LayoutUtil.getImageView(mActivity, "vivo_prerogative.png",
                    LayoutUtil.dip2px(mActivity, 45),
                    LayoutUtil.dip2px(mActivity, 45), Gravity.RIGHT | Gravity.TOP,
                    new int[]{0, LayoutUtil.dip2px(mActivity, 100)
                            , LayoutUtil.dip2px(mActivity, 50), 0}, LayoutUtil
                            .getDecorView(mActivity));
            vvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postShowTqDialog(true);
                    LayoutUtil.getDecorView(mActivity).removeView(ivFinger);
                }
            });
            LayoutUtil.setAlphaAnimation(vvButton);
        }
        LayoutUtil.getDecorView(mActivity).addView(vvButton);
    }

    /**
     * Removal runs on the UI thread; any exception is caught and printed.
     */
    public static void hideVVBtn() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LayoutUtil.getDecorView(mActivity).removeView(vvButton);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * The dialog is created on first use and reused; isClick tells setMsg whether the user opened
     * it or a reward grant did.
     */
    public static void postShowTqDialog(final boolean isClick) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (vvTequanDialog == null) {
                    vvTequanDialog = new VVTequanDialog(mActivity);
                }
                vvTequanDialog.setMsg(isClick);
                vvTequanDialog.show();
            }
        });

    }
}
