/*
 * Keeps the user's answer as one boolean in a private preferences file and shows the dialog that
 * sets it. init must run before showProtocolDialog, since the message reads the contact e-mail
 * from the stored config. Agreement is saved before onAgree runs, so getIsAgreeProtocol already
 * answers true inside it. A refusal saves nothing, so the dialog is asked for again next time.
 */
package com.piao.renyong.protocal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The user agreement and privacy policy: the dialog that asks for it, and the saved answer.
 */
public class ProtoclApi {
    private static final String PREFS = "protocol_prefs";
    private static final String KEY_AGREED = "is_agree_protocol";
    private static ProtocolConfig config;

    public interface ProtocolListener {
        void onAgree();

        void onRefuse();
    }

    public static void init(ProtocolConfig protocolConfig) {
        config = protocolConfig;
    }

    public static boolean getIsAgreeProtocol(Context context) {
        // Returns false until the positive button has been tapped once; nothing here ever resets
        // it.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    /** Asks for the agreement; 同意 saves it before telling the listener. */
    public static void showProtocolDialog(final Activity activity, final ProtocolListener listener) {
        // setCancelable(false) makes back and outside taps do nothing, so the user must pick one
        // of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("欢迎使用本游戏！请阅读并同意《用户协议》和《隐私政策》。"
                        + "我们仅为游戏运行、广告展示和支付收集必要的设备信息，不会出售您的个人信息。"
                        + "如有疑问请联系：" + config.getUsEmail())
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply updates the in-memory value at once and writes to disk in the
                        // background, so a read right after already sees true.
                        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                                .putBoolean(KEY_AGREED, true).apply();
                        listener.onAgree();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onRefuse();
                    }
                })
                .show();
    }
}
