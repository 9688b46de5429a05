/*
 * Transaction record screen: it sets up a pull-to-refresh list with its adapter and an empty-state
 * layout that starts hidden. Refresh and load-more end the pull animation at once with
 * onComplete(true).
 */
package com.gw.listen.free.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.TransactionRecordAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.presenter.pay.TransactionConstact;
import com.gw.listen.free.presenter.pay.TransactionPresenter;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;

public class TransactionRecordActivity extends BaseActivity<TransactionPresenter> implements TransactionConstact.View,PullListener {


    private PullRecyclerView recyclerView;
    private TransactionRecordAdapter transactionRecordAdapter;


    @Override
    public int setLayoutResource() {
        return R.layout.old_activity_transaction_record;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("交易记录");
        recyclerView = (PullRecyclerView)bindView(R.id.recyclerView);
        // The empty-state text and image are set here, but the layout is hidden and the list
        // shown, and nothing in this class changes that later.
        RelativeLayout    no_data_layout = (RelativeLayout) bindView(R.id.no_data_layout);
        ImageView stateImg = no_data_layout.findViewById(R.id.no_data_img);
        TextView stateTv = no_data_layout.findViewById(R.id.no_data_text);
        stateTv.setText("无交易记录");
        stateImg.setBackground(getResources().getDrawable(R.mipmap.img_wjyjl));
        no_data_layout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        transactionRecordAdapter = new TransactionRecordAdapter(this);
        // The builder chain ends with build(adapter), which attaches the adapter after the head
        // and more views, layout manager and listener are configured.
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(this)).setMoreRefreshView(new SimpleRefreshMoreView(this)).
                setUseLoadMore(true).setUseRefresh(true).
                setPullLayoutManager(new LinearLayoutManager(this))//设置布局样式
                .setPullListener(this).setPullItemAnimator(null).build(transactionRecordAdapter);

    }

    @Override
    protected void onLoadData2Remote() {

    }

    @Override
    public void getDataSuc() {

    }

    @Override
    public void onRefresh() {
        // Ends the refresh gesture right away without reloading anything.
        recyclerView.onComplete(true);

    }

    @Override
    public void onLoadMore() {
        // Ends the load-more gesture right away without fetching more rows.
        recyclerView.onComplete(true);
    }
}
