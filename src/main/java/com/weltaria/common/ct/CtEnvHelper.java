/*
 * Finds a view anywhere in the activity's window whose tag equals the name.
 */
package com.weltaria.common.ct;

import android.app.Activity;
import android.view.View;

public class CtEnvHelper {

	public static View findViewOfCtName(Activity act, String name) {
		return act.getWindow().getDecorView().findViewWithTag(name);
	}
}
