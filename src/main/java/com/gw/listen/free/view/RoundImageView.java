package com.gw.listen.free.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image with rounded corners for an avatar: the same clipping as {@link CircleImageView}.
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
