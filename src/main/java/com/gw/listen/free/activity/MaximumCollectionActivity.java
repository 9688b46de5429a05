/*
 * Shows a paged list of collection entries for the category passed in the "type" extra. Pull-down
 * loads earlier entries, load-more loads later ones, and a title button reopens the player.
 * loadData captures startpos and endpos, waits on an IO thread and asks the presenter for that
 * range. The presenter answers through getDataSuc, getDataErr or noNet, not through the Rx
 * subscriber. The refresh field records which gesture started the request, and those callbacks
 * read it to decide whether new items go to the front or the back of allCollectsarray.
 */
package com.gw.listen.free.activity;

import com.gw.listen.free.basic.DefaultView;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.MaxiActivityAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseTitleView;
import com.gw.listen.free.bean.MaximumCollectionBean;
import com.gw.listen.free.player.PlayManager;
import com.gw.listen.free.presenter.home.MaximumCollectionConstact;
import com.gw.listen.free.presenter.home.MaximumCollectionPresenter;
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

public class MaximumCollectionActivity extends BaseActivity<MaximumCollectionPresenter> implements MaximumCollectionConstact.View, PullListener, View.OnClickListener {


    private PullRecyclerView recyclerView;
    private MaxiActivityAdapter adapter;
    private RelativeLayout no_net_layout;//        无网
    private RelativeLayout no_data_layout;
    /**
     * Category from the "type" extra; it is both the title text and a parameter of every request,
     * so onInitView must set it before any loadData.
     */
    private String title_type = "";
    /**
     * Every item fetched so far, in display order; the adapter is filled from it and item clicks
     * index into it by adapter position.
     */
    private List<MaximumCollectionBean.DataBean.CollectsarrayBean> allCollectsarray = new ArrayList<>();
    /**
     * First value of the requested range; loadData turns it and endpos into strings at the moment
     * it is called.
     */
    private int startpos = 0;
    /**
     * Gesture behind the latest request: -1 the first load, 0 a pull-down, 1 a load-more. The
     * result callbacks branch on it.
     */
    private int refresh = -1;
    /**
     * Starts true and is only ever set true in this class, so onLoadMore takes its else branch
     * while loading is allowed.
     */
    private boolean have_data = true;
    /**
     * Load-more gate: getDataErr clears it on any failure that was not a pull-down, and nothing
     * here sets it back, so later load-mores only show the no-more-data footer.
     */
    private boolean isLoadResh = true;
    /**
     * Second value of the requested range: 20 for a normal page, smaller or 0 when a pull-down
     * reaches the head of the list.
     */
    private int endpos = 20;
    private ImageView imageView;
    /**
     * Head position used by both gestures; it is 0 by default, so the first pull-down asks for
     * range 0,0.
     */
    private int lastStartPosition;
    private boolean isLoading;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_maximum_collection;
    }

    @Override
    protected void onInitView() {
        title_type = getIntent().getStringExtra("type");
        BaseTitleView baseTitleView = setDefaultTitle();
        baseTitleView.setLeftTitle(title_type);
        // Read once to pick the first icon; the click handler and onResume read the flag again, so
        // they see later changes.
        boolean isPlay = getSharedPreferences("Sp_Play", MODE_PRIVATE).getBoolean("isPlay", false);
        View.OnClickListener playListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button does nothing until something has played and onResume shows it.
                    if (!getSharedPreferences("Sp_Play", MODE_PRIVATE).getBoolean("isPlay", false)) {
                        return;
                    }
                    // An empty stored book id falls back to a fixed id, so the player is always
                    // given one.
                    String bookId = getSharedPreferences("sp_name", MODE_PRIVATE).getString("mBookId", "");
                    if (bookId.length() <= 0) {
                        bookId = "200026";
                    }
                    // Treated as online when the flag was never stored; when it is stored as
                    // false, the click does nothing.
                    boolean havenet = getSharedPreferences("Sp_Net", MODE_PRIVATE).getBoolean("havenet", true);
                    if (havenet) {
                        Intent intent = new Intent(MaximumCollectionActivity.this, PlayerActivity.class);
                        intent.putExtra("bookId", bookId);
                        intent.putExtra("startPlay", "startplay");
                        startActivity(intent);
                    }
                }
        };
        // Without play history the button starts with no image; onResume sets its background once
        // the flag turns true.
        if (isPlay) {
            imageView = baseTitleView.addRightImgButton(getResources().getDrawable(R.drawable.ic_title_play_b), playListener);
        } else {
            imageView = baseTitleView.addRightImgButton(null, playListener);
        }

        recyclerView = findViewById(R.id.recyclerView);
        no_net_layout = bindView(R.id.no_net_layout);
        no_data_layout = findViewById(R.id.no_data_layout);
        TextView tv_data_hint = no_data_layout.findViewById(R.id.no_data_text);
        tv_data_hint.setText("这里好像什么都没有呢…");

        adapter = new MaxiActivityAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Both gestures are on, and this activity is the PullListener, so onRefresh and onLoadMore
        // receive them.
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullLayoutManager(linearLayoutManager)
                .setPullListener(this)
                .setPullItemAnimator(null).build(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used directly as an index into allCollectsarray, which holds the
                // same order the adapter was given in getDataSuc.
                ReadDetailsActivity.jumpTo(MaximumCollectionActivity.this, allCollectsarray.get(position).getBookid(), "0");

            }
        });
        TextView btn_try = no_net_layout.findViewById(R.id.tv_btn);
        btn_try.setOnClickListener(this);

    }

    @Override
    protected void onLoadData2Remote() {
        // The first load runs with no delay while refresh is still -1, so a no-network answer
        // hides the list completely.
        setThreeDefaultView();
        selectView(DefaultView.LOADING);
        loadData(0);
    }

    @Override
    protected MaximumCollectionPresenter onInitLogicImpl() {
        return new MaximumCollectionPresenter();
    }


    @Override
    public void getDataSuc(List<MaximumCollectionBean.DataBean.CollectsarrayBean> collectsarray) {
        // First load and pull-down both prepend, so earlier entries land above the ones shown;
        // load-more appends. Example: 20 items shown, a load-more returns 20 more, and they take
        // indexes 20 to 39.
        if (refresh == -1) {
            allCollectsarray.addAll(0, collectsarray);
        } else if (refresh == 0) {
            allCollectsarray.addAll(0, collectsarray);
        } else {
            allCollectsarray.addAll(collectsarray);
        }

        no_net_layout.setVisibility(View.GONE);
        // An empty combined list shows the no-data view instead of the list.
        if (allCollectsarray != null && allCollectsarray.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            no_data_layout.setVisibility(View.GONE);
            adapter.setPages(allCollectsarray);
        } else {
            recyclerView.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
        }

        // Stops the header or footer animation and replaces the loading view with content.
        recyclerView.onComplete(true);
        selectView(DefaultView.CONTENT);
    }

    @Override
    public void getDataErr() {
        // A failed pull-down only stops the header; any other failure, including the first load,
        // turns load-more off through isLoadResh.
        if (refresh == 0) {
            recyclerView.onComplete(true);
        } else {
            have_data = true;
            isLoadResh = false;
            recyclerView.onCompleteNodata(true);
        }
    }

    @Override
    public void noNet() {
        // On the first load the list is hidden behind the no-network view; later, the items
        // already loaded stay visible.
        if (refresh == -1) {
            // Visibility changes go through runOnUiThread, so they run on the main thread
            // whichever thread calls noNet.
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
                    selectView(DefaultView.CONTENT);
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
        // Works out the range before the head. Example: lastStartPosition 45 subtracts 20 from the
        // current startpos and asks for 20; 15 gives startpos 0 and endpos 20 - (20 - 15) = 15; 0
        // gives range 0,0.
        if (lastStartPosition > 20) {
            startpos = startpos - 20;
            endpos = 20;

        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            endpos = 20 - (20 - lastStartPosition);
            startpos = 0;

        } else if (lastStartPosition == 0) {
            startpos = 0;
            endpos = 0;
        }
        // Set before loadData, so the result, which arrives after the 1000 ms wait, is prepended.
        refresh = 0;
        loadData(1000);
        // loadData has already captured startpos, so updating the head here does not change the
        // request just sent.
        lastStartPosition = startpos;
    }

    @Override
    public void onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos;
                endpos = endpos;
                loadData(1000);
                recyclerView.onComplete(false);
            } else {
                // The next page starts after everything held. Example: lastStartPosition 0 with 20
                // items gives startpos 20 and endpos 20.
                startpos = lastStartPosition + allCollectsarray.size();
                endpos = 20;
                loadData(1000);
            }
        } else {
            recyclerView.onCompleteNodata(true);
        }
        // Assigned after loadData returns, while the request thread is still in its 1000 ms wait;
        // that is what lets the callbacks see 1 and append.
        refresh = 1;

    }

    private void loadData(long time) {
        // Captured now, so changes to startpos or endpos made after this call do not reach this
        // request.
        final String start = String.valueOf(startpos);
        final String end = String.valueOf(endpos);
        // The observable never emits. It only moves the wait and the presenter call onto an IO
        // thread, and results return through the View callbacks, so the subscriber methods are
        // empty.
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                // Milliseconds: 0 for the first load and the retry, 1000 for both pull gestures.
                SystemClock.sleep(time);
                mPresenter.getData(title_type, start, end);

            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String[]>() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(String[] strings) {
                    }
                });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_btn:
                // The retry reuses the current startpos, endpos and refresh, so after a failed
                // first load it repeats that request and the result is prepended.
                loadData(0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isPlay = getSharedPreferences("Sp_Play", MODE_PRIVATE).getBoolean("isPlay", false);
        // The icon only changes once something has played: animated frames while the player runs,
        // otherwise a still image.
        if (isPlay) {
            if (PlayManager.isPlaying()) {
                imageView.setBackgroundResource(R.drawable.paly_img_animation);
                // The cast needs the resource set just above to be an animation list.
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
                animationDrawable.start();
            } else {
                imageView.setBackgroundResource(R.drawable.title_play_b1);
            }
        }

    }

}
