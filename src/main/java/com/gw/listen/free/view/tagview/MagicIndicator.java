package com.gw.listen.free.view.tagview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This package's indicator container: MagicIndicator's (shows one navigator, hands it the pager's
 * scroll and selection events). This package's CommonNavigator is a MagicIndicator navigator.
 */
public class MagicIndicator extends net.lucode.hackware.magicindicator.MagicIndicator {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
