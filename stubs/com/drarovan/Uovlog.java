package com.drarovan;

import android.content.*;
import android.net.Uri;

/**
 * Stand-in for the offer-wall SDK, an ad service not rebuilt here. The user's balance at the
 * service is kept in its own preferences ("uovlog", key "money").
 */
public class Uovlog {

	static String appId, customActivity, customService;

	public static void initGoogleContext(Context context, String id) {
		appId = id;
	}

	public static void setCustomActivity(String name) {
		customActivity = name;
	}

	public static void setCustomService(String name) {
		customService = name;
	}

	public static void showOffers(Context context) throws ClassNotFoundException {
		context.startActivity(new Intent(context, Class.forName(customActivity))
				.setData(Uri.parse("http://localhost:8080/offers?appId=" + appId)));
	}

	public static void getTotalMoney(Context context, GTMListener listener) {
		if (appId == null)
			listener.gTMF("not initialised");
		else
			listener.gTMS("" + System.currentTimeMillis(), prefs(context).getLong("money", 0));
	}

	public static void spendMoney(Context context, int amount, SMListener listener) {
		long money = prefs(context).getLong("money", 0);
		if (money < amount) {
			listener.sMF("balance " + money + " < " + amount);
		} else {
			prefs(context).edit().putLong("money", money - amount).apply();
			listener.sMS(money - amount);
		}
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("uovlog", 0);
	}
}
