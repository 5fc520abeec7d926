/*
 * One shared registry per process maps each activity to all its ad views and to its single
 * interstitial; views is package-visible so the connectivity receiver can walk it.
 */
package com.miravel.ads.sdk.model;

import android.app.Activity;

import com.miravel.ads.sdk.adcore.MiravelAdView;

import java.util.*;

public class AdViewRegistry {

    private static final AdViewRegistry instance = new AdViewRegistry();
    final Map<Activity, List<MiravelAdView>> views = new HashMap<>();
    private final Map<Activity, MiravelAdView> interstitials = new HashMap<>();

    public static AdViewRegistry getInstance() {
        return instance;
    }

    public void register(Activity activity, MiravelAdView view) {
        views.computeIfAbsent(activity, a -> new ArrayList<>()).add(view);
    }

    public void registerInterstitial(Activity activity, MiravelAdView interstitial) {
        // A later interstitial replaces the earlier one for find, but both stay listed in views.
        interstitials.put(activity, interstitial);
        register(activity, interstitial);
    }

    public MiravelAdView find(Activity activity) {
        return interstitials.get(activity);
    }
}
