package com.gw.listen.free.view.tagview;

import android.content.Context;

import java.util.List;

/**
 * This package's indicator: MagicIndicator's LinePagerIndicator (a rounded bar under the selected
 * title that slides as the pager scrolls).
 */
public class LinePagerIndicator
        extends net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
        implements IPagerIndicator {

    public LinePagerIndicator(Context context) {
        super(context);
    }

    /** Takes both packages' position lists (this package's PositionData is MagicIndicator's). */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onPositionDataProvide(List dataList) {
        super.onPositionDataProvide(dataList);
    }
}
