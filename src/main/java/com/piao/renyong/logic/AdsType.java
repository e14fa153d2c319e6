/*
 * Returned by GUtils.primaryCenterAdsType to say which centre ad to try first.
 */
package com.piao.renyong.logic;

/** The kinds of centre ad. */
public enum AdsType {
    Inter, NativeExpress, InterVideo
}
