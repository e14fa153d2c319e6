// Stand-in for the vivo union SDK: sign-in, payment, exit dialog and order reports, answered on the device
// without a vivo account service. No account is signed in and every payment answers unpaid unless a test sets
// the hooks below.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionSDK {
    /** Test hook: open id of the signed-in account; null (the default) means no account is signed in. */
    public static String signedInOpenId;
    /** Test hook: the result payV2 answers with: 0 paid, -1 cancelled (the default), other values failed. */
    public static int payResult = -1;
    /** Test hook: every trans no that reportOrderComplete received. */
    public static final List<String> reportedTransNos = new ArrayList<>();
    /** Test hook: the VivoPayInfo last handed to payV2. */
    public static VivoPayInfo lastPayInfo;
    /** Test hook: the app id of each initSdk call. */
    public static final List<String> initAppIds = new ArrayList<>();

    private static VivoAccountCallback accountCallback;
    private static int transCount;

    public static void initSdk(Context context, String appId, boolean debug) {
        initAppIds.add(appId);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /** Answers the registered account callback on the main looper: the signed-in account, else a cancelled login. */
    public static void login(Activity activity) {
        final VivoAccountCallback callback = accountCallback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (signedInOpenId != null) {
                    callback.onVivoAccountLogin("vivo用户", signedInOpenId, "token-" + signedInOpenId);
                } else {
                    callback.onVivoAccountLoginCancel();
                }
            }
        });
    }

    /** Answers on the main looper with payResult and a newly generated trans no. */
    public static void payV2(Activity activity, VivoPayInfo payInfo, final VivoPayCallback callback) {
        lastPayInfo = payInfo;
        final OrderResultInfo info = new OrderResultInfo("vivo" + System.currentTimeMillis() + (++transCount));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onVivoPayResult(payResult, info);
            }
        });
    }

    public static void reportOrderComplete(String transNo) {
        reportedTransNos.add(transNo);
    }

    /** A plain confirm dialog: 退出 calls onExitConfirm, 取消 onExitCancel. */
    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
