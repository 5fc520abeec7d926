/*
 * Holds one constant: the ad wall id string.
 */
package com.weltaria.ad;

public class AdsConstant {

	public static final String DianJoyAdsWallId = "weltaria"; // a placeholder
}
