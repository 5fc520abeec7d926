package com.weltaria.common.ct;

import android.content.*;
import android.view.View;

import com.weltaria.common.UserApp;

public class CtUrlHelper {

	private final CvActivity act;

	public CtUrlHelper(CvActivity act) {
		this.act = act;
	}

	public static int getAndroidResourceIdOfURL(String url) {
		String[] part = url.substring(6).split("/");
		return UserApp.curApp().getResources().getIdentifier(part[1], part[0], UserApp.curApp().getPackageName());
	}

	public static String getAndroidResourceString(Context context, String name) {
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}

	/** The view's tag is its ct url: "backcmd" returns, any other names the screen to open. */
	public void doViewClicked(View v) {
		if ("backcmd".equals(v.getTag()))
			checkReturn();
		else
			act.startActivity(new Intent().setClassName(act, "" + v.getTag()));
	}

	public void checkReturn() {
		if (act.cvHelperStack.isEmpty()) {
			act.finishAct();
		} else {
			// Back re-shows the previous layout and reruns afterCvLoaded so the screen binds its
			// views again; afterDataLoaded is not rerun.
			act.cvHelper = act.cvHelperStack.pop();
			act.setContentView(act.cvHelper.layoutId);
			act.afterCvLoaded();
		}
	}
}
