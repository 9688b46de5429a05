/*
 * Builds the home screen from one presenter response: a banner pager, a grid of category icons,
 * one grid section per recommendation group and a closing footer. All of these sit in one
 * scrolling LinearLayout that is cleared and rebuilt on each successful load. onLoadData2Remote,
 * pull-to-refresh and the no-network retry all call getHomeData, and the presenter answers through
 * getDataSuc or noNet. Scrolling past two dimension thresholds recolours the title bar and
 * switches the icons between light and dark. String events from EventBus decide whether the
 * last-play icon animates.
 */
package com.gw.listen.free.fragment;

import com.gw.listen.free.basic.DefaultView;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.activity.ClassificationActivity;
import com.gw.listen.free.activity.HomeSearchActivity;
import com.gw.listen.free.activity.MaximumCollectionActivity;
import com.gw.listen.free.activity.PlayerActivity;
import com.gw.listen.free.activity.ReadDetailsActivity;
import com.gw.listen.free.adapter.HomeAdvAdapter;
import com.gw.listen.free.adapter.HomeFLAdapter;
import com.gw.listen.free.adapter.HomeJpAdapter;
import com.gw.listen.free.adapter.HomeMoreAdapter;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.bean.HomeBtnBean;
import com.gw.listen.free.bean.KpBean;
import com.gw.listen.free.presenter.home.HomeFragmentConstact;
import com.gw.listen.free.presenter.home.HomeFragmentPresenter;
import com.gw.listen.free.utils.WindowUtils;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.GridViewToScrollView;
import com.gw.listen.free.view.LoopViewPager;
import com.gw.listen.free.view.ObservableScrollView;
import com.gw.listen.free.view.refresh.PullToRefreshView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ValidFragment")
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentConstact.View, AdapterView.OnItemClickListener, PullToRefreshView.OnHeaderRefreshListener {

    private LinearLayout linearLayout;
    private HomeFLAdapter homeFLAdapter;
    private HomeMoreAdapter moreAdapter;
    private HomeBean mHomeBean;
    /**
     * Colour parsed from the current banner's backcolor. It is set in addHeadView and on each page
     * change, and the scroll listener paints it while the title sits over the banner.
     */
    private int rgb;
    /**
     * Holds only the adapter of the last recommendation section built; each addJpView call
     * replaces it.
     */
    private HomeJpAdapter jp_adapter;
    /**
     * Created in addHeadView and null until the first successful load, hence the null checks
     * before stopping auto-play.
     */
    private LoopViewPager loopViewPager;
    private ObservableScrollView scroollView;
    private RelativeLayout home_head_layout, no_net_layout;
    /**
     * Book opened by the last-play button. It is read from preferences in onLoadData2Remote, with
     * a fixed fallback when none is stored.
     */
    private String mBookId;
    private ImageView imageView, img_search, last_play;
    private TextView tv_search;
    private PullToRefreshView refreshView;
    private boolean isPlay = true;
    /**
     * True after a "playerstart" event and false after "playerstop". The scroll listener reads it
     * to choose an animated or a still last-play icon.
     */
    private boolean isPlay2 = false;


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        linearLayout = (LinearLayout) bindView(R.id.lin);
        no_net_layout = (RelativeLayout) bindView(R.id.no_net_layout);
        scroollView = (ObservableScrollView) bindView(R.id.scroollView);
        // The listener uses home_head_layout, loopViewPager and the title views. It therefore
        // relies on the views bound below and on addHeadView having run before the first scroll.
        scroollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Splits by scroll offset at x108. Above it, the title takes the banner colour and
                // auto-play stops. Below it, the title and scroll view turn transparent and
                // auto-play restarts. At exactly x108 neither branch runs, so the earlier state
                // stays.
                if (y > getResources().getDimension(R.dimen.x108)) {
                    home_head_layout.setBackgroundColor(rgb);
                    scroollView.setBackgroundColor(getResources().getColor(R.color.white));
                    //停止轮播
                    loopViewPager.stopAutoPlay();
                    isPlay = false;
                } else if (y < getResources().getDimension(R.dimen.x108)) {
                    home_head_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    scroollView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    imageView.setBackgroundColor(rgb);
                    //开始轮播
                    loopViewPager.startAutoPlay();
                    isPlay = true;
                }
                // Checked on its own after the x108 split. Past x290 the search field turns white
                // with dark icons; otherwise it keeps the banner colour with white icons. An
                // offset between x108 and x290 therefore gives a coloured title bar with white
                // icons.
                if (y > getResources().getDimension(R.dimen.x290)) {
                    imageView.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_search.setHintTextColor(getResources().getColor(R.color.color_FFB6B6B6));
                    if (isPlay2) {
                        // While playback is on, the animation drawable is set and started afresh
                        // on every scroll callback in this band.
                        last_play.setBackgroundResource(R.drawable.paly_img_animation);
                        AnimationDrawable    animationDrawable = (AnimationDrawable) last_play.getBackground();
                        animationDrawable.start();
                    } else {
                        last_play.setBackground(getResources().getDrawable(R.drawable.ic_title_play_b));
                    }
                    img_search.setBackground(getResources().getDrawable(R.drawable.ic_index_search_b));
                } else {
                    imageView.setBackgroundColor(rgb);
                    tv_search.setHintTextColor(getResources().getColor(R.color.white));
                    if (isPlay2) {
                        last_play.setBackgroundResource(R.drawable.old_paly_img_animation2);
                        AnimationDrawable    animationDrawable = (AnimationDrawable) last_play.getBackground();
                        animationDrawable.start();
                    } else {
                        last_play.setBackground(getResources().getDrawable(R.drawable.ic_title_play_w));
                    }
                    img_search.setBackground(getResources().getDrawable(R.drawable.ic_index_search_w));
                }
            }
        });
        img_search = (ImageView) bindView(R.id.img_search);
        last_play = (ImageView) bindView(R.id.last_play);
        tv_search = (TextView) bindView(R.id.tv_search);
        imageView = (ImageView) bindView(R.id.img);
        // The search row, the last-play button and the no-network layout all send their clicks to
        // onClick.
        bindView(R.id.rl_search).setOnClickListener(this);

        RelativeLayout rl_title = (RelativeLayout) bindView(R.id.rl_title);
        refreshView = (PullToRefreshView) bindView(R.id.home_page_refresh);
        // Grows the title bar by half the status bar height.
        rl_title.getLayoutParams().height += WindowUtils.getStatusHeight(getContext()) / 2;
        refreshView.setOnHeaderRefreshListener(this);

        // The last-play button is shown only if the isPlay flag in Sp_Play is stored as true; a
        // missing key counts as false.
        SharedPreferences shared = activity.getSharedPreferences("Sp_Play", Context.MODE_PRIVATE);
        boolean isFirst = shared.getBoolean("isPlay", false);
        if (isFirst == true) {
            last_play.setVisibility(View.VISIBLE);
        } else {
            last_play.setVisibility(View.GONE);
        }
        last_play.setOnClickListener(this);

        no_net_layout.setOnClickListener(this);

    }

    @Override
    protected void onLoadData2Remote() {
        // Shows the loading state until getDataSuc switches to content.
        setThreeDefaultView();
        selectView(DefaultView.LOADING);
        // Paired with the unregister in onDestroy, so onEventMainThread receives the player's
        // String events while the fragment lives.
        EventBus.getDefault().register(this);
        SharedPreferences shared = activity.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        mBookId = shared.getString("mBookId", "");
        shared.getString("mChapterPos", "");
        // An empty stored id falls back to a fixed id, so the last-play button always has a book
        // to open.
        if (mBookId.length() <= 0) {
            mBookId = "1888999";
        }
        mPresenter.getHomeData();
    }

    @Override
    public void onHeaderRefresh(Runnable callBack) {
        // Stops the current pager's auto-play before the reload, since getDataSuc builds a new
        // head view and pager.
        if (loopViewPager != null) {
            loopViewPager.stopAutoPlay();
        }
        mPresenter.getHomeData();
    }

    @Override
    public void getDataSuc(HomeBean homeBean) {
        // Kept for onItemClick, which reads the icon list again to find the tapped category.
        mHomeBean = homeBean;
        no_net_layout.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        scroollView.setVisibility(View.VISIBLE);
        List<HomeBean.DataBean.BannersBean.BannerarrayBean> banner_array = homeBean.getData().getBanners().getBannerarray();
        // Clearing first keeps a refresh from stacking a second copy of every section.
        linearLayout.removeAllViews();
        addHeadView(banner_array);
        addBoutiqueView(homeBean.getData().getIcons().getIconarray());

        // A group with a non-empty commendarray becomes a recommendation grid; any other group
        // fills a collection grid from its collectsarray. A group holding both lists takes the
        // first path.
        for (int i = 0; i < homeBean.getData().getCommends().size(); i++) {
            if (homeBean.getData().getCommends().get(i).getCommendarray() != null && homeBean.getData().getCommends().get(i).getCommendarray().size() > 0) {
                addJpView(homeBean.getData().getCommends().get(i).getCommendarray(), homeBean.getData().getCommends().get(i).getNotename());
            } else {
                addMostCollectionView(homeBean.getData().getCommends().get(i).getCollectsarray(), homeBean.getData().getCommends().get(i).getNotename());
            }

        }

        // The footer reuses the load-more layout with its progress bar hidden and fixed closing
        // text.
        RelativeLayout footer = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.loadmore_default_footer, null);
        footer.findViewById(R.id.pull_to_load_progress).setVisibility(View.GONE);
        TextView tv = footer.findViewById(R.id.loadmore_default_footer_tv);
        tv.setText("没有更多内容了");
        linearLayout.addView(footer);
        // Ends the pull-to-refresh animation on success, as noNet does on failure, so the header
        // never stays spinning.
        refreshView.onHeaderRefreshComplete();
        selectView(DefaultView.CONTENT);
    }


    private void addJpView(List<HomeBean.DataBean.CommendsBean.CommendarrayBean> commendarrayBeans, String notename) {
        LinearLayout sectionLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.home_jp_layout2, null);
        // notename is both the section title and the type extra sent to MaximumCollectionActivity
        // when the more link is tapped.
        sectionLayout.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MaximumCollectionActivity.class);
                intent.putExtra("type", notename);
                startActivity(intent);
            }
        });
        GridView gridView = (GridView) sectionLayout.findViewById(R.id.gridView_jp);
        TextView tv = (TextView) sectionLayout.findViewById(R.id.tv_title);
        tv.setText(notename);
        gridView.setFocusable(false);
        jp_adapter = new HomeJpAdapter(activity);
        gridView.setAdapter(jp_adapter);// 设置GridView的适配器
        // Replaced by the listener set below, so taps in this grid open book details instead of
        // reaching onItemClick.
        gridView.setOnItemClickListener(this);// 定义监听
        jp_adapter.setData(commendarrayBeans);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the book id from the list this section was built with, so each grid
                // resolves taps against its own items.
                String bookid = commendarrayBeans.get(i).getBookid();
                ReadDetailsActivity.jumpTo(activity, bookid, "0");

            }
        });
        linearLayout.addView(sectionLayout);
    }


    @Override
    public void noNet() {
        // Hides the content and shows the no-network layout; tapping it retries through onClick.
        no_net_layout.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        scroollView.setVisibility(View.GONE);
        refreshView.onHeaderRefreshComplete();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.homefragment_layout;
    }

    private void addHeadView(List<HomeBean.DataBean.BannersBean.BannerarrayBean> banner_array) {
        home_head_layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.homehead_item_layout, null);
        loopViewPager = (LoopViewPager) home_head_layout.findViewById(R.id.home_slider);
        HomeAdvAdapter advAdapter = new HomeAdvAdapter(activity);
        advAdapter.setPages(banner_array);
        loopViewPager.setAdapter(advAdapter);
        // Keeps up to four pages on each side of the current one alive.
        loopViewPager.setOffscreenPageLimit(4);
        loopViewPager.setBoundaryCaching(false);
        // Needs at least one banner, because the first banner's colour is applied before any page
        // change. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        String backcolor = banner_array.get(0).getBackcolor();
        rgb = Color.parseColor(backcolor);
        imageView.setBackgroundColor(rgb);
        loopViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page updates rgb and the title background, so later scroll
                // callbacks paint the new colour.
                String backcolor = banner_array.get(position).getBackcolor();
                rgb = Color.parseColor(backcolor);
                imageView.setBackgroundColor(rgb);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        linearLayout.addView(home_head_layout);
    }

    /**
     * The category icon grid sets no listener of its own. Its taps reach onItemClick through the
     * gridView_fl id, which looks the icon up in mHomeBean.
     */
    private void addBoutiqueView(List<HomeBean.DataBean.IconsBean.IconarrayBean> iconarray) {
        LinearLayout sectionLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.home_jp_layout, null);
        GridViewToScrollView gridView = (GridViewToScrollView) sectionLayout.findViewById(R.id.gridView_fl);
        gridView.setFocusable(false);
        homeFLAdapter = new HomeFLAdapter(getActivity());
        gridView.setAdapter(homeFLAdapter);// 设置GridView的适配器
        gridView.setOnItemClickListener(this);// 定义监听
        homeFLAdapter.setData(iconarray);
        linearLayout.addView(sectionLayout);
    }


    /**
     * Builds the collection grid for groups without recommendations. As in addJpView, its more
     * link opens MaximumCollectionActivity with notename as the type.
     */
    private void addMostCollectionView(List<HomeBean.DataBean.CommendsBean.CollectsarrayBean> collectsarrayBeans, String notename) {
        LinearLayout sectionLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.home_most_collection_layout, null);
        sectionLayout.findViewById(R.id.tv_mostmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MaximumCollectionActivity.class);
                intent.putExtra("type", notename);
                startActivity(intent);
            }
        });
        GridViewToScrollView gridView = (GridViewToScrollView) sectionLayout.findViewById(R.id.gridView);
        TextView tv = (TextView) sectionLayout.findViewById(R.id.tv_title);
        tv.setText(notename);
        // The more link is hidden only for the section with this exact title.
        if (notename.equals("猜你喜欢")) {
            sectionLayout.findViewById(R.id.tv_mostmore).setVisibility(View.GONE);
        } else {
            sectionLayout.findViewById(R.id.tv_mostmore).setVisibility(View.VISIBLE);
        }
        gridView.setFocusable(false);
        moreAdapter = new HomeMoreAdapter(activity);
        gridView.setAdapter(moreAdapter);// 设置GridView的适配器
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String bookid = collectsarrayBeans.get(position).getBookid();
                ReadDetailsActivity.jumpTo(activity, bookid, "0");

            }
        });
        moreAdapter.setData(collectsarrayBeans);
        linearLayout.addView(sectionLayout);
    }


    @Override
    public void onClick(View v) {
        // Lets the base class handle its own clicks before this switch runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.no_net_layout:
                mPresenter.getHomeData();
                break;
            case R.id.rl_search:
                Intent intent = new Intent();
                // Passes the search field's current text to HomeSearchActivity as searchContent.
                intent.putExtra("searchContent", tv_search.getText());
                intent.setClass(activity, HomeSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.last_play:
                // Opens the player only when the havenet flag in Sp_Net is true; a missing key
                // counts as no network and shows a toast.
                SharedPreferences shared = activity.getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                boolean isNet = shared.getBoolean("havenet", false);
                if (isNet == true) {
                    Intent playIntent = new Intent(activity, PlayerActivity.class);
                    // startPlay tells PlayerActivity to begin playing mBookId.
                    playIntent.putExtra("bookId", mBookId);
                    playIntent.putExtra("startPlay", "startplay");
                    startActivity(playIntent);
                } else {
                    ToastUtils.popUpToast("网络错误");
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the icon grid is handled here; the other grids set their own listeners.
        switch (parent.getId()) {
            case R.id.gridView_fl:
                String classifyid = mHomeBean.getData().getIcons().getIconarray().get(position).getClassifyid();
                ClassificationActivity.jumpTo(activity, classifyid);
                break;
            default:
                break;
        }
    }

    // This screen asks only for the home data (getDataSuc / noNet); the contract's other answers
    // never reach it.
    @Override
    public void getDataGxSuc(String isshowad, String type) {
    }

    @Override
    public void Tpsuc(KpBean kpbean) {
    }

    @Override
    public void getbtnSuc(HomeBtnBean homeBtnBean) {
    }

    @Override
    public void getDataSuc3(GuangGaoId guangGaoId) {
    }

    @Override
    public void getDataErr() {
    }

    @Override
    public void getErrNet() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onLoadData2Remote and also stops the banner's auto-play.
        EventBus.getDefault().unregister(this);
        if (loopViewPager != null) {
            loopViewPager.stopAutoPlay();
        }
    }

    /**
     * 接收事件并把内容显示出来
     *
     * @param msg
     */
    @Subscribe
    public void onEventMainThread(String msg) {
        // "playerstart" turns playback on and applies the Sp_Play visibility rule again. It then
        // starts the animation that fits the current scroll band, split at x290 as in the scroll
        // listener.
        if (msg.equals("playerstart")) {
            isPlay2 = true;
            SharedPreferences shared = activity.getSharedPreferences("Sp_Play", Context.MODE_PRIVATE);
            boolean isFirst = shared.getBoolean("isPlay", false);
            if (isFirst == true) {
                last_play.setVisibility(View.VISIBLE);
            } else {
                last_play.setVisibility(View.GONE);
            }
            if (scroollView.getScrollY() > getResources().getDimension(R.dimen.x290)) {
                last_play.setBackgroundResource(R.drawable.paly_img_animation);
                AnimationDrawable animationDrawable = (AnimationDrawable) last_play.getBackground();
                animationDrawable.start();
            } else {
                last_play.setBackgroundResource(R.drawable.old_paly_img_animation2);
                AnimationDrawable animationDrawable = (AnimationDrawable) last_play.getBackground();
                animationDrawable.start();
            }
        } else if (msg.equals("playerstop")) {
            // "playerstop" clears the flag and restores the still icon for the current band; any
            // other message is ignored.
            isPlay2 = false;
            if (scroollView.getScrollY() > getResources().getDimension(R.dimen.x290)) {
                last_play.setBackground(getResources().getDrawable(R.drawable.ic_title_play_b));
            } else {
                last_play.setBackground(getResources().getDrawable(R.drawable.ic_title_play_w));
            }
        }
    }
}
