/*
 * Shows a pull-to-refresh list titled as comments on the user's content, driven by a
 * News_XihuanPresenter. onInitView wires the list with a refresh header, a load-more footer and
 * this activity as pull listener, and onLoadData2Remote asks the presenter for data. Replies land
 * in the News_XihuanConstact.View callbacks getDataSuc, getDataErr and noNet, while pull gestures
 * land in onRefresh and onLoadMore.
 */
package com.gw.listen.free.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.CommentMineAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.NewsFragmentListBean;
import com.gw.listen.free.presenter.xiaoxi.News_XihuanConstact;
import com.gw.listen.free.presenter.xiaoxi.News_XihuanPresenter;
import com.gw.listen.free.utils.RecyclerViewNoBugLinearLayoutManager;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;

import java.util.List;

public class CommentMineActivity extends BaseActivity<News_XihuanPresenter> implements News_XihuanConstact.View, PullListener {
    private PullRecyclerView recyclerView;

    @Override
    protected News_XihuanPresenter onInitLogicImpl() {
        return new News_XihuanPresenter();
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("评论我的");
        recyclerView = (PullRecyclerView) bindView(R.id.recyclerView);
        CommentMineAdapter commentMineAdapter = new CommentMineAdapter(this);

        // The chained calls only configure the list; build, called last, attaches the adapter with
        // those settings. Refresh and load-more are both enabled with this activity as listener,
        // so pulls reach onRefresh and onLoadMore here, and the item animator is set to null.
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                .setPullListener(CommentMineActivity.this).setPullItemAnimator(null).build(commentMineAdapter);


    }

    @Override
    protected void onLoadData2Remote() {
        // Requests data with a fixed argument; the View callbacks below are where the presenter
        // reports back.
        mPresenter.getData("123");
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_comment_mine;
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getDataSuc(List<NewsFragmentListBean.MessagelistBean> list) {

    }

    @Override
    public void getDataErr() {

    }

    @Override
    public void noNet() {

    }
}
