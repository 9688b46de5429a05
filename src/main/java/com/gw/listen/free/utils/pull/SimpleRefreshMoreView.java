/*
 * Gives the load-more foot a text for each state PullRecyclerView moves it through (idle, loading,
 * success, failure, no more data), with the spinner shown only while loading.
 */
package com.gw.listen.free.utils.pull;

import android.content.Context;

/**
 * Load-more foot of {@link PullRecyclerView}.
 */
public class SimpleRefreshMoreView extends AbRefreshMoreView {

    public SimpleRefreshMoreView(Context context) {
        super(context);
        // The foot is at least 48 dp high whatever its text; it starts in the idle state.
        mMainView.setMinimumHeight(dp(48));
        onNormalState();
    }

    @Override
    protected void onNormalState() {
        show("上拉加载更多", false);
    }

    @Override
    protected void onResultSuccess() {
        show("加载完成", false);
    }

    @Override
    protected void onResultFail() {
        show("加载失败", false);
    }

    @Override
    protected void onLoadingMore() {
        show("正在加载...", true);
    }

    @Override
    protected void onNoMoreData() {
        show("没有更多了", false);
    }
}
