/*
 * Plays the chapters of one book through PlayManager and the bound music service, and keeps this
 * screen in step with the player. A Handler loop and an Rx interval poll the player once a second
 * to move the seek bar, format the time labels, switch between the loading spinner and the play
 * icon, and save the newest position to PlayerLastDAO. Presenter callbacks fill the four bottom
 * sheets built in onInitView: catalog pages, book details, recent-play history, download quota,
 * recharge options, payment orders and the ad switch. Player and download events arrive in
 * onEventMainThread as plain EventBus strings, and "json_ok" starts the saved chapter only after a
 * request path has armed isContentSucess_Play. Several things are shared between methods and
 * screens: the static db_readDetailBean and remainTime, the ChapterQueueManager singleton, and the
 * book id and queue position kept under "sp_name".
 */
package com.gw.listen.free.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.JsonObject;
import com.gw.listen.free.IMusicService;
import com.gw.listen.free.MainActivity;
import com.gw.listen.free.R;
import com.gw.listen.free.activity.read.ReadActivity;
import com.gw.listen.free.adapter.PlayerCatalogAdapter;
import com.gw.listen.free.adapter.PlayerSelectAdapter;
import com.gw.listen.free.adapter.PlayerSpeedAdapter;
import com.gw.listen.free.adapter.RechargeOptionsAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.DownloadDetailsBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.PlayLastBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.bean.SelectDsBean;
import com.gw.listen.free.bean.ShreDialogBean;
import com.gw.listen.free.bean.endchapterplaystateBean;
import com.gw.listen.free.bean.playStateBean;
import com.gw.listen.free.config.TTAdManagerHolder;
import com.gw.listen.free.db.DownLoadDAO;
import com.gw.listen.free.db.EndChapterPlayStateDao;
import com.gw.listen.free.db.PlayStateDAO;
import com.gw.listen.free.db.PlayerLastDAO;
import com.gw.listen.free.db.ShareDialogDAO;
import com.gw.listen.free.player.PlayManager;
import com.gw.listen.free.player.playqueue.ChapterQueueItem;
import com.gw.listen.free.player.playqueue.ChapterQueueManager;
import com.gw.listen.free.presenter.play.PlayerConstact;
import com.gw.listen.free.presenter.play.PlayerPresenter;
import com.gw.listen.free.simple.callback.MyDownloadListener;
import com.gw.listen.free.simple.db.DBController;
import com.gw.listen.free.simple.domain.MyBusinessInfLocal;
import com.gw.listen.free.simple.domain.MyBusinessInfo;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.LogUtil;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.WindowUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.pay.AliPay;
import com.gw.listen.free.utils.pay.OnPayListener;
import com.gw.listen.free.utils.pay.WeiXinPay;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;
import com.gw.listen.free.utils.share.ShareDialog;
import com.gw.listen.free.utils.share.ShareDialog2;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.BubbleSeekBar;
import com.gw.listen.free.view.HorizontalItemDecoration;
import com.gw.listen.free.view.RoundImageView2;
import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

/**
 * Implements the presenter's View callbacks, the click handler for every button and sheet control
 * registered in onInitView, the ServiceConnection given to PlayManager.bindToService, the
 * sleep-timer grid's item click, and the catalog list's pull-refresh and load-more callbacks. One
 * object receives all of these events, so they share its fields directly and their order of
 * arrival matters.
 */
public class PlayerActivity extends BaseActivity<PlayerPresenter> implements PlayerConstact.View, View.OnClickListener, ServiceConnection, AdapterView.OnItemClickListener, PullListener {
    /**
     * Minimum gap in milliseconds between two accepted clicks. It is checked against the single
     * lastClickTime, so a tap on share, fast forward, rewind, collect, previous or next blocks all
     * of those buttons for 1.5 s, not only the one tapped.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1500;
    private static final String TAG = "PlayerActivity";
    /**
     * Book details from the last getDataSuc. The field is static, so the new PlayerActivity
     * started by goplay and any other instance see the same object. Many paths skip their work or
     * simply call finish() while it is still null.
     */
    public static ReadDetailBean db_readDetailBean;
    private ImageView img_left;
    private ImageView img_right;
    private ImageView iv_right_share;
    private ImageView img_sc;
    private RoundImageView2 img_head;
    private TextView tv_zj;
    private TextView tv_startTime;
    private TextView tv_endTime;
    private BubbleSeekBar progressBar;//2.进度条
    private ImageView img_ds;
    private TextView txt_bs;
    private ImageView img_bs;
    private TextView txt_ds;
    private ImageView img_Play3;
    private RelativeLayout rel_Play;
    private ImageView img_play;
    private ImageView img_jz;
    private TextView tv_middle_title;
    private TextView txt_ydqw;
    private LinearLayout lin_ydqw;
    private ImageView img_ydqw;
    private RotateAnimation mFlipAnimation;
    private RelativeLayout bottomView;
    private RelativeLayout bottomView2;
    private RelativeLayout bottomView3;
    private RelativeLayout bottomView_vip;
    private Dialog bottomDialog;
    private Dialog bottomDialog2;
    private Dialog bottomDialog3;
    private Dialog bottomDialog_Vip;
    private PullRecyclerView cataecyclerView;
    private TextView tv_title;
    private TextView tv_title2;
    private TextView tv_title3;
    private RechargeOptionsAdapter rechargeOptionsAdapter;
    private ShareDialog mShareDialog;
    private ShareDialog2 mShareDialog2;
    private TTFullScreenVideoAd mttFullVideoAd;
    private String usertempname;
    private List<SelectDsBean> list_ji = new ArrayList<>();
    /**
     * Sleep-timer options by grid position. Position 0 turns the timer off, 1 to 3 stop after a
     * number of chapters via setChapterNumStop, and 4 to 11 are fixed durations passed to
     * delayedStop in onItemClick. The chosen position is also saved as DINGSHI in Sp_DS.
     */
    private String[] time = {"不开启", "播完当前节目", "播完2集节目", "播完3集节目", "15分钟",
            "30分钟", "45分钟", "1小时", "1.5小时", "2小时", "3小时", "4小时"};
    /**
     * Speed labels by adapter position. Index 2 is the normal-speed entry and the default restored
     * from Sp_BS; when it is chosen the button shows the generic speed label instead of a
     * multiplier.
     */
    private String[] speed = {"0.5倍", "0.75倍", "正常", "1.25倍", "1.5倍", "2倍"};
    /**
     * Book currently shown. It is set from the intent, from sp_name or from the recent-play
     * record, and onServiceConnected overwrites it with the intent's bookId extra.
     */
    private String mBookId = "";
    private String mPlaychaptername = null;
    /**
     * Queue position of the chapter to play, kept as a string. The json_ok handling and
     * json_ok_play parse it with Integer.valueOf, so it must hold a decimal integer by then.
     */
    private String mChapterPos = "";
    /**
     * The startPlay extra. The value "startplay" makes getLatelyDataSuc and onResume restore and
     * resume the last book; goplay launches a new screen with "is", which neither of those
     * branches matches.
     */
    private String isStartPlay = "";
    private String isnoshowmobile = "0";
    /**
     * The progress extra: a position in milliseconds handed to PlayManager.setSeekToPos before the
     * first chapter plays. Null or empty means start from 0.
     */
    private String progress;

    /**
     * Whether the book is in the user's collection. The collect button calls cancelCollection when
     * this is true and addCollection when it is false.
     */
    private boolean flag = true;
    private boolean flag_Cf = false;
    private PlayManager.ServiceToken mToken;
    private int selcetSpeed = 0;
    /**
     * duar and curPos are the duration and position clamped to zero or more for display.
     * meida_duar and meida_curPos keep the raw PlayManager values, and fast forward and rewind use
     * those.
     */
    private int duar = 0;
    private int curPos = 0;
    private int meida_duar = 0;
    private int meida_curPos = 0;
    private int startpos;
    private String asc;
    /**
     * Paging for getListData: startpos is the first chapter offset, and endpos is sent with it and
     * behaves as a count. onRefresh shrinks endpos so that the page ends exactly at the previous
     * start.
     */
    private int endpos = 20;
    /**
     * Tells getcataDataSuc how to merge a page: -1 replaces the list, 0 prepends an earlier page,
     * and any other value appends. It becomes -2 after the first full load.
     */
    private int refresh = -1;
    /**
     * Sleep-timer countdown in milliseconds. It is static, so a new instance of the screen keeps
     * counting from the same value. handler3 subtracts 1000 per tick, and handler2 resets the
     * label once it reaches 0 or less.
     */
    public static int remainTime;
    /**
     * ds_time from Sp_ds_time, falling back to the Sp_duration string parsed as an int. It is
     * refreshed before pausing and resuming, and the play paths treat 0 as a blocked state.
     */
    public static int remainTime1;
    /**
     * Sort toggle for the catalog. True means the next tap on lin_px requests asc "1"; false means
     * it requests "0".
     */
    private boolean iszx = true;
    /**
     * When false, onLoadMore reports that there is no more data instead of requesting a page.
     * getDataErr clears it, and the sort toggle and first full load set it again.
     */
    private boolean isLoadResh = true;
    private boolean have_data = true;
    private Context mContext;
    private int onItemClick_position = -1;
    private boolean flag_ml;
    /**
     * "1" when the quota check was started from one catalog row's download button, "2" when it
     * came from the batch download button. getLoadNumSuc branches on this value.
     */
    private String type_download = "";
    /**
     * Set to 1 after a "net_yidong" event and to 0 after "net_wifi". getLoadNumSuc asks for
     * confirmation before downloading while it is 1.
     */
    private int net_type;

    /**
     * Binds the views and builds the four bottom-sheet layouts (speed, sleep timer, catalog, VIP
     * recharge) once. It restores the speed and timer choices from SharedPreferences, binds to the
     * player service and wires the seek bar. The dialogs themselves are created later by
     * DialogUtils when a button is tapped, reusing these layouts.
     */
    @Override
    protected void onInitView() {
        img_sc = (ImageView) bindView(R.id.img_sc);
        img_jz = (ImageView) bindView(R.id.img_jz);
        img_Play3 = (ImageView) bindView(R.id.img_Play3);
        // Spin animation for the loading indicator img_jz. It rotates about the view's own centre
        // forever at one turn per 1.5 s, and is started and cancelled on every change between the
        // loading and ready states.
        mFlipAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,//以自身宽度的一半
                Animation.RELATIVE_TO_SELF, 0.5f);//以自身高度的一半
        LinearInterpolator lin = new LinearInterpolator();
        mFlipAnimation.setInterpolator(lin); //为动画设置插值器
        mFlipAnimation.setRepeatCount(Animation.INFINITE);//设置动画重复次数
        mFlipAnimation.setDuration(1500);//设置动画的时间
        mFlipAnimation.setFillAfter(true);//动画结束后保持结束时的状态

        //广告容器
        mExpressContainer = (FrameLayout) bindView(R.id.banner_container);

        iv_right_share = (ImageView) bindView(R.id.iv_right_share);

        tv_middle_title = (TextView) bindView(R.id.tv_middle_title);
        txt_ydqw = (TextView) bindView(R.id.txt_ydqw);
        img_head = (RoundImageView2) bindView(R.id.img_head);
        tv_zj = (TextView) bindView(R.id.tv_zj);

        tv_startTime = (TextView) bindView(R.id.tv_startTime);
        tv_endTime = (TextView) bindView(R.id.tv_endTime);
        progressBar = (BubbleSeekBar) bindView(R.id.play_line);

        img_ds = (ImageView) bindView(R.id.img_ds);
        ImageView img_Rewind = (ImageView) bindView(R.id.img_Rewind);//快退
        ImageView img_Fast = (ImageView) bindView(R.id.img_Fast);//快进
        txt_ds = (TextView) bindView(R.id.txt_ds);
        img_bs = (ImageView) bindView(R.id.img_bs);//倍速
        txt_bs = (TextView) bindView(R.id.txt_bs);

        img_play = (ImageView) bindView(R.id.img_Play);
        rel_Play = (RelativeLayout) bindView(R.id.rel_Play);
        lin_ydqw = ((LinearLayout) bindView(R.id.lin_ydqw));//阅读全文
        img_ydqw = (ImageView) bindView(R.id.img_ydqw);

        //详情页
        bindView(R.id.img_head).setOnClickListener(this);
        //下载
        bindView(R.id.lin_xz).setOnClickListener(this);

        rel_Play.setOnClickListener(this);
        // The play button starts disabled. goPlay, the polling handler and events such as
        // onprepared or logsuc enable it once the player state is known.
        rel_Play.setClickable(false);
        rel_Play.setEnabled(false);

