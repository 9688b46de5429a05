/*
 * Shows one book's comments, loads them in pages through the presenter, and lets a logged-in user
 * like a comment or post a new one. onLoadData2Remote reads the book bean from the arguments and
 * requests the first page, and onLoadMore requests later pages. Each reply lands in pingluhnSuc,
 * which merges it into allCollectsarray according to the refresh mode and hands the whole list to
 * the adapter. A new comment goes from InputTextDialog to the presenter, and addpinglSuc then
 * reloads from offset 0 in replace mode.
 */
package com.gw.listen.free.fragment;

import com.gw.listen.free.basic.DefaultView;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.activity.AccountLoginActivity;
import com.gw.listen.free.adapter.CommentAdapter;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.DetailCommentBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.presenter.detail.PingLunFragmentConstact;
import com.gw.listen.free.presenter.detail.PlinLunFragmentPresenter;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RecyclerViewNoBugLinearLayoutManager;
import com.gw.listen.free.utils.clicklistener.PinglunClickListener;
import com.gw.listen.free.utils.pull.OnItemEnterOrExitVisibleHelper;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;
import com.gw.listen.free.view.InputTextDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PingLunFragment extends BaseFragment<PlinLunFragmentPresenter> implements PingLunFragmentConstact.View, PullListener {

    private PullRecyclerView recyclerView_pl;
    private RelativeLayout no_pinglin_layout;
    /**
     * Book bean read from the "bookId" argument in onLoadData2Remote; loadData and the comment
     * dialog both call getBookid() on it, so that method must have run first.
     */
    private ReadDetailBean.DataBean.BookdetailsBean mBookId;
    private InputTextDialog inputTextDialog;
    /**
     * Adapter row of the most recent like click, read by dianzanSuc when the presenter confirms
     * the like.
     */
    private int mPosition = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1500;
    /**
     * Time in ms of the last like request sent; clicks within 700 ms of it are dropped.
     */
    private long lastClickTime = 0;

    //接口中返回回来的
    private List<DetailCommentBean.DataBean.BookdetailsBean.CommentBean.CommentArrBean> allCollectsarray = new ArrayList<>();


    private CommentAdapter commentAdapter;

    /**
     * Never assigned here, so it stays 0 and the load-more offset equals the number of rows
     * already held.
     */
    private int lastStartPosition;
    //这个值是判断是否开始刷新了
    private int refresh = -1;

    private boolean have_data = true;
    /**
     * Cleared by getDataErr; once false, onLoadMore makes no request and only shows the
     * no-more-data footer.
     */
    private boolean isLoadResh = true;
    /**
     * Running sum of dy from onScrolled, so 0 or less means the list is back at or above where it
     * started; scrolling down 300 px and back up 300 px gives 0.
     */
    public int sY = 0;
    /**
     * 是否滑动中
     */
    private boolean sIsScrolling;
    private int lastStart;
    private int lastEnd;
    /**
     * Last position the visibility helper reported as entering view; it is only logged.
     */
    private int ishuadongPostion;


    private OnItemEnterOrExitVisibleHelper.OnScrollStatusListener listener = new OnItemEnterOrExitVisibleHelper.OnScrollStatusListener() {
        @Override
        public void onSelectEnterPosition(int position) {
            ishuadongPostion = position;
            Log.v("xhw", "进入Enter：" + position);
        }

        @Override
        public void onSelectExitPosition(int position) {
            Log.v("xhw", "退出Exit：" + position);
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pinglun;
    }

    /**
     * startpos is sent as the start of each request; it advances on load more and resets to 0
     * after a new comment, while endpos stays 6 throughout.
     */
    private int startpos = 0;
    private int endpos = 6;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recyclerView_pl = (PullRecyclerView) bindView(R.id.recyclerView_pl);
        no_pinglin_layout = (RelativeLayout) bindView(R.id.no_pinglin_layout);
        commentAdapter = new CommentAdapter(activity);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(activity);
        // Load more is on and pull-to-refresh off, so onRefresh is never triggered by the list;
        // this fragment receives onLoadMore as the PullListener.
        recyclerView_pl.setHeadRefreshView(new SimpleRefreshHeadView(activity))//设置下拉刷新
                .setMoreRefreshView(new SimpleRefreshMoreView(activity))//设置加载更多
                .setUseLoadMore(true)//开启加载
                .setUseRefresh(false)//关闭下拉刷新
                .setPullLayoutManager(linearLayoutManager)//设置布局
                .setPullListener(this)
                .setPullItemAnimator(null)//设置增删改动画item，默认开启动画，设置null将关闭动画
                .build(commentAdapter);

        OnItemEnterOrExitVisibleHelper mOnScrollListener = new OnItemEnterOrExitVisibleHelper();
        mOnScrollListener.setRecyclerScrollListener(recyclerView_pl);
        mOnScrollListener.setOnScrollStatusListener(listener);
        recyclerView_pl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause for any moving state; sIsScrolling ensures resumeRequests
                // only runs at idle after a pause.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    sIsScrolling = true;
                    Glide.with(activity).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (sIsScrolling) {
                        Glide.with(activity).resumeRequests();
                    }
                    sIsScrolling = false;
                    // Once at rest with the summed offset at or above the start, the string
                    // "huadongweizhi" is posted on EventBus for its subscribers.
                    if (sY <= 0) {
                        EventBus.getDefault().post("huadongweizhi");
                    }
                    Log.v("abcdrfg", "huadongshuliang2：" + sY + "----" + ishuadongPostion);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                sY += dy;
                Log.v("abcdrfg", "huadongshuliang1：" + sY + "----" + ishuadongPostion);
            }
        });
        commentAdapter.setOnItemClickListener(new PinglunClickListener() {
            @Override
            public void onPinglunClick(View view, int position, boolean isZan, String mId) {
                /**
                 * 点赞业务逻辑
                 */
                mPosition = position;
                // Logged-out users get a dialog offering AccountLoginActivity instead of a like
                // request; its cancel button does nothing.
                if (!PrefUtilsData.getIsLogin()) {
                    DialogUtils.showCatalogDialog(activity, "请登录后点赞", "去登录", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PingLunFragment.this.startActivity(new Intent(getActivity(), AccountLoginActivity.class));
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }, true);
                    return;
                }
                // A click 500 ms after the last accepted one is ignored; one 800 ms after passes
                // and restarts the 700 ms window.
                if (System.currentTimeMillis() - lastClickTime < 700L) {
                    return;
                } else {
                    lastClickTime = System.currentTimeMillis();
                    // isZan is sent as "1", otherwise "0", with the comment id and the stored
                    // user.
                    if (isZan) {
                        mPresenter.AddDianZan(mId, PrefUtilsData.getUser(), "1");
                    } else {
                        mPresenter.AddDianZan(mId, PrefUtilsData.getUser(), "0");
                    }
                }
            }
        });
        // The comment bar is handled in this fragment's onClick.
        bindView(R.id.rel_slj).setOnClickListener(this);
    }

    @Override
    protected void onLoadData2Remote() {
        // The arguments must hold a serializable "bookId" entry; the first page is then requested
        // with no delay while refresh is still -1.
        mBookId = (ReadDetailBean.DataBean.BookdetailsBean) getArguments().getSerializable("bookId");
        loadData(0);
    }

    /**
     * Copies startpos and endpos into strings before subscribing, so later field changes do not
     * alter this request; the presenter call then runs on an io thread after sleep ms, and the
     * list itself is filled in pingluhnSuc.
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
                /**
                 *  下拉加载更多需要请求后天的数据  然后塞到数据集合里面去
                 */
                mPresenter.getPinglunList(mBookId.getBookid(), start, end, PrefUtilsData.getUser());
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
                        recyclerView_pl.onComplete(strings.length > 0);
                    }
                });
    }

    //下拉刷新暂时默认是不能用的

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // With loading allowed and 6 comments held, the next request sends start "6" and end "6"
        // after a 1000 ms delay.
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos;
                endpos = endpos;
                loadData(1000);
                recyclerView_pl.onComplete(false);
            } else {
                startpos = lastStartPosition + allCollectsarray.size();
                endpos = 6;
                loadData(1000);
            }
        } else {
            recyclerView_pl.onCompleteNodata(true);
        }
        // Set after loadData is called, but the request sleeps 1000 ms first, so pingluhnSuc sees
        // 1 and appends.
        refresh = 1;
    }

    @Override
    public void noNet() {

        selectView(DefaultView.CONTENT);
        hideLoading();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                no_pinglin_layout.setVisibility(View.VISIBLE);
                recyclerView_pl.setVisibility(View.GONE);
                no_pinglin_layout.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Merges a page by mode: -1 (first load) inserts at index 0 of the still-empty list, 0 (after
     * posting) replaces the list, any other value appends; setPages always receives the full list.
     */
    @Override
    public void pingluhnSuc(DetailCommentBean detailCommentBean) {
        if (refresh == -1) { // 这里相当于你进入界面时候 第一次加载数据的时候走的
            allCollectsarray.addAll(0, detailCommentBean.getData().getBookdetails().getComment().getComment_arr());
        } else if (refresh == 0) { //刷新
            allCollectsarray.clear();
            //这里的数据直接填充进去的
            allCollectsarray.addAll(detailCommentBean.getData().getBookdetails().getComment().getComment_arr());
        } else {
            //加载更多 主要走的这个
            allCollectsarray.addAll(detailCommentBean.getData().getBookdetails().getComment().getComment_arr());
        }
        commentAdapter.setPages(allCollectsarray);

        //添加完后 加载完毕
        recyclerView_pl.onComplete(true);
    }

    @Override
    public void dianzanSuc(String iszan) {
        // Applies the server's like state to the row saved in mPosition.
        commentAdapter.setnotifyposition(mPosition, iszan);
    }

    @Override
    public void addpinglSuc() {
        // Replace mode from offset 0, so the new comment arrives in a fresh first page; endpos
        // keeps its value of 6.
        refresh = 0;
        startpos = 0;
        loadData(0);
    }

    @Override
    public void getDataErr() {
        have_data = true;
        // Makes every later onLoadMore skip the request.
        isLoadResh = false;
        recyclerView_pl.onCompleteNodata(true);
    }

    //点击背景
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rel_slj:
                if (!PrefUtilsData.getIsLogin()) {
                    DialogUtils.showCatalogDialog(activity, "请登录后评论", "去登录", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PingLunFragment.this.startActivity(new Intent(getActivity(), AccountLoginActivity.class));
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }, true);
                    return;
                }
                showPopupCommnet();
                break;
            default:
                break;
        }
    }


    /**
     * 弹出输入键盘
     */
    private void showPopupCommnet() {
        // Posts the string "vis" on EventBus, then builds a new InputTextDialog on each tap.
        EventBus.getDefault().post("vis");
        inputTextDialog = new InputTextDialog(getContext());
        inputTextDialog.setOnKeyboardDisplayListener(new InputTextDialog.OnKeyboardDisplayListener() {
            @Override
            public void onKeyboardDisplayListener(int height) {

            }
        });
        inputTextDialog.setPublishingDynamicsLister(new InputTextDialog.PublishingDynamics() {
            @Override
            public void Release(String etContent) {
                // The typed text is sent with the user and book id; on success addpinglSuc reloads
                // the list.
                mPresenter.AddPinglun(PrefUtilsData.getUser(), mBookId.getBookid(), etContent);
            }
        });
        inputTextDialog.show();
    }

}
