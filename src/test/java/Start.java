/*
 * Two Robolectric runs that print rather than assert. One seeds 250 gold, opens the list screen
 * and prints every TextView's text depth-first. The other shows a banner inside a FrameLayout and
 * an interstitial on a plain activity, then prints whether the banner is attached, the
 * interstitial's size against the screen, and each last loaded URL.
 */
import android.app.Activity;
import android.view.*;
import android.widget.*;
import com.miravel.ads.sdk.adcore.*;
import com.miravel.ads.sdk.utils.DeviceUtils;
import com.weltaria.ad.AdsWallListAct;
import com.weltaria.common.UserApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.robolectric.Shadows.shadowOf;

/** The start: the game opens the ad wall list; then the ad SDK's example on a plain Activity. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void adsWallList() {
		UserApp.curApp().setSharePrefParamValue("GOLD", "250");
		print(Robolectric.setupActivity(AdsWallListAct.class).findViewById(android.R.id.content));
	}

	static void print(View v) {
		if (v instanceof TextView)
			System.out.println(((TextView) v).getText());
		// The loop condition tests for ViewGroup, so a leaf view runs no iterations.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			print(((ViewGroup) v).getChildAt(i));
	}

	@Test
	public void miravelAds() {
		// setupActivity takes the activity through create, start and resume.
		Activity act = Robolectric.setupActivity(Activity.class);
		FrameLayout layout = new FrameLayout(act);
		act.setContentView(layout);
		MiravelAdView banner = MiravelSimpleAds.initSimpleBanner(layout, act, "1", true);
		banner.showAds();
		MiravelAdView ad = MiravelSimpleAds.initSimpleInterstitial(act, "2", true);
		ad.showAds();
		int[] screen = DeviceUtils.getScreenSize();
		System.out.println("banner attached: " + (banner.getParent() == layout) + ", " + shadowOf(banner).getLastLoadedUrl());
		System.out.println("interstitial " + ad.getLayoutParams().width + "x" + ad.getLayoutParams().height + " on "
				+ screen[0] + "x" + screen[1] + ", " + shadowOf(ad).getLastLoadedUrl());
	}
}