        // Touching the play button hides the spinner. On press it also swaps in the pressed-state
        // icon that matches playing or paused.
        bindView(R.id.rel_Play).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                img_jz.clearAnimation();
                img_jz.setVisibility(View.GONE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//手指按下
                    if (PlayManager.isPlaying()) {
                        img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_start2));
                    } else if (PlayManager.isPause()) {
                        img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_start));
                    }
                }
                // Returning false leaves the event unconsumed, so the click listener on rel_Play
                // still runs after this icon change.
                return false;
            }
        });
        //收藏
        bindView(R.id.img_sc).setOnClickListener(this);
        //定时
        bindView(R.id.lin_ds).setOnClickListener(this);
        //倍速
        bindView(R.id.lin_bs).setOnClickListener(this);
        //列表
        bindView(R.id.lin_lb).setOnClickListener(this);
        //上一集
        img_left = (ImageView) bindView(R.id.img_Left);
        img_left.setOnClickListener(this);
        //下一集
        img_right = (ImageView) bindView(R.id.img_Right);
        img_right.setOnClickListener(this);
        //返回
        bindView(R.id.iv_left_back).setOnClickListener(this);

        //快进、快退
        img_Fast.setOnClickListener(this);
        img_Rewind.setOnClickListener(this);
        //分享
        iv_right_share.setOnClickListener(this);

        //倍速选择框
        bottomView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.old_player_bs_item, null);
        RecyclerView recyclerView = (RecyclerView) bottomView.findViewById(R.id.recyclerView);
        //关闭
        bottomView.findViewById(R.id.tv_guanbi).setOnClickListener(this);
        //1.创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        //2.设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //3.设置固定大小
        recyclerView.setHasFixedSize(true);

        // The stored duration string is parsed as an int to serve as the ds_time default, so it
        // must hold only digits. The default "0" gives 0.
        SharedPreferences durationPreferences = BaseApplication.getApp().getSharedPreferences("Sp_duration", Context.MODE_PRIVATE);
        String duration = durationPreferences.getString("duration", "0");

        SharedPreferences dsTimePreferences = BaseApplication.getApp().getSharedPreferences("Sp_ds_time", Context.MODE_PRIVATE);
        remainTime1 = dsTimePreferences.getInt("ds_time", Integer.valueOf(duration));

        //添加Adapter
        PlayerSpeedAdapter playerSpeedAdapter = new PlayerSpeedAdapter(this);
        recyclerView.setAdapter(playerSpeedAdapter);
        // A speed choice is stored twice: as a string under selcetSpeed in the "speed" prefs, and
        // as an int under speed in Sp_BS. onInitView restores from the Sp_BS copy.
        playerSpeedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                SharedPreferences durationPreferences = BaseApplication.getApp().getSharedPreferences("Sp_duration", Context.MODE_PRIVATE);
                String duration = durationPreferences.getString("duration", "0");

                SharedPreferences dsTimePreferences = BaseApplication.getApp().getSharedPreferences("Sp_ds_time", Context.MODE_PRIVATE);
                remainTime1 = dsTimePreferences.getInt("ds_time", Integer.valueOf(duration));

                selcetSpeed = position;
                SharedPreferences sp_BS = getSharedPreferences("speed", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sp_BS.edit();
                edit2.putString("selcetSpeed", String.valueOf(selcetSpeed));
                edit2.apply();

                try {
                    // Applies the new speed and then calls playPause. Any exception is only
                    // logged, and the rest of the handler still closes the sheet and updates the
                    // icon and label.
                    PlayManager.setPlaySpeed(selcetSpeed);
                    PlayManager.playPause();
                } catch (Exception e) {
                    Log.i(TAG, e.toString());
                }

                playerSpeedAdapter.notifyDataSetChanged();
                bottomDialog.dismiss();
                // Position 2 is the normal speed, so it gets the plain icon; every other position
                // uses the highlighted one.
                if (position == 2) {
                    img_bs.setImageResource(R.mipmap.img_play_speed);
                } else {
                    img_bs.setImageResource(R.mipmap.img_play_speeds);
                }
                if (speed[selcetSpeed].equals("正常")) {
                    txt_bs.setText("倍速");
                } else {
                    txt_bs.setText(speed[selcetSpeed]);
                }

                SharedPreferences preferences = getSharedPreferences("Sp_BS", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit3 = preferences.edit();
                edit3.putInt("speed", position);
                edit3.apply();
            }
        });
        //恢复状态
        SharedPreferences preferences = getSharedPreferences("Sp_BS", Context.MODE_PRIVATE);
        // This local int shadows the speed label array, so the label lookups below go through
        // this.speed. For example, a saved 4 picks the fifth label with the highlighted icon,
        // while the default 2 shows the generic label.
        int speed = preferences.getInt("speed", 2);
        playerSpeedAdapter.changeState(speed);

        if (speed == 2) {
            img_bs.setImageResource(R.mipmap.img_play_speed);
        } else {
            img_bs.setImageResource(R.mipmap.img_play_speeds);
        }

        if (this.speed[speed].equals("正常")) {
            txt_bs.setText("倍速");
        } else {
            txt_bs.setText(this.speed[speed]);
        }
        //定时选择框
        bottomView2 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.player_ds_item, null);
        GridView gridView_ji = (GridView) bottomView2.findViewById(R.id.gridView_ji);
        //关闭
        bottomView2.findViewById(R.id.tv_guanbi2).setOnClickListener(this);
        adapter_ji = new PlayerSelectAdapter(this);
        gridView_ji.setAdapter(adapter_ji);
        // Builds one SelectDsBean per timer label in array order, so a grid position is also an
        // index into time.
        for (int i = 0; i < time.length; i++) {
            SelectDsBean selectDsBean = new SelectDsBean();
            selectDsBean.setName(time[i]);
            list_ji.add(selectDsBean);
        }
        adapter_ji.setData(list_ji);

        //恢复状态
        SharedPreferences dsPreferences = getSharedPreferences("Sp_DS", Context.MODE_PRIVATE);
        // DINGSHI is the last chosen grid position. When it is non-zero, both countdown runnables
        // start at once, so the label keeps counting from the static remainTime left by an earlier
        // screen.
        int dingshi = dsPreferences.getInt("DINGSHI", 0);
        adapter_ji.changeState(dingshi);
        if (dingshi != 0) {
            handler3.postDelayed(runnable, 0);
            handler3.postDelayed(runnable2, 0);

            img_ds.setImageResource(R.mipmap.img_play_timings);
        } else {
            img_ds.setImageResource(R.mipmap.img_play_timing);
        }
        gridView_ji.setOnItemClickListener(this);

        // Binding is asynchronous. onServiceConnected stores the binder in MainActivity.mService,
        // and code that needs the service checks that field for null first.
        mToken = PlayManager.bindToService(this, this, "1");

        RelativeLayout qipao = (RelativeLayout) getLayoutInflater().inflate(R.layout.qipao_layout, null);
        TextView qipaoTv = (TextView) qipao.findViewById(R.id.textView);
        qipaoTv.setText("00:00/00:00");
        progressBar.addBubbleFL(qipao);
        progressBar.setBubbleWidth((int) getResources().getDimension(R.dimen.x250));
        progressBar.setBubbleHeight((int) getResources().getDimension(R.dimen.x110));
        // The height-to-width ratio picks the bubble offset. For a 2340×1080 screen the ratio is
        // about 2.17, which is at least 1.78, so the larger x30 offset is used; a 1280×800 screen
        // gives 1.6 and uses x15.
        double screenSale = (double) WindowUtils.getScreenHeight(this) / WindowUtils.getScreenWidth(this);
        if (screenSale >= 1.78) {
            progressBar.setBubbleOffset((int) getResources().getDimension(R.dimen.x30));
        } else {
            progressBar.setBubbleOffset((int) getResources().getDimension(R.dimen.x15));
        }

        progressBar.setProgress(0);
        progressBar.onSectionChanged(0);
        progressBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            private boolean isup = false;

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser) {
                // Formats the thumb position against duar as mm:ss/mm:ss. For example, 125000 ms
                // out of 300000 becomes 02:05/05:00, and the same text goes to the thumb and the
                // bubble.
                int curPos = (int) progress;
                int min = curPos / (1000 * 60);
                int sec = (curPos - min * (1000 * 60)) / 1000;

                String minT = String.format("%02d", min);
                String secT = String.format("%02d", sec);

                int duar_min = duar / (1000 * 60);
                int duar_sec = (duar - duar_min * (1000 * 60)) / 1000;

                String minT2 = String.format("%02d", duar_min);
                String secT2 = String.format("%02d", duar_sec);

                String text = minT + ":" + secT + "/" + minT2 + ":" + secT2;
                bubbleSeekBar.updateThumbText(text);
                qipaoTv.setText(text);

                // Only user drags record a pending seek target. The setProgress calls from the
                // polling subscription leave preSeekProgress untouched.
                if (fromUser) {
                    preSeekProgress = progress;
                }
                Log.i("dasdasdada", "goPlay: *********" + progress);
            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {

            }

            // Releasing the thumb without a recorded drag only restores the icon and enables the
            // button. With a target it seeks and shows the spinner until the polling subscription,
            // the polling handler or an ACCURATESEEKCOMPLETE event clears it.
            @Override
            public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar) {

                if (preSeekProgress == -1) {
                    //没有进行快进和跳转，播放为暂停状态
                    img_jz.clearAnimation();
                    img_jz.setVisibility(View.GONE);

                    mFlipAnimation.cancel();
                    img_play.setVisibility(View.VISIBLE);
                    img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));
                    rel_Play.setClickable(true);
                    rel_Play.setEnabled(true);

                } else {
                    PlayManager.seekTo((int) preSeekProgress);
                    Log.e("preSeekProgress:", "" + preSeekProgress);

                    //拖动後出现转圈动画
                    img_jz.setBackground(getResources().getDrawable(R.mipmap.img_play_donghua));
                    img_jz.startAnimation(mFlipAnimation);
                    img_jz.setVisibility(View.VISIBLE);
                    img_play.setVisibility(View.GONE);
                    rel_Play.setClickable(false);
                    rel_Play.setEnabled(false);
                }
            }

            @Override
            public void onSecondProress(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser) {

            }
        });

        // Base context used for the ShareDialogDAO queries in the back handling.
        mContext = this.getBaseContext();

        bottomView3 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.old_player_bofang_list, null);
        //关闭
        bottomView3.findViewById(R.id.tv_guanbi3).setOnClickListener(this);

        bottomView3.findViewById(R.id.lin_px).setOnClickListener(this);

        cataecyclerView = (PullRecyclerView) bottomView3.findViewById(R.id.recyclerView);
        img_px = (ImageView) bottomView3.findViewById(R.id.img_px);
        tv_load = (TextView) bottomView3.findViewById(R.id.tv_load);

        tv_jishu = (TextView) bottomView3.findViewById(R.id.tv_jishu);
        // The catalog list supports pulling down for earlier chapters (onRefresh) and pulling up
        // for later ones (onLoadMore). Both go through loadData and end in getcataDataSuc.
        playerCatalogAdapter = new PlayerCatalogAdapter(this);

        //设置头尾刷新的View
        cataecyclerView.setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                //开启刷新和加载更多
                .setUseLoadMore(true).setUseRefresh(true)
                .setPullLayoutManager(new LinearLayoutManager(this))   //设置LayoutManager
                .setPullListener(this)      //设置刷新监听
                .setPullItemAnimator(null)   //设置列表动画
                .build(playerCatalogAdapter);   //设置适配器


        //vip充值
        bottomView_vip = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.catavip_layout, null);
        tv_title = (TextView) bottomView_vip.findViewById(R.id.tv_title);
        tv_title2 = (TextView) bottomView_vip.findViewById(R.id.tv_title2);
        tv_title3 = (TextView) bottomView_vip.findViewById(R.id.tv_title3);

        bottomView_vip.findViewById(R.id.img_vipback).setOnClickListener(this);
        //立即充值
        bottomView_vip.findViewById(R.id.submitBtn).setOnClickListener(this);

        RecyclerView recyclerView2 = (RecyclerView) bottomView_vip.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView2.setLayoutManager(layoutManager2);
        // A horizontal strip of recharge options. getCZTypeSuc fills it and records the tapped
        // option's price and fee type.
        recyclerView2.addItemDecoration(new HorizontalItemDecoration(13, this));
        rechargeOptionsAdapter = new RechargeOptionsAdapter(this);
        recyclerView2.setAdapter(rechargeOptionsAdapter);

        // Tapping a catalog chapter runs its gates in order: login for locked chapters when logged
        // out (opening login and pausing), whole-book purchase, per-chapter VIP, and only then the
        // mobile-network prompt and goplay.
        playerCatalogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int adapterPosition) {
                // Nothing happens when Sp_Net reports no network, and negative positions from the
                // adapter are ignored.
                if (adapterPosition >= 0 && getSharedPreferences("Sp_Net", Context.MODE_PRIVATE).getBoolean("havenet", true)) {
                    //不是登入状态。点击免费章节不需要登录，如果点击收费章节需要登录
                    if (!PrefUtilsData.getIsLogin() && allChapter_array.get(adapterPosition).getIslock().equals("1")) {
                        startActivity(new Intent(PlayerActivity.this, AccountLoginActivity.class));
                        PlayManager.pause();
                        return;
                    }
                    //bookfeetype为3为全本付费，非VIP需要充值
                    if (allChapter_array != null && allChapter_array.size() > 0) {
                        // bookfeetype "3" with a non-VIP user asks the presenter for recharge
                        // options with "1". Otherwise, isvip "1" with a non-VIP user asks with
                        // "2". getCZTypeSuc then shows the VIP sheet and the chapter is not
                        // played.
                        if (!TextUtils.isEmpty(allChapter_array.get(adapterPosition).getBookfeetype()) && allChapter_array.get(adapterPosition).getBookfeetype().equals("3")) {
                            if (PrefUtilsData.getIsVip().equals("false")) {
                                mPresenter.getyeData("1");
                                return;
                            }
                        } else {
                            //判断isvip 是否为1为true需要开通vip false进入播放
                            if (!TextUtils.isEmpty(allChapter_array.get(adapterPosition).getIsvip()) && allChapter_array.get(adapterPosition).getIsvip().equals("1")) {
                                if (PrefUtilsData.getIsVip().equals("false")) {
                                    mPresenter.getyeData("2");
                                    return;
                                }
                            }
                        }

                    }

                    // When Net_YIDONG is true and the user has not allowed mobile data (Net_Use
                    // false), DialogActivity asks first and its confirm button calls goplay. In
                    // every other case goplay runs at once.
                    SharedPreferences Sp_Net_Use = BaseApplication.getApp().getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE);
                    boolean use_boolean = Sp_Net_Use.getBoolean("Net_Use", true);

                    SharedPreferences Sp_Net_YIDONG = BaseApplication.getApp().getSharedPreferences("Sp_Net_YIDONG", Context.MODE_PRIVATE);
                    boolean net_yidong = Sp_Net_YIDONG.getBoolean("Net_YIDONG", false);
                    //移动网络弹窗提示
                    if (net_yidong) {
                        if (!use_boolean) {
                            DialogActivity.start(PlayerActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (allChapter_array != null && allChapter_array.size() != 0) {
                                        goplay(adapterPosition);
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        } else {
                            //不再弹窗直接播放
                            goplay(adapterPosition);
                        }
                    } else {
                        goplay(adapterPosition);
                    }
                }
            }
        });
        //下载
        playerCatalogAdapter.setOnItemClickListener2(new OnItemClickListener() {
            // Download button on a catalog row. It applies the same login and VIP gates as
            // playing, then remembers the row index and fetches the daily quota; getLoadNumSuc
            // finishes the download.
            @Override
            public void onItemClick(View v, int adapterPosition) {
                if (!PrefUtilsData.getIsLogin()) {
                    DialogUtils.showCatalogDialog(PlayerActivity.this, "请登录后下载",
                            "去登录", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(PlayerActivity.this, AccountLoginActivity.class));
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, true);
                    return;
                }

                //bookfeetype为3为全本付费，非VIP需要充值
                if (allChapter_array != null && allChapter_array.size() > 0) {

                    if (!TextUtils.isEmpty(allChapter_array.get(adapterPosition).getBookfeetype()) && allChapter_array.get(adapterPosition).getBookfeetype().equals("3")) {
                        if (PrefUtilsData.getIsVip().equals("false")) {
                            mPresenter.getyeData("1");
                            return;
                        }
                    } else {
                        //判断isvip 是否为1为true需要开通vip
                        if (!TextUtils.isEmpty(allChapter_array.get(adapterPosition).getIsvip()) && allChapter_array.get(adapterPosition).getIsvip().equals("1")) {
                            if (PrefUtilsData.getIsVip().equals("false")) {
                                mPresenter.getyeData("2");
                                return;
                            }
                        }
                    }
                }


                // getLoadNumSuc indexes allChapter_array with downloadPosition, so the chapter it
                // downloads is whatever sits at this index when the quota reply arrives.
                downloadPosition = adapterPosition;
                type_download = "1";
                mPresenter.getLoadNum();

            }
        });
    }

    /**
     * Plays the catalog chapter at adapterPosition. It first refuses to replay a finished last
     * chapter. With book details loaded, it starts a fresh PlayerActivity and plays from the
     * queue; without them, it stops playback and has PlayManager fetch the chapter by name.
     * Recent-play entries are uploaded along the way.
     */
    private void goplay(int adapterPosition) {

        // The queue's current position is moved to the tapped chapter only to ask
        // currentChapterIsEnd. It is restored to oldIndex on both paths below, so the check does
        // not change what is playing.
        int oldIndex = ChapterQueueManager.getInstance().getCurrentPosition();
        int newIndex = ChapterQueueManager.getInstance().getChapterPosForName(allChapter_array.get(adapterPosition).getChaptername());
        ChapterQueueManager.getInstance().setCurrentPosition(newIndex);
        int chapterQueueSize = ChapterQueueManager.getInstance().getChapterQueueSize();
        // If the tapped chapter is the queue's last and EndChapterPlayStateDao holds isPlayEnd "1"
        // for this book, the tap is refused with a toast. Tapping any other chapter, or having an
        // empty queue, clears that finished marker.
        if (chapterQueueSize > 0 && ChapterQueueManager.getInstance().currentChapterIsEnd()) {
            List<endchapterplaystateBean> endplaystate = EndChapterPlayStateDao.INSTANCE.queryPlayState(PlayerActivity.this, mBookId, "");
            if (endplaystate.size() > 0) {
                if (endplaystate.get(0).getIsPlayEnd().equals("1")) {
                    ToastUtils.popUpToast("已经是最后一章");
                    ChapterQueueManager.getInstance().setCurrentPosition(oldIndex);
                    return;
                }
            }
        } else {
            EndChapterPlayStateDao.INSTANCE.deletePlayEndState(BaseApplication.getApp(), mBookId);
        }
        ChapterQueueManager.getInstance().setCurrentPosition(oldIndex);
        // onItemClick_position and the adapter highlight follow the tapped row even if the play
        // request later fails.
        onItemClick_position = adapterPosition;
        playerCatalogAdapter.changeColor(allChapter_array.get(adapterPosition).getChaptername());

        if (db_readDetailBean != null) {

            PlayManager.setCur_bookpic(db_readDetailBean.getData().getBookdetails().getBookpic());
            PlayManager.setCur_bookname(db_readDetailBean.getData().getBookdetails().getBookname());
            PlayManager.setCur_bookinfo(db_readDetailBean.getData().getBookdetails().getProfile());
            PlayManager.setmBookId(db_readDetailBean.getData().getBookdetails().getBookid());

            // A new PlayerActivity is started with startPlay "is", while this instance goes on
            // running the play logic below.
            Intent intent = new Intent(PlayerActivity.this, PlayerActivity.class);
            intent.putExtra("bookId", mBookId);
            intent.putExtra("startPlay", "is");
            startActivity(intent);
            AppUtils.AddFrequency(mBookId);

            Log.i(TAG, "goplay: " + mBookId + "//////////" + ChapterQueueManager.getInstance().getBookId());
            // When the queue already holds this book, playback goes through the queue. A different
            // chapter is played by its queue index; the same chapter is only restarted when
            // nothing is playing.
            if (mBookId.equals(ChapterQueueManager.getInstance().getBookId())) {
                if (!ChapterQueueManager.getInstance().getCurrentChaptername().equals(allChapter_array.get(adapterPosition).getChaptername())) {
                    int playChapterPos1 = ChapterQueueManager.getInstance().getChapterPosForName(allChapter_array.get(adapterPosition).getChaptername());
                    PlayManager.setIsNoShowMobile("1");
                    PlayManager.playCurrentPos(playChapterPos1);

                    SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sp_name.edit();
                    edit1.putString("mBookId", mBookId);
                    edit1.putString("mChapterPos", String.valueOf(playChapterPos1));
                    edit1.apply();


                    String usertmepname;
                    //登录获取昵称
                    if (!PrefUtilsData.getIsLogin()) {
                        usertmepname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
                    } else {
                        usertmepname = PrefUtilsData.getUser();
                    }

                    // Two recent-play uploads are made here. The first uses the chapter name of
                    // the last row PlayerLastDAO returns overall, with that row's saved position.
                    // The second uses the tapped chapter with this book's saved position. Both
                    // take PlayManager's current chapter number and are skipped without it or
                    // without details.
                    List<PlayLastBean> bookName = PlayerLastDAO.INSTANCE.queryBooksChapter(this);

                    if (bookName != null && bookName.size() > 0) {
                        List<PlayLastBean> bookNameChart = PlayerLastDAO.INSTANCE.queryBooksChapter(this, bookName.get(bookName.size() - 1).getBookid());
                        String curpos = "";
                        if (bookNameChart != null && bookNameChart.size() > 0) {
                            curpos = bookNameChart.get(bookNameChart.size() - 1).getCurpos();
                        }
                        if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                            if (db_readDetailBean != null) {
                                //添加最近播放
                                mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, usertmepname, bookName.get(bookName.size() - 1).getChaptername(), curpos);
                            }
                        }
                    }

                    CatalogBean.DataBean.ChapterArrayBean chapterArrayBean = allChapter_array.get(adapterPosition);
                    List<PlayLastBean> bookNameChart2 = PlayerLastDAO.INSTANCE.queryBooksChapter(this, mBookId);
                    String curpos2 = "";
                    if (bookNameChart2 != null && bookNameChart2.size() > 0) {
                        curpos2 = bookNameChart2.get(bookNameChart2.size() - 1).getCurpos();
                    }
                    if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                        if (db_readDetailBean != null) {
                            //添加最近播放
                            mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, usertmepname, chapterArrayBean.getChaptername(), curpos2);

                        }
                    }

                    // The play state for this book is replaced by a single row holding the tapped
                    // chapter's file path, queue index and name.
                    if (db_readDetailBean == null) return;
                    PlayStateDAO.INSTANCE.deletePlayState(this, mBookId);

                    PlayStateDAO.INSTANCE.insertPlayState(this, mBookId, db_readDetailBean.getData().getBookdetails().getBookname(), chapterArrayBean.getMp3Filepath(), String.valueOf(playChapterPos1), allChapter_array.get(adapterPosition).getChaptername());


                } else {
                    if (!PlayManager.isPlaying()) {
                        int playChapterPos1 = ChapterQueueManager.getInstance().getChapterPosForName(allChapter_array.get(adapterPosition).getChaptername());
                        PlayManager.playCurrentPos(playChapterPos1);

                    }
                }


            } else {

                //登录获取昵称
                String usertempname;
                if (!PrefUtilsData.getIsLogin()) {
                    usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
                } else {
                    usertempname = PrefUtilsData.getUser();
                }
                // With no details yet, current playback is stopped and PlayManager fetches and
                // plays the chapter by name. version_add is called before the fetch, as in the
                // other fetch paths of this class.
                PlayManager.stop();
                PlayManager.setIsNoShowMobile("1");
                PlayManager.version_add();
                PlayManager.getNetworkChapterInfoToPlayFromChapterName(mBookId, "", "", allChapter_array.get(adapterPosition).getChaptername());

                List<PlayLastBean> bookName = PlayerLastDAO.INSTANCE.queryBooksChapter(this);

                if (bookName != null && bookName.size() > 0) {
                    List<PlayLastBean> bookNameChart = PlayerLastDAO.INSTANCE.queryBooksChapter(this, bookName.get(bookName.size() - 1).getBookid());
                    String curpos = "";
                    if (bookNameChart != null && bookNameChart.size() > 0) {
                        curpos = bookNameChart.get(bookNameChart.size() - 1).getCurpos();
                    }
                    // If PlayManager has no chapter number yet, this upload sends "0" instead of
                    // being skipped.
                    if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                        if (db_readDetailBean != null) {
                            //添加最近播放
                            mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), db_readDetailBean.getData().getBookdetails().getBookid(), usertempname, bookName.get(bookName.size() - 1).getChaptername(), curpos);
                        }
                    } else {
                        if (db_readDetailBean != null) {
                            //添加最近播放
                            mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), "0", db_readDetailBean.getData().getBookdetails().getBookid(), usertempname, bookName.get(bookName.size() - 1).getChaptername(), curpos);
                        }
                    }
                }
                CatalogBean.DataBean.ChapterArrayBean chapterArrayBean = allChapter_array.get(adapterPosition);
                if (db_readDetailBean != null) {
                    List<PlayLastBean> bookNameChart2 = PlayerLastDAO.INSTANCE.queryBooksChapter(this, db_readDetailBean.getData().getBookdetails().getBookid());
                    String curpos2 = "";
                    if (bookNameChart2 != null && bookNameChart2.size() > 0) {
                        curpos2 = bookNameChart2.get(bookNameChart2.size() - 1).getCurpos();
                    }
                    if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                        if (db_readDetailBean != null) {
                            //添加最近播放
                            mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), db_readDetailBean.getData().getBookdetails().getBookid(), usertempname, chapterArrayBean.getChaptername(), curpos2);

                        }
                    }
                }
            }
        }
        // sp_name keeps the book id and queue position. onLoadData2Remote and play() read them
        // back when no chapter name is passed. The position is looked up only while the queue
        // holds this book (a new book's chapters arrive later), else 0.
        int playChapterPos1 = mBookId.equals(ChapterQueueManager.getInstance().getBookId())
                ? ChapterQueueManager.getInstance().getChapterPosForName(allChapter_array.get(adapterPosition).getChaptername()) : 0;
        SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit1 = sp_name.edit();
        edit1.putString("mBookId", mBookId);
        edit1.putString("mChapterPos", String.valueOf(Math.max(playChapterPos1, 0)));
        edit1.apply();
    }

    /**
     * Reads the launch extras and decides which book and chapter to show. It creates an anonymous
     * user name if needed, asks for the recent-play record (answered in getLatelyDataSuc) and
     * starts the polling loops through goPlay.
     */
    @Override
    protected void onLoadData2Remote() {
        try {
            // DBController holds the custom download table. A SQLException leaves dbController
            // null and is only printed.
            dbController = DBController.getInstance(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        initInAnim();
        //广告设置
        mPresenter.guanggao();


        // isnoshowmobile falls back to "0" when the extra is missing.
        isnoshowmobile = getIntent().getStringExtra("isnoshowmobile");
        progress = getIntent().getStringExtra("progress");
        if (isnoshowmobile == null) {
            isnoshowmobile = "0";
        }

        // A playchaptername extra means a specific chapter was requested, so the book id comes
        // from the intent. Otherwise the book and position saved under sp_name are used; if none
        // is saved, the intent's bookId at position 0 is used and saved.
        mPlaychaptername = getIntent().getStringExtra("playchaptername");
        if (mPlaychaptername != null) {
            mBookId = getIntent().getStringExtra("bookId");
        } else {
            SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
            mBookId = sp_name.getString("mBookId", "");
            mChapterPos = sp_name.getString("mChapterPos", "");

            if (mBookId.length() <= 0) {
                mBookId = getIntent().getStringExtra("bookId");
                mChapterPos = "0";
                SharedPreferences.Editor edit = sp_name.edit();
                edit.putString("mBookId", mBookId);
                edit.putString("mChapterPos", "0");
                edit.apply();
            }
        }

        isStartPlay = getIntent().getStringExtra("startPlay");

        //登录获取昵称
        if (!PrefUtilsData.getIsLogin()) {
            // Logged-out users get a persistent name: an 11-character RandomUntil value stored
            // under Ls_Name the first time and reused after that. mUserId then comes from
            // Sp_UserName.
            usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
            if (TextUtils.isEmpty(usertempname)) {
                usertempname = RandomUntil.getRandom(11);
                SharedPreferences sp_name = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp_name.edit();
                edit.putString("Ls_Name", usertempname);
                edit.apply();
            }

            mUserId = getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE).getString("UserName", "");

        } else {
            usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
            mUserId = PrefUtilsData.getUser();

        }
        // The response arrives in getLatelyDataSuc, which can replace mBookId and mChapterPos and
        // start playback.
        mPresenter.getLatelyData(usertempname, mUserId);

        downloadManager = DownloadService.getDownloadManager(getApplicationContext());

        // Starts the 100 ms-delayed polling handler and the one-second progress subscription.
        goPlay();

        //获取播放状态
        List<playStateBean> playState = PlayStateDAO.INSTANCE.queryPlayState(PlayerActivity.this, mBookId);
        // A saved play state supplies the chapter position used as the catalog's starting offset.
        // The stored string must parse as an int.
        if (playState.size() > 0) {
            listenpos = Integer.valueOf(playState.get(0).getChapterPos());
            startpos = listenpos;
            lastStartPosition = startpos;
        }
    }

    /**
     * Requests a vertical full-screen video ad and shows it as soon as the SDK reports it cached.
     * The interaction and download listeners only log messages or set flags.
     */
    private void loadExpressAdCp() {
        //创建全屏视频广告
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULLSCREEN_AD_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)//用于标注此次的广告请求用途为预加载还是实时加载
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向：竖屏
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("guanggao", "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e("guanggao", "Callback --> onFullScreenVideoAdLoad");
                // mIsLoaded is false while the ad object exists but its video is not yet cached;
                // onFullScreenVideoCached sets it to true.
                mttFullVideoAd = ad;
                mIsLoaded = false;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("guanggao", "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("guanggao", "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("guanggao", "Callback --> FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("guanggao", "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("guanggao", "Callback --> FullVideoAd skipped");
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // mHasShowDownloadActive records whether a download-active callback has
                        // arrived since the last idle callback.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });


            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e("guanggao", "Callback --> onFullScreenVideoCached");
                mIsLoaded = true;
                // The ad is shown directly from the cached callback, so it appears without any
                // further user action.
                ad.showFullScreenVideoAd(PlayerActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });

    }

    /**
     * Polling handler on the main looper. Each message schedules the next one a second later. It
     * then settles the play button after a render start, or when playback is neither loading nor
     * waiting on a seek.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Rescheduling first keeps the one-second loop running. onDestroy ends it with
            // removeCallbacksAndMessages(null).
            handler.sendEmptyMessageDelayed(0, 1000);

            PlayManager.getCurrentPosition();

            // is_RENDERING_START is set by the RENDERING_START event and consumed here once: the
            // pending seek is dropped and the spinner is replaced by the playing icon.
            if (is_RENDERING_START) {
                is_RENDERING_START = false;
                preSeekProgress = -1;

                img_jz.clearAnimation();
                img_jz.setVisibility(View.GONE);
                img_play.setVisibility(View.VISIBLE);
                mFlipAnimation.cancel();
                img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));
                rel_Play.setClickable(true);
                rel_Play.setEnabled(true);
            }

            // The icons follow playing or paused only when nothing is loading, no loading spinner
            // is showing and no seek is pending. This keeps these ticks from overriding the
            // spinner logic in goPlay.
            if (!PlayManager.getIsLoadIng() && !isShowLoadState && preSeekProgress < 0) {

                img_play.setVisibility(View.VISIBLE);

                if (PlayManager.isPlaying()) {
                    img_jz.clearAnimation();
                    img_jz.setVisibility(View.GONE);
                    img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));
                    rel_Play.setClickable(true);
                    rel_Play.setEnabled(true);

                } else if (PlayManager.isPause()) {
                    img_jz.clearAnimation();
                    img_jz.setVisibility(View.GONE);
                    img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop2));

                    rel_Play.setClickable(true);
                    rel_Play.setEnabled(true);
                }
            }
        }
    };
    /**
     * Set by the RENDERING_START event and cleared by the polling handler.
     */
    private boolean is_RENDERING_START;
    /**
     * True while the loading state is shown. It is set when PlayManager reports loading, and
     * cleared once a tick finds a non-zero seconds part.
     */
    private boolean isShowLoadState;
    private boolean have_Net;


    /**
     * Target of a user drag in milliseconds, or -1 when no seek is pending. Several places reset
     * it to -1 to end the spinner.
     */
    private float preSeekProgress = -1;

    /**
     * Starts the two UI loops and sets the initial button state. The Rx interval reads duration
     * and position every second, saves the last-played row, formats the time labels, moves the
     * seek bar and switches between the loading spinner and the play icon.
     */
    private void goPlay() {

        handler.sendEmptyMessageDelayed(0, 100);

        // observeOn(mainThread) runs the lambda on the UI thread so it can touch views. The
        // Disposable is kept so onDestroy can stop it.
        subscribe = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong) -> {

                    // The raw values go to the meida_ fields before duar and curPos are clamped
                    // below.
                    duar = meida_duar = PlayManager.getDuration();
                    curPos = meida_curPos = PlayManager.getCurrentPosition();
                    Log.i(TAG, "goPlay: " + duar + "*********" + curPos);

                    if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapterName() != null) {
                        currentChaptername = PlayManager.getCurrentChapter().getChapterName();
                    }
                    // bookunb is the current chapter number, or "0" when unknown, and is stored
                    // with the last-played row.
                    if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                        bookunb = PlayManager.getCurrentChapter().getChapter_num();
                    } else {
                        bookunb = "0";
                    }
                    String s = PlayManager.getmBookId();
                    // Once a chapter name is known, the book's last-played row is deleted and
                    // re-inserted every second with the current position. PlayerLastDAO therefore
                    // holds the newest position for the book, and other paths read it as curpos.
                    if (!TextUtils.isEmpty(currentChaptername)) {
                        //用于显示历史记录，无网络情况下的播放状态
                        List<PlayLastBean> playLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(this, s);
                        Log.i(TAG, "addTianjia: " + curPos + "-----" + s + "-------" + playLastBeans.size());
                        PlayerLastDAO.INSTANCE.deleteSelectBooks(this, s);
                        PlayerLastDAO.INSTANCE.insertBookData(this, curPos + "", currentChaptername, s, tv_middle_title.getText().toString(), bookunb);

                    }

                    // Negative values from the player are clamped to 0 so the seek bar and labels
                    // start from zero.
                    if (duar < 0) {
                        duar = 0;
                    }
                    if (curPos < 0) {
                        curPos = 0;
                    }
                    // Splits elapsed time into minutes and seconds. For example, 125000 ms gives
                    // min 2 and sec 5, shown as 02:05.
                    min = curPos / (1000 * 60);
                    sec = (curPos - min * (1000 * 60)) / 1000;
                    if (min < 0) {
                        min = 0;
                    }
                    if (sec < 0) {
                        sec = 0;
                    }

                    // Remaining time uses the same split: 300000 minus 125000 is 175000 ms, shown
                    // as -02:55.
                    last = duar - curPos;
                    i_min = last / (1000 * 60);
                    i_sec = (last - i_min * (1000 * 60)) / 1000;
                    if (i_min < 0) {
                        i_min = 0;
                    }
                    if (i_sec < 0) {
                        i_sec = 0;
                    }

                    Log.d("Observable curPos", String.valueOf(curPos));
                    //实时显示进度
                    progressBar.setProgress(curPos);
                    progressBar.setMax(duar);
                    String minT = String.format("%02d", min);
                    String secT = String.format("%02d", sec);
                    String minT2 = String.format("%02d", i_min);
                    String secT2 = String.format("%02d", i_sec);

                    tv_startTime.setText(minT + ":" + secT);
                    tv_endTime.setText("-" + minT2 + ":" + secT2);

                    // Without a current chapter, the title is updated only when offline, from
                    // PlayManager's stored name or blank. Online, it keeps its last text.
                    if (PlayManager.getCurrentChapter() == null) {
                        SharedPreferences netPreferences = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                        have_Net = netPreferences.getBoolean("havenet", true);
                        if (!have_Net) {
                            if (PlayManager.getCurrentChapterName() != null) {
                                tv_zj.setText(PlayManager.getCurrentChapterName());
                            } else {
                                tv_zj.setText("");
                            }
                        }
                    } else {
                        tv_zj.setText(PlayManager.getCurrentChapter().getChapterName());
                    }

                    Log.i(TAG, "goPlayert: " + tv_zj.getText().toString());
                    // A pending seek ends once playback reaches the target. Dragging to 60000 ms
                    // keeps the spinner until a tick reads a position of 60000 or more.
                    if ((preSeekProgress > 0) && (curPos >= preSeekProgress)) {
                        preSeekProgress = -1;
                        img_jz.clearAnimation();
                        img_jz.setVisibility(View.GONE);
                        img_play.setVisibility(View.VISIBLE);
                        mFlipAnimation.cancel();
                        img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));
                    }

                    //网络缓冲完成
                    if ((sec > 0) && isShowLoadState) {

                        // sec is the seconds part within the minute, so buffering counts as
                        // finished on the first tick whose seconds part is non-zero. A position of
                        // 60500 ms gives sec 0 and waits for a later tick.
                        isShowLoadState = false;
                        PlayManager.setIsLoadIng(false);

                        //暂停动画
                        img_jz.clearAnimation();
                        img_jz.setVisibility(View.GONE);
                        img_play.setVisibility(View.VISIBLE);
                        img_play.clearAnimation();
                        mFlipAnimation.cancel();
                        rel_Play.setClickable(true);
                        rel_Play.setEnabled(true);

                        if (PlayManager.isPlaying()) {
                            img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));

                        } else if (PlayManager.isPause()) {
                            img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop2));
                        }
                    }

                    // Entering the loading state. With ds_time 0 the paused icon and an enabled
                    // button are shown instead of the spinner; a tap then reaches rel_Play, which
                    // opens SPDialog2Activity.
                    if (PlayManager.getIsLoadIng() && !isShowLoadState) {

                        isShowLoadState = true;

                        SharedPreferences durationPreferences = BaseApplication.getApp().getSharedPreferences("Sp_duration", Context.MODE_PRIVATE);
                        String duration = durationPreferences.getString("duration", "0");

                        SharedPreferences dsTimePreferences = BaseApplication.getApp().getSharedPreferences("Sp_ds_time", Context.MODE_PRIVATE);
                        int ds_time = dsTimePreferences.getInt("ds_time", Integer.valueOf(duration));

                        if (ds_time == 0) {
                            rel_Play.setClickable(true);
                            rel_Play.setEnabled(true);
                            img_jz.clearAnimation();
                            img_jz.setVisibility(View.GONE);
                            img_play.setVisibility(View.VISIBLE);
                            img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop2));
                        } else {

                            img_jz.setBackground(getResources().getDrawable(R.mipmap.img_play_donghua));
                            img_jz.startAnimation(mFlipAnimation);
                            img_jz.setVisibility(View.VISIBLE);

                            img_play.setVisibility(View.GONE);
                            rel_Play.setClickable(false);
                            rel_Play.setEnabled(false);
                        }
                    }

                    // The previous button is greyed on each tick while the queue is at its first
                    // chapter.
                    if (ChapterQueueManager.getInstance().currentChapterIsFirst()) {
                        img_left.setImageResource(R.mipmap.img_play_prev2);
                    } else {
                        img_left.setImageResource(R.mipmap.img_play_prev);
                    }

                });
        // Sets the initial state. Loading shows the spinner and disables the button, and playing
        // shows the playing icon. Any other state, such as nothing prepared yet, also shows the
        // spinner until an event or a tick enables the button.
        if (PlayManager.getIsLoadIng()) {
            isShowLoadState = true;

            img_jz.setBackground(getResources().getDrawable(R.mipmap.img_play_donghua));
            img_jz.startAnimation(mFlipAnimation);
            img_jz.setVisibility(View.VISIBLE);
            img_play.setVisibility(View.GONE);

            Log.d("goPlay", "Animation");

            rel_Play.setClickable(false);
            rel_Play.setEnabled(false);

        } else if (PlayManager.isPlaying()) {
            rel_Play.setClickable(true);
            rel_Play.setEnabled(true);

            img_jz.clearAnimation();
            img_jz.setVisibility(View.GONE);
            img_play.setVisibility(View.VISIBLE);
            img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_start2));

        } else {
            img_play.setVisibility(View.GONE);
            img_jz.setBackground(getResources().getDrawable(R.mipmap.img_play_donghua));
            img_jz.startAnimation(mFlipAnimation);
            img_jz.setVisibility(View.VISIBLE);
            rel_Play.setClickable(false);
            rel_Play.setEnabled(false);
        }

    }

    @Override
    protected PlayerPresenter onInitLogicImpl() {
        return new PlayerPresenter();
    }


    /**
     * Publishes the binder through the static MainActivity.mService that other player code checks.
     * It then starts the requested chapter when a playchaptername extra was given.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        MainActivity.mService = IMusicService.Stub.asInterface(service);

        // Takes the intent's bookId extra, replacing whatever onLoadData2Remote or
        // getLatelyDataSuc chose.
        mBookId = getIntent().getStringExtra("bookId");

        if (mPlaychaptername != null) {
            // Playback starts only with a non-empty book id, by having PlayManager fetch the
            // chapter info for that chapter name.
            if (MainActivity.mService != null && mBookId.length() > 0) {

                PlayManager.setIsNoShowMobile("1");
                PlayManager.version_add();
                PlayManager.getNetworkChapterInfoToPlayFromChapterName(mBookId, "", "", mPlaychaptername);
            }
        } else if (isStartPlay != null) {
            if (isStartPlay.equals("startplay")) {

            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the shared binder makes play() rebind, and makes the other mService checks skip
        // service calls.
        MainActivity.mService = null;
    }


    /**
     * initOutAnim runs after super.finish(), pairing with the initInAnim call in
     * onLoadData2Remote.
     */
    @Override
    public void finish() {
        super.finish();
        initOutAnim();
        Log.i(TAG, "finish: xiaohui");

    }

    /**
     * Time of the last accepted debounced click, shared by several buttons.
     */
    private long lastClickTime = 0;

    /**
     * Single dispatcher for the screen's buttons and the sheets' controls, keyed by view id.
     * Several cases return early after the debounce, login, network or VIP checks.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            //返回
            case R.id.iv_left_back:
                //播放超过10集后，记录分享弹窗状态
                if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                    // Once the current chapter number passes 10, one share-prompt record with flag
                    // "1" is stored per book. The chapter number string must parse as an int.
                    if (Integer.valueOf(PlayManager.getCurrentChapter().getChapter_num()) > 10) {
                        //查询是否添加过分享弹窗记录
                        if (db_readDetailBean == null) {
                            finish();
                            Log.i(TAG, "onClick: 返回按钮点击");
                            return;
                        }
                        List<ShreDialogBean> shreDialogBeans = ShareDialogDAO.INSTANCE.queryBooksChapter(mContext, db_readDetailBean.getData().getBookdetails().getBookid());
                        if (shreDialogBeans.size() <= 0) {
                            ShareDialogDAO.INSTANCE.insertBookData(mContext, "1", db_readDetailBean.getData().getBookdetails().getBookid());
                        }
                    }
                }


                if (db_readDetailBean == null) {
                    finish();
                    return;
                }


                // The newest share record decides what happens. Flag "1" opens
                // ShareDiaglogActivity and keeps this screen open, and its share callback writes a
                // "2" record so later exits finish directly. No record, or any other flag,
                // finishes the screen.
                if (db_readDetailBean != null && ShareDialogDAO.INSTANCE.queryBooksChapter(mContext, db_readDetailBean.getData().getBookdetails().getBookid()) != null) {

                    List<ShreDialogBean> shreDialogBeans = ShareDialogDAO.INSTANCE.queryBooksChapter(mContext, db_readDetailBean.getData().getBookdetails().getBookid());
                    if (shreDialogBeans.size() > 0) {
                        if (shreDialogBeans.get(shreDialogBeans.size() - 1).getIsflag().equals("1")) {
                            //分享地址
                            SharedPreferences sharePref = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE);
                            String shareUrl = sharePref.getString("share_url", "");

                            String s = shareUrl + db_readDetailBean.getData().getBookdetails().getBookid();
                            String bookpic = db_readDetailBean.getData().getBookdetails().getBookpic();
                            String profile = db_readDetailBean.getData().getBookdetails().getProfile();
                            String bookname = db_readDetailBean.getData().getBookdetails().getBookname();
                            ShareDiaglogActivity.start(this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShareDialogDAO.INSTANCE.insertBookData(mContext, "2", db_readDetailBean.getData().getBookdetails().getBookid());


                                    Log.i(TAG, "onClick: 分享按钮点击");
                                }
                            }, s, bookpic, profile, bookname, db_readDetailBean.getData().getBookdetails().getBookid());
                        } else {
                            finish();
                            Log.i(TAG, "onClick: 分享按钮点击2");
                        }
                    } else {
                        finish();
                        Log.i(TAG, "onClick: 分享按钮点击3");
                    }
                } else {
                    finish();
                    Log.i(TAG, "onClick: 分享按钮点击4");
                }


                break;
            //分享
            case R.id.iv_right_share: {
                // Share is ignored within 1.5 s of another debounced click and when Sp_Net reports
                // no network. The link is the stored share_url prefix followed by the book id.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                SharedPreferences netPreferences = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                if (netPreferences.getBoolean("havenet", true)) {
                    if (mShareDialog == null) {
                        mShareDialog = new ShareDialog(this);
                    }
                    // The ShareDialog is created before this check, but nothing is shown until the
                    // book details have loaded.
                    if (db_readDetailBean == null)
                        return;

                    SharedPreferences sharePref = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE);
                    String shareUrl = sharePref.getString("share_url", "");
                    mShareDialog.show(shareUrl + db_readDetailBean.getData().getBookdetails().getBookid(),
                            db_readDetailBean.getData().getBookdetails().getBookpic(),
                            db_readDetailBean.getData().getBookdetails().getProfile(),
                            db_readDetailBean.getData().getBookdetails().getBookname());
                    mShareDialog.setCanceledOnTouchOutside(true);
                }
                break;
            }

            case R.id.img_Fast: {//快进15秒
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                SharedPreferences netPreferences = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                have_Net = netPreferences.getBoolean("havenet", true);
                if (have_Net) {
                    // Fast forward moves 15000 ms but not past the end. At 100000 of 110000 ms,
                    // 115000 exceeds the duration, so it seeks to 109999.
                    if (meida_curPos + 15 * 1000 > meida_duar) {
                        PlayManager.seekTo(meida_duar - 1);
                    } else {
                        PlayManager.seekTo(meida_curPos + 15 * 1000);
                    }
                }

                break;
            }
            case R.id.img_Rewind: {//快退15秒

                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                SharedPreferences netPreferences = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                have_Net = netPreferences.getBoolean("havenet", true);
                if (have_Net) {
                    // Rewind moves back 15000 ms, or to 0. At 10000 ms it seeks to 0; at 40000 ms
                    // it seeks to 25000.
                    if (meida_curPos - 15 * 1000 > 0) {
                        PlayManager.seekTo(meida_curPos - 15 * 1000);
                    } else {
                        PlayManager.seekTo(0);
                    }

                }


                break;
            }
            //收藏
            case R.id.img_sc: {
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                SharedPreferences netPreferences = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                have_Net = netPreferences.getBoolean("havenet", true);
                if (have_Net) {
                    // Collecting needs login. Logged-out users get the login screen through
                    // request code 7, and nothing is toggled.
                    if (!PrefUtilsData.getIsLogin()) {
                        Intent intent = new Intent(this, AccountLoginActivity.class);
                        startActivityForResult(intent, 7);
                        return;
                    }

                    // flag changes only when the server confirms, in getAddSuc and getCancleSuc, and
                    // getDataSuc resets it from the server.
                    if (flag) {
                        mPresenter.cancelCollection(PrefUtilsData.getUser(), mBookId);
                    } else {
                        mPresenter.addCollection(PrefUtilsData.getUser(), mBookId);
                    }

                }

                break;
            }
            //定时选择框
            case R.id.lin_ds:
                // Type 0 selects the timer layout. The returned dialog is kept so the close button
                // and onItemClick can dismiss it.
                bottomDialog2 = DialogUtils.showExpertInterrogationDialog(this, 0, bottomDialog2, bottomView2);
                break;
            //倍速选择框
            case R.id.lin_bs:
                bottomDialog = DialogUtils.showSDialog(this, bottomDialog, bottomView);
                break;
            //播放列表
            case R.id.lin_lb:
                // Chapter numbers count from 1 while offsets count from 0, so while chapter 25
                // plays the sheet asks for 20 chapters from offset 24. With no chapter number it
                // starts at 0, and refresh -1 makes the response replace the list.
                if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                    startpos = Integer.valueOf(PlayManager.getCurrentChapter().getChapter_num()) - 1;
                } else {
                    startpos = 0;
                }

                refresh = -1;
                lastStartPosition = startpos;
                endpos = 20;
                loadData(0);

                break;
            //关闭
            case R.id.tv_guanbi2:
                bottomDialog2.dismiss();
                break;
            case R.id.tv_guanbi3:
                bottomDialog3.dismiss();
                break;
            case R.id.tv_guanbi:
                bottomDialog.dismiss();
                break;
            //播放
            case R.id.rel_Play: {
                SharedPreferences netPreferences = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                have_Net = netPreferences.getBoolean("havenet", true);

                //不是登入状态。点击免费章节不需要登录，如果点击收费章节需要登录
                if (!PrefUtilsData.getIsLogin()) {
                    // Logged out and not playing: a missing current chapter does nothing, and a
                    // locked one opens login and pauses.
                    if (!PlayManager.isPlaying()) {
                        if (PlayManager.getCurrentChapter() != null) {
                            if (PlayManager.getCurrentChapter().getIslock().equals("1")) {
                                startActivity(new Intent(PlayerActivity.this, AccountLoginActivity.class));
                                PlayManager.pause();
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }

                // Pausing stops AppUtils' timer, pauses playback and uploads a recent-play entry
                // with the newest saved position from PlayerLastDAO.
                if (PlayManager.isPlaying()) {
                    Log.e("playstate", "======shijian=====1");

                    SharedPreferences durationPreferences = BaseApplication.getApp().getSharedPreferences("Sp_duration", Context.MODE_PRIVATE);
                    String duration = durationPreferences.getString("duration", "0");

                    SharedPreferences dsTimePreferences = BaseApplication.getApp().getSharedPreferences("Sp_ds_time", Context.MODE_PRIVATE);
                    remainTime1 = dsTimePreferences.getInt("ds_time", Integer.valueOf(duration));

                    AppUtils.TimerStop();
                    //暂停播放
                    PlayManager.pause();
                    //并且添加同步最近记录
                    List<PlayLastBean> playLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(PlayerActivity.this, mBookId);
                    if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                        if (playLastBeans != null && playLastBeans.size() > 0) {
                            if (db_readDetailBean != null) {
                                //暂停的时添加最近播放
                                String chaptername = PlayManager.getCurrentChapter().getChapterName();
                                mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, usertempname, chaptername, playLastBeans.get(playLastBeans.size() - 1).getCurpos());
                            }
                        }
                    }
                } else if (PlayManager.isPause()) {
                    Log.e("playstate", "======shijian=====2");

                    SharedPreferences durationPreferences = BaseApplication.getApp().getSharedPreferences("Sp_duration", Context.MODE_PRIVATE);
                    String duration = durationPreferences.getString("duration", "0");

                    SharedPreferences dsTimePreferences = BaseApplication.getApp().getSharedPreferences("Sp_ds_time", Context.MODE_PRIVATE);
                    int ds_time = dsTimePreferences.getInt("ds_time", Integer.valueOf(duration));

                    // ds_time 0 blocks resuming and opens SPDialog2Activity instead.
                    if (ds_time == 0) {
                        SPDialog2Activity.start(this);
                        return;
                    } else {
                        remainTime1 = ds_time;
                    }
                    // Resuming sets remainTime1 from ds_time and passes the book id and the
                    // chapter title shown on screen to AppUtils.getCanJS, then resumes.
                    String s = tv_zj.getText().toString();
                    AppUtils.getCanJS(mBookId, s);
                    //继续播放
                    PlayManager.playPause();
                } else {
                    // Neither playing nor paused: the same ds_time gate applies, then play()
                    // handles loading, login and the mobile-network prompt.
                    Log.e("playstate", "======shijian=====3");

                    SharedPreferences durationPreferences = BaseApplication.getApp().getSharedPreferences("Sp_duration", Context.MODE_PRIVATE);
                    String duration = durationPreferences.getString("duration", "0");

                    SharedPreferences dsTimePreferences = BaseApplication.getApp().getSharedPreferences("Sp_ds_time", Context.MODE_PRIVATE);
                    int ds_time = dsTimePreferences.getInt("ds_time", Integer.valueOf(duration));
                    if (ds_time == 0) {
                        SPDialog2Activity.start(this);
                        return;
                    } else {
                        remainTime1 = ds_time;
                    }
                    String s = tv_zj.getText().toString();
                    AppUtils.getCanJS(mBookId, s);

                    play();
                }

                break;
            }
            case R.id.submitBtn://充值弹窗
                // Recharge needs a selected price. The chosen payment button asks the presenter
                // for a WeiXinPay or AliPay order with the current money and type, and the VIP
                // sheet closes.
                if (TextUtils.isEmpty(money)) return;
                MemberPaymentDialogActivity.start(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微信
                        mPresenter.getWxData(money, type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //支付宝
                        mPresenter.getZFBCode(money, type);
                    }
                }, money);
                bottomDialog_Vip.dismiss();
                break;
            case R.id.img_vipback:
                bottomDialog_Vip.dismiss();
                break;
            //头像跳转到详情
            case R.id.img_head:
                ReadDetailsActivity.jumpTo(this, mBookId, "0");
                break;
            //上一集
            case R.id.img_Left: {
                //防止快速点击
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                SharedPreferences durationPreferences = BaseApplication.getApp().getSharedPreferences("Sp_duration", Context.MODE_PRIVATE);
                String duration = durationPreferences.getString("duration", "0");

                SharedPreferences dsTimePreferences = BaseApplication.getApp().getSharedPreferences("Sp_ds_time", Context.MODE_PRIVATE);
                dsTimePreferences.getInt("ds_time", Integer.valueOf(duration));
                // At the first chapter there is nothing to go back to: the toast is shown and no
                // state is saved.
                if (ChapterQueueManager.getInstance().currentChapterIsFirst()) {
                    Toast.makeText(PlayerActivity.this, "已经是第一集了", Toast.LENGTH_SHORT).show();
                    return;
                }

                SharedPreferences netPreferences = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                have_Net = netPreferences.getBoolean("havenet", true);

                if (have_Net) {
                    //不是登入状态。点击免费章节不需要登录，如果点击收费章节需要登录
                    if (!PrefUtilsData.getIsLogin()) {
                        // Logged-out users may move only to a previous chapter that exists and is
                        // not locked. A locked one opens login and pauses.
                        if (PlayManager.getCurrentPrevChapter() != null) {
                            if (PlayManager.getCurrentPrevChapter().getIslock().equals("1")) {
                                startActivity(new Intent(PlayerActivity.this, AccountLoginActivity.class));
                                PlayManager.pause();
                                return;
                            }
                        } else {
                            return;
                        }
                    }

                    // After prev(), the new chapter's recent-play entry, play-state row and
                    // sp_name position are saved, so reopening the screen resumes there.
                    PlayManager.prev();
                    //记录当前播放位置
                    int currentPlayPosInDbPos = ChapterQueueManager.getInstance().getCurrentPlayPosInDbPos();
                    if (TextUtils.isEmpty(PrefUtilsData.getUser())) {
                        String usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
                        mUserId = usertempname;
                    } else {
                        mUserId = PrefUtilsData.getUser();
                    }

                    List<PlayLastBean> playLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(PlayerActivity.this, mBookId);
                    if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                        if (playLastBeans != null && playLastBeans.size() > 0) {
                            if (db_readDetailBean != null) {
                                mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, mUserId, PlayManager.getCurrentChapter().getChapterName(), playLastBeans.get(playLastBeans.size() - 1).getCurpos());
                            }
                        }
                    }
                    if (PlayManager.getCurrentChapter() != null) {
                        PlayStateDAO.INSTANCE.deletePlayState(this, mBookId);
                        PlayStateDAO.INSTANCE.insertPlayState(this, mBookId, "", PlayManager.getCurrentChapter().getChapterFilePath(), String.valueOf(currentPlayPosInDbPos), PlayManager.getCurrentChapter().getChapterName());
                    }

                    int playChapterPos1 = ChapterQueueManager.getInstance().getCurrentPosition();
                    SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sp_name.edit();
                    edit1.putString("mBookId", mBookId);
                    edit1.putString("mChapterPos", String.valueOf(playChapterPos1));
                    edit1.apply();

                }

                // The buttons are redrawn from the queue's new position. Unless the first chapter
                // was reached, the spinner shows and the play button stays disabled until the
                // chapter loads.
                if (ChapterQueueManager.getInstance().currentChapterIsEnd()) {
                    img_right.setImageResource(R.mipmap.img_play_next2);
                } else {
                    img_right.setImageResource(R.mipmap.img_play_next);
                }
                if (ChapterQueueManager.getInstance().currentChapterIsFirst()) {
                    img_left.setImageResource(R.mipmap.img_play_prev2);
                    rel_Play.setClickable(true);
                    rel_Play.setEnabled(true);
                } else {
                    img_left.setImageResource(R.mipmap.img_play_prev);
                    img_jz.setBackground(getResources().getDrawable(R.mipmap.img_play_donghua));
                    img_jz.startAnimation(mFlipAnimation);
                    img_jz.setVisibility(View.VISIBLE);
                    img_play.setVisibility(View.GONE);
                    rel_Play.setClickable(false);
                    rel_Play.setEnabled(false);
                }

                break;
            }
            //下一集
            case R.id.img_Right: {
                //防止快速点击
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                SharedPreferences durationPreferences = BaseApplication.getApp().getSharedPreferences("Sp_duration", Context.MODE_PRIVATE);
                String duration2 = durationPreferences.getString("duration", "0");

                SharedPreferences dsTimePreferences = BaseApplication.getApp().getSharedPreferences("Sp_ds_time", Context.MODE_PRIVATE);
                dsTimePreferences.getInt("ds_time", Integer.valueOf(duration2));
                // At the last chapter, both a ToastUtils toast and a platform Toast are shown and
                // nothing changes.
                if (ChapterQueueManager.getInstance().currentChapterIsEnd()) {
                    ToastUtils.popUpToast("已经是最后一集了");
                    Toast.makeText(PlayerActivity.this, "已经是最后一集了", Toast.LENGTH_SHORT).show();
                    return;
                }

                Log.i(TAG, "onClick: aaaaaaaaaa");
                SharedPreferences netPreferences = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                have_Net = netPreferences.getBoolean("havenet", true);

                if (have_Net) {

                    //不是登入状态。点击免费章节不需要登录，如果点击收费章节需要登录
                    if (!PrefUtilsData.getIsLogin()) {
                        if (PlayManager.getCurrentNextChapter() != null) {
                            if (PlayManager.getCurrentNextChapter().getIslock().equals("1")) {
                                startActivity(new Intent(PlayerActivity.this, AccountLoginActivity.class));
                                PlayManager.pause();
                                return;
                            }
                        } else {
                            return;
                        }
                    }

                    // A false return from next() shows the last-chapter toast, but the position
                    // saving below still runs.
                    if (!PlayManager.next()) {
                        ToastUtils.popUpToast("已经是最后一章");
                    }

                    //记录当前播放位置
                    int currentPlayPosInDbPos = ChapterQueueManager.getInstance().getCurrentPlayPosInDbPos();
                    String usertempname;
                    if (TextUtils.isEmpty(PrefUtilsData.getUser())) {
                        usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
                    } else {
                        usertempname = PrefUtilsData.getUser();
                    }
                    List<PlayLastBean> playLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(PlayerActivity.this, mBookId);
                    if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                        if (playLastBeans != null && playLastBeans.size() > 0) {
                            if (db_readDetailBean != null) {
                                mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, usertempname, PlayManager.getCurrentChapter().getChapterName(), playLastBeans.get(playLastBeans.size() - 1).getCurpos());
                            }
                        }
                    }
                    if (PlayManager.getCurrentChapter() != null) {

                        PlayStateDAO.INSTANCE.deletePlayState(this, mBookId);
                        // Unlike the previous-chapter path, this play-state row stores an empty
                        // file path.
                        PlayStateDAO.INSTANCE.insertPlayState(this, mBookId, "", "", String.valueOf(currentPlayPosInDbPos), PlayManager.getCurrentChapter().getChapterName());
                    }
                    int playChapterPos1 = ChapterQueueManager.getInstance().getCurrentPosition();
                    SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sp_name.edit();
                    edit1.putString("mBookId", mBookId);
                    edit1.putString("mChapterPos", String.valueOf(playChapterPos1));
                    edit1.apply();

                }
                if (ChapterQueueManager.getInstance().currentChapterIsFirst()) {
                    img_left.setImageResource(R.mipmap.img_play_prev2);
                } else {
                    img_left.setImageResource(R.mipmap.img_play_prev);
                }
                // Reaching the last chapter leaves the play button enabled; otherwise the spinner
                // runs until the next chapter loads.
                if (ChapterQueueManager.getInstance().currentChapterIsEnd()) {
                    img_right.setImageResource(R.mipmap.img_play_next2);
                    rel_Play.setClickable(true);
                    rel_Play.setEnabled(true);
                } else {
                    img_right.setImageResource(R.mipmap.img_play_next);
                    img_jz.setBackground(getResources().getDrawable(R.mipmap.img_play_donghua));
                    img_jz.startAnimation(mFlipAnimation);
                    img_jz.setVisibility(View.VISIBLE);
                    img_play.setVisibility(View.GONE);
                    rel_Play.setClickable(false);
                    rel_Play.setEnabled(false);
                }


                break;
            }
            case R.id.lin_xz:
                //下载需要登录
                if (!PrefUtilsData.getIsLogin()) {
                    DialogUtils.showCatalogDialog(this, "请登录后下载",
                            "去登录", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(PlayerActivity.this, AccountLoginActivity.class));
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, true);
                    return;

                }

                // Batch download reads the book details. A whole-book fee type "3" with a non-VIP
                // user asks for recharge options instead of checking the quota.
                if (!TextUtils.isEmpty(db_readDetailBean.getData().getBookdetails().getBookfeetype()) && db_readDetailBean.getData().getBookdetails().getBookfeetype().equals("3")) {
                    if (PrefUtilsData.getIsVip().equals("false")) {
                        mPresenter.getyeData("1");
                        return;

                    }
                }

                type_download = "2";
                mPresenter.getLoadNum();
                break;
            case R.id.lin_ydqw: {

                // Opens the text reader with the book details and closes the player, pausing
                // playback first if it is running.
                Intent intent = new Intent(PlayerActivity.this, ReadActivity.class);
                intent.putExtra("bookBean", db_readDetailBean.getData().getBookdetails());
                intent.putExtra("from", "player");
                startActivity(intent);
                if (PlayManager.isPlaying()) {
                    PlayManager.pause();
                    finish();
                } else {
                    finish();
                }
                break;
            }

            //排序
            case R.id.lin_px:
                // Each sort tap resets paging to the first 20 chapters, flips asc between "1" and
                // "0", and relabels the button. refresh -1 makes the response replace the list.
                if (iszx) {
                    have_data = true;
                    isLoadResh = true;
                    refresh = -1;
                    startpos = 0;
                    lastStartPosition = startpos;
                    endpos = 20;
                    asc = "1";
                    iszx = false;
                    loadData(0);
                    tv_load.setText("正序");
                    img_px.setBackground(getResources().getDrawable(R.mipmap.img_zx));
                } else {
                    have_data = true;
                    isLoadResh = true;
                    refresh = -1;
                    startpos = 0;
                    lastStartPosition = startpos;
                    endpos = 20;
                    asc = "0";
                    iszx = true;
                    loadData(0);
                    tv_load.setText("倒序");
                    img_px.setBackground(getResources().getDrawable(R.mipmap.img_daoxu));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fee type and price title of the chosen recharge option. getCZTypeSuc sets money to the first
     * option, both are updated on a tap, and every payment request sends them.
     */
    private String type = "1";
    private String money;

    /**
     * Stores the book details statically and caches the cover and name in SharedPreferences for
     * onResume's quick redraw. It then sets the collection icon and publishes the book's cover,
     * name, profile and id to PlayManager.
     */
    @Override
    public void getDataSuc(ReadDetailBean data) {
        db_readDetailBean = data;

        tv_middle_title.setText(data.getData().getBookdetails().getBookname());
        SharedPreferences sp_bookpic = getSharedPreferences("bookpic", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit_1 = sp_bookpic.edit();
        edit_1.putString("mbookpic", data.getData().getBookdetails().getBookpic());
        edit_1.apply();
        SharedPreferences sp_bookname = getSharedPreferences("bookname", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit_2 = sp_bookname.edit();
        edit_2.putString("mbookname", data.getData().getBookdetails().getBookname());
        edit_2.apply();
        Glide.with(this).load(data.getData().getBookdetails().getBookpic()).into(img_head);
        // The server's collection state replaces any earlier local value.
        flag = data.getData().getBookdetails().isCollection();
        if (data.getData().getBookdetails().isCollection()) {
            img_sc.setBackground(getResources().getDrawable(R.mipmap.img_play_ysc));
        } else {
            img_sc.setBackground(getResources().getDrawable(R.mipmap.img_play_sc));
        }

        PlayManager.setCur_bookpic(data.getData().getBookdetails().getBookpic());
        PlayManager.setCur_bookname(data.getData().getBookdetails().getBookname());
        PlayManager.setCur_bookinfo(data.getData().getBookdetails().getProfile());
        PlayManager.setmBookId(data.getData().getBookdetails().getBookid());
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_player2;
    }

    /**
     * flag changes only here and in getCancleSuc, after the presenter reports success.
     */
    @Override
    public void getAddSuc() {
        flag = true;
        img_sc.setBackground(getResources().getDrawable(R.mipmap.img_play_ysc));
        ToastUtils.popUpToast("收藏成功");
    }

    @Override
    public void getCancleSuc() {
        flag = false;
        img_sc.setBackground(getResources().getDrawable(R.mipmap.img_play_sc));
        ToastUtils.popUpToast("取消收藏成功");
    }


    /**
     * Answer to getLatelyData; it acts only when startPlay is "startplay". If playback is already
     * running, it uploads a recent-play entry and stops. Otherwise it picks the book and chapter
     * from the first server record or from sp_name, saves them, and then either requests the
     * chapter list or resumes a paused player.
     */
    @Override
    public void getLatelyDataSuc(LatelyBean data) {
        if (isStartPlay != null) {
            if (isStartPlay.equals("startplay")) {
                if (PlayManager.isPlaying() && PlayManager.getCurrentChapter() != null) {
                    String usertempname;
                    if (!PrefUtilsData.getIsLogin()) {
                        usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
                    } else {
                        usertempname = PrefUtilsData.getUser();
                    }

                    List<PlayLastBean> playLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(PlayerActivity.this, mBookId);
                    if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                        if (playLastBeans != null && playLastBeans.size() > 0) {
                            if (db_readDetailBean != null) {
                                //添加最近播放
                                String chaptername = PlayManager.getCurrentChapter().getChapterName();
                                mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, usertempname, chaptername, playLastBeans.get(playLastBeans.size() - 1).getCurpos());
                            }
                        }
                    }
                    if (PlayManager.isPause()) {
                        PlayManager.playPause();
                    }
                    return;
                } else {

                    // The first bookinfoarray record wins when both its id and chapterpos are
                    // non-empty. Otherwise sp_name supplies them, with "200026" and "0" as
                    // defaults.
                    if (data != null && data.getData().getBookinfoarray().size() > 0) {
                        LatelyBean.DataBean.BookinfoarrayBean bookinfoarrayBean = data.getData().getBookinfoarray().get(0);
                        String id = bookinfoarrayBean.getId();
                        String chapterpos = bookinfoarrayBean.getChapterpos();
                        if (id.length() > 0 && chapterpos.length() > 0) {
                            mBookId = id;
                            mChapterPos = chapterpos;
                            Log.d("有最近记录mChapterPos：", chapterpos);
                        } else {
                            SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                            mBookId = sp_name.getString("mBookId", "200026");
                            mChapterPos = sp_name.getString("mChapterPos", "0");
                            Log.d("0没有最近记录mChapterPos：", mChapterPos);
                        }
                    } else {
                        SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                        mBookId = sp_name.getString("mBookId", "200026");
                        mChapterPos = sp_name.getString("mChapterPos", "0");
                        Log.d("1没有最近记录mChapterPos：", mChapterPos);

                    }

                    // The choice is written back so play() and later launches read the same pair.
                    SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sp_name.edit();
                    edit1.putString("mBookId", mBookId);
                    edit1.putString("mChapterPos", mChapterPos);
                    edit1.apply();
                }
            }
        }


        if (isStartPlay != null) {
            if (isStartPlay.equals("startplay")) {

                if (MainActivity.mService != null) {
                    // An unprepared player fetches the first 20 chapters of the book, takes
                    // mChapterPos as the queue's start position and arms isContentSucess_Play, so
                    // the following json_ok event plays that chapter in json_ok_play.
                    if (!PlayManager.isPrepared()) {
                        if (mBookId.length() > 0) {
                            PlayManager.version_add();
                            PlayManager.getNetworkChapterInfo0(mBookId, "", "20");
                            ChapterQueueManager.getInstance().setDbStartPos(Integer.valueOf(mChapterPos));

                            String usertempname;
                            if (!PrefUtilsData.getIsLogin()) {
                                usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
                            } else {
                                usertempname = PrefUtilsData.getUser();
                            }

                            List<PlayLastBean> playLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(PlayerActivity.this, mBookId);
                            if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                                if (playLastBeans != null && playLastBeans.size() > 0) {
                                    if (db_readDetailBean != null) {
                                        //添加最近播放
                                        String chaptername = PlayManager.getCurrentChapter().getChapterName();
                                        mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, usertempname, chaptername, playLastBeans.get(playLastBeans.size() - 1).getCurpos());
                                    }
                                }
                            }
                            isContentSucess_Play = true;

                        }

                    } else {
                        // A prepared but paused player is resumed, behind the mobile-network
                        // dialog when Net_YIDONG is true and Net_Use is false.
                        if (PlayManager.isPause()) {

                            SharedPreferences netUsePreferences = BaseApplication.getApp().getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE);
                            boolean use_boolean = netUsePreferences.getBoolean("Net_Use", true);

                            SharedPreferences Sp_Net_YIDONG = BaseApplication.getApp().getSharedPreferences("Sp_Net_YIDONG", Context.MODE_PRIVATE);
                            boolean net_yidong = Sp_Net_YIDONG.getBoolean("Net_YIDONG", false);
                            //移动网络弹窗提示
                            if (net_yidong) {
                                if (!use_boolean) {
                                    DialogActivity.start(PlayerActivity.this, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PlayManager.playPause();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                } else {
                                    //不再弹窗直接播放
                                    PlayManager.playPause();
                                }
                            } else {
                                PlayManager.playPause();
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * zuoapp "true" enables ads. A full-screen video is loaded unless AppUtils reports one
     * excluded channel code, and the banner container is shown. bannerid "0" then triggers SDK
     * init and a banner load with the id saved under GUANGGAO. Any other zuoapp hides the
     * container.
     */
    @Override
    public void guanggaoSuc(String zuoapp, String bannerid) {
        if (zuoapp.equals("true")) {

            //播放器广告
            //开关判断允许加载广告，判断渠道码是否是oppo，若是禁止加载
            if (!AppUtils.getChannelCode(PlayerActivity.this).equals("oppo")) {
                loadExpressAdCp();
            }

            mExpressContainer.setVisibility(View.VISIBLE);

            if (bannerid.equals("0")) {
                //初始化ad配置
                TTAdManagerHolder.init(this);
                //初始化TTAdNative
                mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
                TTAdManagerHolder.get().getSDKVersion();

                SharedPreferences sp_bookname = getSharedPreferences("GUANGGAO", Context.MODE_PRIVATE);
                String adBannerId = sp_bookname.getString("BannerId", "");
                //加载Banner广告
                loadExpressAd(adBannerId);
            }


        } else {
            mExpressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Chapters currently in the catalog sheet, in display order. The rows in PlayerCatalogAdapter
     * and every adapterPosition used by the listeners index into this list.
     */
    private List<CatalogBean.DataBean.ChapterArrayBean> allChapter_array = new ArrayList<>();
    /**
     * Time just before the banner's render() call, used to log how long rendering took.
     */
    private long startTime = 0;


    /**
     * Merges a catalog page according to refresh and shows the catalog sheet. It highlights the
     * playing chapter, marks downloaded rows and publishes the book to PlayManager again.
     */
    @Override
    public void getcataDataSuc(List<CatalogBean.DataBean.ChapterArrayBean> chapter_array, String total) {
        bottomDialog3 = DialogUtils.showExpertInterrogationDialog(this, 1, bottomDialog3, bottomView3);

        // refresh -1 replaces the list, 0 prepends a page loaded by pulling down, and anything
        // else appends a load-more page.
        if (refresh == -1) {
            allChapter_array.clear();
            allChapter_array.addAll(0, chapter_array);
        } else if (refresh == 0) {
            allChapter_array.addAll(0, chapter_array);
        } else {
            allChapter_array.addAll(chapter_array);
        }

        tv_jishu.setText("播放列表  (" + total + ")");
        playerCatalogAdapter.setData(allChapter_array);
        // The first row is highlighted first; the saved play state's chapter name then takes over
        // when one exists.
        playerCatalogAdapter.changeColor(allChapter_array.get(0).getChaptername());


        //更新播放界面的播放章节颜色
        if (db_readDetailBean == null) return;
        // Without book details the method returns before this point, so the load-complete call,
        // scroll, download marks and PlayManager updates below are skipped.
        List<playStateBean> playState = PlayStateDAO.INSTANCE.queryPlayState(PlayerActivity.this, db_readDetailBean.getData().getBookdetails().getBookid());
        if (playState.size() > 0) {
            playerCatalogAdapter.changeColor(playState.get(0).getSelectcharname());
        }


        cataecyclerView.onComplete(true);

        // Only a full reload scrolls to the top. refresh then becomes -2, which later responses
        // treat as append.
        if (refresh == -1) {
            refresh = -2;
            isLoadResh = true;
            cataecyclerView.scrollToPosition(0);
        }

        //遍历已经下载状态
        List<DownloadInfo> downloadInfos = downloadManager.findAllDownloaded();

        // Each row is checked against every finished download. The download's name comes from
        // DBController by URI; a match marks the row "5" and stops, and a miss marks it "0". For
        // example, 20 rows and 5 downloads mean up to 100 lookups.
        for (int i = 0; i < allChapter_array.size(); i++) {

            if (downloadInfos != null && downloadInfos.size() > 0) {
                for (int j = 0; j < downloadInfos.size(); j++) {
                    try {
                        // When the lookup returns null, name keeps its previous value, so the
                        // comparison uses the last name found.
                        MyBusinessInfLocal businessInfo = DBController.getInstance(PlayerActivity.this).findMyDownloadInfoById(downloadInfos.get(j).getUri());
                        if (businessInfo != null) {
                            name = businessInfo.getName();
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    if (allChapter_array.get(i).getChaptername().equals(name)) {
                        playerCatalogAdapter.changeState("5", i);
                        break;
                    } else {
                        playerCatalogAdapter.changeState("0", i);
                    }
                }
            }
        }

        //播放目录列表，更新到最近播放的书籍id
        if (db_readDetailBean != null){
            PlayManager.setCur_bookpic(db_readDetailBean.getData().getBookdetails().getBookpic());
            PlayManager.setCur_bookname(db_readDetailBean.getData().getBookdetails().getBookname());
            PlayManager.setCur_bookinfo(db_readDetailBean.getData().getBookdetails().getProfile());
            PlayManager.setmBookId(db_readDetailBean.getData().getBookdetails().getBookid());
        }
    }


    /**
     * A failed pull-down just ends the refresh. A failed first load or load-more ends with the
     * no-data footer and clears isLoadResh, so onLoadMore stops requesting.
     */
    @Override
    public void getDataErr() {
        if (refresh == 0) {
            cataecyclerView.onComplete(true);
        } else {
            have_data = true;
            isLoadResh = false;
            cataecyclerView.onCompleteNodata(true);
        }
    }

    /**
     * Both cases end the pull with onComplete(false).
     */
    @Override
    public void noNet() {
        if (refresh == 0) {
            cataecyclerView.onComplete(false);
        } else {
            have_data = true;
            cataecyclerView.onComplete(false);
        }
    }

    /**
     * Handles the daily download quota for either one chapter (type_download "1") or the batch
     * screen ("2"). Depending on the counts, it starts the download, shows a limit dialog with or
     * without a share-to-group option, or opens the batch screen.
     */
    @Override
    public void getLoadNumSuc(DownLoadNumBean downLoadNumBean) {

        // The share count is cached in Sp_sharenum on every response.
        SharedPreferences sharenum = getSharedPreferences("Sp_sharenum", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit2 = sharenum.edit();
        edit2.putString("sharenum", downLoadNumBean.getSharenum());
        edit2.apply();

        if (type_download.equals("1")) {
            //还有剩余下载次数
            if (!TextUtils.isEmpty(downLoadNumBean.getSurplusnum()) && !downLoadNumBean.getSurplusnum().equals("0")) {


                // The outer check already excludes an empty or "0" value, so surplusnum below 1
                // only happens for other spellings such as a negative number; the limit dialogs
                // are shown then.
                int surplusnum = 0;
                if (TextUtils.isEmpty(downLoadNumBean.getSurplusnum())) {
                    surplusnum = 0;
                } else {
                    surplusnum = Integer.valueOf(downLoadNumBean.getSurplusnum());
                }

                if (1 > surplusnum) {

                    // When today's share count equals the daily maximum, the dialog offers no
                    // sharing. Otherwise it offers ShareDialog2 with the book's link.
                    if (!TextUtils.isEmpty(downLoadNumBean.getSharenum()) && downLoadNumBean.getSharenum().equals(downLoadNumBean.getOnedaymaxsharenum())) {
                        DialogUtils.showVersDialog(this, "当前所选章节已超出今日可下载(" + surplusnum + "集)请重新选择", "重新选择", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹窗提示--取消
                            }
                        }, true);

                    } else {
                        //弹窗提示--上限章节
                        DialogUtils.showCatalogDialog_play(this, "当前所选章节已超出今日上限(集)",
                                "请重新选择或分享到群增加下载机会", "确定", "分享到群", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //弹窗提示--分享群
                                        if (mShareDialog2 == null) {
                                            mShareDialog2 = new ShareDialog2(PlayerActivity.this);
                                        }
                                        SharedPreferences sharePref = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE);
                                        String shareUrl = sharePref.getString("share_url", "");
                                        if (db_readDetailBean != null) {
                                            mShareDialog2.show(shareUrl + db_readDetailBean.getData().getBookdetails().getBookid(),
                                                    db_readDetailBean.getData().getBookdetails().getBookpic(),
                                                    db_readDetailBean.getData().getBookdetails().getProfile(),
                                                    db_readDetailBean.getData().getBookdetails().getBookname());
                                            mShareDialog2.setCanceledOnTouchOutside(true);
                                        }
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //弹窗提示--取消
                                    }
                                }, true);
                    }
                } else {
                    //正常下载，移动网络时弹窗提示
                    boolean havenet_download = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE).getBoolean("havenet", true);
                    // Downloading needs a network. On mobile data (net_type 1) without Net_Use2
                    // permission, a dialog asks before startD; otherwise startD runs at once with
                    // the remembered downloadPosition.
                    if (havenet_download) {
                        boolean net_use_move = getSharedPreferences("Sp_Net_Use2", Context.MODE_PRIVATE).getBoolean("Net_Use2", true);
                        if (net_type == 1) {
                            if (net_use_move == false) {
                                //移动网络提示
                                DialogUtils.showCatalogDialog(this, "正在使用移动网络，下载会消耗流量",
                                        "继续下载", "取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startD(allChapter_array.get(downloadPosition));
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }, true);
                            } else {
                                //不再提示，继续下载
                                startD(allChapter_array.get(downloadPosition));
                            }
                        } else {
                            //正常下载
                            startD(allChapter_array.get(downloadPosition));
                        }

                    } else {
                        ToastUtils.popUpToast("没有网络");
                    }
                }
            } else {
                //下载次数=0
                //并且当日分享群达到上限
                //去掉分享到群按钮，
                if (!TextUtils.isEmpty(downLoadNumBean.getSharenum()) && downLoadNumBean.getSharenum().equals(downLoadNumBean.getOnedaymaxsharenum())) {
                    // No downloads left and shares used up: the dialog links to
                    // ShareLoadNumActivity. With shares left, it offers sharing to add downloads
                    // and shows defaultnum.
                    DialogUtils.showCatalogDialog_play(this,
                            "今日下载机会已用尽,请明日再来",
                            "详情可到“我的-今日可下载次数”查看", "取消", "去查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //弹窗提示--去查看
                                    startActivity(new Intent(PlayerActivity.this, ShareLoadNumActivity.class));
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //弹窗提示--取消
                                }
                            }, true);
                } else {
                    //否则有分享群按钮
                    //弹出提示（今日下载已达上限，分享到群可增加下载机会）
                    DialogUtils.showCatalogDialog_play(this,
                            "今日下载已达上限(" + downLoadNumBean.getDefaultnum() + "集)",
                            "分享到群可增加下载机会", "取消", "分享到群", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //弹窗提示--分享群
                                    if (mShareDialog2 == null) {
                                        mShareDialog2 = new ShareDialog2(PlayerActivity.this);
                                    }
                                    SharedPreferences sharePref = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE);
                                    String shareUrl = sharePref.getString("share_url", "");
                                    if (db_readDetailBean != null) {
                                        mShareDialog2.show(shareUrl + db_readDetailBean.getData().getBookdetails().getBookid(),
                                                db_readDetailBean.getData().getBookdetails().getBookpic(),
                                                db_readDetailBean.getData().getBookdetails().getProfile(),
                                                db_readDetailBean.getData().getBookdetails().getBookname());
                                        mShareDialog2.setCanceledOnTouchOutside(true);
                                    }

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //弹窗提示--取消
                                }
                            }, true);


                }

            }
        } else {
            //如果下载次数==0&&今日分享次数==当日上限
            if (downLoadNumBean.getSurplusnum().equals("0") && downLoadNumBean.getSharenum().equals(downLoadNumBean.getOnedaymaxsharenum())) {
                //去掉分享到群按钮，
                DialogUtils.showCatalogDialog_play(this,
                        "今日下载机会已用尽,请明日再来",
                        "详情可到“我的-今日可下载次数”查看", "取消", "去查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹窗提示--去查看
                                startActivity(new Intent(PlayerActivity.this, ShareLoadNumActivity.class));
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹窗提示--取消
                            }
                        }, true);


            } else {
                //进入批量下载
                if (db_readDetailBean != null) {
                    // The batch screen gets the book id, name, cover, announcer, chapter count and
                    // profile from the stored details. Without details nothing happens.
                    Intent intent = new Intent(PlayerActivity.this, BatchDownloadActivity.class);
                    intent.putExtra("bookId", db_readDetailBean.getData().getBookdetails().getBookid());
                    intent.putExtra("bookName", db_readDetailBean.getData().getBookdetails().getBookname());
                    intent.putExtra("bookPic", db_readDetailBean.getData().getBookdetails().getBookpic());
                    intent.putExtra("bookAuthor", db_readDetailBean.getData().getBookdetails().getAnnouncer());
                    intent.putExtra("bookNumber", db_readDetailBean.getData().getBookdetails().getBooknumber());
                    intent.putExtra("bookProfile", db_readDetailBean.getData().getBookdetails().getProfile());
                    startActivity(intent);

                }
            }
        }
    }

    /**
     * When the details request fails, the cover and title come from the pic and bookname extras.
     * Those values, plus the playchaptername extra, are cached in SharedPreferences.
     */
    @Override
    public void getErr() {
        if (getIntent().getStringExtra("pic") != null) {
            Glide.with(this).load(getIntent().getStringExtra("pic")).into(img_head);
            SharedPreferences sp_bookpic = getSharedPreferences("bookpic", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit_1 = sp_bookpic.edit();
            edit_1.putString("mbookpic", getIntent().getStringExtra("pic"));
            edit_1.apply();
        }

        if (getIntent().getStringExtra("bookname") != null) {
            tv_middle_title.setText(getIntent().getStringExtra("bookname"));

            SharedPreferences sp_bookname = getSharedPreferences("bookname", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit_2 = sp_bookname.edit();
            edit_2.putString("mbookname", getIntent().getStringExtra("bookname"));
            edit_2.apply();


            SharedPreferences sp_bookccc = getSharedPreferences("bookcccname", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit_3 = sp_bookccc.edit();
            edit_3.putString("mbookcccname", getIntent().getStringExtra("playchaptername"));
            edit_3.apply();
        }
    }

    /**
     * Sends the order to WeiXinPay, then registers the listener. Success opens PaySucActivity.
     * Failure opens PayErrActivity, whose retry reopens the payment chooser with the current money
     * and type.
     */
    @Override
    public void getDataWxSuc(String wxPayBean) {
        WeiXinPay weiXinPay = WeiXinPay.getInstance(this);
        weiXinPay.sendWeiXinPay(wxPayBean);
        weiXinPay.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                PaySucActivity.start(PlayerActivity.this, "");
            }

            @Override
            public void onPayFail() {
                PayErrActivity.start(PlayerActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MemberPaymentDialogActivity.start(PlayerActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //微信
                                mPresenter.getWxData(money, type);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //支付宝
                                mPresenter.getZFBCode(money, type);
                            }
                        }, money);
                    }
                });
            }
        });
    }

    /**
     * Same flow as getDataWxSuc, through AliPay, with the order JSON passed as text.
     */
    @Override
    public void getZFBDataSuc(JsonObject zfbPayBean) {

        AliPay aliPay = AliPay.getInstance();
        aliPay.sendAliPay(PlayerActivity.this, zfbPayBean.toString());
        aliPay.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                PaySucActivity.start(PlayerActivity.this, "");
            }

            @Override
            public void onPayFail() {
                PayErrActivity.start(PlayerActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MemberPaymentDialogActivity.start(PlayerActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //微信
                                mPresenter.getWxData(money, type);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //支付宝
                                mPresenter.getZFBCode(money, type);
                            }
                        }, money);
                    }
                });
            }
        });
    }

    /**
     * Fills the recharge sheet with price options and shows it. money starts at the first option's
     * title2, while type keeps its earlier value until an option is tapped. s "2" shows tv_title2
     * and tv_title3; any other value shows tv_title.
     */
    @Override
    public void getCZTypeSuc(CZBean.DataBean data, String s) {
        money = data.getPricearr().get(0).getTitle2();
        this.rechargeOptionsAdapter.setData(data.getPricearr());
        this.rechargeOptionsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                rechargeOptionsAdapter.changeState(position);
                type = data.getPricearr().get(position).getFeetype();
                money = data.getPricearr().get(position).getTitle2();
            }
        });

        if (s.equals("2")) {
            tv_title2.setVisibility(View.VISIBLE);
            tv_title3.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title2.setVisibility(View.GONE);
            tv_title3.setVisibility(View.GONE);
        }
        bottomDialog_Vip = DialogUtils.showSDialog(this, bottomDialog_Vip, bottomView_vip);
    }

    /**
     * Order creation failed: the error screen's retry reopens the payment chooser with the current
     * money and type.
     */
    @Override
    public void getZFBDataErr() {
        PayErrActivity.start(PlayerActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberPaymentDialogActivity.start(PlayerActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微信
                        mPresenter.getWxData(money, type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //支付宝
                        mPresenter.getZFBCode(money, type);
                    }
                }, money);
            }
        });
    }

    @Override
    public void getDataWxErr() {
        PayErrActivity.start(PlayerActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberPaymentDialogActivity.start(PlayerActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微信
                        mPresenter.getWxData(money, type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //支付宝
                        mPresenter.getZFBCode(money, type);
                    }
                }, money);
            }
        });
    }


    /**
     * Downloads one chapter's audio into the book's folder unless its URL is already among the
     * finished or running downloads. For a new task it starts the download, reports one download
     * to the server and records the chapter in DBController. A listener then turns status changes
     * into EventBus strings.
     */
    private void startD(CatalogBean.DataBean.ChapterArrayBean adapterPosition) {

        String name = adapterPosition.getChaptername();
        File externalFilesDir = getExternalFilesDir("");
        File path = new File(new File(externalFilesDir, mBookId), name);
        // Chapter names become file names in the book's folder under getExternalFilesDir, so
        // same-named chapters of two books do not share a file. A name that resolves outside that
        // directory, such as "../../a", is not downloaded at all.
        if (!isInsideDir(externalFilesDir, path)) {
            return;
        }

        // Three cases follow: some finished downloads, only running downloads, or none at all.
        // Each case adds a new task when the URL is not found.
        List<DownloadInfo> downloadFinishd = downloadManager.findAllDownloaded();
        List<DownloadInfo> downloadInfos = downloadManager.findAllDownloading();

        if (downloadFinishd != null && downloadFinishd.size() > 0) {

            for (int i = 0; i < downloadFinishd.size(); i++) {
                // Matching compares the chapter's mp3 URL with each DownloadInfo URI. A finished
                // match toasts and returns; a running match returns quietly.
                if (adapterPosition.getMp3Filepath().equals(downloadFinishd.get(i).getUri())) {
                    ToastUtils.popUpToast("已下载");
                    flag_ml = true;
                    return;
                } else {
                    flag_ml = false;
                }
            }

            if (downloadInfos != null && downloadInfos.size() > 0) {
                for (int i = 0; i < downloadInfos.size(); i++) {
                    if (adapterPosition.getMp3Filepath().equals(downloadInfos.get(i).getUri())) {
                        flag_ml = true;
                        return;
                    } else {
                        flag_ml = false;
                    }
                }
            }

            if (!flag_ml) {
                if (db_readDetailBean == null) return;
                // In this case the book id comes from the loaded details; the other two cases use
                // mBookId.
                MyBusinessInfo info = new MyBusinessInfo(adapterPosition.getChaptername(), db_readDetailBean.getData().getBookdetails().getBookid(), adapterPosition.getMp3Filepath());
                downloadInfo = new DownloadInfo.Builder()
                        .setUrl(adapterPosition.getMp3Filepath())
                        .setPath(path.getPath())
                        .setBookId(db_readDetailBean.getData().getBookdetails().getBookid())
                        .setTime(adapterPosition.getDuration())
                        .setBookName(db_readDetailBean.getData().getBookdetails().getBookname())
                        .setBookpic(db_readDetailBean.getData().getBookdetails().getBookpic())
                        .setAnnouncer(db_readDetailBean.getData().getBookdetails().getAnnouncer())
                        .setBooknumber(db_readDetailBean.getData().getBookdetails().getBooknumber())
                        .build();
                //开始下载
                downloadManager.download(downloadInfo);


                //添加到自定义表中
                MyBusinessInfLocal myBusinessInfLocal = new MyBusinessInfLocal(info.getUrl(), info.getName(), info.getIcon(), info.getUrl());

                //下载次数加1
                mPresenter.getAddLoadNum(PrefUtilsData.getUser(), "1");

                try {
                    // A failure to save the custom row is only printed, because the download has
                    // already started.
                    dbController.createOrUpdateMyDownloadInfo(myBusinessInfLocal);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }
        } else if (downloadInfos != null && downloadInfos.size() > 0) {

            for (int i = 0; i < downloadInfos.size(); i++) {
                if (adapterPosition.getMp3Filepath().equals(downloadInfos.get(i).getUri())) {
                    flag_ml = true;
                    return;
                } else {
                    flag_ml = false;
                }
            }

            if (!flag_ml) {
                if (db_readDetailBean == null) return;
                MyBusinessInfo info = new MyBusinessInfo(adapterPosition.getChaptername(), mBookId, adapterPosition.getMp3Filepath());
                downloadInfo = new DownloadInfo.Builder()
                        .setUrl(adapterPosition.getMp3Filepath())
                        .setPath(path.getPath())
                        .setBookId(mBookId)
                        .setTime(adapterPosition.getDuration())
                        .setBookName(db_readDetailBean.getData().getBookdetails().getBookname())
                        .setBookpic(db_readDetailBean.getData().getBookdetails().getBookpic())
                        .setAnnouncer(db_readDetailBean.getData().getBookdetails().getAnnouncer())
                        .setBooknumber(db_readDetailBean.getData().getBookdetails().getBooknumber())
                        .build();
                //开始下载
                downloadManager.download(downloadInfo);


                //添加到自定义表中
                MyBusinessInfLocal myBusinessInfLocal = new MyBusinessInfLocal(info.getUrl(), info.getName(), info.getIcon(), info.getUrl());

                //下载次数加1
                mPresenter.getAddLoadNum(PrefUtilsData.getUser(), "1");

                try {
                    dbController.createOrUpdateMyDownloadInfo(myBusinessInfLocal);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }
        } else {
            if (db_readDetailBean == null) return;
            //首次添加任务
            MyBusinessInfo info = new MyBusinessInfo(adapterPosition.getChaptername(), mBookId, adapterPosition.getMp3Filepath());
            downloadInfo = new DownloadInfo.Builder()
                    .setUrl(adapterPosition.getMp3Filepath())
                    .setPath(path.getPath())
                    .setBookId(mBookId)
                    .setTime(adapterPosition.getDuration())
                    .setBookName(db_readDetailBean.getData().getBookdetails().getBookname())
                    .setBookpic(db_readDetailBean.getData().getBookdetails().getBookpic())
                    .setAnnouncer(db_readDetailBean.getData().getBookdetails().getAnnouncer())
                    .setBooknumber(db_readDetailBean.getData().getBookdetails().getBooknumber())
                    .build();
            //开始下载
            downloadManager.download(downloadInfo);


            //添加到自定义表中
            MyBusinessInfLocal myBusinessInfLocal = new MyBusinessInfLocal(info.getUrl(), info.getName(), info.getIcon(), info.getUrl());

            //下载次数加1
            mPresenter.getAddLoadNum(PrefUtilsData.getUser(), "1");

            try {
                dbController.createOrUpdateMyDownloadInfo(myBusinessInfLocal);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        //下载状态监听
        downloadInfo.setDownloadListener(new MyDownloadListener(new SoftReference<Object>(this)) {
            // The listener keeps the DownloadInfo it was created for, so a later startD that
            // replaces the downloadInfo field does not redirect it.
            private final DownloadInfo downloadInfo = PlayerActivity.this.downloadInfo;

            @Override
            public void onRefresh() {

                // Status updates are dropped when getUserTag() or the object it refers to is null.
                if (getUserTag() == null) return;
                if (getUserTag().get() == null) return;

                //更新自定义表中下载状态
                switch (downloadInfo.getStatus()) {
                    // Statuses 1 and 3 post "Pause", 2 posts "Loding", and 5 is handled as
                    // completion. onEventMainThread redraws the catalog rows for each of these.
                    case 1:
                    case 3:
                        EventBus.getDefault().post("Pause");
                        break;
                    case 2:
                        //下载中
                        EventBus.getDefault().post("Loding");
                        break;

                    case 5:
                        //下载完成，记录到下载书籍表
                        ContentValues values = new ContentValues();

                        // The book gets one row in DownLoadDAO: it is inserted only when no row
                        // has its id, and then h_state is set to "2".
                        List<DownloadDetailsBean> allD = DownLoadDAO.INSTANCE.queryBookData(PlayerActivity.this);
                        if (allD != null && allD.size() > 0) {
                            for (int i = 0; i < allD.size(); i++) {
                                if (allD.get(i).getId().equals(downloadInfo.getBookId())) {
                                    flag_Cf = true;
                                    break;
                                } else {
                                    flag_Cf = false;
                                }
                            }

                            if (!flag_Cf) {
                                DownLoadDAO.INSTANCE.insertBookData(PlayerActivity.this, downloadInfo.getBookId(), downloadInfo.getBookName(), downloadInfo.getBookPic(), downloadInfo.getAnnouncer(), downloadInfo.getBookNumber(), "0", String.valueOf(downloadInfo.getSize()));
                            }

                        } else {

                            DownLoadDAO.INSTANCE.insertBookData(PlayerActivity.this, downloadInfo.getBookId(), downloadInfo.getBookName(), downloadInfo.getBookPic(), downloadInfo.getAnnouncer(), downloadInfo.getBookNumber(), "0", String.valueOf(downloadInfo.getSize()));
                        }

                        values.put("h_state", "2");
                        DownLoadDAO.INSTANCE.updateBookData(PlayerActivity.this, String.valueOf(downloadInfo.getBookId()), values);
                        // Blocks the calling thread for 500 ms before looking up the chapter name
                        // for AddSpot.
                        SystemClock.sleep(500);
                        chartName = null;
                        try {
                            MyBusinessInfLocal businessInfo = dbController.findMyDownloadInfoById(downloadInfo.getUri());
                            if (businessInfo != null) {
                                chartName = businessInfo.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                        //下载成功
                        AppUtils.AddSpot("4", downloadInfo.getBookId() + "/" + chartName);
                        EventBus.getDefault().post("download_suc");
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * True when file's canonical path lies strictly below base's. A null base stands for the
     * current directory, and an IOException while resolving either path gives false.
     */
    private static boolean isInsideDir(File base, File file) {
        try {
            String basePath = (base == null ? new File("") : base).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // A separator is appended before the prefix test so a sibling such as /data/files2/x
            // does not count as inside /data/files. A path like /data/files/123/../../x resolves
            // to /data/x and is rejected.
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Last chapter name found by a DBController lookup in the download-marking loops; those loops
     * share it.
     */
    private String name;

    /**
     * Chapter name of the finished download, used in the AddSpot report.
     */
    private String chartName;


    /**
     * Requests one banner for adBannerId, sized to the x350 dimension wide and 50 high. A load
     * error clears the container. A loaded ad gets its listener and is rendered, and
     * bindAdListener places it.
     */
    private void loadExpressAd(String adBannerId) {
        float expressViewHeight = 50;
        mExpressContainer.removeAllViews();//移除Banner容器中的所有内容

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adBannerId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(getResources().getDimension(R.dimen.x350), expressViewHeight)//期望模板广告view的size
                .setImageAcceptedSize(600, 90)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mExpressContainer.removeAllViews();
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // 30 * 1000 ms between banner rotations.
                mTTAd.setSlideIntervalTime(30 * 1000);//设置轮播时间30秒
                bindAdListener(mTTAd); //绑定广告的监听
                startTime = System.currentTimeMillis();
                mTTAd.render(); //渲染广告
            }
        });
    }

    private TTNativeExpressAd mTTAd;
    /**
     * Created in loadExpressAdCp and in guanggaoSuc; loadExpressAd uses whichever was set last.
     */
    private TTAdNative mTTAdNative;
    /**
     * Holds the rendered banner view; guanggaoSuc shows or hides it.
     */
    private FrameLayout mExpressContainer;
    /**
     * Only the render results act. Success replaces the container's contents with the ad view.
     * Failure logs the elapsed time and sends the code and message as a MobclickAgent "ErrId"
     * event.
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

                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("code", String.valueOf(code));
                eventMap.put("msg", msg);
                MobclickAgent.onEvent(PlayerActivity.this, "ErrId", eventMap);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);

            }
        });

    }

    /**
     * The back key runs the same share-prompt logic as the back button: first a record once past
     * chapter 10, then the prompt or finish().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //播放超过10集后，记录分享弹窗状态
            if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null
                    && Integer.valueOf(PlayManager.getCurrentChapter().getChapter_num()) > 10
                    && db_readDetailBean != null && ShareDialogDAO.INSTANCE.queryBooksChapter(mContext, db_readDetailBean.getData().getBookdetails().getBookid()).size() <= 0) {
                ShareDialogDAO.INSTANCE.insertBookData(mContext, "1", db_readDetailBean.getData().getBookdetails().getBookid());
            }

            if (db_readDetailBean != null && ShareDialogDAO.INSTANCE.queryBooksChapter(mContext, db_readDetailBean.getData().getBookdetails().getBookid()) != null) {
                List<ShreDialogBean> shreDialogBeans = ShareDialogDAO.INSTANCE.queryBooksChapter(mContext, db_readDetailBean.getData().getBookdetails().getBookid());
                if (shreDialogBeans.size() > 0) {
                    if (shreDialogBeans.get(shreDialogBeans.size() - 1).getIsflag().equals("1")) {
                        SharedPreferences sharePref = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE);
                        String shareUrl = sharePref.getString("share_url", "");

                        String s = shareUrl + db_readDetailBean.getData().getBookdetails().getBookid();
                        String bookpic = db_readDetailBean.getData().getBookdetails().getBookpic();
                        String profile = db_readDetailBean.getData().getBookdetails().getProfile();
                        String bookname = db_readDetailBean.getData().getBookdetails().getBookname();
                        ShareDiaglogActivity.start(this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareDialogDAO.INSTANCE.insertBookData(mContext, "2", db_readDetailBean.getData().getBookdetails().getBookid());
                                Log.i(TAG, "返回onClick: 按钮点击1");
                            }
                        }, s, bookpic, profile, bookname, db_readDetailBean.getData().getBookdetails().getBookid());
                    } else {
                        finish();
                        Log.i(TAG, "返回onClick: 按钮点击2");
                    }
                } else {
                    finish();
                    Log.i(TAG, "返回onClick: 按钮点击3");
                }
            } else {
                finish();
                Log.i(TAG, "返回onClick: 按钮点击4");
            }
            // super.onKeyDown is skipped for back, so the platform's default back handling does
            // not run; the screen closes only through the finish() calls above.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Registers for EventBus and reloads the book details. It also redraws the previous and next
     * buttons from the queue position.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on every return to the screen, so registration is checked first to avoid
        // registering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("EventBusState", "已注册");
        } else {
            EventBus.getDefault().register(this);
            Log.e("EventBusState", "未注册");
        }

        //从最近播放进入时，先显示本地保存的封面和书名
        if (isStartPlay != null && isStartPlay.equals("startplay")) {
            // For startplay launches with a network, the cached cover and name are shown right
            // away when a cover was saved, and the details are requested in either case. Offline,
            // this happens only if details were loaded before.
            have_Net = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE).getBoolean("havenet", true);
            if (have_Net) {
                try {
                    //获取保存在本地的图片，如果有就加载本地，没有就重新加载。
                    SharedPreferences sp_bookpic = getSharedPreferences("bookpic", Context.MODE_PRIVATE);
                    String mbookpic = sp_bookpic.getString("mbookpic", "");
                    if (TextUtils.isEmpty(mbookpic)) {
                        mPresenter.getData(mBookId);
                    } else {
                        Glide.with(this).load(mbookpic).into(img_head);
                        SharedPreferences sp_bookname = getSharedPreferences("bookname", Context.MODE_PRIVATE);
                        String bookname = sp_bookname.getString("mbookname", "");
                        tv_middle_title.setText(bookname);
                        mPresenter.getData(mBookId);
                    }
                } catch (Exception exception) {
                    mPresenter.getData(mBookId);
                }
            } else if (db_readDetailBean != null) {
                SharedPreferences sp_bookpic = getSharedPreferences("bookpic", Context.MODE_PRIVATE);
                String mbookpic = sp_bookpic.getString("mbookpic", "");
                Glide.with(this).load(mbookpic).into(img_head);
                SharedPreferences sp_bookname = getSharedPreferences("bookname", Context.MODE_PRIVATE);
                String bookname = sp_bookname.getString("mbookname", "");
                tv_middle_title.setText(bookname);
                mPresenter.getData(mBookId);
            }
        } else {
            try {
                mPresenter.getData(mBookId);
            } catch (Exception exception) {
                mPresenter.getData(mBookId);
            }
        }

        // The button images depend only on the queue position, so they are right even before any
        // tick runs.
        if (ChapterQueueManager.getInstance().currentChapterIsEnd()) {
            img_right.setImageResource(R.mipmap.img_play_next2);
        } else {
            img_right.setImageResource(R.mipmap.img_play_next);
        }
        if (ChapterQueueManager.getInstance().currentChapterIsFirst()) {
            img_left.setImageResource(R.mipmap.img_play_prev2);
        } else {
            img_left.setImageResource(R.mipmap.img_play_prev);
        }

    }

    /**
     * 播放状态第一次进来的加载
     */
    private static boolean isContentSucess_Play;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Rx interval from goPlay, disposed in onDestroy.
     */
    private Disposable subscribe;
    private String currentChaptername;
    /**
     * Chapter position from the saved play state, copied into startpos and lastStartPosition.
     */
    private Integer listenpos;
    private ImageView img_px;
    private TextView tv_load;
    private TextView tv_jishu;

    /**
     * Releases everything this screen started: the EventBus registration, the service binding, the
     * banner, the interval subscription, both countdown runnables and the polling handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (mToken != null) {
            //关闭服务
            PlayManager.unbindFromService(mToken);
            mToken = null;
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        subscribe.dispose();
        // runnable2 is first posted through handler3 and then reposts itself on handler2, so it is
        // removed from both.
        handler2.removeCallbacks(runnable2);
        handler3.removeCallbacks(runnable2);
        handler3.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        Log.i(TAG, "销毁了: 销毁了");
    }

    private String mUserId;
    /**
     * Adapter of the sleep-timer grid. The selected cell is set on restore, on a choice and on
     * timing_end.
     */
    private PlayerSelectAdapter adapter_ji;
    private List<DownloadInfo> completeTask = new ArrayList<>();


    @Subscribe
    public void onEventMainThread(String tag) {
        if (tag.equals("RENDERING_START")) {
            is_RENDERING_START = true;
        } else if (tag.equals("playerstop")) {

            img_jz.clearAnimation();
            img_jz.setVisibility(View.GONE);
            img_play.setVisibility(View.VISIBLE);
            img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop2));
            rel_Play.setClickable(true);
            rel_Play.setEnabled(true);

        } else if (tag.equals("ACCURATESEEKCOMPLETE")) {
            //拖动动画隐藏
            img_jz.clearAnimation();
            img_jz.setVisibility(View.GONE);
            img_play.setVisibility(View.VISIBLE);
            mFlipAnimation.cancel();
            img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));
            rel_Play.setClickable(true);
            rel_Play.setEnabled(true);

        } else if (tag.equals("updateplaystate")) {
            //同步暂停状态
            SystemClock.sleep(1000);
            // Waits one second on the delivering thread, then pauses.
            PlayManager.pause();
        } else if (tag.equals("playerstart")) {
            // playerstart shows the playing icon only while PlayManager is not prepared.
            if (!PlayManager.isPrepared()) {
                img_jz.clearAnimation();
                img_jz.setVisibility(View.GONE);
                img_play.setVisibility(View.VISIBLE);
                img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));
            }

        } else if (tag.equals("startload")) {
            img_jz.clearAnimation();
            img_jz.setVisibility(View.GONE);
            img_play.setVisibility(View.VISIBLE);
            img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop2));
        } else if (tag.equals("selectspeed")) {//修改倍速传递

            img_jz.clearAnimation();
            img_jz.setVisibility(View.GONE);
            img_play.setVisibility(View.VISIBLE);
            img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));
        } else if (tag.equals("json_ok")) {
            //未登录时收费章节需要登录

            if (!PrefUtilsData.getIsLogin()) {
                // Logged out: the queue is moved to mChapterPos, and a locked chapter there opens
                // login and shows the paused icon instead of playing.
                ChapterQueueManager.getInstance().setCurrentPosition(Integer.valueOf(mChapterPos));
                if (PlayManager.getCurrentChapter() != null) {
                    if (PlayManager.getCurrentChapter().getIslock().equals("1")) {
                        startActivity(new Intent(PlayerActivity.this, AccountLoginActivity.class));
                        img_jz.clearAnimation();
                        img_jz.setVisibility(View.GONE);
                        img_play.setVisibility(View.VISIBLE);
                        img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop2));
                        return;
                    }
                }
            }
            if (MainActivity.mService != null) {
                // json_ok plays only when a caller has armed isContentSucess_Play, so other
                // json_ok events leave playback alone.
                if (isContentSucess_Play) {
                    json_ok_play(); //播放模块
                }
            }
        } else if (tag.equals("timing_start")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    img_ds.setImageResource(R.mipmap.img_play_timings);
                }
            });
        } else if (tag.equals("timing_end")) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Timer end resets DINGSHI and JISHU to 0, remainTime to 0 and the label, and
                    // stops the countdown runnables.
                    adapter_ji.changeState(0);
                    SharedPreferences sp_DS = getSharedPreferences("Sp_DS", MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = sp_DS.edit();
                    edit1.putInt("DINGSHI", 0);
                    edit1.apply();

                    SharedPreferences sp_DJ = getSharedPreferences("Sp_DJ", MODE_PRIVATE);
                    SharedPreferences.Editor edit2 = sp_DJ.edit();
                    edit2.putInt("JISHU", 0);
                    edit2.apply();

                    img_ds.setImageResource(R.mipmap.img_play_timing);

                    if (handler2 != null && handler3 != null) {
                        remainTime = 0;
                        txt_ds.setText("定时");
                        handler2.removeCallbacks(runnable2);
                        handler3.removeCallbacks(runnable);
                    }

                    if (ChapterQueueManager.getInstance().currentChapterIsEnd()) {
                        img_right.setImageResource(R.mipmap.img_play_next2);
                    } else {
                        img_right.setImageResource(R.mipmap.img_play_next);
                    }
                    if (ChapterQueueManager.getInstance().currentChapterIsFirst()) {
                        img_left.setImageResource(R.mipmap.img_play_prev2);
                    } else {
                        img_left.setImageResource(R.mipmap.img_play_prev);
                    }

                }
            });
        } else if (tag.equals("net_ok")) {
            // The network and connection-type events only update fields that the click handlers
            // and getLoadNumSuc read later.
            have_Net = true;
        } else if (tag.equals("net_no")) {
            have_Net = false;
        } else if (tag.equals("net_wifi")) {
            net_type = 0;
        } else if (tag.equals("net_yidong")) {
            net_type = 1;
        } else if (tag.equals("onprepared")) {
            rel_Play.setClickable(true);
            rel_Play.setEnabled(true);
        } else if (tag.equals("Loding")) {
            //获取所有的已下载状态数据
            List<DownloadInfo> finishdInfo = downloadManager.findAllDownloaded();
            // Redraws every catalog row. Finished downloads mark "5" or "0"; then running tasks
            // override with "2" plus size and progress while status is 2, or with "1" for status 1
            // or 3.
            for (int m = 0; m < allChapter_array.size(); m++) {
                if (finishdInfo != null && finishdInfo.size() > 0) {
                    for (int j = 0; j < finishdInfo.size(); j++) {
                        try {
                            MyBusinessInfLocal businessInfo = DBController.getInstance(PlayerActivity.this).findMyDownloadInfoById(finishdInfo.get(j).getUri());
                            if (businessInfo != null) {
                                name = businessInfo.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        if (allChapter_array.get(m).getChaptername().equals(name)) {
                            playerCatalogAdapter.changeState("5", m);
                            break;
                        } else {
                            playerCatalogAdapter.changeState("0", m);
                        }
                    }
                }
            }

            // name2 plays the same role for running tasks that name plays for finished ones.
            List<DownloadInfo> finishdInfo2 = downloadManager.findAllDownloading();
            for (int m = 0; m < allChapter_array.size(); m++) {
                if (finishdInfo2 != null && finishdInfo2.size() > 0) {
                    for (int j = 0; j < finishdInfo2.size(); j++) {
                        try {
                            MyBusinessInfLocal businessInfo = DBController.getInstance(PlayerActivity.this).findMyDownloadInfoById(finishdInfo2.get(j).getUri());
                            if (businessInfo != null) {
                                name2 = businessInfo.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        int status = finishdInfo2.get(j).getStatus();
                        if (status == 2) {
                            if (allChapter_array.get(m).getChaptername().equals(name2)) {
                                playerCatalogAdapter.changeState("2", m);
                                playerCatalogAdapter.changeState2(finishdInfo2.get(j).getSize(), finishdInfo2.get(j).getProgress());
                                break;
                            }
                        } else if (status == 1 || status == 3) {
                            if (allChapter_array.get(m).getChaptername().equals(name2)) {
                                playerCatalogAdapter.changeState("1", m);
                                break;
                            }
                        }

                    }
                }
            }

        } else if (tag.equals("Pause")) {

            List<DownloadInfo> finishdInfo = downloadManager.findAllDownloaded();
            for (int m = 0; m < allChapter_array.size(); m++) {
                if (finishdInfo != null && finishdInfo.size() > 0) {
                    for (int j = 0; j < finishdInfo.size(); j++) {
                        try {
                            MyBusinessInfLocal businessInfo = DBController.getInstance(PlayerActivity.this).findMyDownloadInfoById(finishdInfo.get(j).getUri());
                            if (businessInfo != null) {
                                name = businessInfo.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }


                        if (allChapter_array.get(m).getChaptername().equals(name)) {
                            playerCatalogAdapter.changeState("5", m);
                            break;
                        } else {
                            playerCatalogAdapter.changeState("0", m);
                        }
                    }
                }
            }

            List<DownloadInfo> finishdInfo2 = downloadManager.findAllDownloading();
            for (int m = 0; m < allChapter_array.size(); m++) {
                if (finishdInfo2 != null && finishdInfo2.size() > 0) {
                    for (int j = 0; j < finishdInfo2.size(); j++) {
                        try {
                            MyBusinessInfLocal businessInfo = DBController.getInstance(PlayerActivity.this).findMyDownloadInfoById(finishdInfo2.get(j).getUri());
                            if (businessInfo != null) {
                                name2 = businessInfo.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        int status = finishdInfo2.get(j).getStatus();
                        if (status == 2) {
                            if (allChapter_array.get(m).getChaptername().equals(name2)) {
                                playerCatalogAdapter.changeState("2", m);
                                playerCatalogAdapter.changeState2(finishdInfo2.get(j).getSize(), finishdInfo2.get(j).getProgress());
                                break;
                            }
                        } else if (status == 1 || status == 3) {
                            if (allChapter_array.get(m).getChaptername().equals(name2)) {
                                playerCatalogAdapter.changeState("1", m);
                                break;
                            }
                        }

                    }
                }
            }
        } else if (tag.equals("download_suc")) {
            // After a completed download, only the finished marks are redrawn.
            List<DownloadInfo> finishdInfo = downloadManager.findAllDownloaded();
            for (int m = 0; m < allChapter_array.size(); m++) {
                if (finishdInfo != null && finishdInfo.size() > 0) {
                    for (int j = 0; j < finishdInfo.size(); j++) {
                        try {
                            MyBusinessInfLocal businessInfo = DBController.getInstance(PlayerActivity.this).findMyDownloadInfoById(finishdInfo.get(j).getUri());
                            if (businessInfo != null) {
                                name = businessInfo.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }


                        if (allChapter_array.get(m).getChaptername().equals(name)) {
                            playerCatalogAdapter.changeState("5", m);
                            break;
                        } else {
                            playerCatalogAdapter.changeState("0", m);
                        }
                    }
                }
            }
        } else if (tag.equals("logsuc")) {
            // logsuc re-enables the play button.
            rel_Play.setClickable(true);
            rel_Play.setEnabled(true);
        } else {

            // jsonokplay_N plays queue index N. For jsonokplay_7, the substring after the
            // 11-character prefix is "7". The handler first seeks to the progress extra, then
            // saves the book and index to sp_name, uploads a recent-play entry and replaces the
            // play-state row.
            if (tag.indexOf("jsonokplay_") == 0) {
                String playBook = tag.substring(11);

                if (TextUtils.isEmpty(progress)) {
                    PlayManager.setSeekToPos(0);
                } else {
                    PlayManager.setSeekToPos(Integer.valueOf(progress));
                }
                //播放当前章节
                PlayManager.playCurrentPos(Integer.valueOf(playBook));
                //根据当前播放章节是否是首章、末章更新按钮图片
                if (ChapterQueueManager.getInstance().currentChapterIsEnd()) {
                    img_right.setImageResource(R.mipmap.img_play_next2);
                } else {
                    img_right.setImageResource(R.mipmap.img_play_next);
                }
                if (ChapterQueueManager.getInstance().currentChapterIsFirst()) {
                    img_left.setImageResource(R.mipmap.img_play_prev2);
                } else {
                    img_left.setImageResource(R.mipmap.img_play_prev);
                }

                SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit1 = sp_name.edit();
                edit1.putString("mBookId", mBookId);
                edit1.putString("mChapterPos", String.valueOf(playBook));
                edit1.apply();


                String usertempname;
                //登录获取昵称
                if (!PrefUtilsData.getIsLogin()) {
                    usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
                } else {
                    usertempname = PrefUtilsData.getUser();
                }

                List<PlayLastBean> playLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(PlayerActivity.this, mBookId);
                if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                    if (playLastBeans != null && playLastBeans.size() > 0) {
                        if (db_readDetailBean != null) {
                            mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, usertempname, PlayManager.getCurrentChapter().getChapterName(), playLastBeans.get(playLastBeans.size() - 1).getCurpos());
                        }
                    }
                }

                if (PlayManager.getCurrentChapter() != null) {
                    PlayStateDAO.INSTANCE.deletePlayState(this, mBookId);
                    PlayStateDAO.INSTANCE.insertPlayState(this, mBookId, "", PlayManager.getCurrentChapter().getChapterFilePath(), String.valueOf(playBook), PlayManager.getCurrentChapter().getChapterName());
                }
                // PlayManager is pointed at this book after the chapter starts.
                PlayManager.setmBookId(mBookId);

            }


            // onBufferingUpdate_N: N starts after the 18-character prefix. onBufferingUpdate_85
            // sets the seek bar's secondary section to 85; values of 100 or more are ignored.
            if (tag.indexOf("onBufferingUpdate_") == 0) {
                LogUtil.e(TAG, "onBufferingUpdate" + tag.substring(tag.indexOf("onBufferingUpdate_"), tag.length()));
                String playBook = tag.substring(18, tag.length());
                if (Integer.valueOf(playBook) < 100) {
                    progressBar.onSectionChanged(Integer.valueOf(playBook));
                }

            }


        }

    }

    /**
     * Finishes a start requested earlier. It enables the play button and updates the icons. When
     * isContentSucess_Play is armed, it clears the flag, applies the progress seek, plays queue
     * index mChapterPos and uploads a recent-play entry.
     */
    private void json_ok_play() {

        rel_Play.setClickable(true);
        rel_Play.setEnabled(true);
        img_play.clearAnimation();
        img_jz.clearAnimation();
        img_jz.setVisibility(View.GONE);
        img_play.setVisibility(View.VISIBLE);
        if (PlayManager.isPlaying()) {
            img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));
        } else {
            PlayManager.isPause();
        }


        //根据当前播放章节是否是最后一章更新按钮图片
        if (ChapterQueueManager.getInstance().currentChapterIsEnd()) {
            img_right.setImageResource(R.mipmap.img_play_next2);
        } else {
            img_right.setImageResource(R.mipmap.img_play_next);
        }

        if (isStartPlay != null) {
            if (isStartPlay.equals("startplay")) {
            }
        }


        if (MainActivity.mService != null) {
            if (isContentSucess_Play) {
                // The flag is cleared before playing, so a second json_ok does not restart the
                // chapter.
                isContentSucess_Play = false;//播放之后置空
                //存在书籍id，存在章节名称可直接加载最近记录
                if (TextUtils.isEmpty(progress)) {
                    PlayManager.setSeekToPos(0);
                } else {
                    PlayManager.setSeekToPos(Integer.valueOf(progress));
                }
                //播放当前章节
                PlayManager.playCurrentPos(Integer.valueOf(mChapterPos));
                //根据当前播放章节是否是第一章更新按钮图片
                if (ChapterQueueManager.getInstance().currentChapterIsFirst()) {
                    img_left.setImageResource(R.mipmap.img_play_prev2);
                } else {
                    img_left.setImageResource(R.mipmap.img_play_prev);
                }

                String usertempname;
                //登录获取昵称
                if (!PrefUtilsData.getIsLogin()) {
                    usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
                } else {
                    usertempname = PrefUtilsData.getUser();
                }

                List<PlayLastBean> playLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(PlayerActivity.this, mBookId);
                // Without a local last-played row, the entry is sent with position "0".
                if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null
                        && playLastBeans != null && playLastBeans.size() > 0 && db_readDetailBean != null) {
                    mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, usertempname, PlayManager.getCurrentChapter().getChapterName(), playLastBeans.get(playLastBeans.size() - 1).getCurpos());
                } else if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null
                        && db_readDetailBean != null) {
                    mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, usertempname, PlayManager.getCurrentChapter().getChapterName(), "0");
                }


            }
        }
    }
    /**
     * Timer choice written as "1_" plus the grid position; positions 4 to 11 are matched through
     * this string.
     */
    private String select_position;
    /**
     * Minute and second parts of the elapsed and remaining time, computed by the polling
     * subscription.
     */
    private int min;
    private int sec;
    private int last;
    private int i_min;
    private int i_sec;

    /**
     * Applies a sleep-timer choice. It stops the running countdown, saves the position as DINGSHI,
     * sets PlayManager's stop rule and a new remainTime, and restarts both countdown runnables one
     * second later.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            //定时结束播放
            case R.id.gridView_ji:

                // The running countdowns are removed first so the old countdown stops before the
                // new one starts.
                if (handler2 != null && handler3 != null) {
                    handler2.removeCallbacks(runnable2);
                    handler3.removeCallbacks(runnable);
                }

                select_position = "1" + "_" + position;
                adapter_ji.changeState(position);
                SharedPreferences sp_DS = getSharedPreferences("Sp_DS", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp_DS.edit();
                edit.putInt("DINGSHI", position);
                edit.apply();

                if (position == 0) {
                    if (handler2 != null && handler3 != null) {
                        handler2.removeCallbacks(runnable2);
                        handler3.removeCallbacks(runnable);
                    }

                    txt_ds.setText("定时");
                    //关闭定时
                    adapter_ji.changeState(0);
                    PlayManager.cancelAutoStop();
                } else if (position == 1) {
                    //以播放集数方式停止

                    PlayManager.setChapterNumStop(1);
                    // Stop after this chapter: remainTime is what is left of it. For example,
                    // 300000 - 120000 = 180000 ms, shown as 02:59 after the first tick.
                    remainTime = duar - curPos;
                    handler3.postDelayed(runnable, 1000);
                    handler3.postDelayed(runnable2, 1000);
                } else if (position == 2) {
                    PlayManager.setChapterNumStop(2);
                    // For two or three chapters, the countdown length comes from
                    // ChapterQueueManager.getDurationTime with 1 or 2.
                    remainTime = ChapterQueueManager.getInstance().getDurationTime(1);
                    handler3.postDelayed(runnable, 1000);
                    handler3.postDelayed(runnable2, 1000);
                } else if (position == 3) {
                    PlayManager.setChapterNumStop(3);
                    remainTime = ChapterQueueManager.getInstance().getDurationTime(2);
                    handler3.postDelayed(runnable, 1000);
                    handler3.postDelayed(runnable2, 1000);
                } else if (select_position.equals("1_4")) {
                    PlayManager.delayedStop(15 * 60 * 1000);
                    remainTime = 15 * 60 * 1000;
                    handler3.postDelayed(runnable, 1000);
                    handler3.postDelayed(runnable2, 1000);
                } else if (select_position.equals("1_5")) {
                    PlayManager.delayedStop(30 * 60 * 1000);
                    remainTime = 30 * 60 * 1000;
                    handler3.postDelayed(runnable, 1000);
                    handler3.postDelayed(runnable2, 1000);
                } else if (select_position.equals("1_6")) {
                    PlayManager.delayedStop(45 * 60 * 1000);
                    remainTime = 45 * 60 * 1000;
                    handler3.postDelayed(runnable, 1000);
                    handler3.postDelayed(runnable2, 1000);
                } else if (select_position.equals("1_7")) {
                    PlayManager.delayedStop(60 * 60 * 1000);
                    remainTime = 60 * 60 * 1000;
                    handler3.postDelayed(runnable, 1000);
                    handler3.postDelayed(runnable2, 1000);
                } else if (select_position.equals("1_8")) {
                    PlayManager.delayedStop(90 * 60 * 1000);
                    remainTime = 90 * 60 * 1000;
                    handler3.postDelayed(runnable, 1000);
                    handler3.postDelayed(runnable2, 1000);
                } else if (select_position.equals("1_9")) {
                    PlayManager.delayedStop(120 * 60 * 1000);
                    remainTime = 120 * 60 * 1000;
                    handler3.postDelayed(runnable, 1000);
                    handler3.postDelayed(runnable2, 1000);
                } else if (select_position.equals("1_10")) {
                    PlayManager.delayedStop(180 * 60 * 1000);
                    remainTime = 180 * 60 * 1000;
                    handler3.postDelayed(runnable, 1000);
                    handler3.postDelayed(runnable2, 1000);
                } else if (select_position.equals("1_11")) {
                    PlayManager.delayedStop(240 * 60 * 1000);
                    remainTime = 240 * 60 * 1000;
                    handler3.postDelayed(runnable, 1000);
                    handler3.postDelayed(runnable2, 1000);
                }
                // The timer sheet closes after any choice.
                bottomDialog2.dismiss();
                break;
        }

    }

    /**
     * Starts or toggles playback of the queue's current chapter. Past the end it toasts.
     * Logged-out users reach locked chapters only while paused with a downloaded file. An
     * unprepared player reloads from sp_name, a playing one pauses and a paused one resumes.
     * Without the service it rebinds.
     */
    private void play() {
        if (ChapterQueueManager.getInstance().currentChapterGreaterThanEnd()) {
            ToastUtils.popUpToast("已经是最后一章");
            return;
        }
        ChapterQueueItem currentChapter = ChapterQueueManager.getInstance().getCurrentChapter();
        if (currentChapter == null) {
            return;
        }

        //查找当前章节的已下载文件路径
        List<DownloadInfo> downloadFinishd = downloadManager.findAllDownloaded();
        String path = "";
        // Finds the current chapter's local file by matching the names recorded in DBController;
        // path stays empty when nothing matches.
        if (downloadFinishd != null && downloadFinishd.size() > 0) {
            String chapterName = "";
            for (DownloadInfo info : downloadFinishd) {
                try {
                    MyBusinessInfLocal businessInfo = DBController.getInstance(getApplicationContext()).findMyDownloadInfoById(info.getUri());
                    if (businessInfo != null) {
                        chapterName = businessInfo.getName();
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                if (chapterName.equals(currentChapter.getChapterName())) {
                    path = info.getPath();
                    break;
                }
            }
        }

        //未登录时收费章节需要登录，已下载且暂停中的章节可继续播放
        if (!PrefUtilsData.getIsLogin() && PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getIslock().equals("1")) {
            // Locked chapter while logged out: with no service, go to login; while playing, pause;
            // otherwise continue only when paused with a local file, and go to login in every
            // other case.
            if (MainActivity.mService == null) {
                startActivity(new Intent(PlayerActivity.this, AccountLoginActivity.class));
                return;
            }
            if (PlayManager.isPlaying()) {
                img_jz.clearAnimation();
                img_jz.setVisibility(View.GONE);
                img_play.setVisibility(View.VISIBLE);
                PlayManager.pause();
                img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop2));
                return;
            }
            if (!PlayManager.isPause() || path.length() <= 0) {
                startActivity(new Intent(PlayerActivity.this, AccountLoginActivity.class));
                return;
            }
        }

        if (MainActivity.mService != null) {
            if (!PlayManager.isPrepared()) {
                // The book and position come from sp_name, defaulting to "200026" and "0", and the
                // chapter list is requested from that position. isContentSucess_Play makes the
                // next json_ok event play it.
                SharedPreferences sp_name = getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                mBookId = sp_name.getString("mBookId", "200026");
                mChapterPos = sp_name.getString("mChapterPos", "0");
                if (mBookId.length() > 0) {
                    PlayManager.version_add();
                    PlayManager.getNetworkChapterInfo0(mBookId, mChapterPos, "20");

                    String usertempname;
                    if (!PrefUtilsData.getIsLogin()) {
                        usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
                    } else {
                        usertempname = PrefUtilsData.getUser();
                    }

                    List<PlayLastBean> playLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(PlayerActivity.this, mBookId);
                    if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                        if (playLastBeans != null && playLastBeans.size() > 0) {
                            if (db_readDetailBean != null) {
                                String chaptername = PlayManager.getCurrentChapter().getChapterName();
                                mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, usertempname, chaptername, playLastBeans.get(playLastBeans.size() - 1).getCurpos());
                            }
                        }
                    }
                    isContentSucess_Play = true;
                }
            } else if (PlayManager.isPlaying()) {
                img_jz.clearAnimation();
                img_jz.setVisibility(View.GONE);
                img_play.setVisibility(View.VISIBLE);
                PlayManager.pause();
                img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop2));

                String usertempname;
                if (!PrefUtilsData.getIsLogin()) {
                    usertempname = getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");
                } else {
                    usertempname = PrefUtilsData.getUser();
                }

                List<PlayLastBean> playLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(PlayerActivity.this, mBookId);
                if (PlayManager.getCurrentChapter() != null && PlayManager.getCurrentChapter().getChapter_num() != null) {
                    if (playLastBeans != null && playLastBeans.size() > 0) {
                        if (db_readDetailBean != null) {
                            //暂停的时添加最近播放
                            String chaptername = PlayManager.getCurrentChapter().getChapterName();
                            mPresenter.addLately(db_readDetailBean.getData().getBookdetails().getBookname(), PlayManager.getCurrentChapter().getChapter_num(), mBookId, usertempname, chaptername, playLastBeans.get(playLastBeans.size() - 1).getCurpos());
                        }
                    }
                }
            } else if (PlayManager.isPause() && MainActivity.mService != null) {
                // Resuming a paused player shows the mobile-network confirmation when Net_YIDONG
                // is true and Net_Use is false, and resumes at once otherwise.
                SharedPreferences Sp_Net_Use = BaseApplication.getApp().getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE);
                boolean use_boolean = Sp_Net_Use.getBoolean("Net_Use", true);

                SharedPreferences Sp_Net_YIDONG = BaseApplication.getApp().getSharedPreferences("Sp_Net_YIDONG", Context.MODE_PRIVATE);
                boolean net_yidong = Sp_Net_YIDONG.getBoolean("Net_YIDONG", false);
                //移动网络弹窗提示
                if (net_yidong) {
                    if (!use_boolean) {
                        DialogActivity.start(PlayerActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                img_jz.clearAnimation();
                                img_jz.setVisibility(View.GONE);
                                img_play.setVisibility(View.VISIBLE);
                                PlayManager.playPause();
                                img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    } else {
                        img_jz.clearAnimation();
                        img_jz.setVisibility(View.GONE);
                        img_play.setVisibility(View.VISIBLE);
                        PlayManager.playPause();
                        img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));
                    }
                } else {
                    img_jz.clearAnimation();
                    img_jz.setVisibility(View.GONE);
                    img_play.setVisibility(View.VISIBLE);
                    PlayManager.playPause();
                    img_play.setBackground(getResources().getDrawable(R.mipmap.img_play_stop));
                }
            }
        } else {
            //服务未连接，重新绑定
            mToken = PlayManager.bindToService(this, this, "1");
        }
    }

    private boolean mIsLoaded = false;
    private boolean mIsExpress = true;
    private boolean mHasShowDownloadActive = false;

    /**
     * Requests a catalog page on an io thread after sleeping delay ms, using the current startpos,
     * endpos and asc. The page arrives through getcataDataSuc, getDataErr or noNet.
     */
    private void loadData(long delay) {
        rx.Observable.create(new rx.Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                // The sleep runs on the io thread, so the UI is not blocked. startpos, endpos and
                // asc are read only after it, when the request is made.
                SystemClock.sleep(delay);
                mPresenter.getListData(mBookId, String.valueOf(startpos), String.valueOf(endpos), asc);
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber<String[]>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String[] temp) {
                cataecyclerView.onComplete(temp.length > 0);
            }
        });
    }

    /**
     * Pulling down loads the 20 chapters before lastStartPosition, or fewer near the start, and
     * prepends them.
     */
    @Override
    public void onRefresh() {
        // lastStartPosition 35 gives startpos 15 and endpos 20; 12 gives startpos 0 and endpos 12;
        // 0 gives startpos 0 with an endpos of 0.
        if (lastStartPosition > 20) {
            startpos = lastStartPosition - 20;
            endpos = 20;
        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            endpos = 20 - (20 - lastStartPosition);
            startpos = 0;
        } else if (lastStartPosition == 0) {
            endpos = 0;
            startpos = 0;
        }

        refresh = 0;
        loadData(1 * 1000);
        // lastStartPosition moves to the new first offset, so the next pull-down continues further
        // back.
        lastStartPosition = startpos;

    }

    /**
     * Pulling up requests the 20 chapters after those already shown, unless an earlier error
     * cleared isLoadResh.
     */
    @Override
    public void onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos;
                endpos = endpos;
                loadData(1000);
                cataecyclerView.onComplete(false);
            } else {
                // The next offset is the first loaded offset plus the loaded count: starting at 15
                // with 40 rows loaded, it requests from 55.
                startpos = lastStartPosition + allChapter_array.size();
                endpos = 20;
                loadData(1000);
            }
        } else {
            cataecyclerView.onCompleteNodata(true);
        }
        // refresh is set after the call, but loadData waits 1000 ms before requesting, so the
        // response is appended.
        refresh = 1;
    }

    /**
     * Countdown tick. Each message subtracts 1000 ms from remainTime and shows mm:ss; at 0 or
     * below it restores the label and stops runnable.
     */
    private Handler handler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            remainTime = remainTime - 1000;
            if (remainTime > 0) {
                // For example, 1799000 ms gives min 29 and sec 59, shown as 29:59.
                int min = remainTime / (1000 * 60);
                int sec = (remainTime - min * (1000 * 60)) / 1000;

                if (txt_ds != null) {
                    String minT = String.format("%02d", min);
                    String secT = String.format("%02d", sec);
                    String text = minT + ":" + secT;
                    txt_ds.setText(text);
                }
            } else {
                txt_ds.setText("定时");
                handler3.removeCallbacks(runnable);
            }
        }
    };

    /**
     * Posts a tick to handler3 and reschedules itself a second later, until handler3 or onDestroy
     * removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler3.obtainMessage(1).sendToTarget();
            handler3.postDelayed(this, 1000);
        }
    };
    /**
     * Catalog row whose download was requested; getLoadNumSuc reads it.
     */
    private int downloadPosition;
    /**
     * Offset of the first chapter currently loaded in the catalog. onRefresh counts back from it
     * and onLoadMore counts forward.
     */
    private int lastStartPosition;
    private PlayerCatalogAdapter playerCatalogAdapter;
    private DownloadInfo downloadInfo;

    /**
     * Only checks remainTime: once it is 0 or less, it restores the label and stops runnable2.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (remainTime <= 0) {
                txt_ds.setText("定时");
                handler2.removeCallbacks(runnable2);
            }
        }
    };

    /**
     * Sends a message to handler2 every second, reposting on handler2 even when it was first
     * posted through handler3.
     */
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            handler2.obtainMessage(1).sendToTarget();
            handler2.postDelayed(this, 1000);
        }
    };
    /**
     * Obtained from DownloadService in onLoadData2Remote; startD and the row-marking code query
     * its finished and running lists.
     */
    private DownloadManager downloadManager;
    /**
     * Chapter number saved with the last-played row; "0" when unknown.
     */
    private String bookunb;
    private String name2;
    /**
     * Set in onLoadData2Remote; startD and the download listener use it to save and look up
     * chapter names by URL.
     */
    private DBController dbController;
}
