/*
 * A native template interstitial that logs its load, show, close and failure events. It hides the
 * banner through VivoApi.triggerBanner while it is on screen. It schedules the next interstitial
 * load 0.5 s after a close, or 10 s after a load failure.
 */
package vivo.income;

import android.app.Activity;

import com.google.transform.TransformUtil;
import com.google.transform.api.AdsType;
import com.piao.renyong.util.LogUtil;
import com.vivo.income.AbsNativeExpressInter;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import vivo.VivoApi;

public class NativeExpressInter extends AbsNativeExpressInter {
    public NativeExpressInter(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    protected void afterClosed() {
        LogUtil.sendLog("原生模板", "关闭");
        TransformUtil.postLoadAds(AdsType.Inter, 500L);
        // onShow hides the banner and this restores it, so the two calls must stay paired.
        VivoApi.triggerBanner(true);
    }

    @Override
    protected void onLoadFailed(String msg) {
        LogUtil.sendLog("原生模板", "加载失败 " + msg);
        TransformUtil.postLoadAds(AdsType.Inter, 10000L);
    }

    @Override
    public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
        // The base class handles the ready ad first, and only then is the success logged.
        super.onAdReady(vivoNativeExpressView);
        LogUtil.sendLog("原生模板", "加载成功 ");
    }

    @Override
    protected void onShow() {
        LogUtil.sendLog("原生模板", "展示成功");
        VivoApi.triggerBanner(false);
    }
}
