package com.gw.listen.free.utils.pull;

import android.content.Context;

/**
 * {@link SimpleRefreshHeadView} in white, for a head that sits on a coloured banner.
 */
public class SimpleRefreshHeadView_White extends SimpleRefreshHeadView {

    public SimpleRefreshHeadView_White(Context context) {
        super(context);
        mText.setTextColor(0xFFFFFFFF);
        mProgress.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(0xFFFFFFFF));
    }
}
