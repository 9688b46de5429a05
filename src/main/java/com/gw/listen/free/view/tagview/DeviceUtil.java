package com.gw.listen.free.view.tagview;

import android.content.Context;

import com.gw.listen.free.utils.app.UIUtils;

public class DeviceUtil {

    /** UIUtils.dp2px: rounds to the nearest pixel, 42 dp at density 2.75 gives 116 px. */
    public static int dp2px(Context context, int dpValue) {
        return UIUtils.dp2px(context, dpValue);
    }
}
