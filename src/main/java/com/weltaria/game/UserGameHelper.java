/*
 * Keeps the gold total as a decimal string under GOLD in the app preferences; adding reads, sums
 * and rewrites it, so 250 plus 30 stores 280. Sharing starts from the application context, hence
 * NEW_TASK.
 */
package com.weltaria.game;

import android.content.Intent;

import com.weltaria.common.UserApp;

public class UserGameHelper {

	public static int getTotalUserGold() {
		return Integer.parseInt(UserApp.curApp().getSharePrefParamValue("GOLD", "0"));
	}

	public static void addUserGold(int gold) {
		UserApp.curApp().setSharePrefParamValue("GOLD", "" + (getTotalUserGold() + gold));
	}

	public static void shareApp() {
		UserApp app = UserApp.curApp();
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + app.getPackageName());
		app.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
