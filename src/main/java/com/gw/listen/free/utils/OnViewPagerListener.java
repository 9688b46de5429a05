package com.gw.listen.free.utils;

/**
 * Paging contract; implementers must provide all three callbacks.
 */
public interface OnViewPagerListener {
    //初始化就会调用第一个，这里可以加载数据
    void onInitComplete();

    //释放的时候回调 ，isNext 是否为下一页，位置信息  加载loading , 暂停播放音乐等等
    void onPageRelease(boolean isNext,int position);

    //选择的时候回调
    void onPageSelected(int position,boolean isBottom);


}
