package com.gw.listen.free.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    /** dp to px at the device's density, rounded: 8 dp at density 2.75 gives 22 px. */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px at the density of the context's screen, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
