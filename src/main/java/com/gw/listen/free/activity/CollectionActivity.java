/*
 * Shows the user's collected books as a paged pull-to-refresh list of 20-item windows, with
 * startpos as the offset and endpos as the count sent to the presenter. Each onResume resets to
 * the first window and reloads. loadData waits on an io thread and then calls the presenter, which
 * answers through getCollectionSuc, getDataErr or noNet. The refresh field tells those callbacks
 * which request is answering: -1 for a fresh load, 0 for pull-down and 1 for load-more.
 * getCollectionSuc uses it to replace, prepend or append the list.
 */
package com.gw.listen.free.activity;

import com.gw.listen.free.basic.DefaultView;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.CollectionAdapter;
import com.gw.listen.free.basic.BaseActivity;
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
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity<CollectionActivityPresenter1>implements CollectionActivityConstact1.View, PullListener, View.OnClickListener  {

    /**
     * The adapter is given the AllListData list, so item positions in clicks match that list.
     */
    private CollectionAdapter homeLatelyAdapter;
    private RelativeLayout no_net_layout,no_data_layout;
    private PullRecyclerView recyclerView;
    private List<CollectionListBean.DataBean.CollectsarrayBean> AllListData = new ArrayList<>();
    /**
     * The offset of the first item currently held; onRefresh uses it to step back a window and
     * onLoadMore adds the list size to it for the next offset.
     */
    private int lastStartPosition;
    private int startpos = 0;
    private int refresh = -1;
    /**
     * onLoadMore uses this flag to choose between asking for the same window again and advancing
     * past the held items.
     */
    private boolean have_data = true;
    private int endpos = 20;

    @Override
    protected void onInitView() {
        setDefaultTitle("收藏");
        no_data_layout = (RelativeLayout) bindView(R.id.no_data_layout);
        no_net_layout = (RelativeLayout) bindView(R.id.no_net_layout);
        no_net_layout.findViewById(R.id.tv_btn).setOnClickListener(this);
        TextView no_data_text = (TextView) no_data_layout.findViewById(R.id.no_data_text);
        ImageView no_data_img = (ImageView) no_data_layout.findViewById(R.id.no_data_img);
        no_data_img.setBackground(getResources().getDrawable(R.mipmap.img_nosclist));
        no_data_text.setText("这里好像什么都没有呢");
        recyclerView = (PullRecyclerView) bindView(R.id.recyclerView);
        homeLatelyAdapter = new CollectionAdapter(this);
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullLayoutManager(new LinearLayoutManager(this)).setPullListener(this).setPullItemAnimator(null).build(homeLatelyAdapter);

        homeLatelyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the details screen for the book at the clicked position.
                ReadDetailsActivity.jumpTo(CollectionActivity.this, AllListData.get(position).getBookid(),"");
            }
        });
    }

    @Override
    protected void onLoadData2Remote() {
        // Only the loading state is shown here; the first fetch starts from onResume.
        setThreeDefaultView();
        selectView(DefaultView.LOADING);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to mode -1 and the first 20 items means every return to the screen reloads and
        // replaces the list.
        refresh = -1;
        startpos=0;
        endpos=20;
        loadData(1000);
    }

    @Override
    protected CollectionActivityPresenter1 onInitLogicImpl() {
        return new CollectionActivityPresenter1();
    }

    @Override
    public void getCollectionSuc(List<CollectionListBean.DataBean.CollectsarrayBean> sclist) {
        // -1, or 0 from offset 0, replaces the list; 0 prepends the older page, any other value appends.
        if (refresh == -1 || (refresh == 0 && startpos == 0)) {
            AllListData.clear();
            AllListData.addAll(0, sclist);
        } else if (refresh == 0) {
            AllListData.addAll(0, sclist);
        } else {
            AllListData.addAll(sclist);
        }
        // An empty merged list swaps in the no-data layout; a non-empty one is handed to the
        // adapter.
        no_net_layout.setVisibility(View.GONE);
        if (AllListData != null && AllListData.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            no_data_layout.setVisibility(View.GONE);
            homeLatelyAdapter.setData(AllListData);
        } else {
            recyclerView.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
        }
        selectView(DefaultView.CONTENT);
        recyclerView.onComplete(true);
    }

    @Override
    public void getDataErr() {
        // A failed pull-down just ends the refresh; any other failure ends the load through
        // onCompleteNodata.
        if (refresh == 0) {
            recyclerView.onComplete(true);
        } else {
            have_data = true;
            recyclerView.onCompleteNodata(true);
        }
        selectView(DefaultView.CONTENT);
    }

    @Override
    public void getCollectionNodata() {
    }

    @Override
    public void noNet() {
        if (refresh == -1) {
            // The request runs on an io thread, so the views are changed on the UI thread. On a
            // fresh load the list is hidden behind the no-network layout; on paging the list stays
            // visible with the banner shown.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    no_net_layout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    selectView(DefaultView.CONTENT);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    no_net_layout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });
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
        // Steps the window back toward offset 0. For example, if startpos is 45 it becomes 25 with
        // a count of 20. If lastStartPosition is 12, endpos = 20 - (20 - 12) = 12 and startpos
        // becomes 0, so only the 12 items before the current first one are fetched. A negative
        // lastStartPosition matches no branch and keeps the old window.
        if (lastStartPosition > 20) {
            startpos = startpos - 20;
            endpos = 20;
        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            endpos = 20 - (20 - lastStartPosition);
            startpos = 0;
        } else if (lastStartPosition == 0) {
            startpos = 0;
            endpos = 20;
        }
        // The mode is set before loadData, so the callback sees pull-down even though the request
        // runs later.
        refresh = 0;
        loadData(1000);
        // This becomes the offset of the prepended page.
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
            // The next offset is just past the held items; for example 0 + 20 gives 20, with a
            // count of 20.
            startpos = lastStartPosition + AllListData.size();
            endpos = 20;
            loadData(1000);
        }
        // Setting the mode after loadData still comes first, because the io thread sleeps before
        // calling the presenter.
        refresh = 1;
    }

    /**
     * 加载数据
     * @param delay 延迟时间(毫秒)
     */
    private void loadData(final long delay) {
        // The window is captured as strings now, so later changes to startpos and endpos do not
        // alter this request.
        final String start = String.valueOf(startpos);
        final String end = String.valueOf(endpos);
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                // The delay runs on the io thread chosen by subscribeOn, not on the main thread.
                SystemClock.sleep(delay);
                mPresenter.getCollectionData(PrefUtilsData.getUser(), start, end);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<String[]>() {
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

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_btn) {
            // The retry repeats the current window in the current refresh mode.
            loadData(1000);
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_collection;
    }
}
