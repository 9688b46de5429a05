package com.gw.listen.free.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image with rounded corners for the cover in the reader's menu: the same clipping as {@link CircleImageView}.
 */
public class RoundImageView4 extends CircleImageView {

    public RoundImageView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
