/*
 * Shows the books of one ranking list in a pull-to-refresh list that pages through server results
 * in windows. onLoadData2Remote reads the ranking id and starts the first load. onRefresh and
 * onLoadMore move the startpos/endpos window, set refresh and call loadData, which waits on an io
 * thread and then asks the presenter for that window. The View callbacks getListDataSuc,
 * getDataErr and noNet then merge rows into allRankarray or end the pull state, using refresh to
 * tell which gesture made the request. The adapter and the item click handler both read
 * allRankarray.
 */
package com.gw.listen.free.fragment;

import com.gw.listen.free.basic.DefaultView;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.activity.ReadDetailsActivity;
import com.gw.listen.free.adapter.AllListAdapter;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.ListBean;
import com.gw.listen.free.presenter.list.AllListConstact;
import com.gw.listen.free.presenter.list.AllListPresenter;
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

public class AllListFragment extends BaseFragment<AllListPresenter> implements AllListConstact.View, PullListener {
    /**
     * Read from the arguments in onLoadData2Remote and sent with every presenter request.
     */
    private String rankingId;
    private RelativeLayout no_net_layout;
    private AllListAdapter adapter;
    private PullRecyclerView recyclerView;
    /**
     * Offset of the window to request; loadData turns it into a string.
     */
    private int startpos = 0;
    /**
     * Gesture behind the latest request. getListDataSuc prepends rows for -1 and 0 and appends
     * them for 1, and getDataErr and noNet branch on it.
     */
    private int refresh = -1;
    private boolean have_data = true;
    /**
     * Start of the window last chosen by onRefresh, which is the only method that writes it.
     * onLoadMore adds the number of rows held to it.
     */
    private int lastStartPosition;
    /**
     * getDataErr clears this after a failed non-refresh load, and no code here sets it back. From
     * then on onLoadMore only reports that there is no more data.
     */
    private boolean isLoadResh = true;
    /**
     * Second window value sent with startpos; a load-more page uses 20.
     */
    private int endpos = 20;
    /**
     * Every row merged so far. The adapter receives this same list through setPages.
     */
    private List<ListBean.DataBean.RankarrayBean>allRankarray=new ArrayList<>();
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recyclerView = bindView(R.id.recyclerView);
        adapter = new AllListAdapter(activity);
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(activity))
                .setMoreRefreshView(new SimpleRefreshMoreView(activity))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullLayoutManager(new LinearLayoutManager(activity))
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position is used as an index into allRankarray, the list last passed to
                // adapter.setPages.
                ReadDetailsActivity.jumpTo(activity,allRankarray.get(position).getBookid(),"0");
            }
        });
        no_net_layout = bindView(R.id.no_net_layout);
        // Clicks go to onClick, which retries the current window.
        no_net_layout.setOnClickListener(this);
    }
    @Override
    protected void onLoadData2Remote() {
        setThreeDefaultView();
        // The LOADING view stays until getListDataSuc selects CONTENT.
        selectView(DefaultView.LOADING);
        getArguments().getString("id");
        rankingId = getArguments().getString("rankingId");
        // The first load has no delay; refresh and load-more wait 1000 ms.
        loadData(0);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.classification_fragment_layout;
    }
    /**
     * onLoadData2Remote reads both values back under the same keys.
     */
    public static AllListFragment newInstanceByMonitorEntity(String id,String rankingId) {
        AllListFragment fragment = new AllListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        //排行  id 根据榜单id获取书籍
        args.putString("rankingId", rankingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getListDataSuc(List<ListBean.DataBean.RankarrayBean> rankarrayBeans) {
        if (refresh==-1){
            // Initial and refresh results go in front, so [A,B] plus [X] gives [X,A,B].
            allRankarray.addAll(0,rankarrayBeans);
        }else if (refresh==0){
            allRankarray.addAll(0,rankarrayBeans);
        }else {
            allRankarray.addAll(rankarrayBeans);
        }
        // The whole accumulated list is passed on each success, not just the new page.
        adapter.setPages(allRankarray);
        recyclerView.onComplete(true);
        selectView(DefaultView.CONTENT);
    }

    @Override
    public void onRefresh() {
        // Moves the window back from startpos. With lastStartPosition and startpos both 40 the
        // window becomes 20 and 20; lastStartPosition 15 gives 0 and 15; 0 gives 0 and 0. A
        // negative value matches no branch and leaves the window unchanged.
        if (lastStartPosition>20){
            startpos=startpos-20;
            endpos=20;
        }else if (lastStartPosition<=20&&lastStartPosition>0){
            endpos=20-(20-lastStartPosition);
            startpos=0;
        }else if (lastStartPosition==0){
            startpos=0;endpos=0;
        }
        refresh=0;
        loadData(1000);
        // This is recorded after loadData has already read the values, so the next refresh steps
        // back from this start.
        lastStartPosition=startpos;
    }

    @Override
    public void onLoadMore() {
        if (isLoadResh){
            if (!have_data){//没有数据
                startpos=startpos;
                endpos=endpos;
                loadData(1000);
                recyclerView.onComplete(false);
            }else {//有数据
                // The next page starts after every row held, counted from the last refreshed
                // start: lastStartPosition 0 with 20 rows requests from 20.
                startpos=lastStartPosition+allRankarray.size();
                endpos=20;
                loadData(1000);
            }
        }else {
            recyclerView.onCompleteNodata(true);
        }
        // This is set before the 1000 ms wait in loadData ends, so the result that follows is
        // appended.
        refresh=1;
    }

    @Override
    public void getDataErr() {
        // A failed refresh only closes the header. A failed initial or load-more request stops any
        // further paging.
        if (refresh==0){
            recyclerView.onComplete(true);
        }else {
            have_data=true;
            isLoadResh=false;
            recyclerView.onCompleteNodata(true);
        }
    }

    @Override
    public void noNet() {
        //refresh -1 初始 0 下拉 1 加载更多
        if (refresh==-1){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    no_net_layout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        }else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    no_net_layout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });
        }
        if (refresh==0){
            recyclerView.onComplete(false);
        }else {
            have_data=true;
            recyclerView.onComplete(false);
        }
    }

    /**
     * start and end are read here, so changes to startpos and endpos during the sleep do not
     * affect this request. subscribeOn(io) runs the sleep and the presenter call off the main
     * thread, and observeOn(mainThread) delivers results to the subscriber on the main thread.
     */
    private void loadData(final long sleep){
        final String start = String.valueOf(startpos);
        final String end = String.valueOf(endpos);
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                SystemClock.sleep(sleep);
                mPresenter.getListData(rankingId,start,end);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<String[]>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String[] strings) {
                        // Passes onComplete whether the emitted array holds anything.
                        recyclerView.onComplete(strings.length>0);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.no_net_layout:
                // Retries the window already in startpos and endpos, with no delay.
                loadData(0);
                break;
        }
    }

}
