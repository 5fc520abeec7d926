/*
 * Keeps the layout id shown on a CvActivity so back navigation can show it again.
 */
package com.weltaria.common.ct;

import java.util.Map;

public class CvHelper {

	public int cacheExpireTm;
	int layoutId;

	/** Shows the layout named by the first WMCV_ENNAME addparam of extraParams. */
	public static void initCvHelperParams(CvHelper helper, CvActivity act, Map parMap) {
		String params = (String) parMap.get("extraParams"), key = "addparam=WMCV_ENNAME:";
		// &addparam=WMCV_ENNAME:adswallinfo gives adswallinfo, cut at the next &.
		String name = params.substring(params.indexOf(key) + key.length()).split("&")[0];
		act.setContentView(helper.layoutId = CtUrlHelper.getAndroidResourceIdOfURL("res://layout/" + name));
		// afterCvLoaded runs before afterDataLoaded.
		act.afterCvLoaded();
		act.afterDataLoaded();
	}
}
