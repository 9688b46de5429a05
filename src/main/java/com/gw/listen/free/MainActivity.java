/*
 * Hosts the app's main screen: a pager of four fragments driven by a bottom bar, plus a fifth
 * "play" button that opens the player or a book list. onInitView binds the views, then
 * onLoadData2Remote builds the spinning-cover animation, the pages and the listeners, and runs
 * start-up chores: fetching presenter data, keeping a temporary user name in preferences, counting
 * launches, checking for updates and showing the daily youth-mode prompt. onResume refreshes the
 * play button from the stored book id and binds the playback service. Shared preferences carry
 * most state between the methods, and the same exit resets run both when Back is pressed twice and
 * in onDestroy.
 */
package com.gw.listen.free;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.gw.listen.free.activity.MaximumCollectionActivity;
import com.gw.listen.free.activity.PlayerActivity;
import com.gw.listen.free.activity.QsnActivity;
import com.gw.listen.free.adapter.FragmentIndexAdapter;
import com.gw.listen.free.adapter.HomeAdvAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.GuangGaoId;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.PlayLastBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.bean.VipPlayTimeBean;
import com.gw.listen.free.db.PlayerLastDAO;
import com.gw.listen.free.db.VipPlayTimeDAO;
import com.gw.listen.free.fragment.HomeNewFragment;
import com.gw.listen.free.fragment.LatelyFragment;
import com.gw.listen.free.fragment.ListFragment;
import com.gw.listen.free.fragment.MineFragment;
import com.gw.listen.free.player.PlayManager;
import com.gw.listen.free.presenter.main.MainActivityConstact;
import com.gw.listen.free.presenter.main.MainActivityPresenter;
import com.gw.listen.free.utils.AppOpenHelper;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.CheckVersionCmd;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.date.DateUtil;
import com.gw.listen.free.utils.date.FileUtils;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.MyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityConstact.View, ServiceConnection {
    private MyViewPager index_vp_fragment_list_top;
    private ImageView index_bottom_bar_home_image;
    private LinearLayout index_bottom_bar_home;
    private ImageView index_bottom_bar_dynamic_state_image;
    private LinearLayout index_bottom_bar_dynamic_state;
    private ImageView index_bottom_bar_integral_image;
    private LinearLayout index_bottom_bar_integral;
    private ImageView index_bottom_bar_me_image;
    private LinearLayout index_bottom_bar_me;
    private FrameLayout index_fl_bottom_bar;

    private ArrayList<Fragment> mFragments;
    private FragmentIndexAdapter mFragmentIndexAdapter;

    private ImageView tab_play_selector;

    private RelativeLayout index_rl_contain;
    private boolean have_Net;
    private ImageView img_stop;
    private String bookPic;
    ObjectAnimator animtorAlpha;
    private String usertempname;
    private Animation animation;
    /**
     * Last LatelyBean handed to getDataSuc2; the play button reads the progress of its first book
     * entry and falls back to "0" while it is null or empty.
     */
    private LatelyBean mReadDetailBean;
    private String progress;

    /**
     * Binds each view once; the listeners, the pager set-up and onResume all use these fields, so
     * this must run before them.
     */
    @Override
    protected void onInitView() {
        index_vp_fragment_list_top = bindView(R.id.index_vp_fragment_list_top);
        index_bottom_bar_home_image = bindView(R.id.index_bottom_bar_home_image);
        index_bottom_bar_home = bindView(R.id.index_bottom_bar_home);
        index_bottom_bar_dynamic_state_image = bindView(R.id.index_bottom_bar_dynamic_state_image);
        index_bottom_bar_dynamic_state = bindView(R.id.index_bottom_bar_dynamic_state);
        index_bottom_bar_integral_image = bindView(R.id.index_bottom_bar_integral_image);
        index_bottom_bar_integral = bindView(R.id.index_bottom_bar_integral);
        index_bottom_bar_me_image = bindView(R.id.index_bottom_bar_me_image);
        index_bottom_bar_me = bindView(R.id.index_bottom_bar_me);
        index_fl_bottom_bar = bindView(R.id.index_fl_bottom_bar);
        tab_play_selector = bindView(R.id.tab_play_selector);
        index_rl_contain = bindView(R.id.index_rl_contain);
        img_stop = bindView(R.id.img_stop);
    }

    @Override
    protected void onLoadData2Remote() {
        // Runs before initEvent, which the listeners depend on, and before animation(), which
        // onResume and the EventBus handler need.
        mPresenter.getGuanggaoUrl();
        AppUtils.isVip();
        animation();
        initData();
        initEvent();
        // Only a user who is not logged in gets a temporary name; a logged-in user leaves
        // usertempname null, and that null is what getFxUrl receives.
        if (!PrefUtilsData.getIsLogin()){
            SharedPreferences sharedPreferences = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
            String Ls_name = sharedPreferences.getString("Ls_Name", "");
            if (TextUtils.isEmpty(Ls_name)){
                // The name is stored under "Ls_Name" so every later launch reuses it; onKeyDown
                // and onDestroy read the same key when they record the lately entry.
                usertempname = RandomUntil.getRandom(11);//临时用户名
                SharedPreferences sp = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("Ls_Name", usertempname);
                editor.apply();
            }else{
                usertempname = Ls_name;
            }
        }

        SharedPreferences userName = getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE);
        String u_name = userName.getString("UserName", "");
        // u_name is "" when no user name has been stored.
        mPresenter.getFxUrl(usertempname, u_name);
        AppUtils.getChannelCode(this);

        CheckVersionCmd.INSTANCE.checkUpdateApp(this,"0");
        SharedPreferences sp_pingjia = getSharedPreferences("Sp_name_pingjia", Context.MODE_PRIVATE);
        int pingjia = sp_pingjia.getInt("pingjia", 0);
        // Counts launches only until the value is 1: the first launch reads 0 and writes 1, and
        // later launches read 1 and skip. A value above 1 would keep growing, since only exactly 1
        // stops it.
        if (pingjia != 1){
            SharedPreferences.Editor edit = sp_pingjia.edit();
            edit.putInt("pingjia", pingjia + 1);
            edit.apply();
        }

        String sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
        Log.i("banbenhao", sdkVersion);

        // 每天首次打开时弹出青少年模式提示
        SharedPreferences spqsn = getSharedPreferences("Sp_name_qsn", Context.MODE_PRIVATE);
        int qsn = spqsn.getInt("qsn",0);
        boolean firstOpenToday = AppOpenHelper.isFirstOpenToday(this);
        // The prompt shows only while the "qsn" preference is still 0; the date is saved before
        // the dialog opens, so it is on record even if the user leaves without tapping.
        if (firstOpenToday && qsn == 0){
            AppOpenHelper.saveFirstOpenDate(this);
            DialogUtils.showqsnDialog(this, new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, QsnActivity.class);
                    startActivity(intent);
                }
            },false);
        }
    }

    void goRate() {
        Uri uri = Uri.parse("market://details?id=com.gw.listen.free");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        String channelCode = AppUtils.getChannelCode(this);

        if (channelCode != null){
            if (channelCode.equals("yingyongbao")){
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(),"com.tencent.android.qqdownloader")){
                    ToastUtils.popUpToast("找不到应用宝请下载后重试");
                    return;
                }
                intent.setPackage("com.tencent.android.qqdownloader") ;
            } else if (channelCode.equals("wandoujia")){
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(),"com.wandoujia.phoenix2")){
                    ToastUtils.popUpToast("找不到豌豆荚请下载后重试");
                    return;
                }
                intent.setPackage("com.wandoujia.phoenix2") ;
            } else if (channelCode.equals("xiaomi")){
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(),"com.xiaomi.market")){
                    ToastUtils.popUpToast("找不到小米商店请下载后重试");
                    return;
                }
                intent.setPackage("com.xiaomi.market") ;
            } else if (channelCode.equals("oppo")){
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(),"com.oppo.market")){
                    ToastUtils.popUpToast("找不到oppo商店请下载后重试");
                    return;
                }
                intent.setPackage("com.oppo.market") ;
            } else if (channelCode.equals("vivo")){
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(),"com.bbk.appstore")){
                    ToastUtils.popUpToast("找不到vivo商店请下载后重试");
                    return;
                }
                intent.setPackage("com.bbk.appstore") ;
            } else if (channelCode.equals("baidu")) {
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(),"com.baidu.appsearch")){
                    ToastUtils.popUpToast("找不到百度助手请下载后重试");
                    return;
                }
                intent.setPackage("com.baidu.appsearch") ;
            } else if (channelCode.equals("huawei")){
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(),"com.huawei.appmarket")){
                    ToastUtils.popUpToast("找不到华为商店请下载后重试");
                    return;
                }
                intent.setPackage("com.huawei.appmarket") ;
            }else if (channelCode.equals("sanliuling")){
                if (!CheckVersionCmd.isAvilible(BaseApplication.getApp(),"com.qihoo.appstore")){
                    ToastUtils.popUpToast("找不到360助手请下载后重试");
                    return;
                }
                intent.setPackage("com.qihoo.appstore") ;
            }
        }

        // NEW_TASK lets the store open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) { // 没有可用的应用市场时改用网页打开
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.gw.listen.free")));
        }
    }

    /**
     * The order in the list is the page index: 0 home, 1 lately, 2 list, 3 mine, which
     * TabOnPageChangeListener and TabOnClickListener rely on.
     */
    private void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomeNewFragment());
        mFragments.add(new LatelyFragment());
        mFragments.add(new ListFragment());
        mFragments.add(new MineFragment());

        initIndexFragmentAdapter();
    }

    private void initEvent() {
        // Index 4 is the play button, not a pager page; TabOnClickListener handles it on its own.
        index_bottom_bar_home.setOnClickListener(new TabOnClickListener(0));
        index_bottom_bar_dynamic_state.setOnClickListener(new TabOnClickListener(1));
        index_bottom_bar_integral.setOnClickListener(new TabOnClickListener(2));
        index_bottom_bar_me.setOnClickListener(new TabOnClickListener(3));
        bindView(R.id.index_bottom_bar_scan).setOnClickListener(new TabOnClickListener(4));

        //注册EventBus
        EventBus.getDefault().register(this);
        //设置监听器
        index_bottom_bar_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener replaces the TabOnClickListener(0) set above, so home taps go
                // through a double-tap check. Two taps less than 300 ms apart, say at 1000 and
                // 1200 ms, give 200 and post "huadong" instead of switching pages.
                mLastTime = mCurTime;
                mCurTime = System.currentTimeMillis();
                if (mCurTime - mLastTime < 300) {
                    // Clearing both times means a third quick tap starts a new pair rather than
                    // counting as a second double tap.
                    mCurTime = 0;
                    mLastTime = 0;
                    EventBus.getDefault().post("huadong");
                } else {
                    resetTextView();
                    index_bottom_bar_home.setSelected(true);
                    index_vp_fragment_list_top.setCurrentItem(0, false);
                    EventBus.getDefault().post("homefragment");
                }
            }
        });
    }

    /**
     * setAdapter must come before setCurrentItem, or there are no pages to select.
     */
    private void initIndexFragmentAdapter() {
        mFragmentIndexAdapter = new FragmentIndexAdapter(getSupportFragmentManager(), mFragments);
        index_vp_fragment_list_top.setAdapter(mFragmentIndexAdapter);
        index_bottom_bar_home.setSelected(true);
        index_vp_fragment_list_top.setCurrentItem(0);
        // With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
        // rebuild fragments.
        index_vp_fragment_list_top.setOffscreenPageLimit(3);
        index_vp_fragment_list_top.addOnPageChangeListener(new TabOnPageChangeListener());

    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_main2;
    }

    /**
     * Tap times for the home double-tap check; both at 0 make the first tap always take the
     * single-tap branch.
     */
    long mLastTime = 0, mCurTime = 0;

    @Override
    public void getDataSuc(ReadDetailBean mReadDetailBean) {

    }
    /**
     * Stored only; the play button reads it later to build its progress extra.
     */
    @Override
    public void getDataSuc2(LatelyBean mReadDetailBean) {
        this.mReadDetailBean = mReadDetailBean;
    }

    @Override
    public void getDataSuc3(GuangGaoId id) {

    }

    /**
     * Keeps the bottom bar in step with swipes: every page change clears all four tabs, then
     * selects the one at the new position.
     */
    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            resetTextView();
            switch (position) {
                case 0:
                    index_bottom_bar_home.setSelected(true);
                    break;
                case 1:
                    index_bottom_bar_dynamic_state.setSelected(true);
                    break;
                case 2:
                    index_bottom_bar_integral.setSelected(true);
                    break;
                case 3:
                    index_bottom_bar_me.setSelected(true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Handles a bottom-bar tap: indexes 0 to 3 jump the pager straight to that page without
     * animation, and index 4 opens playback.
     */
    public class TabOnClickListener implements View.OnClickListener {

        private int index = 0;

        public TabOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // The play button: with network it opens the player for the stored book, or a book
            // list when none is stored. Offline it does the same only while
            // PlayerActivity.db_readDetailBean is set; otherwise the tap does nothing.
            if (index == 4) {
                SharedPreferences sp = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                // Reads the network flag from preferences each time, overwriting whatever the
                // EventBus handler put in have_Net; a missing key counts as online.
                have_Net = sp.getBoolean("havenet", true);
                if (have_Net) {//有网络
                    SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                    String bookId = sp_name.getString("mBookId", "");
                    if (TextUtils.isEmpty(bookId)) {
                        Intent intent = new Intent(MainActivity.this, MaximumCollectionActivity.class);
                        intent.putExtra("type","听书神作");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, PlayerActivity.class);
                        intent.putExtra("bookId", bookId);
                        // Progress comes from the first book entry of the last lately data; no
                        // data or an empty list sends "0".
                        if (mReadDetailBean == null || mReadDetailBean.getData().getBookinfoarray().size() == 0)
                            progress = "0";
                        else
                            progress = mReadDetailBean.getData().getBookinfoarray().get(0).getProgress();
                        intent.putExtra("progress", progress);
                        intent.putExtra("startPlay", "startplay");
                        startActivity(intent);
                    }
                } else if (PlayerActivity.db_readDetailBean != null) {
                    SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                    String bookId = sp_name.getString("mBookId", "");

                    if (TextUtils.isEmpty(bookId)) {
                        Intent intent = new Intent(MainActivity.this, MaximumCollectionActivity.class);
                        intent.putExtra("type","精品必听");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, PlayerActivity.class);
                        intent.putExtra("bookId", bookId);
                        if (mReadDetailBean == null || mReadDetailBean.getData().getBookinfoarray().size() == 0)
                            progress = "0";
                        else
                            progress = mReadDetailBean.getData().getBookinfoarray().get(0).getProgress();
                        intent.putExtra("progress", progress);
                        // Offline, the player is also given the cover and name saved in
                        // preferences, "" when none are stored.
                        SharedPreferences bookpicsp = getSharedPreferences("bookpic", Context.MODE_PRIVATE);
                        String mbookpic = bookpicsp.getString("mbookpic", "");
                        SharedPreferences booknamesp = getSharedPreferences("bookname", Context.MODE_PRIVATE);
                        String bookName = booknamesp.getString("mbookname", "");
                        intent.putExtra("pic", mbookpic);
                        intent.putExtra("bookname",bookName);
                        intent.putExtra("startPlay", "startplay");
                        startActivity(intent);
                    }
                }
            } else {
                index_vp_fragment_list_top.setCurrentItem(index, false);
            }
        }
    }

    /**
     * Clears the selected state of all four page tabs; callers then select exactly one.
     */
    private void resetTextView() {
        index_bottom_bar_home.setSelected(false);
        index_bottom_bar_dynamic_state.setSelected(false);
        index_bottom_bar_integral.setSelected(false);
        index_bottom_bar_me.setSelected(false);
    }


    @Override
    protected MainActivityPresenter onInitLogicImpl() {
        return new MainActivityPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored book id means nothing has been played, so the play button shows the
        // default icon and playback state is not checked.
        SharedPreferences sp = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        String bookId = sp.getString("mBookId", "");
        if (TextUtils.isEmpty(bookId)) {
            tab_play_selector.setBackground(getResources().getDrawable(R.mipmap.img_icon_fl));
        } else {
            try {
                // Tries the cover cached under the book id first and falls back to loading the
                // stored picture path with Glide; every path, including an exception, still asks
                // the presenter for the book's data.
                File imagefile2 = FileUtils.getPhotoCacheDir2();
                File f = new File(imagefile2,bookId);
                Bitmap loacalBitmap = HomeAdvAdapter.getLoacalBitmap(f.getPath());
                if (loacalBitmap == null){
                    SharedPreferences bookpic = getSharedPreferences("bookpic", Context.MODE_PRIVATE);
                    String mbookpic = bookpic.getString("mbookpic", "");
                    Glide.with(this).load(mbookpic).into(tab_play_selector);
                    mPresenter.getData(bookId);
                }else {
                    tab_play_selector.setImageBitmap(loacalBitmap);
                    mPresenter.getData(bookId);
                }
            } catch (Exception e){
                mPresenter.getData(bookId);
            }
            // The cover spins only while playback runs; the stop overlay shows otherwise. onStop
            // clears the animation, so this restarts it on return.
            if (PlayManager.isPlaying()){
                img_stop.setVisibility(View.GONE);
                tab_play_selector.startAnimation(animation);
            }else{
                img_stop.setVisibility(View.VISIBLE);
                tab_play_selector.clearAnimation();
            }
        }
        // Binds only when not yet connected; the token is kept so onKeyDown and onDestroy can
        // unbind.
        if (!PlayManager.isPlaybackServiceConnected()){
            mToken = PlayManager.bindToService(this, this,"1");
        }
    }

    //动画
    private void animation() {
        // Builds the animation once; the same object is started and cleared on the play button by
        // onResume and the EventBus handler.
        animation = AnimationUtils.loadAnimation(this, R.anim.img_animation);
        //匀速线性
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        //动画重复次数
        animation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            // exitTime starts at 0, so the first press is always more than 2000 ms later and only
            // shows the toast. A second press within 2000 ms, say 1500 ms later, takes the exit
            // branch.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                SharedPreferences sp_bs = getSharedPreferences("Sp_BS", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp_bs.edit();
                edit.putInt("speed", 2);
                edit.commit();
                SharedPreferences sp_ds = getSharedPreferences("Sp_DS", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sp_ds.edit();
                edit2.putInt("DINGSHI", 0);
                edit2.commit();
                SharedPreferences sp_dj = getSharedPreferences("Sp_DJ", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit3 = sp_dj.edit();
                edit3.putInt("JISHU", 0);
                edit3.commit();
                if (mToken != null) {
                    PlayManager.unbindFromService(mToken);
                    mToken = null;
                }
                String username = "";
                if (!PrefUtilsData.getIsLogin()){
                    SharedPreferences sp1 = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                    username = sp1.getString("Ls_Name", "");
                }else {
                    username = PrefUtilsData.getUser();
                }
                // Only the last chapter row of the stored book, by list order, is sent as the
                // lately record.
                SharedPreferences sp = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                String bookId = sp.getString("mBookId", "200026");
                List<PlayLastBean> list = PlayerLastDAO.INSTANCE.queryBooksChapter(this,bookId);
                if (list != null && list.size() > 0){
                    AppUtils.addLately(list.get(list.size()-1).getBookname(), list.get(list.size()-1).getBookunb(), list.get(list.size()-1).getBookid(), username, list.get(list.size()-1).getChaptername(), list.get(list.size()-1).getCurpos());
                }
                finish();
                // System.exit ends the process at once, so the onDestroy that finish() would lead
                // to never runs. That is why this branch repeats the onDestroy resets (written with
                // commit, so they are on disk before the exit), the unbinding and the lately record
                // before it exits; the requests that record and finish() start may not get out.
                System.exit(0);
            }
            // Consuming Back here means the activity is never closed by the default back handling.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so other classes can reach the playback service through this field; it is null
     * before the connection and after a disconnect.
     */
    public static IMusicService mService;
    private PlayManager.ServiceToken mToken;
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        mService = IMusicService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        mService = null;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), on every finish including the double-back exit. When any VIP
        // play record exists, the last one is reported with the value from DateUtil.getCishi and
        // "2", then the records are cleared so they are not reported twice.
        List<VipPlayTimeBean> list = VipPlayTimeDAO.INSTANCE.queryvipJl(this);
        if (list != null && list.size() >=1 ){
            String cishi = DateUtil.getCishi();
            AppUtils.AddVipSpot(list.get(list.size()-1).getBookid(),list.get(list.size()-1).getChapterid(),list.get(list.size()-1).getChaptername(),list.get(list.size()-1).getPlaystarttime(),cishi,"2");
            VipPlayTimeDAO.INSTANCE.deleteState(this);
        }
    }

    private long exitTime = 0;

    //EventBus接收事件
    @Subscribe
    public void onEventMainThread(final String msg) {
        // "net_ok" and "net_no" update have_Net; "startload" and "playerstop" start and stop the
        // spinning cover. Any other string is ignored.
        if (msg.equals("net_ok")) {
            have_Net = true;
        } else if (msg.equals("net_no")) {
            have_Net = false;
        }else if (msg.equals("startload")){
            tab_play_selector.startAnimation(animation);
        }else if (msg.equals("playerstop")){
            tab_play_selector.clearAnimation();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Stops the spin while hidden; onResume starts it again if playback is running.
        tab_play_selector.clearAnimation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onKillProcess(this);
        // Matches the register call in initEvent.
        EventBus.getDefault().unregister(this);
        // These resets use apply, so the writes are queued and not waited on, unlike the commit
        // calls in the double-back exit.
        SharedPreferences sp_bs = getSharedPreferences("Sp_BS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp_bs.edit();
        edit.putInt("speed", 2);
        edit.apply();
        SharedPreferences sp_ds = getSharedPreferences("Sp_DS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit2 = sp_ds.edit();
        edit2.putInt("DINGSHI", 0);
        edit2.apply();
        SharedPreferences sp_dj = getSharedPreferences("Sp_DJ", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit3 = sp_dj.edit();
        edit3.putInt("JISHU", 0);
        edit3.apply();
        // Clearing mToken after unbinding stops a second unbind if both exit paths run.
        if (mToken != null) {
            PlayManager.unbindFromService(mToken);
            mToken = null;
        }
        String username = "";
        if (!PrefUtilsData.getIsLogin()){
            SharedPreferences sp1 = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
            username = sp1.getString("Ls_Name", "");
        }else {
            username = PrefUtilsData.getUser();
        }
        SharedPreferences sp = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        String bookId = sp.getString("mBookId", "200026");
        // Reads the same preference key and default as onKeyDown and sends the last chapter row as
        // the lately record.
        List<PlayLastBean> list = PlayerLastDAO.INSTANCE.queryBooksChapter(this,bookId);
        if (list != null && list.size() > 0){
            AppUtils.addLately(list.get(list.size()-1).getBookname(), list.get(list.size()-1).getBookunb(), list.get(list.size()-1).getBookid(), username, list.get(list.size()-1).getChaptername(), list.get(list.size()-1).getCurpos());
        }
        // Called last, after the playback unbinding and the lately record.
        AppUtils.TimerStop();
    }
}
