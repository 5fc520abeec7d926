/*
 * Binds the shared title bar once the layout is set: finds left_layout and title_view by resource
 * name, makes left_layout finish the activity, and wraps one progress dialog.
 */
package com.weltaria.common;

import android.app.*;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.weltaria.common.ct.CtUrlHelper;

public class BaseActivityHelper {

	public View left_layout;
	public TextView title_view;
	private Activity act;
	private ProgressDialog dlg;

	public void init(Activity act) {
		this.act = act;
		left_layout = act.findViewById(CtUrlHelper.getAndroidResourceIdOfURL("res://id/left_layout"));
		title_view = act.findViewById(CtUrlHelper.getAndroidResourceIdOfURL("res://id/title_view"));
		left_layout.setOnClickListener(v -> act.finish());
	}

	public void showProcessDlg(String msg) {
		dlg = ProgressDialog.show(act, null, msg);
	}

	public void closeProcessDlg() {
		// This does nothing if no dialog was shown; the field is not cleared after dismissing.
		if (dlg != null)
			dlg.dismiss();
	}

	public static void reportError(Context context, String msg) {
		Log.e("BaseActivityHelper", "" + msg);
	}
}
