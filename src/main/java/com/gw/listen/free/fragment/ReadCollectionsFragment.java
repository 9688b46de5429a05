/*
 * Lists the current user's collected books in pages of 20 with pull-to-refresh and load more, and
 * opens ReadDetailsActivity for a tapped row. Each request goes through loadData, which calls the
 * presenter on an io thread after a delay, and replies arrive in getCollectionSuc, getDataErr or
 * noNet. The refresh field tells those callbacks whether a reply is a first load (-1), a refresh
 * (0) or a next page (1). AllListData keeps every row loaded so far, which sets both the load-more
 * offset and the row a click maps to.
 */
package com.gw.listen.free.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.activity.ReadDetailsActivity;
import com.gw.listen.free.adapter.CollectionAdapterYd;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.CollectionListBean;
import com.gw.listen.free.presenter.mine.CollectionReadConstact;
import com.gw.listen.free.presenter.mine.CollectionReadPresenter;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadCollectionsFragment extends BaseFragment<CollectionReadPresenter> implements CollectionReadConstact.View,
        PullListener, View.OnClickListener {

    private PullRecyclerView recyclerView;
    private CollectionAdapterYd homeLatelyAdapter;
    private RelativeLayout no_data_layout, no_net_layout;


    /**
     * Written only in onRefresh, to the start it just chose; used as the base of the refresh
     * window and of the load-more offset.
     */
    private int lastStartPosition;


    //网络返回的数据
    private List<CollectionListBean.DataBean.CollectsarrayBean> AllListData = new ArrayList<>();
    /**
     * Sent as start; endpos, 20 unless a refresh narrows it, is sent as end.
     */
    private int startpos = 0;
    //这个值是判断是否开始刷新了
    private int refresh = -1;

    /**
     * Never set false here, so onLoadMore always computes a fresh offset.
     */
    private boolean have_data = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_read_collections;
    }

    private int endpos = 20;

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        no_data_layout = (RelativeLayout) bindView(R.id.no_data_layout);

        no_net_layout = (RelativeLayout) bindView(R.id.no_net_layout);//没网

        TextView tv_btn = (TextView) no_net_layout.findViewById(R.id.tv_btn); //没网的
        tv_btn.setOnClickListener(this);
        TextView no_data_text = (TextView) no_data_layout.findViewById(R.id.no_data_text);
        ImageView no_data_img = (ImageView) no_data_layout.findViewById(R.id.no_data_img);
        no_data_img.setBackground(getResources().getDrawable(R.mipmap.img_nosclist));
        no_data_text.setText("这里好像什么都没有呢");


        recyclerView = (PullRecyclerView) bindView(R.id.recyclerView);
        homeLatelyAdapter = new CollectionAdapterYd(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(activity))//设置下拉刷新
                .setMoreRefreshView(new SimpleRefreshMoreView(activity))//设置加载更多
                .setUseLoadMore(true)//开启加载
                .setUseRefresh(true)//开启下拉刷新
                .setPullLayoutManager(linearLayoutManager)//设置布局
                .setPullListener(this)
                .setPullItemAnimator(null)//设置增删改动画item，默认开启动画，设置null将关闭动画
                .build(homeLatelyAdapter);
        // position indexes AllListData, the same list passed whole to the adapter.
        homeLatelyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ReadDetailsActivity.jumpTo(activity, AllListData.get(position).getBookid(),"");
            }
        });

    }

    @Override
    protected void onLoadData2Remote() {
        // Resets to first-load mode at offset 0; the 1000 ms delay runs on the io thread.
        refresh = -1;
        startpos = 0;
        endpos = 20;
        loadData(1000);
    }

    @Override
    public void getCollectionSuc(List<CollectionListBean.DataBean.CollectsarrayBean> collectsarrayBeans) {

        // -1, or 0 from offset 0, replaces the list; 0 puts the page before the current rows, and 1 appends it.
        if (refresh == -1 || (refresh == 0 && startpos == 0)) {
            AllListData.clear();
            AllListData.addAll(0, collectsarrayBeans);
        } else if (refresh == 0) {
            AllListData.addAll(0, collectsarrayBeans);
        } else {
            AllListData.addAll(collectsarrayBeans);
        }
        // An empty merged list hides the list and shows the no-data placeholder; otherwise the
        // adapter gets every row loaded so far.
        if (AllListData != null && AllListData.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            no_net_layout.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.GONE);
            homeLatelyAdapter.setData(AllListData);
        } else {
            recyclerView.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
        }
        recyclerView.onComplete(true);
    }

    @Override
    public void getCollectionNodata() {

    }

    @Override
    public void getDataErr() {
        // A failed refresh just ends the spinner; a failed first load or page switches the footer
        // to no more data.
        if (refresh == 0) {
            recyclerView.onComplete(true);
        } else {
            have_data = true;
            recyclerView.onCompleteNodata(true);
        }
    }

    @Override
    public void noNet() {
        // On first load the no-network layout replaces the list; later it is shown while loaded
        // rows stay visible.
        if (refresh == -1) {
            no_net_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            no_net_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (refresh == 0) {
            recyclerView.onComplete(false);
        } else {
            have_data = true;
            recyclerView.onComplete(false);
        }

    }

    @Override
    public void onRefresh() {
        // With lastStartPosition 30 the start drops by 20 and end is 20; with 12, start is 0 and
        // end is 20-(20-12)=12; with 0, start 0 and end 20.
        if (lastStartPosition > 20) {
            startpos = startpos - 20;
            endpos = 20;
        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            startpos = 0;
            endpos = 20 - (20 - lastStartPosition);
        } else if (lastStartPosition == 0) {
            startpos = 0;
            endpos = 20;
        }
        refresh = 0;
        loadData(1000);
        // Runs after loadData has copied the values, so it only affects the next refresh or load
        // more.
        lastStartPosition = startpos;
    }

    @Override
    public void onLoadMore() {
        if (!have_data) {
            startpos = startpos;
            endpos = endpos;
            loadData(1000);
            recyclerView.onComplete(false);
        } else {
            // 20 rows held with base 0 sends start 20 and end 20.
            startpos = lastStartPosition + AllListData.size();
            endpos = 20;
            loadData(1000);
        }
        // Set after loadData, but the 1000 ms sleep runs first, so getCollectionSuc sees 1 and
        // appends.
        refresh = 1;

    }

    /**
     * Copies startpos and endpos into strings at call time, then calls getCollectionData on an io
     * thread after sleep ms.
     */
    private void loadData(long sleep) {
        /**
         * 模拟加载工作 并且拿到数据 这里我休眠了一下
         */
        final String start = String.valueOf(startpos);
        final String end = String.valueOf(endpos);
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                SystemClock.sleep(sleep);
                mPresenter.getCollectionData(PrefUtilsData.getUser(), start, end);

            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String[] strings) {
                        recyclerView.onComplete(strings.length > 0);
                    }
                });


    }


}
