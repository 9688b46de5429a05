/*
 * An indicator fed with pager scroll events and with per-title position data to draw against.
 */
package com.gw.listen.free.view.tagview;

import java.util.List;

public interface IPagerIndicator {


    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);


    void onPageScrollStateChanged(int state);


    void onPositionDataProvide(List<PositionData> dataList);

}
