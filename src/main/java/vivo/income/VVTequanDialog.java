/*
 * An overlay added straight to the activity's decor view rather than shown in its own window.
 * setMsg chooses between instructions with an action button and a plain message. The action button
 * opens the game center through a vivogame deep link for this package and sets
 * TransformConfig.waiting_game_center_call, which changes where SplashActivity goes next. It then
 * removes the overlay and asks VivoApi to hide the entry button.
 */
package vivo.income;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.transform.LayoutUtil;
import com.google.transform.TransformConfig;
import com.google.transform.TransformUtil;

import vivo.VivoApi;

public class VVTequanDialog implements View.OnClickListener {
    Activity mActivity;
    ViewGroup root;
    View dialogView;
    TextView msg;
    View btnOk;
    View btnClose;


    /**
     * The views are inflated once here and reused for every show and dismiss.
     */
    public VVTequanDialog(Activity activity) {
        mActivity = activity;
        root = LayoutUtil.getDecorView(activity);
        initView();
        btnClose.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * When hasEntry is true, the action button and the step-by-step text appear; when false, the
     * button is hidden and only a short message remains.
     */
    public void setMsg(boolean hasEntry) {
        if (hasEntry) {
            btnOk.setVisibility(View.VISIBLE);
            msg.setText("1. 点击游戏中心(我) - (我的游戏) 页面找到游戏图标。\n" +
                    "2. 点击打开(启动游戏)即可获得奖励。");
        } else {
            btnOk.setVisibility(View.GONE);
            msg.setText("金币奖励已发放");
        }
    }

    public void show() {
        // Removing before adding puts the dialog back as the last child of the decor view, so it
        // draws above views added after it, and repeated show calls never add it twice.
        dismiss();
        if (dialogView.getParent() == null)
            root.addView(dialogView);
    }

    public void dismiss() {
        if (dialogView.getParent() != null)
            root.removeView(dialogView);
    }

    @Override
    public void onClick(View v) {
        if (v == btnClose) {
            dismiss();
        }
        if (v == btnOk) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String pkgName = mActivity.getPackageName();
                // The package name appears twice in the link: once as pkgName and once in t_from
                // after the Privilege_ prefix.
                intent.setData(Uri.parse("vivogame://game.vivo.com/openjump?j_type=1&pkgName="
                        + pkgName + "&t_from=Privilege_" + pkgName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
                TransformConfig.waiting_game_center_call = true;
                dismiss();
                VivoApi.hideVVBtn();
            } catch (Exception e) {
                TransformUtil.showToast("未找到游戏中心,请先安装Vivo游戏中心.");
            }
        }
    }

    private void initView() {
        // Resources are looked up by name at runtime; inflating with the decor view as parent and
        // attachToRoot false applies its layout params without attaching the view.
        dialogView = LayoutInflater.from(mActivity).inflate(LayoutUtil.getLayoutResourceId(mActivity, "vv_tequan_layout"), LayoutUtil.getDecorView(mActivity), false);
        msg = dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "tv_msg"));
        btnOk = dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "iv_btn"));
        btnClose = dialogView.findViewById(LayoutUtil.getIdResourceId(mActivity, "iv_close"));
    }
}
