/*
 * Static pass-throughs to VivoUnionSDK. Only login adds behaviour: it registers an account
 * callback that copies the signed-in open id into VivoApi.mUid.
 */
package vivo.util;

import android.app.Activity;
import android.app.Application;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import vivo.VivoApi;

/**
 * VivoApi's way to the vivo union SDK: init, sign-in, payment and order reports.
 */
public class VivoUnionHelper {

    public static void initSdk(Application app, String appid, String appkey, boolean debug) {
        VivoUnionSDK.initSdk(app, appid, debug);
    }

    /** Signs in; a signed-in account's open id becomes VivoApi.mUid, which goes into the next order. */
    public static void login(Activity activity) {
        // The callback is registered before the login starts, and each login call registers
        // another one.
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                VivoApi.mUid = openId;
            }

            @Override
            public void onVivoAccountLoginCancel() {
            }
        });
        VivoUnionSDK.login(activity);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    public static void reportOrderComplete(String transNo) {
        VivoUnionSDK.reportOrderComplete(transNo);
    }
}
