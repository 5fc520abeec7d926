/*
 * Caches the display size in pixels when init runs; getScreenSize gives a new {width, height}
 * array, which is {0, 0} before any init.
 */
package com.miravel.ads.sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceUtils {

    private static int width, height;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public static int[] getScreenSize() {
        return new int[]{width, height};
    }
}
