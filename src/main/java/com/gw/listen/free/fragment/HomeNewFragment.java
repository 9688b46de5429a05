/*
 * Builds the home screen and keeps it in step with scrolling and playback. Data is fetched on an
 * io thread after an optional delay: loadData asks the presenter for the home payload, which comes
 * back through getDataSuc, and loadData2 asks for one page of recommendations, which comes back
 * through getbtnSuc. getDataSuc builds the banner and icon-grid headers for homeAdapter and
 * restarts paging, and onLoadMore appends further pages to allCollectsarray. The accumulated
 * scroll offset sY drives the header fade, status-bar icon colour, search-box style and
 * play-button drawable. String events from EventBus switch the play animation, scroll the list
 * back to the top or restore the status bar.
 */
package com.gw.listen.free.fragment;

import com.gw.listen.free.basic.DefaultView;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.activity.ClassificationActivity;
import com.gw.listen.free.activity.HomeSearchActivity;
import com.gw.listen.free.activity.MaximumCollectionActivity;
import com.gw.listen.free.activity.PlayerActivity;
import com.gw.listen.free.activity.ReadDetailsActivity;
import com.gw.listen.free.activity.read.ClassificationYueDuActivity;
import com.gw.listen.free.adapter.HomeAdapter;
import com.gw.listen.free.adapter.HomeAdvAdapter;
import com.gw.listen.free.adapter.HomeBootnAdapter;
import com.gw.listen.free.adapter.HomeFLAdapter;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.bean.HomeBtnBean;
import com.gw.listen.free.bean.KpBean;
import com.gw.listen.free.presenter.home.HomeFragmentConstact;
import com.gw.listen.free.presenter.home.HomeFragmentPresenter;
import com.gw.listen.free.utils.WindowUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView_White;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;
import com.gw.listen.free.view.BannerIndicator;
import com.gw.listen.free.view.GridViewToScrollView;
import com.gw.listen.free.view.LoopViewPager;
import com.gw.listen.free.view.PerfectArcView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class HomeNewFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentConstact.View, PullListener, AdapterView.OnItemClickListener {
    private RelativeLayout rl_title;
    private PerfectArcView imageView;
    /**
     * Grows by each onScrolled dy and is reset only in onRefresh. It is compared against the x110
     * and x120 dimensions to choose the header styling.
     */
    public int sY = 0;//Y轴滑动距离
    private RelativeLayout rl_search;
    private TextView tv_search;
    private ImageView img_search;
    private PullRecyclerView recyclerView;//可下拉刷新主列表
    private View view_line;
    private int rgb;
    /**
     * Set to false once sY passes x120 and to true while 0 < sY < x120, and left unchanged
     * otherwise. The player events read it to choose between the dark and light play animation.
     */
    private boolean isPlay = true;//控制导航栏播放颜色
    /**
     * True after a "startload" or "playerstart" event and false after "playerstop". onScrolled
     * reads it to choose between an animated and a static play icon.
     */
    private boolean isPlay2 = false;
    private ImageView last_play;
    private HomeAdapter homeAdapter;//主列表
    private LinearLayout home_btn_layout;//自定义的header   更多最受欢迎
    private ImageView img_more2;// 更多最受欢迎
    private RecyclerView recyclerView_shu;//底部内容列表
    /**
     * At -1, which getDataSuc sets, getbtnSuc replaces the recommendation list. onLoadMore sets it
     * to 1, which makes getbtnSuc append instead.
     */
    private int refresh = -1;//更新方式
    private RelativeLayout no_net_layout;//无网络时的页面
    private TextView tv_ts;//听书时常时间提示
    private TextView tv_title, tv_mostmore;
    private LoopViewPager loopViewPager;//广告轮播图
    private HomeBootnAdapter moreAdapter;
    /**
     * Holds the recommendation rows for every page loaded so far. moreAdapter displays it, its
     * size sets the next page's start offset, and item clicks index into it.
     */
    private List<HomeBtnBean.DataBean.CommendarrayBean> allCollectsarray = new ArrayList<>();
    /**
     * Records whether a drag or fling paused Glide, so that an idle state resumes requests only
     * after such a pause.
     */
    private boolean sIsScrolling;//滑动是停止图片加载

    @Override
    protected int getLayoutResource() {
        return R.layout.home_fragment_layout;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Starts with white status-bar icons, which suit the coloured arc header shown at the top.
        setAndroidNativeLightStatusBar(activity, false);
        rl_title = bindView(R.id.rl_title);
        tv_ts = bindView(R.id.tv_ts);
        // The window is laid out under the status bar by the fullscreen layout flag, so the title
        // bar is made taller by half the status bar's height.
        rl_title.getLayoutParams().height += (WindowUtils.getStatusHeight(getContext())) / 2;
        imageView = bindView(R.id.img);
        recyclerView = bindView(R.id.recyclerView);
        rl_search = bindView(R.id.rl_search);
        tv_search = bindView(R.id.tv_search);
        img_search = bindView(R.id.img_search);
        last_play = bindView(R.id.last_play);
        view_line = bindView(R.id.view_line);
        no_net_layout = bindView(R.id.no_net_layout);
        bindView(R.id.tv_btn).setOnClickListener(this);


        // Inflated once with no parent and kept in fields. getDataSuc hands it to homeAdapter as
        // its button view, and getbtnSuc later refills its title, listeners and list.
        home_btn_layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.home_btn_layout, null);
        img_more2 = home_btn_layout.findViewById(R.id.img_more2);
        tv_mostmore = home_btn_layout.findViewById(R.id.tv_mostmore);
        tv_title = home_btn_layout.findViewById(R.id.tv_title2);
        recyclerView_shu = home_btn_layout.findViewById(R.id.recyclerView_shu);

        moreAdapter = new HomeBootnAdapter(mContext);
        recyclerView_shu.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView_shu.setAdapter(moreAdapter);
        // Stops the nested list from taking focus when it fills, so the outer list is not pulled
        // toward it.
        recyclerView_shu.setFocusable(false);

        no_net_layout.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        last_play.setOnClickListener(this);

        // The last-played button is shown only when the "isPlay" flag stored in Sp_Play is true.
        // The same check runs again on the player start events.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("Sp_Play", Activity.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("isPlay", false) == true) {
            last_play.setVisibility(View.VISIBLE);
        } else {
            last_play.setVisibility(View.GONE);
        }
    }

    private String mBookId;
    private int startpos;
    private int endpos;

    private int lastStartPosition;//上一次成功后的位置

    @Override
    protected void onLoadData2Remote() {
        setThreeDefaultView();
        selectView(DefaultView.LOADING);
        EventBus.getDefault().register(this);
        SharedPreferences preferences = activity.getSharedPreferences("sp_name", Activity.MODE_PRIVATE);
        // An empty stored id falls back to a fixed book id. The last_play click passes this id to
        // PlayerActivity.
        mBookId = preferences.getString("mBookId", "");
        if (mBookId.length() <= 0) {
            mBookId = "200026";
        }
        /**
         * 获取首页基础数据
         */
        loadData(0);
        /**
         * 初始化RecyclerView
         */
        homeAdapter = new HomeAdapter(activity);
        // A pull down calls onRefresh and a pull up calls onLoadMore. Item animation is switched
        // off because the list is rebuilt whenever the data changes.
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView_White(activity))
                .setMoreRefreshView(new SimpleRefreshMoreView(activity))
                .setUseLoadMore(true).setUseRefresh(true)
                .setPullLayoutManager(new LinearLayoutManager(activity))
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(homeAdapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image loading pauses while the list is dragged or settling and resumes
                // once it comes to rest, which keeps decoding work down during fast scrolls.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性滑动
                        sIsScrolling = true;
                        Glide.with(HomeNewFragment.this.activity).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE://停顿
                        if (sIsScrolling) {
                            Glide.with(HomeNewFragment.this.activity).resumeRequests();
                        }
                        sIsScrolling = false;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // sY is the total vertical offset since the last refresh, built up from successive
                // deltas. For example, deltas of 40 and 30 give 70.
                sY += dy;
                // In the fade band, where 0 < sY < x110, the arc alpha is 1 - sY / x110. If x110
                // resolves to 200 px and sY is 50, the scale is 0.25 and the alpha is 0.75.
                if (sY > 0 && sY < getResources().getDimension(R.dimen.x110)) {
                    tv_ts.setVisibility(View.GONE);
                    setAndroidNativeLightStatusBar(activity, false);
                    float scale = 1.0f * sY / getResources().getDimensionPixelSize(R.dimen.x110);
                    float alpha = 1 - scale;
                    imageView.setAlpha(alpha);
                    view_line.setVisibility(View.GONE);
                    if (isPlay2) {
                        last_play.setBackgroundResource(R.drawable.old_paly_img_animation2);
                        AnimationDrawable animationDrawable = (AnimationDrawable) last_play.getBackground();
                        animationDrawable.start();
                    } else
                        last_play.setBackground(getResources().getDrawable(R.drawable.ic_title_play_w));
                } else if (sY <= 0) {
                    setAndroidNativeLightStatusBar(activity, false);
                    imageView.setAlpha(1);
                    view_line.setVisibility(View.GONE);
                    if (isPlay2) {
                        last_play.setBackgroundResource(R.drawable.old_paly_img_animation2);
                        AnimationDrawable animationDrawable = (AnimationDrawable) last_play.getBackground();
                        animationDrawable.start();
                    } else
                        last_play.setBackground(getResources().getDrawable(R.drawable.ic_title_play_w));
                } else {
                    imageView.setAlpha(0);
                    setAndroidNativeLightStatusBar(activity, true);
                    if (isPlay2) {
                        last_play.setBackgroundResource(R.drawable.paly_img_animation);
                        AnimationDrawable animationDrawable = (AnimationDrawable) last_play.getBackground();
                        animationDrawable.start();
                    } else
                        last_play.setBackground(getResources().getDrawable(R.drawable.ic_title_play_b));
                    view_line.setVisibility(View.VISIBLE);
                }
                // The search box uses a separate threshold, x120. When sY equals x120 exactly, or
                // when sY <= 0, the search style and isPlay are left as they were.
                if (sY > getResources().getDimension(R.dimen.x120)) {
                    rl_search.setBackground(getResources().getDrawable(R.drawable.gray3_90));
                    img_search.setBackground(getResources().getDrawable(R.mipmap.img_search_hui));
                    tv_search.setTextColor(getResources().getColor(R.color.color_666));
                    isPlay = false;
                } else if (sY > 0 && sY < getResources().getDimension(R.dimen.x120)) {
                    rl_search.setBackground(getResources().getDrawable(R.drawable.white_90));
                    img_search.setBackground(getResources().getDrawable(R.mipmap.img_search_ju));
                    tv_search.setTextColor(getResources().getColor(R.color.color_666));
                    isPlay = true;
                } else {
                }
                // Shifts the arc image's content by the same offset, so it scrolls along with the
                // list.
                imageView.scrollTo(0, sY);
            }
        });
        // A "continue listening" hint appears only when a last book name is stored in Sp_Last.
        SharedPreferences lastPreferences = activity.getSharedPreferences("Sp_Last", Activity.MODE_PRIVATE);
        String last_book = lastPreferences.getString("Last_book", "");
        if (TextUtils.isEmpty(last_book)) tv_ts.setVisibility(View.GONE);
        else {
            tv_ts.setVisibility(View.VISIBLE);
            tv_ts.setText("继续听  " + last_book);
        }
        // The Timer runs its task on a background thread, so hiding the hint is posted to the UI
        // thread. The timer cancels itself after this single 7000 ms run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_ts.setVisibility(View.GONE);
                    }
                });
                timer.cancel();
            }
        }, 7000);

    }

    /**
     * setSystemUiVisibility replaces every flag at once. Both branches keep LAYOUT_FULLSCREEN.
     * dark=true adds LIGHT_STATUS_BAR, which draws dark icons for a light background, and false
     * uses LAYOUT_STABLE, which leaves the icons light.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The continue-listening hint is not shown again after the page is left.
        tv_ts.setVisibility(View.GONE);
    }

    /**
     * Kept so that onItemClick can look up the clicked icon's title and classify id.
     */
    private HomeBean mHomeBean;

    @Override
    public void getDataSuc(final HomeBean homeBean) {
        hideLoading();
        mHomeBean = homeBean;
        // A fresh home payload restarts paging at offset 0 with 6 as the end value. refresh is set
        // to -1 so the first page returned to getbtnSuc replaces the old list, and loadData2(0)
        // requests that page with no delay.
        startpos = 0;
        endpos = 6;
        refresh = -1;
        loadData2(0);
        recyclerView.removeAllViews();
        no_net_layout.setVisibility(View.GONE);
        rl_title.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        /**
         * 顶部轮播图
         */
        final List<HomeBean.DataBean.BannersBean.BannerarrayBean> bannerarray = homeBean.getData().getBanners().getBannerarray();
        RelativeLayout layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.homehead_item_layout, null);
        BannerIndicator indicator = layout.findViewById(R.id.indicator);
        loopViewPager = layout.findViewById(R.id.home_slider);
        HomeAdvAdapter imageAdapter = new HomeAdvAdapter(activity);
        imageAdapter.setPages(bannerarray);
        loopViewPager.setAdapter(imageAdapter);
        // Setting the offscreen limit to the number of banners keeps every banner page alive, so
        // none is rebuilt while the carousel pages.
        loopViewPager.setOffscreenPageLimit(bannerarray.size());
        loopViewPager.setBoundaryCaching(true);

        // The arc takes the first banner's background colour. Color.parseColor throws
        // IllegalArgumentException if that string cannot be parsed.
        rgb = Color.parseColor(bannerarray.get(0).getBackcolor());
        imageView.setColor(rgb, rgb);
        loopViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The selected page index is used directly as an index into bannerarray, so the
                // arc colour follows the visible banner.
                String backcolor = bannerarray.get(i).getBackcolor();
                rgb = Color.parseColor(backcolor);
                imageView.setColor(rgb, rgb);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        indicator.setUpWidthViewPager(loopViewPager);
        // The icon grid header routes its clicks to this fragment's onItemClick, which reads
        // mHomeBean, already assigned above.
        LinearLayout jp_layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.home_jp_layout, null);
        GridViewToScrollView gridView_fl = jp_layout.findViewById(R.id.gridView_fl);
        gridView_fl.setFocusable(false);
        HomeFLAdapter flAdapter = new HomeFLAdapter(getActivity());
        gridView_fl.setAdapter(flAdapter);
        gridView_fl.setOnItemClickListener(this);
        flAdapter.setData(homeBean.getData().getIcons().getIconarray());


        // The banner header goes in first, then the icon grid, then the data, and finally the
        // shared recommendation header from onInitView.
        homeAdapter.setHeaderView(layout);
        homeAdapter.setHeaderView2(jp_layout);
        homeAdapter.setData(homeBean);
        homeAdapter.setBtnView(home_btn_layout);
        // Ends any pull-refresh indicator that is still running before the content view is shown.
        recyclerView.onComplete(true);
        selectView(DefaultView.CONTENT);
    }

    @Override
    public void noNet() {
        hideLoading();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recyclerView.onComplete(true);
                no_net_layout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                rl_title.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * After sleeping value ms on an io thread, this requests a page using the startpos and endpos
     * held when the sleep ends, not when it was scheduled. The Observable emits nothing, so the
     * result arrives only through getbtnSuc.
     */
    private void loadData2(long value) {
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                SystemClock.sleep(value);
                mPresenter.getHomeBtnData(String.valueOf(startpos), String.valueOf(endpos));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String[]>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String[] strings) {

            }
        });
    }

    @Override
    public void getbtnSuc(final HomeBtnBean homeBean) {
        // Both "more" controls open MaximumCollectionActivity, passing the section's notename as
        // "type".
        tv_title.setText(homeBean.getData().getNotename() + "");
        img_more2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MaximumCollectionActivity.class);
                intent.putExtra("type", homeBean.getData().getNotename());
                startActivity(intent);
            }
        });
        tv_mostmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MaximumCollectionActivity.class);
                intent.putExtra("type", homeBean.getData().getNotename());
                startActivity(intent);
            }
        });
        // In replace mode the list is cleared before the page is added, and otherwise the page is
        // appended. A first page of 6 rows followed by a second of 6 leaves 12 rows.
        if (refresh == -1) {
            allCollectsarray.clear();
            allCollectsarray.addAll(0, homeBean.getData().getCommendarray());
        } else {
            allCollectsarray.addAll(homeBean.getData().getCommendarray());
        }

        recyclerView.onComplete(true);
        // The adapter gets the same list object every time. The click listener reads the list at
        // click time, so a position maps to the row as it is now.
        moreAdapter.setData(allCollectsarray);
        moreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ReadDetailsActivity.jumpTo(mContext, allCollectsarray.get(position).getBookid(), "0");
            }
        });

    }

    @Override
    public void getDataErr() {
        if (refresh == 0) {
            recyclerView.onComplete(true);
        } else {
            have_data = true;
            isLoadResh = false;
            recyclerView.onCompleteNodata(true);
        }
    }

    @Override
    public void getErrNet() {

    }

    @Override
    public void getDataGxSuc(String updateurl, String isplaylist) {

    }

    @Override
    public void getDataSuc3(GuangGaoId guangGaoId) {

    }

    @Override
    public void Tpsuc(KpBean pageBean) {

    }

    @Override
    public void onRefresh() {
        sY = 0;
        have_data = true;
        isLoadResh = true;
        loadData(1000);
    }

    private boolean have_data = true;
    private boolean isLoadResh = true;

    /**
     * After sleeping value ms on an io thread, this calls the presenter. The Observable emits
     * nothing, and the result arrives through getDataSuc or, when there is no network, through
     * noNet.
     */
    private void loadData(long value) {
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                SystemClock.sleep(value);
                mPresenter.getHomeData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String[]>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String[] strings) {

            }
        });
    }

    @Override
    public void onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos;
                endpos = endpos;
                loadData2(1000);
                recyclerView.onComplete(false);
            } else {
                startpos = lastStartPosition + allCollectsarray.size();
                endpos = 6;
                loadData2(1000);
            }
        } else {
            recyclerView.onCompleteNodata(true);
        }
        refresh = 1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gridView_fl:
                //阅读
                if (mHomeBean.getData().getIcons().getIconarray().get(position).getIcon_title().equals("阅读")) {
                    ClassificationYueDuActivity.jumpTo(activity, mHomeBean.getData().getIcons().getIconarray().get(position).getClassifyid());
                } else {
                    ClassificationActivity.jumpTo(activity, mHomeBean.getData().getIcons().getIconarray().get(position).getClassifyid());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The player opens only when the "havenet" flag in Sp_Net is true, and the flag counts
            // as true when it is absent. It continues the book in mBookId.
            case R.id.last_play:
                //最近播放
                SharedPreferences sharedPreferences = activity.getSharedPreferences("Sp_Net", Activity.MODE_PRIVATE);
                if (sharedPreferences.getBoolean("havenet", true)) {
                    Intent playIntent = new Intent(activity, PlayerActivity.class);
                    playIntent.putExtra("bookId", mBookId);
                    playIntent.putExtra("startPlay", "startplay");
                    startActivity(playIntent);
                }
                break;
            // Retry hides the no-network page, shows the loading view and reloads the home payload
            // after 1000 ms. The tv_btn case below does the same.
            case R.id.no_net_layout://没网页面
                no_net_layout.setVisibility(View.GONE);
                showLoading();
                loadData(1000);
                break;
            case R.id.rl_search://搜索点击事件
                Intent intent = new Intent();
                // Passes the search box's current text along as the initial query.
                intent.putExtra("searchContent", tv_search.getText());
                intent.setClass(activity, HomeSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_btn:
                no_net_layout.setVisibility(View.GONE);
                showLoading();
                loadData(1000);
                break;
        }
    }

    /**
     * Handles string events from EventBus. Because no threadMode is given, it runs on the thread
     * that posts the event.
     */
    @Subscribe
    public void onEventMainThread(String value) {
        // Playback starting enables the play animation. The animation is dark when isPlay is
        // false, meaning the page is scrolled past x120, and light otherwise.
        if (value.equals("startload") || value.equals("playerstart")) {
            isPlay2 = true;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("Sp_Play", Activity.MODE_PRIVATE);
            if (sharedPreferences.getBoolean("isPlay", false) == true) {
                last_play.setVisibility(View.VISIBLE);
            } else {
                last_play.setVisibility(View.GONE);
            }
            if (isPlay == false) {
                last_play.setBackgroundResource(R.drawable.paly_img_animation);
                AnimationDrawable animationDrawable = (AnimationDrawable) last_play.getBackground();
                animationDrawable.start();
            } else {
                last_play.setBackgroundResource(R.drawable.old_paly_img_animation2);
                AnimationDrawable animationDrawable = (AnimationDrawable) last_play.getBackground();
                animationDrawable.start();
            }
        } else if (value.equals("playerstop")) {
            // Playback stopping replaces the animation with a static icon in the shade that
            // matches the current scroll state.
            isPlay2 = false;
            if (isPlay == false) {
                last_play.setBackground(getResources().getDrawable(R.drawable.title_play_b1));
            } else {
                last_play.setBackground(getResources().getDrawable(R.drawable.title_play_w1));
            }
        } else if (value.equals("huadong")) {
            // Scrolls the list back by the current offset plus 10 px so that it ends at the top.
            // For sY = 300 the call is smoothScrollBy(0, -310).
            if (sY == 0) {
                recyclerView.smoothScrollBy(0, 0);
            } else {
                recyclerView.smoothScrollBy(0, -(sY + 10));
            }
        } else if (value.equals("homefragment")) {
            // Restores the status bar icon colour when this page is shown again, using x110 as the
            // threshold.
            if (sY >= getResources().getDimension(R.dimen.x110)) {
                setAndroidNativeLightStatusBar(activity, true);
            } else {
                setAndroidNativeLightStatusBar(activity, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loopViewPager !=null){
            loopViewPager.stopAutoPlay();
        }
    }
}
