package com.gw.listen.free.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.yinglan.scrolllayout.ScrollLayout;

/**
 * The detail screens' pull-up panel: a ScrollLayout as the layouts declare it.
 */
public class AppScrollLayout extends ScrollLayout {

    public AppScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
