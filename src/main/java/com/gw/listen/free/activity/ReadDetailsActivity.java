/*
 * Shows the detail screen for one book. onLoadData2Remote registers with EventBus and asks the
 * presenter for the book details and the ad setting. getDataSuc then fills the header, builds
 * three tab fragments that each carry the book details bean, and links a tab indicator to the
 * pager. A ScrollLayout panel slides over the header, and the status it stops in decides which of
 * the two title bars is visible. The collect, play, share and read buttons share one click
 * throttle, and guanggaoSuc may load a banner ad that onDestroy releases along with the EventBus
 * registration.
 */
package com.gw.listen.free.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.JsonObject;
import com.gw.listen.free.R;
import com.gw.listen.free.activity.read.ReadActivity;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.DetailCommentBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.ListTitleBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.config.TTAdManagerHolder;
import com.gw.listen.free.fragment.CatalogFragment;
import com.gw.listen.free.fragment.PingLunFragment;
import com.gw.listen.free.fragment.TuiJianFragment;
import com.gw.listen.free.player.PlayManager;
import com.gw.listen.free.presenter.detail.ReadDetailFragmentConstact;
import com.gw.listen.free.presenter.detail.ReadDetailFragmentPresenter;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.ScreenUtil;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.WindowUtils;
import com.gw.listen.free.utils.share.ShareDialog;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.MyViewPager;
import com.gw.listen.free.view.RoundImageView2;
import com.gw.listen.free.view.tagview.ColorFlipPagerTitleView;
import com.gw.listen.free.view.tagview.CommonNavigator3;
import com.gw.listen.free.view.tagview.CommonNavigatorAdapter;
import com.gw.listen.free.view.tagview.IPagerIndicator;
import com.gw.listen.free.view.tagview.IPagerTitleView;
import com.gw.listen.free.view.tagview.LinePagerIndicator;
import com.gw.listen.free.view.tagview.MagicIndicator;
import com.gw.listen.free.view.tagview.SimplePagerTitleView;
import com.gw.listen.free.view.tagview.ViewPagerHelper;
import com.umeng.analytics.MobclickAgent;
import com.yinglan.scrolllayout.ScrollLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReadDetailsActivity extends BaseActivity<ReadDetailFragmentPresenter> implements ReadDetailFragmentConstact.View,View.OnClickListener {
    /**
     * A click within 1500 ms of the last accepted click is dropped. Every throttled button shares
     * lastClickTime, so tapping share right after collect is ignored too.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1500;
    /**
     * Static, so it is shared by every instance of the screen. jumpTo writes it, onLoadData2Remote
     * reads it, and getDataSuc overwrites it with the id the server returns.
     */
    private static String mBookId = "";
    /**
     * In setTitlte, "1" opens the pager on the second tab and any other value opens the first. It
     * must not be null, because setTitlte calls equals on it.
     */
    private static String mType = "";
    private MagicIndicator tab_layout;
    private MyViewPager viewPager;
    /**
     * Created in onLoadData2Remote and filled by getDataSuc with three fragments in tab order, so
     * it must exist before the data callback arrives.
     */
    private ArrayList fragments;
    /**
     * Holds the tab labels, appended in onLoadData2Remote in the same order as the fragments list.
     */
    private ArrayList nameList = new ArrayList();
    /**
     * Title views as the navigator adapter creates them. onPageSelected indexes this list by page
     * position, so it relies on the views being added in tab order.
     */
    private List<SimplePagerTitleView> list = new ArrayList<SimplePagerTitleView>();
    private RelativeLayout title_view2,title_view;
    private ScrollLayout mScrollLayout;
    private RoundImageView2 home_jp_img;
    private TextView tv_middle_title2,tv_gxzt,tv_name,tv_yz,tv_py,bofangl,tv_context,tv_lianzai;
    /**
     * Set to true when a collect tap sends a logged-out user to the login screen.
     */
    private boolean state = false;
    private ImageView img_sc,img_play,img_play1, img_sc_tilte,img_isVip;
    /**
     * True when the book is in the user's collection. onClick reads it to choose between
     * cancelCollection and addCollection.
     */
    private boolean flag;
    /**
     * Book id used for collection requests and for the player intent. It is copied from the static
     * mBookId so that later writes to the static do not change it.
     */
    private String mCurrentBookId;
    private ImageView iv_yd;
    private RelativeLayout rel_ydqw;
    /**
     * True means the server asked for the ad and the banner container is visible.
     */
    boolean ishide;
    /**
     * Play count parsed in getDataSuc; 0 when the field is empty.
     */
    private int playcount;
    private FrameLayout mExpressContainer;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    /**
     * Time the ad render started, used to log elapsed milliseconds in the render callbacks.
     */
    private long startTime = 0;
    private ShareDialog mShareDialog;
    private long lastClickTime = 0L;
    private List<ReadDetailBean.DataBean.RecommendBean.RecommendArrayBean> cnxhList;
    private final String TAG = "guangdianyongguanggao22222";
    /**
     * Null until getDataSuc runs. The share branch checks it; the fragments and the read branch
     * receive it as it stands.
     */
    private ReadDetailBean.DataBean.BookdetailsBean bookdetails;

    /**
     * Opens the screen through AppUtils.open and then stores the id and type in static fields
     * instead of intent extras. The latest call wins for any instance that reads the fields
     * afterwards.
     */
    public static void jumpTo(Context context, String bookId,String type) {
        AppUtils.open(context, ReadDetailsActivity.class);
        mBookId = bookId;
        mType = type;
    }

    @Override
    protected void onInitView() {
        home_jp_img = (RoundImageView2) bindView(R.id.home_jp_img);

        title_view2 = (RelativeLayout) bindView(R.id.title_view2);
        title_view = (RelativeLayout) bindView(R.id.title_view);
        tab_layout = (MagicIndicator) bindView(R.id.tab_layout);
        viewPager = (MyViewPager) bindView(R.id.view_pager);
        tv_gxzt = (TextView) bindView(R.id.tv_gxzt);
        tv_name = (TextView) bindView(R.id.tv_name);
        tv_yz = (TextView) bindView(R.id.tv_yz);
        tv_py = (TextView) bindView(R.id.tv_py);
        bofangl = (TextView) bindView(R.id.bofangl);
        img_isVip = (ImageView) bindView(R.id.img_isVip);
        tv_context = (TextView) bindView(R.id.tv_context);
        img_play1 = (ImageView) bindView(R.id.img_play1);
        img_play = (ImageView) bindView(R.id.img_play);
        img_sc = (ImageView) bindView(R.id.img_sc);
        tv_middle_title2 = (TextView) bindView(R.id.tv_middle_title2);
        img_sc_tilte = (ImageView) bindView(R.id.img_sc_tilte);

        mScrollLayout = (ScrollLayout) bindView(R.id.scroll_down_layout);
        RelativeLayout lin_backgroud = (RelativeLayout) bindView(R.id.lin_backgroud);
        LinearLayout lin_hua = (LinearLayout) bindView(R.id.lin_hua);
        mExpressContainer = (FrameLayout) bindView(R.id.banner_container);
        rel_ydqw = (RelativeLayout)bindView(R.id.rel_ydqw);
        tv_lianzai = (TextView) bindView(R.id.tv_lianzai);
        // Panel range: offset 0 at the top, and 66% of the screen height when open. On a 1920 px
        // tall screen that is (int) 1267.2 = 1267 px.
        mScrollLayout.setMinOffset(0);
        mScrollLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.66));
        // Dragging within 150 dp of the bottom lets the panel exit. setToOpen makes it start in
        // the open position.
        mScrollLayout.setExitOffset(ScreenUtil.dip2px(this, 150));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        mScrollLayout.setToOpen();
        // An empty listener still makes the view clickable, so taps on the background are consumed
        // there instead of reaching views underneath.
        lin_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Slides the panel to its exit state. onScrollFinished then shows title_view.
        lin_hua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScrollLayout.scrollToExit();
            }
        });
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each of these ids is handled by the switch in onClick.
        bindView(R.id.iv_left_back).setOnClickListener(this);
        bindView(R.id.iv_left_back2).setOnClickListener(this);
        bindView(R.id.iv_right_share).setOnClickListener(this);
        bindView(R.id.iv_right_share2).setOnClickListener(this);
        bindView(R.id.img_play1).setOnClickListener(this);
        bindView(R.id.img_play).setOnClickListener(this);
        bindView(R.id.rel_ydqw).setOnClickListener(this);


    }


    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }


    @Override
    protected void onLoadData2Remote() {
        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Take a snapshot of the static id before issuing requests, so collection and play calls
        // keep using this book.
        mCurrentBookId = mBookId;
        mPresenter.getHomeData(mBookId);
        mPresenter.getGuanggao();
        // Must be created before getDataSuc appends the fragments. The three labels match, in
        // order, the catalog, comment and recommend fragments built there.
        fragments = new ArrayList();
        nameList.add("目录");
        nameList.add("评论");
        nameList.add("相似");
        img_sc.setOnClickListener(this);
        img_sc_tilte.setOnClickListener(this);

        // The play buttons show only when the "isPlay" flag in "Sp_Play" is true. An absent key
        // counts as false.
        SharedPreferences sharedPreferences = getSharedPreferences("Sp_Play", MODE_PRIVATE);
        boolean play = sharedPreferences.getBoolean("isPlay", false);

        if (play) {
            img_play.setVisibility(View.VISIBLE);
            img_play1.setVisibility(View.VISIBLE);
        } else {
            img_play.setVisibility(View.GONE);
            img_play1.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(String eventMsg) {

        if (eventMsg.equals("huadongweizhi")) {


        }

    }


    @Override
    public int setLayoutResource() {
        return R.layout.activity_read_details;
    }

    @Override
    protected void onDestroy() {
        // Releases the EventBus registration and, if one was loaded, the ad object.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTTAd != null) {
            mTTAd.destroy();
        }

    }

    /**
     * Stores the whole book details bean under the key "bookId", not an id string. Fragments must
     * read it as that bean. It has to run after getDataSuc sets bookdetails.
     */
    private void sendData(Fragment fragment) {
        Bundle bundle = new Bundle();//创建bundle
        bundle.putSerializable("bookId", bookdetails);
        fragment.setArguments(bundle);
    }


    /**
     * Builds the tab strip from nameList. The first tab starts bold at size x34 and the others at
     * x28. The x30 size set first is replaced right away by one of those two. onPageSelected
     * applies the same sizes and bold flag as the selection moves.
     */
    private void initMagicIndicator2(ArrayList nameList) {
        tab_layout.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator3 commonNavigator = new CommonNavigator3(this);
        // The 0.65 pivot sets how far across the strip the selected tab scrolls to when the strip
        // cannot show all tabs.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs, so getTitleView is never asked for an index.
                return nameList == null ? 0 : nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(ReadDetailsActivity.this);
                simplePagerTitleView.setText(nameList.get(index).toString());
                simplePagerTitleView.setNormalColor(Color.parseColor("#383736"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF663C"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x30));
                if (index == 0) {
                    simplePagerTitleView.getPaint().setFakeBoldText(true);
                }
                if (index == 0) {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x34));
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));

                }
                list.add(simplePagerTitleView);
                // Tapping a title moves the pager, which triggers onPageSelected to restyle the
                // titles.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击后跳转到对应页面
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A 17 dp wide, 2 dp high underline with rounded ends. It accelerates as it leaves
                // one tab and decelerates into the next. At density 3.0, 17 dp becomes (int) (51 +
                // 0.5) = 51 px.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(dip2px(context, 2));
                indicator.setLineWidth(dip2px(context, 17));
                indicator.setRoundRadius(dip2px(context, 90));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF663C"));
                return indicator;
            }
        });
        tab_layout.setNavigator(commonNavigator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every title is reset on each selection: the one at position becomes x34 and
                // bold, and all others become x28 and plain.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x34));
                        list.get(i).getPaint().setFakeBoldText(true);
                    } else {
                        list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                        list.get(i).getPaint().setFakeBoldText(false);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps the indicator in step with pager scrolling and selection.
        ViewPagerHelper.bind(tab_layout, viewPager);
    }

    /**
     * The adapter hands out the fragments list by position. Its count comes from the second
     * argument, which getDataSuc passes as nameList, so that list and fragments must have the same
     * length.
     */
    private void setTitlte(ArrayList<Fragment> fragments, List<ListTitleBean.DataBean.RankingarrayBean> classifyarray) {
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }

            @Override
            public int getCount() {
                return classifyarray.size();
            }
        };

        viewPager.setAdapter(mAdapter);
        // Chooses the starting tab from the static mType set by jumpTo.
        if (mType.equals("1")) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
        // Keeps two pages on each side alive. getDataSuc lowers this to 1 right after calling this
        // method.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * EXIT shows title_view, CLOSED shows title_view2, and any other final status, such as OPEN,
     * shows title_view. Exactly one title bar is visible after each scroll finishes.
     */
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onScrollProgressChanged(float currentProgress) {

        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                title_view.setVisibility(View.VISIBLE);
                title_view2.setVisibility(View.GONE);

            } else if (currentStatus.equals(ScrollLayout.Status.CLOSED)) {
                title_view.setVisibility(View.GONE);
                title_view2.setVisibility(View.VISIBLE);
            } else {
                title_view.setVisibility(View.VISIBLE);
                title_view2.setVisibility(View.GONE);
            }
        }

        @Override
        public void onChildScroll(int top) {
        }
    };


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 2 dp at density
     * 2.75 gives 5.5 + 0.5 = 6 px.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Runs once the presenter has the book data. It builds the tabs and fills the header and
     * collection icons from the same response. The tabs need fragments and nameList from
     * onLoadData2Remote.
     */
    @Override
    public void getDataSuc(ReadDetailBean readDetailBean) {
        hideLoading();
        cnxhList = readDetailBean.getData().getRecommend().getRecommend_array();
        bookdetails = readDetailBean.getData().getBookdetails();
        tv_middle_title2.setText(bookdetails.getBookname());
        CatalogFragment firstFragment = new CatalogFragment();
        PingLunFragment secondFragment = new PingLunFragment();
        TuiJianFragment ThreeFragment = new TuiJianFragment();
        // Each fragment gets its arguments before it is added to the adapter.
        sendData(firstFragment);
        sendData(secondFragment);
        sendData(ThreeFragment);
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(ThreeFragment);
        initMagicIndicator2(nameList);
        setTitlte(fragments, nameList);
        viewPager.setOffscreenPageLimit(1);
        // Replaces the requested id with the server's id, and mCurrentBookId follows, so later
        // collection and play requests use it.
        mBookId = bookdetails.getBookid();
        mCurrentBookId = mBookId;
        tv_lianzai.setText("连载至"+bookdetails.getBooknumber()+"章");
        Glide.with(this).load(bookdetails.getBookpic()).into(home_jp_img);
        // Any state other than the two matched strings shows the third label.
        if (readDetailBean.getData().getBookdetails().getState().equals("完结")) {
            tv_gxzt.setText("完结");
        } else if (readDetailBean.getData().getBookdetails().getState().equals("连载")) {
            tv_gxzt.setText("连载");
        } else {
            tv_gxzt.setText("更新");
        }
        // "0" shows the serialized chapter count and hides the read-full-text entry. Any other
        // value does the opposite.
        if (readDetailBean.getData().getBookdetails().getTxtoraudio().equals("0")) {
            tv_lianzai.setVisibility(View.VISIBLE);
            rel_ydqw.setVisibility(View.GONE);
        } else {
            tv_lianzai.setVisibility(View.GONE);
            rel_ydqw.setVisibility(View.VISIBLE);
        }
        tv_name.setText(bookdetails.getBookname());
        tv_yz.setText("原著:  " + bookdetails.getBookauthor());
        tv_py.setText("播音:  " + bookdetails.getAnnouncer());

        // An empty or null count becomes 0. A non-numeric string makes parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(bookdetails.getPlaycount())) {
            playcount = 0;
        } else {
            playcount = Integer.parseInt(bookdetails.getPlaycount());
        }
        // Counts above 10000 are shown in units of ten thousand. For 123456, formatNumber receives
        // 12.3456 with 1 as the second argument. Exactly 10000 is shown as "10000".
        if (playcount > 10000) {
            String counts = StringUtils.formatNumber(playcount / 10000F, 1);
            bofangl.setText("" + counts);

        } else {
            bofangl.setText("" + playcount);
        }
        // Fee type "3" shows the VIP badge; every other value hides it.
        if (bookdetails.getBookfeetype().equals("3")){
                    img_isVip.setVisibility(View.VISIBLE);
                }else {
                    img_isVip.setVisibility(View.GONE);
                }
        tv_context.setText(bookdetails.getProfile());
        // flag holds the current collection state. getAddSuc and getCancleSuc update it once the
        // server confirms a request.
        flag = readDetailBean.getData().getBookdetails().isCollection();
        if (flag) {
            img_sc.setImageDrawable(getResources().getDrawable(R.mipmap.img_play_ysc));
            img_sc_tilte.setImageDrawable(getResources().getDrawable(R.mipmap.img_play_ysc));
        } else {
            img_sc.setImageDrawable(getResources().getDrawable(R.mipmap.img_xq_wsc));
            img_sc_tilte.setImageDrawable(getResources().getDrawable(R.mipmap.img_xq_wsc));
        }
    }

    @Override
    public void noNet() {

    }

    @Override
    public void getDataErr() {

    }

    @Override
    public void getListSuc(List<CatalogBean.DataBean.ChapterArrayBean> list, String type) {

    }

    @Override
    public void addpinglSuc() {

    }

    @Override
    public void pingluhnSuc(DetailCommentBean mDetailCommentBean) {

    }

    @Override
    public void getDataSuc2(LatelyBean latelyBean) {

    }

    @Override
    public void getAddSuc() {
        // Called after the presenter's add request succeeds. Both collect buttons switch to the
        // collected icon.
        flag = true;
        img_sc.setImageDrawable(getResources().getDrawable(R.mipmap.img_play_ysc));
        img_sc_tilte.setImageDrawable(getResources().getDrawable(R.mipmap.img_play_ysc));
        ToastUtils.popUpToast("收藏成功");
    }

    @Override
    public void getCancleSuc() {
        // Called after the presenter's cancel request succeeds. Both buttons return to the
        // not-collected icon.
        flag = false;
        img_sc.setImageDrawable(getResources().getDrawable(R.mipmap.img_xq_wsc));
        img_sc_tilte.setImageDrawable(getResources().getDrawable(R.mipmap.img_xq_wsc));
        ToastUtils.popUpToast("取消收藏成功");
    }

    /**
     * The banner shows only when isShowAndroid is exactly "true". Even then, an ad is requested
     * only when typexz is "0". Any other typexz leaves the container visible but empty.
     */
    @Override
    public void guanggaoSuc(String isShowAndroid, String typexz) {

        if (isShowAndroid.equals("true")){
            ishide = true;
        }else {
            ishide = false;
        }
        if (!ishide) {
            mExpressContainer.setVisibility(View.GONE);
        } else {
            mExpressContainer.setVisibility(View.VISIBLE);
            if (typexz.equals("0")){
                // The ad manager is initialized before createAdNative, because loadExpressAd needs
                // mTTAdNative set.
                TTAdManagerHolder.init(this);
                //创建TTAdNative对象,用于调用广告请求接口
                mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
                TTAdManagerHolder.get().getSDKVersion();
                // The ad unit id comes from the "BannerId" key in the "GUANGGAO" preferences.
                SharedPreferences sharedPreferences = getSharedPreferences("GUANGGAO", MODE_PRIVATE);
                String bannerId = sharedPreferences.getString("BannerId","");
                loadExpressAd(bannerId);
            }
        }
    }

    @Override
    public void getCZTypeSuc(CZBean.DataBean data, String typexz) {

    }

    @Override
    public void dianzanSuc(String msg) {

    }


    @Override
    public void getZFBDataSuc(JsonObject jsonObject) {

    }

    @Override
    public void getDataWxSuc(String data) {

    }

    @Override
    public void getZFBDataErr() {

    }

    @Override
    public void getDataWxErr() {

    }

    @Override
    public void ColnoNet() {

    }

    /**
     * Back closes the screen, collect toggles the collection, play opens the player, share opens
     * the share dialog, and the read entry opens the reader. Every branch except back goes through
     * the shared 1500 ms throttle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
            case R.id.iv_left_back2:
                finish();
                break;
            case R.id.img_sc:
            case R.id.img_sc_tilte:
                // For example, with lastClickTime at 10000 ms, a tap at 11200 ms (1200 ms later)
                // is dropped, while one at 11600 ms (1600 ms later) is accepted and becomes the
                // new lastClickTime.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // A logged-out user is sent to login, and no collection request is made.
                if (!PrefUtilsData.getIsLogin()) {
                    state = true;
                    startActivity(new Intent(this, AccountLoginActivity.class));
                } else {
                    // flag changes only when the server confirms, in getAddSuc and getCancleSuc.
                    if (flag) {
                        mPresenter.cancelCollection(PrefUtilsData.getUser(),mCurrentBookId);
                    } else {
                        mPresenter.addCollection(PrefUtilsData.getUser(),mCurrentBookId);
                    }
                }
                break;
            case R.id.img_play:
            case R.id.img_play1:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The player opens only while "havenet" in "Sp_Net" is true. An absent key counts
                // as true.
                SharedPreferences sharedPreferences1 = getSharedPreferences("Sp_Net", MODE_PRIVATE);
                boolean isFirst = sharedPreferences1.getBoolean("havenet", true);
                if (isFirst) {
                    Intent intent = new Intent(this, PlayerActivity.class);
                    intent.putExtra("bookId", mCurrentBookId);
                    intent.putExtra("startPlay", "startplay");
                    startActivity(intent);
                }
                break;
            case R.id.iv_right_share:
            case R.id.iv_right_share2:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    //点击时间小于一点五秒，不做反应
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                SharedPreferences sharedPreferences2 = getSharedPreferences("Sp_Net", MODE_PRIVATE);
                boolean isFirst2 = sharedPreferences2.getBoolean("havenet", true);
                if (isFirst2) {
                    // The dialog is created once, on the first share, and reused after that.
                    if (mShareDialog == null) {
                        mShareDialog = new ShareDialog(this);
                    }
                    SharedPreferences sharedPreferences = BaseApplication.getApp().getSharedPreferences("Sp_share_url", MODE_PRIVATE);
                    String share_url = sharedPreferences.getString("share_url", "");
                    // Returns when the details have not loaded yet. lastClickTime was already
                    // updated, so another tap within 1.5 s is ignored as well.
                    if (bookdetails==null)return;
                    // The share link is the stored share_url prefix followed by the book id. The
                    // image, profile and name come from the same details bean.
                    mShareDialog.show(share_url+bookdetails.getBookid(),bookdetails.getBookpic(),bookdetails.getProfile(),bookdetails.getBookname());
                    mShareDialog.setCanceledOnTouchOutside(true);

                }
                break;
            case R.id.rel_ydqw:
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // Opens the reader with the details bean. The bean is null if this runs before
                // getDataSuc.
                Intent intent = new Intent(this, ReadActivity.class);
                intent.putExtra("from","detail");
                intent.putExtra("bookBean",bookdetails);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on every return to the screen, so the play icons match the player state. While playing,
     * both buttons run the frame animation; otherwise both show the static play icon.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The cast below requires old_paly_img_animation2 to be an animation-list drawable.
        if (PlayManager.isPlaying()) {
            img_play.setBackgroundResource(R.drawable.old_paly_img_animation2);
            img_play1.setBackgroundResource(R.drawable.old_paly_img_animation2);
            AnimationDrawable animationDrawable = (AnimationDrawable) img_play.getBackground();
            AnimationDrawable animationDrawable1 = (AnimationDrawable) img_play1.getBackground();
            animationDrawable.start();
            animationDrawable1.start();
        } else {
            img_play.setBackground(getResources().getDrawable(R.drawable.ic_title_play_w));
            img_play1.setBackground(getResources().getDrawable(R.drawable.ic_title_play_w));
        }

    }
    /**
     * Requests one banner ad with the given unit id, at the x350 dimension wide and 50 high. Once
     * loaded, the first ad gets a 5000 ms slide interval, its listener, a start time and a render
     * call. The view is added to the page only in onRenderSuccess.
     */
    private void loadExpressAd(String mCodeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(getResources().getDimension(R.dimen.x350),50)
                .setImageAcceptedSize(600,90)
                .build();
        Log.i("weight", "loadExpressAd: "+(double) WindowUtils.getScreenWidth(this)+"*"+WindowUtils.getScreenHeight(this));
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i("guanggao", "onError: "+i);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves mTTAd as it was and shows nothing.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Kept in a field so onDestroy can destroy it.
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(5000);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
                Log.i("guanggao", "onError: "+ads.get(0).toString());
            }
        });
    }
    /**
     * Render failures log the time elapsed since the render started and send an "ErrId" analytics
     * event with the error code and message. Success replaces the container contents with the ad
     * view.
     */
    private void bindAdListener(TTNativeExpressAd ad) {


        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

                Log.e("guanggao", "render fail:" + (System.currentTimeMillis() - startTime));

                Map<String, String> params = new HashMap<>();
                params.put("code",String.valueOf(code));
                params.put("msg",msg);
                MobclickAgent.onEvent(ReadDetailsActivity.this,"ErrId",params);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                Log.e("guanggao", "render suc:" + (System.currentTimeMillis() - startTime));
                // Clears the container first, so it never holds more than one ad view.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);

            }
        });
    }
}
