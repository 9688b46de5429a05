/*
 * Shows the user's collected books in a pull-to-refresh list that loads in offset-and-count
 * blocks. onLoadData2Remote resets the paging state, onRefresh steps back a block before the first
 * loaded item, and onLoadMore asks for the items after the loaded ones. Each of them calls
 * loadData, which passes startpos and endpos to the presenter after a delay on an io thread. The
 * presenter answers through getCollectionSuc, getDataErr or noNet, and these use `refresh` (-1
 * first load, 0 pull-down, 1 load-more) to choose whether to replace, prepend or append in
 * AllListData and how to close the pull indicator. Tapping an item opens the details for its book
 * id.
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
import com.gw.listen.free.adapter.CollectionAdapter;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.CollectionListBean;
import com.gw.listen.free.presenter.mine.CollectionActivityConstact1;
import com.gw.listen.free.presenter.mine.CollectionActivityPresenter1;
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

/**
 * 听书收藏
 */
public class ListenCollectionsFragment extends BaseFragment<CollectionActivityPresenter1> implements CollectionActivityConstact1.View, PullListener, View.OnClickListener {


    private RelativeLayout no_data_layout;
    private RelativeLayout no_net_layout;
    private PullRecyclerView recyclerView;

    private CollectionAdapter homeLatelyAdapter;
    /**
     * Holds every loaded item and is handed to the adapter; item clicks look up positions here.
     */
    private List<CollectionListBean.DataBean.CollectsarrayBean> AllListData = new ArrayList<>();
    /**
     * Offset of the first loaded item; used to work out the next pull-down and load-more windows.
     */
    private int lastStartPosition;
    /**
     * startpos is the start offset and endpos the number of items, both sent to the presenter as
     * strings; 20 is the default block.
     */
    private int startpos = 0;
    /**
     * -1 for the first load, 0 after a pull-down and 1 after a load-more; the callbacks branch on
     * it.
     */
    private int refresh = -1;
    private boolean have_data = true;
    private int endpos = 20;


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        no_data_layout = (RelativeLayout) bindView(R.id.no_data_layout);
        no_net_layout = (RelativeLayout) bindView(R.id.no_net_layout);
        ((TextView) no_net_layout.findViewById((R.id.tv_btn))).setOnClickListener(this);
        TextView textView = no_data_layout.findViewById(R.id.no_data_text);
        ImageView imageview = (ImageView) no_data_layout.findViewById(R.id.no_data_img);
        imageview.setBackground(getResources().getDrawable(R.mipmap.img_nosclist));
        textView.setText("这里好像什么都没有呢");
        recyclerView = (PullRecyclerView) bindView(R.id.recyclerView);
        homeLatelyAdapter = new CollectionAdapter(activity);
        // Turns on both pull-down refresh and load-more, reports them to this fragment's
        // PullListener methods, turns off item animation and attaches the adapter.
        recyclerView
                .setHeadRefreshView(new SimpleRefreshHeadView(activity))
                .setMoreRefreshView(new SimpleRefreshMoreView(activity))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullLayoutManager(new LinearLayoutManager(activity))
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(homeLatelyAdapter);
        homeLatelyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes AllListData, the same list getCollectionSuc passes to the
                // adapter.
                ReadDetailsActivity.jumpTo(activity, AllListData.get(position).getBookid(), "");
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_listen_collections;
    }

    @Override
    protected void onLoadData2Remote() {
        // Resets the state so a fresh load always asks for the first 20 items and replaces the
        // list.
        refresh = -1;
        startpos = 0;
        endpos = 20;
        loadData(1000);
    }


    @Override
    public void getCollectionSuc(List<CollectionListBean.DataBean.CollectsarrayBean> data) {
        // A first load, or a pull-down back at offset 0, replaces the list. A pull-down from a
        // later offset inserts the earlier block at the top, e.g. startpos 20 puts the new items
        // before the current ones. Load-more appends.
        if (refresh == -1 || (refresh == 0 && startpos == 0)) {
            AllListData.clear();
            AllListData.addAll(0, data);
        } else if (refresh == 0) {
            AllListData.addAll(0, data);
        } else {
            AllListData.addAll(data);
        }
        // AllListData is never null here, so only its size decides between the list and the
        // no-data layout.
        if (AllListData != null && AllListData.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            no_data_layout.setVisibility(View.GONE);
            no_net_layout.setVisibility(View.GONE);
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
        // A failed pull-down just closes the indicator; any other failure closes it in the
        // no-more-data state.
        if (refresh == 0) {
            recyclerView.onComplete(true);
        } else {
            have_data = true;
            recyclerView.onCompleteNodata(true);
        }
    }

    @Override
    public void noNet() {
        // On the first load the list is hidden behind the no-network layout; after that, items
        // already loaded stay visible as well.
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
        // Steps back one block before the first loaded item. For example, if lastStartPosition is
        // 15, then startpos is 0 and endpos is 15, which requests exactly the 15 items above. At
        // offset 0 nothing earlier exists, so the first page is reloaded.
        if (lastStartPosition > 20) {
            // Moves the window 20 items back from the current startpos, e.g. 40 becomes 20.
            startpos = startpos - 20;
            endpos = 20;
        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            endpos = 20 - (20 - lastStartPosition);
            startpos = 0;
        } else if (lastStartPosition == 0) {
            startpos = 0;
            endpos = 20;
        }
        refresh = 0;
        loadData(1000);
        // loadData has already copied startpos and endpos, so this only records the new first
        // offset for the next call.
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
            // Continues after the loaded items, e.g. a first offset of 0 with 20 items loaded asks
            // from offset 20.
            startpos = lastStartPosition + AllListData.size();
            endpos = 20;
            loadData(1000);
        }
        // Set after loadData returns; the request itself starts only after the delay, so
        // getCollectionSuc sees the load-more mode.
        refresh = 1;
    }


    /**
     * Waits `sleep` ms on an io thread and then asks the presenter for data. startpos and endpos
     * are read when loadData is called, not when the request runs.
     */
    private void loadData(final long sleep) {
        final String start = String.valueOf(startpos);
        final String end = String.valueOf(endpos);
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                // subscribeOn(Schedulers.io()) runs this sleep off the main thread, so the UI is
                // not blocked while it waits.
                SystemClock.sleep(sleep);
                mPresenter.getCollectionData(PrefUtilsData.getUser(), start, end);
            }
        }).observeOn(AndroidSchedulers.mainThread())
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
