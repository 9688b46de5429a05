// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the selected
// title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title lies, one entry per title, given after every layout of the titles. */
    void onPositionDataProvide(List<PositionData> dataList);
}
