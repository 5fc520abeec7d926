package com.miravel.ads.sdk.adcore;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miravel.ads.sdk.model.AdViewRegistry;
import com.miravel.ads.sdk.model.ReceiverRegistry;
import com.miravel.ads.sdk.utils.DeviceUtils;

public class MiravelSimpleAds {

    /**
     * This function is to init a simple banner, if you choose this,
     * you don't need to write anything in your xml and activity.
     *
     * @param viewGroup   the viewgroup which you want to add this banner
     * @param activity    the live Activity
     * @param adSlot      the adSlot number
     * @param isDebugMode the debug flag passed to the ad view
     * @return The AdView generated to be handled, also can directly call adView.showAds to show ads
     */
    public static MiravelAdView initSimpleBanner(ViewGroup viewGroup,
                                                Activity activity,
                                                String adSlot,
                                                Boolean isDebugMode) {
        MiravelAdView banner = new MiravelAdView(activity, adSlot, AD_TYPE.BANNER, isDebugMode, activity.getApplicationContext());

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The banner is always created and returned, but it is attached and registered only when a
        // parent is given. With a null parent, the caller must add the view itself.
        if (viewGroup != null) {
            viewGroup.addView(banner, params);
            AdViewRegistry.getInstance().register(activity, banner);
        }
        return banner;
    }

    /**
     * This function is to init a simple interstitial, if you choose this,
     * you don't need to write anything in your xml and activity.
     * If an interstitial already exists for the activity, it is shown again.
     *
     * @param activity    the live Activity
     * @param adSlot      the adSlot number
     * @param isDebugMode the debug flag passed to the ad view
     * @return The AdView generated to be handled, also can directly call adView.showAds to show ads
     */
    public static MiravelAdView initSimpleInterstitial(Activity activity,
                                                      String adSlot,
                                                      Boolean isDebugMode) {
        // There is one interstitial per activity. A second call shows the existing view again
        // instead of stacking another layout.
        MiravelAdView interstitial = AdViewRegistry.getInstance().find(activity);
        // This runs before the screen size is read below, on both paths.
        DeviceUtils.init(activity.getApplicationContext());
        if (interstitial == null) {
            RelativeLayout adParentLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams parentParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int[] screensize = DeviceUtils.getScreenSize();
            // the interstitial takes three quarters of the screen in each direction
            int width = (int) (screensize[0] * 0.75);
            // For example, a 1080 x 1920 screen gives 810 x 1440. The int cast drops any fraction.
            int height = (int) (screensize[1] * 0.75);
            interstitial = new MiravelAdView(activity, adSlot, AD_TYPE.INTERSTITIAL, isDebugMode, activity.getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            // The parent fills the screen, so centering leaves an even margin on each side.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            adParentLayout.addView(interstitial, params);
            if (activity != null) {
                // addContentView lays the ad over the activity's existing content instead of
                // replacing it.
                activity.addContentView(adParentLayout, parentParam);
                AdViewRegistry.getInstance().registerInterstitial(activity, interstitial);
            }
        } else {
            interstitial.showAds();
        }
        return interstitial;
    }


    /**
     * This function is to reload the interstitial already created for the activity.
     *
     * @param activity the live Activity
     * @return The existing AdView, or null if there is none
     */
    public static MiravelAdView reloadInterstitial(Activity activity) {
        MiravelAdView interstitial = AdViewRegistry.getInstance().find(activity);
        if (interstitial != null) {
            interstitial.forceRefresh();
            return interstitial;
        }
        // This never creates an interstitial. Call initSimpleInterstitial first.
        return null;
    }

    /**
     * Unregister the receiver held by the receiver registry.
     *
     * @param activity the current Activity
     */
    public static void unregisterMiravelReceiver(Activity activity) {
        try {
            // Unregistering fails unless the receiver was registered on this same application
            // context.
            activity.getApplicationContext().unregisterReceiver(ReceiverRegistry.getInstance().getReceiver());
        } catch (Exception e) {
            // ignored, e.g. when the receiver is not registered
        }
    }
}
