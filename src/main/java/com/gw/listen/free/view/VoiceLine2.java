package com.gw.listen.free.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sound wave of {@link VoiceLine} at rest, shown once recording has stopped.
 */
public class VoiceLine2 extends VoiceLine {

    public VoiceLine2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isMoving() {
        return false;
    }
}
