/*
 * Exercises the ad wall list and info screens with 250 gold seeded before each test. It covers
 * titles in English and Chinese, row visibility, navigation, rating through the market, crediting
 * from the wall's balance and the error paths. The offer-wall balance lives in the uovlog
 * preferences under money, read by the helper wall.
 */
package com.weltaria.ad;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.widget.TextView;
import com.drarovan.Uovlog;
import com.weltaria.common.UserApp;
import com.weltaria.common.ct.CvActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import static com.weltaria.common.ct.CtUrlHelper.getAndroidResourceIdOfURL;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsWallTest {

	UserApp app = UserApp.curApp();

	@Before
	public void gold() {
		app.setSharePrefParamValue("GOLD", "250");
	}

	<T extends Activity> ActivityController<T> open(Class<T> cls, String extraParams) {
		return Robolectric.buildActivity(cls, new Intent().putExtra("extraParams", extraParams)).setup();
	}

	View row(Activity a, int i) {
		// Rows are taken as the siblings of the layout_comment view, by index in its parent.
		return ((ViewGroup) a.findViewById(getAndroidResourceIdOfURL("res://id/layout_comment")).getParent()).getChildAt(i);
	}

	String title(CvActivity a) {
		return "" + a.baseHelper.title_view.getText();
	}

	/**
	 * Each call consumes the next started intent, so the order of calls matters.
	 */
	String started(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	SharedPreferences wall() {
		return app.getSharedPreferences("uovlog", 0);
	}

	@Test
	public void listOpensInEnglishAndRefreshesTheTitle() {
		var c = open(AdsWallListAct.class, "&addparam=WMCV_ENNAME:adswallinfo");
		assertEquals("Gold: 250", title(c.get()));
		assertEquals(View.VISIBLE, row(c.get(), 3).getVisibility());
		app.setSharePrefParamValue("GOLD", "300");
		// A pause and resume makes the screen reread the gold for its title.
		c.pause().resume();
		assertEquals("Gold: 300", title(c.get()));
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void listOpensInChineseAndHidesRewardedComment() {
		// A COMMENT of REWARD is expected to hide the rating row.
		app.setSharePrefParamValue("COMMENT", "REWARD");
		var a = open(AdsWallListAct.class, null).get();
		assertEquals("金币: 250", title(a));
		assertEquals("点乐积分墙", ((TextView) row(a, 1)).getText());
		assertEquals(View.GONE, row(a, 3).getVisibility());
	}

	@Test
	public void listRowsAndBackOpenTheirScreens() {
		var a = open(AdsWallListAct.class, null).get();
		var b = open(AdsWallListAct.class, null).get();
		row(a, 1).performClick();
		assertEquals(DianJoyAdsWallInfoAct.class.getName(), started(a));
		row(a, 2).performClick();
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("market://details?id=com.weltaria.game", send.getStringExtra(Intent.EXTRA_TEXT));
		a.baseHelper.left_layout.performClick();
		// The back arrow and the back key are both expected to start GameAct and finish the
		// screen.
		b.onBackPressed();
		for (Activity act : new Activity[]{a, b}) {
			assertEquals("com.weltaria.game.GameAct", started(act));
			assertTrue(act.isFinishing());
		}
	}

	@Test
	public void rateStampsCommentOrTellsOfNoMarket() {
		var a = open(AdsWallListAct.class, null).get();
		row(a, 3).performClick();
		var market = shadowOf(a).getNextStartedActivity();
		assertEquals("market://details?id=com.weltaria.game", market.getDataString());
		// Coming back from the market stamps COMMENT with the current time; once COMMENT is
		// REWARD, a return leaves it alone.
		shadowOf(a).receiveResult(market, 0, null);
		assertTrue(app.getSharePrefParamValue("COMMENT", "").matches("\\d{4}-.*"));
		app.setSharePrefParamValue("COMMENT", "REWARD");
		shadowOf(a).receiveResult(market, 0, null);
		assertEquals("REWARD", app.getSharePrefParamValue("COMMENT", ""));
		// With activity checks on, an intent nothing can handle fails, so the rating row shows the
		// no-market alert instead.
		shadowOf(app).checkActivities(true);
		row(a, 3).performClick();
		assertEquals("没有找到应用市场，无法评价", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void infoCreditsAtOpenAndClosesOnComingBack() {
		wall().edit().putLong("money", 30).commit();
		var c = open(DianJoyAdsWallInfoAct.class, null);
		var idle = open(DianJoyAdsWallInfoAct.class, null);
		// The first screen takes the 30 waiting in the wall at open: 250 + 30 = 280.
		assertEquals("金币: 280", title(c.get()));
		assertFalse(c.get().isFinishing());
		c.get().findViewById(getAndroidResourceIdOfURL("res://id/open")).performClick();
		var page = shadowOf(c.get()).getNextStartedActivity();
		assertEquals("com.drarovan.UovlogNativeActivity", page.getComponent().getClassName());
		assertTrue(page.getDataString().startsWith("http://localhost"));
		idle.get().openAdsWall(null);
		idle.pause().resume();
		wall().edit().putLong("money", 45).commit();
		// Coming back after the wall was opened credits the new 45 (280 + 45 = 325), empties the
		// wall balance and closes both screens.
		c.pause().resume();
		assertEquals("金币: 325", title(c.get()));
		assertEquals(0, wall().getLong("money", 0));
		assertTrue(c.get().isFinishing() && idle.get().isFinishing());
	}

	@Test
	public void wallErrorsToastAndClose() {
		var c = open(DianJoyAdsWallInfoAct.class, null);
		var spent = open(DianJoyAdsWallInfoAct.class, null).get();
		var shown = open(DianJoyAdsWallInfoAct.class, null).get();
		// A null app id makes the balance query fail.
		Uovlog.initGoogleContext(c.get(), null);
		c.pause().resume();
		spent.gTMS("late", 10);
		assertEquals("金币: 250", title(spent));
		// A custom activity that does not exist makes opening the wall fail.
		Uovlog.setCustomActivity("com.drarovan.Missing");
		shown.openAdsWall(null);
		for (Activity a : new Activity[]{c.get(), spent, shown})
			assertTrue(a.isFinishing());
		// One toast is expected for each of the three failing screens.
		assertEquals(3, ShadowToast.shownToastCount());
	}
}
