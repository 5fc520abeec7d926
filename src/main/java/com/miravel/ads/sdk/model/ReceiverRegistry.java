/*
 * Holds one receiver that reloads every ad view known to AdViewRegistry, across all activities, on
 * each connectivity broadcast.
 */
package com.miravel.ads.sdk.model;

import android.content.*;
import android.net.ConnectivityManager;

import com.miravel.ads.sdk.adcore.MiravelAdView;

import java.util.List;

public class ReceiverRegistry {

    private static final ReceiverRegistry instance = new ReceiverRegistry();
    private Context registeredOn;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (List<MiravelAdView> views : AdViewRegistry.getInstance().views.values())
                views.forEach(MiravelAdView::forceRefresh);
        }
    };

    public static ReceiverRegistry getInstance() {
        return instance;
    }

    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    public synchronized void register(Context appContext) {
        // Compares by identity: repeated calls with the same context register once, while a
        // different context registers again without unregistering from the previous one.
        if (registeredOn != appContext)
            appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registeredOn = appContext;
    }
}
