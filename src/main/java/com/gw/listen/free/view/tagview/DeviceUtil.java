package com.gw.listen.free.view.tagview;

import android.content.Context;

public class DeviceUtil {

    /** Rounds to the nearest pixel: 42 dp at density 2.75 gives 115.5 + 0.5 = 116 px. */
    public static int dp2px(Context context, int dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
