/*
 * Shows the user's transaction records in a single, non-paged list. onLoadData2Remote asks the
 * presenter once. getDataSuc shows the list with the returned records and hides the empty view,
 * and getDataErr does the reverse, showing the image and no-records message prepared in
 * onInitView.
 */
package com.gw.listen.free.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.ChongZhiAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.RechargeRecordBean;
import com.gw.listen.free.presenter.mine.LiveRecordConstact;
import com.gw.listen.free.presenter.mine.LiveRecordPresenter;
import com.gw.listen.free.utils.RecyclerViewNoBugLinearLayoutManager;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;

import java.util.List;

/**
 * 交易记录
 */

public class LiveRecordActivity extends BaseActivity<LiveRecordPresenter> implements LiveRecordConstact.View {


    private PullRecyclerView recyclerView;
    private ChongZhiAdapter adapter;
    private RelativeLayout no_data_layout;

    @Override
    protected void onInitView() {
        setDefaultTitle("交易记录"); recyclerView = (PullRecyclerView) bindView(R.id.recyclerView);

        no_data_layout = (RelativeLayout) bindView(R.id.no_data_layout);
        // The empty view is filled in once here, so getDataErr only has to switch visibility.
        ImageView no_data_img = no_data_layout.findViewById(R.id.no_data_img);
        no_data_img.setBackground(getResources().getDrawable(R.mipmap.img_wczjy));
        TextView no_data_text = no_data_layout.findViewById(R.id.no_data_text);
        no_data_text.setText("无交易记录");

        adapter = new ChongZhiAdapter(this);
        // Pull-to-refresh and load-more are both off and no pull listener is set, so the list
        // shows only the single load from onLoadData2Remote.
        recyclerView
                .setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(false)
                .setUseRefresh(false)
                .setPullLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                .setPullListener(null)       //回调
                .setPullItemAnimator(null)
                .build(adapter);
    }

    @Override
    protected void onLoadData2Remote() {
        mPresenter.getListData();
    }

    @Override
    protected LiveRecordPresenter onInitLogicImpl() {
        return new LiveRecordPresenter();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_recharge_record;
    }

    @Override
    public void getDataSuc(List<RechargeRecordBean.DataBean> data) {
        // Nothing here checks the size, so an empty list still shows the list view and not the
        // empty layout.
        recyclerView.setVisibility(View.VISIBLE);
        no_data_layout.setVisibility(View.GONE);
        adapter.setPages(data);
    }

    @Override
    public void getDataErr() {
        // Any error swaps the list for the empty layout, with no retry.
        recyclerView.setVisibility(View.GONE);
        no_data_layout.setVisibility(View.VISIBLE);
    }
}
