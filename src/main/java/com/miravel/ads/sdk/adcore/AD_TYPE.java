/*
 * Ad kinds; MiravelAdView appends the constant's name as the URL type parameter.
 */
package com.miravel.ads.sdk.adcore;

public enum AD_TYPE {
    BANNER, INTERSTITIAL
}
