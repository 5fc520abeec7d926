/*
 * Checks the simple ad helpers. There is one interstitial per activity, sized 240 by 352, centred
 * in a RelativeLayout inside the content view, reused and reloadable. Banners fill the parent's
 * width, wrap their height and reload on connectivity broadcasts while the receiver is registered.
 */
package com.miravel.ads.sdk.adcore;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;
import com.miravel.ads.sdk.model.AdViewRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static android.net.ConnectivityManager.CONNECTIVITY_ACTION;
import static com.miravel.ads.sdk.adcore.MiravelSimpleAds.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiravelSimpleAdsTest {

	static final String AD = "http://localhost:8080/ad?slot=7&test=true&type=";
	/**
	 * JUnit makes a new instance per test, so each test has its own activity.
	 */
	Activity act = Robolectric.setupActivity(Activity.class);

	String loaded(MiravelAdView view) {
		return shadowOf(view).getLastLoadedUrl();
	}

	@Test
	public void interstitialIsOneCentredViewAndReloads() {
		// Before any interstitial exists, reload and find both give null.
		assertNull(reloadInterstitial(act));
		assertNull(AdViewRegistry.getInstance().find(act));
		var ad = initSimpleInterstitial(act, "7", true);
		var params = (RelativeLayout.LayoutParams) ad.getLayoutParams();
		assertEquals(240, params.width);
		assertEquals(352, params.height);
		assertEquals(-1, params.getRule(RelativeLayout.CENTER_IN_PARENT));
		assertSame(act.findViewById(android.R.id.content), ((ViewGroup) ad.getParent()).getParent());
		assertSame(ad, initSimpleInterstitial(act, "7", true));
		assertEquals(AD + "INTERSTITIAL", loaded(ad));
		// Blanking the URL first proves that the reload loads the ad URL again.
		ad.loadUrl("");
		assertSame(ad, reloadInterstitial(act));
		assertEquals(AD + "INTERSTITIAL", loaded(ad));
	}

	@Test
	public void registeredBannerReloadsOnNetworkChangeUntilUnregistered() {
		unregisterMiravelReceiver(act);
		var parent = new FrameLayout(act);
		var banner = initSimpleBanner(parent, act, "7", true);
		var loose = initSimpleBanner(null, act, "7", true);
		assertSame(parent, banner.getParent());
		assertEquals(-1, banner.getLayoutParams().width);
		assertEquals(-2, banner.getLayoutParams().height);
		assertNull(loose.getParent());
		banner.showAds();
		assertEquals(AD + "BANNER", loaded(banner));
		// The first broadcast reloads the banner; after unregistering, the second leaves the blank
		// URL. The loose banner, never shown, is expected to stay unloaded both times.
		for (String expected : new String[]{AD + "BANNER", ""}) {
			banner.loadUrl("");
			act.sendBroadcast(new Intent(CONNECTIVITY_ACTION));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(expected, loaded(banner));
			assertNull(loaded(loose));
			unregisterMiravelReceiver(act);
		}
	}
}
