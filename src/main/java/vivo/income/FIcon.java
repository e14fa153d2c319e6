/*
 * A floating icon ad placed near the top right corner of the screen; each close schedules it to
 * show again after 60 seconds.
 */
package vivo.income;

import android.app.Activity;

import com.google.transform.LayoutUtil;
import com.google.transform.TransformUtil;
import com.google.transform.api.AdsType;
import com.vivo.income.AbsFIcon;

public class FIcon extends AbsFIcon {

    public FIcon(Activity activity, String posId) {
        super(activity, posId);
        // Positions the icon 100 dp in from the right edge and 80 dp down from the top, with both
        // values turned into pixels through LayoutUtil.
        posX = LayoutUtil.getScreenWidth(activity) - LayoutUtil.dip2px(activity, 100.0F);
        posY = LayoutUtil.dip2px(activity, 80.0F);
    }


    @Override
    public void afterClose() {
        TransformUtil.postShowAdsByType(AdsType.FIcon, 60 * 1000L);
    }

}
