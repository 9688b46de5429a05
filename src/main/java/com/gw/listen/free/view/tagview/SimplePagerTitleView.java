package com.gw.listen.free.view.tagview;

import android.content.Context;

/**
 * This package's title view: the MagicIndicator title (selected/normal colours, content bounds)
 * under this package's IMeasurablePagerTitleView, whose methods it already has.
 */
public class SimplePagerTitleView
        extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
        implements IMeasurablePagerTitleView {

    public SimplePagerTitleView(Context context) {
        super(context);
    }
}
