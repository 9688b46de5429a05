/*
 * Shows the user's recharge history in a PullRecyclerView and switches to an empty-state layout
 * when loading fails. onInitView sets up the empty-state image and text and builds the list with
 * pull-to-refresh and load-more both off, so the single request in onLoadData2Remote is the only
 * load. RechargeRecordPresenter answers through getDataSuc, which hands the list to
 * ChongZhiAdapter, or through getDataErr.
 */
package com.gw.listen.free.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.ChongZhiAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.RechargeRecordBean;
import com.gw.listen.free.presenter.mine.RechargeRecordConstact;
import com.gw.listen.free.presenter.mine.RechargeRecordPresenter;
import com.gw.listen.free.utils.RecyclerViewNoBugLinearLayoutManager;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;

import java.util.List;

/**
 * 名    称：充值记录
 * ***********************************
 */
public class RechargeRecordActivity extends BaseActivity<RechargeRecordPresenter> implements RechargeRecordConstact.View {


    private PullRecyclerView recyclerView;
    private RelativeLayout no_data_layout;
    private ChongZhiAdapter adapter;

    @Override
    protected void onInitView() {

        setDefaultTitle("充值记录");
        recyclerView = (PullRecyclerView) bindView(R.id.recyclerView);
        no_data_layout = (RelativeLayout) bindView(R.id.no_data_layout);

        //空数据页面，可根据需求进行改变
        ImageView no_data_img = (ImageView) no_data_layout.findViewById(R.id.no_data_img);
        no_data_img.setBackground(getResources().getDrawable(R.mipmap.img_wczjl));
        TextView no_data_text = (TextView) no_data_layout.findViewById(R.id.no_data_text);
        no_data_text.setText("无充值记录");

        adapter = new ChongZhiAdapter(this);

        // Builds the list with a vertical layout manager, no pull listener and no item animator;
        // build(adapter) attaches ChongZhiAdapter.
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(false)
                .setUseRefresh(false)
                .setPullLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this, LinearLayout.VERTICAL, false))
                .setPullListener(null)
                .setPullItemAnimator(null)
                .build(adapter);
    }


    @Override
    protected void onLoadData2Remote() {
        mPresenter.getListData();
    }

    @Override
    protected RechargeRecordPresenter onInitLogicImpl() {
        return new RechargeRecordPresenter();
    }

    @Override
    public void getDataSuc(List<RechargeRecordBean.DataBean> list) {
        // The list is shown even when it is empty; the empty state appears only through
        // getDataErr.
        recyclerView.setVisibility(View.VISIBLE);
        no_data_layout.setVisibility(View.GONE);
        adapter.setPages(list);
    }

    @Override
    public void getDataErr() {
        recyclerView.setVisibility(View.GONE);
        no_data_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_recharge_record;
    }
}
