/*
 * Picks the first centre ad to try from an ad counter and which kinds are on offer.
 */
package com.piao.renyong.util;

import com.piao.renyong.logic.AdsType;

public class GUtils {
    /**
     * The centre ad to try first: the native express interstitial when it is offered and adsCtr is
     * 3 or more; else the interstitial video when it is offered; else the interstitial.
     */
    public static AdsType primaryCenterAdsType(int adsCtr, boolean hasNativeExpress, boolean hasInterVideo) {
        // For example, adsCtr 2 with both kinds offered gives InterVideo, adsCtr 3 gives
        // NativeExpress, and nothing offered gives Inter.
        if (hasNativeExpress && adsCtr >= 3) {
            return AdsType.NativeExpress;
        }
        if (hasInterVideo) {
            return AdsType.InterVideo;
        }
        return AdsType.Inter;
    }
}
