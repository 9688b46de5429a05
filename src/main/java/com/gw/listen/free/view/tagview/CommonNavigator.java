package com.gw.listen.free.view.tagview;

import android.content.Context;

/**
 * This package's navigator: MagicIndicator's CommonNavigator (a row of titles with the indicator
 * behind them, following the pager), fed by this package's adapter. Its titles and indicator are
 * this package's SimplePagerTitleView and LinePagerIndicator, which are MagicIndicator's too.
 */
public class CommonNavigator extends net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
        implements IPagerNavigator {

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(final CommonNavigatorAdapter adapter) {
        setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(
                    Context context, int index) {
                return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView)
                        adapter.getTitleView(context, index);
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(
                    Context context) {
                return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator)
                        adapter.getIndicator(context);
            }
        });
    }
}
