package com.gw.listen.free.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image with rounded corners for a book cover: the same clipping as {@link CircleImageView}.
 */
public class RoundImageView2 extends CircleImageView {

    public RoundImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
