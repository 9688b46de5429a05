/*
 * Callbacks a pull list raises for pull-down refresh and pull-up loading.
 */
package com.gw.listen.free.utils.pull;

public interface PullListener
{

    /**
     * 下拉刷新
     */
    void onRefresh();

    /**
     * 上拉加载
     */
    void onLoadMore();
}
