/*
 * Lists the books of one category, taken from the "id" argument, in a pull-to-refresh list paged
 * by a startpos/endpos window. onLoadData2Remote makes the first request at once. onRefresh moves
 * the window backwards and onLoadMore moves it past the held rows; each sets refresh and calls
 * loadData, which waits and then asks the presenter on an io thread. getListDataSuc, getDataErr
 * and noNet handle the outcome, using refresh to decide where new rows go and how the pull state
 * ends. Rows accumulate in allCollectsarray, which the adapter shows and item clicks read.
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
import com.gw.listen.free.adapter.ClassifiyListAdapter;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.ClassifyListBean;
import com.gw.listen.free.presenter.classification.ClassificationYueDuFragmentConstact;
import com.gw.listen.free.presenter.classification.ClassificationYueDuFragmentPresenter;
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

public class ClassificationYueDuFragment extends BaseFragment<ClassificationYueDuFragmentPresenter> implements ClassificationYueDuFragmentConstact.View, PullListener {
    /**
     * Category id from the arguments, sent with every presenter request.
     */
    private String bookclassifyid;
    /**
     * End value of the window; load-more pages use 20.
     */
    private int endpos = 20;
    /**
     * All merged rows, shared with the adapter through setPages.
     */
    private List<ClassifyListBean.DataBean.CollectsarrayBean> allCollectsarray=new ArrayList<>();
    private RelativeLayout no_net_layout;
    private PullRecyclerView recyclerView;
    private ClassifiyListAdapter adapter;
    private int startpos =0;
    /**
     * Holds -1 until a gesture runs, 0 after onRefresh and 1 after onLoadMore. The result
     * callbacks choose their branch from it.
     */
    private int refresh=-1;
    private boolean have_data=true;
    /**
     * Start chosen by the last onRefresh; onLoadMore adds allCollectsarray.size() to it.
     */
    private int lastStartPosition;
    /**
     * Turned off by getDataErr outside a refresh and never turned back on here. After that,
     * onLoadMore only shows the no-data footer.
     */
    private boolean isLoadResh=true;
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recyclerView = bindView(R.id.recyclerView);
        no_net_layout = bindView(R.id.no_net_layout);
        adapter = new ClassifiyListAdapter(activity);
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
                // position is taken as an index into allCollectsarray, the list last given to the
                // adapter.
                ReadDetailsActivity.jumpTo(activity,allCollectsarray.get(position).getBookid(),"0");
            }
        });
    }

    @Override
    protected void onLoadData2Remote() {
        setThreeDefaultView();
        // Stays on LOADING until the first success selects CONTENT.
        selectView(DefaultView.LOADING);
        bookclassifyid = getArguments().getString("id");
        // No wait for the first page; the pull gestures use 1000 ms.
        loadData(0);
    }

    public static ClassificationYueDuFragment newInstance(String id) {
        ClassificationYueDuFragment fragment = new ClassificationYueDuFragment();
        Bundle args = new Bundle();
        //分类 id
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getListDataSuc(List<ClassifyListBean.DataBean.CollectsarrayBean> collectsarrayBeans) {
        // A success hides the no-network layout and shows the list again.
        no_net_layout.setVisibility(View.GONE);recyclerView.setVisibility(View.VISIBLE);
        if (refresh==-1){
            // The first load and a refresh insert at the front, so [A,B] plus [X] gives [X,A,B].
            // Load-more pages are appended.
            allCollectsarray.addAll(0,collectsarrayBeans);
        }else if (refresh==0){
            allCollectsarray.addAll(0,collectsarrayBeans);
        }else {
            allCollectsarray.addAll(collectsarrayBeans);
        }
        // The adapter receives the entire accumulated list each time.
        adapter.setPages(allCollectsarray);
        recyclerView.onComplete(true);
        selectView(DefaultView.CONTENT);

    }
    @Override
    public void getDataErr() {
        // A failed refresh just stops the header. Any other failure ends paging through
        // isLoadResh.
        if (refresh==0){
            recyclerView.onComplete(true);
        }else {
            have_data=true;
            recyclerView.onCompleteNodata(true);
            isLoadResh=false;
        }
    }

    @Override
    public void noNet() {
        // Posted with runOnUiThread; the list remains visible together with the no-network layout.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.VISIBLE);
                no_net_layout.setVisibility(View.VISIBLE);
            }
        });
        if (refresh==0){
            recyclerView.onComplete(false);
        }else {
            have_data=true;
            recyclerView.onComplete(false);
        }
    }

    @Override
    public void onRefresh() {
        // Steps the window back from startpos. With lastStartPosition and startpos both 60 the
        // window becomes 40 and 20; lastStartPosition 8 gives 0 and 8; 0 gives 0 and 0. Negative
        // values match no branch.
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
        // startpos and endpos are captured by loadData when it is called.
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
                // The next page starts after the held rows: lastStartPosition 0 with 20 rows
                // requests from 20.
                startpos=lastStartPosition+allCollectsarray.size();
                endpos=20;
                loadData(1000);
            }
        }else {
            recyclerView.onCompleteNodata(true);
        }
        // Assigned before the 1000 ms wait ends, so the page that arrives is appended.
        refresh=1;
    }
    /**
     * Waits the given ms on an io thread, then requests the startpos/endpos window as it stood at the call.
     */
    private void loadData(final long sleep){
        final String start = String.valueOf(startpos);
        final String end = String.valueOf(endpos);
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                SystemClock.sleep(sleep);
                mPresenter.getListData(bookclassifyid,start,end);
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
                        // onComplete gets true only when the emitted array is not empty.
                        recyclerView.onComplete(strings.length>0);
                    }
                });
    }
    @Override
    protected int getLayoutResource() {
        // Shares its layout resource with the other list fragments in this package.
        return R.layout.classification_fragment_layout;
    }
}
