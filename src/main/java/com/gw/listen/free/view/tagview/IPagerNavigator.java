/*
 * A navigator that receives pager scroll callbacks, data-set change notices, and attach and detach
 * notices from a MagicIndicator.
 */
package com.gw.listen.free.view.tagview;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
