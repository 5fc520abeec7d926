/*
 * Application that stores itself in a static field in onCreate, so static helpers can reach string
 * preferences in the private file userapp and show toasts; curApp is null before that.
 */
package com.weltaria.common;

import android.app.*;
import android.content.*;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

public class UserApp extends Application {

	private static UserApp app;

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
	}

	public static UserApp curApp() {
		return app;
	}

	public String getSharePrefParamValue(String key, String defValue) {
		return getSharedPreferences("userapp", 0).getString(key, defValue);
	}

	public void setSharePrefParamValue(String key, String value) {
		getSharedPreferences("userapp", 0).edit().putString(key, value).apply();
	}

	public static String getAppLanguage(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		// Gives language_country, e.g. zh_CN; a locale without a country ends in an underscore, as
		// in en_.
		return locale.getLanguage() + "_" + locale.getCountry();
	}

	public static String getAppPkgName(Context context) {
		return context.getPackageName();
	}

	public static void startActivity(Activity act, Class cls, boolean finishCurrent, Bundle extras) {
		// A null extras is replaced by an empty Bundle; the current screen finishes only after the
		// new one is started.
		act.startActivity(new Intent(act, cls).putExtras(extras == null ? new Bundle() : extras));
		if (finishCurrent)
			act.finish();
	}

	public static void showMessage(Context context, String title, String msg) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton("OK", null).show();
	}

	public static void showToast(String msg) {
		Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToastInThread(Activity act, String msg, boolean longToast) {
		// Posts to the activity's UI thread, so it can be called from a worker thread, unlike
		// showToast.
		act.runOnUiThread(() -> Toast.makeText(act, msg, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
	}

	public static void LogD(String msg) {
		Log.d("UserApp", msg);
	}
}
