/*
 * Gives an object's toString, or an empty string for null, and the current local time as
 * yyyy-MM-dd HH:mm:ss.
 */
package com.weltaria.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TypeUtil {

	public static String ObjectToString(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	public static String getCurDateTimeStr() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
