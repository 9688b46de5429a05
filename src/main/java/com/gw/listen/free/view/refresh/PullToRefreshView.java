package com.gw.listen.free.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull-down refresh around one scrolling child, on the refresh layout the current app uses:
 * pulling the child down at its top past the threshold calls the header listener, and the view
 * stays refreshing until {@link #onHeaderRefreshComplete()} (or the callback handed to the
 * listener) runs. It does not load more.
 */
public class PullToRefreshView extends SmartRefreshLayout {

    public interface OnHeaderRefreshListener {
        /** callBack ends the refresh, as onHeaderRefreshComplete does. */
        void onHeaderRefresh(Runnable callBack);
    }

    private OnHeaderRefreshListener headerListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLoadMore(false);
        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (headerListener == null) {
                    onHeaderRefreshComplete();
                    return;
                }
                headerListener.onHeaderRefresh(new Runnable() {
                    @Override
                    public void run() {
                        onHeaderRefreshComplete();
                    }
                });
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.headerListener = listener;
    }

    public void onHeaderRefreshComplete() {
        finishRefresh();
    }
}
