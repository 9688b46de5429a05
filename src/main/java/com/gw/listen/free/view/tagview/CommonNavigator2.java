package com.gw.listen.free.view.tagview;

import android.content.Context;

/**
 * CommonNavigator under the name its callers use: they set it up the same way (scroll pivot,
 * adapter, MagicIndicator.setNavigator).
 */
public class CommonNavigator2 extends CommonNavigator {

    public CommonNavigator2(Context context) {
        super(context);
    }
}
