/*
 * Base class for the "load more" footer of a pull list: subclasses supply the view for each state
 * (normal, loading, success, failure, no more data). The constructor makes the inherited main view
 * span the full width and take its content's height, using LinearLayout parameters.
 */
package com.gw.listen.free.utils.pull;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 加载更多的view
 */
public abstract class AbRefreshMoreView extends AbRefreshView
{

    /**
     * onNormalState
     */
    protected abstract void onNormalState();

    /**
     * onResultSuccess
     */
    protected abstract void onResultSuccess();

    /**
     * onResultFail
     */
    protected abstract void onResultFail();

    /**
     * 加载更多
     */
    protected abstract void onLoadingMore();

    /**
     * 没有更多数据
     */
    protected abstract void onNoMoreData();


    /**
     * 构造方法
     *
     * @param context context
     */
    public AbRefreshMoreView(Context context)
    {
        super(context);

        // These are LinearLayout parameters, so the main view is expected to sit in a LinearLayout
        // parent.
        mMainView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

}
