/*
 * Title callbacks for selection state and for partial enter or leave progress during a scroll.
 */
package com.gw.listen.free.view.tagview;

public interface IPagerTitleView {



    void onSelected(int index, int totalCount);


    void onDeselected(int index, int totalCount);

    /**
     * 离开
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
