package com.gw.listen.free.utils.pull;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Pull-down head of {@link PullRecyclerView}: says whether letting go refreshes, shows a spinner
 * while refreshing and the result after.
 */
public class SimpleRefreshHeadView extends AbRefreshView {

    public SimpleRefreshHeadView(Context context) {
        super(context);
        mMainView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getRefreshHeight()));
        onPull(false);
    }

    /** Height the head is pulled to while refreshing; pulling further than this refreshes. */
    protected int getRefreshHeight() {
        return dp(60);
    }

    protected void onPull(boolean releaseToRefresh) {
        show(releaseToRefresh ? "释放立即刷新" : "下拉刷新", false);
    }

    protected void onRefreshing() {
        show("正在刷新...", true);
    }

    protected void onResult(boolean success) {
        show(success ? "刷新成功" : "刷新失败", false);
    }
}
