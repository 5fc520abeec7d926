/*
 * WebView for one ad whose URL is fixed at construction; showAds makes it visible and loads it,
 * while forceRefresh only reloads it.
 */
package com.miravel.ads.sdk.adcore;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.miravel.ads.sdk.model.ReceiverRegistry;

public class MiravelAdView extends WebView {

    private final String adUrl;

    public MiravelAdView(Activity activity, String adSlot, AD_TYPE type, Boolean isDebugMode, Context appContext) {
        super(activity);
        int id = activity.getResources().getIdentifier("miravel_ad_url", "string", activity.getPackageName());
        // The string resource is a format that takes the slot and the debug flag; the type name is
        // then appended, as in &type=BANNER.
        adUrl = activity.getString(id, adSlot, isDebugMode) + "&type=" + type;
        ReceiverRegistry.getInstance().register(appContext);
    }

    public void showAds() {
        setVisibility(VISIBLE);
        loadUrl(adUrl);
    }

    public void forceRefresh() {
        loadUrl(adUrl);
    }
}
