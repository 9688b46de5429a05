/*
 * A pager title view that also reports the edges of its content area within the view.
 */
package com.gw.listen.free.view.tagview;

public interface IMeasurablePagerTitleView extends IPagerTitleView {


    /**
     * Left edge of the content area.
     */
    int getContentLeft();

    /**
     * 得到内容区域顶部位置
     */
    int getContentTop();

    /**
     * 得到内容区域右边位置
     */
    int getContentRight();

    /**
     * 得到内容区域底部位置
     */
    int getContentBottom();

}
