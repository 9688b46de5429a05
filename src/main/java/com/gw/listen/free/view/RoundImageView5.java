package com.gw.listen.free.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image with rounded corners for a live room's cover: the same clipping as {@link CircleImageView}.
 */
public class RoundImageView5 extends CircleImageView {

    public RoundImageView5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
