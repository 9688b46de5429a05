/*
 * Shows one book's chapter list in pages of 20 chapters and starts playback or downloads from it.
 * The presenter delivers each page through getDataSuc, getDataErr or noNet, and the refresh flag
 * decides whether the page replaces, goes in front of or goes after allChapter_array. A chapter
 * tap passes login, VIP and mobile-network checks and then reaches goplay. goplay moves
 * ChapterQueueManager and PlayManager to that chapter, opens the player and records the listen in
 * PlayStateDAO, PlayerLastDAO, shared preferences and the presenter's addLately. A download tap
 * asks the presenter for the day's quota; getLoadNumSuc then shows a limit dialog or calls startD,
 * which queues the file and reports its progress as plain-string EventBus events.
 * onEventMainThread turns those events into per-row download states and also starts playback on
 * queue-ready events.
 */
package com.gw.listen.free.fragment;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gw.listen.free.IMusicService;
import com.gw.listen.free.R;
import com.gw.listen.free.activity.AccountLoginActivity;
import com.gw.listen.free.activity.BatchDownloadActivity;
import com.gw.listen.free.activity.BulkPurchaseActivity;
import com.gw.listen.free.activity.DialogActivity;
import com.gw.listen.free.activity.MemberPaymentDialogActivity;
import com.gw.listen.free.activity.PayErrActivity;
import com.gw.listen.free.activity.PaySucActivity;
import com.gw.listen.free.activity.PlayerActivity;
import com.gw.listen.free.activity.ShareLoadNumActivity;
import com.gw.listen.free.adapter.CatalogFragmentAdapter;
import com.gw.listen.free.adapter.RechargeOptionsAdapter;
import com.gw.listen.free.adapter.SelectPriceAdapter;
import com.gw.listen.free.adapter.XuanJiListAdapter;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.CZBean;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.DownloadDetailsBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.PlayLastBean;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.beans.SelectJsBean;
import com.gw.listen.free.bean.endchapterplaystateBean;
import com.gw.listen.free.bean.playStateBean;
import com.gw.listen.free.db.DownLoadDAO;
import com.gw.listen.free.db.EndChapterPlayStateDao;
import com.gw.listen.free.db.PlayStateDAO;
import com.gw.listen.free.db.PlayerLastDAO;
import com.gw.listen.free.player.PlayManager;
import com.gw.listen.free.player.playqueue.ChapterQueueManager;
import com.gw.listen.free.presenter.detail.CatalogFragmentPresenter;
import com.gw.listen.free.presenter.detail.CataloglFragmentConstact;
import com.gw.listen.free.simple.callback.MyDownloadListener;
import com.gw.listen.free.simple.db.DBController;
import com.gw.listen.free.simple.domain.MyBusinessInfLocal;
import com.gw.listen.free.simple.domain.MyBusinessInfo;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.PopupTopQx;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.RecyclerViewNoBugLinearLayoutManager;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.pay.AliPay;
import com.gw.listen.free.utils.pay.OnPayListener;
import com.gw.listen.free.utils.pay.WeiXinPay;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;
import com.gw.listen.free.utils.share.ShareDialog2;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.gw.listen.free.view.HorizontalItemDecoration;
import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements ServiceConnection so that the PlayManager.bindToService call in onResume hands the
 * music service proxy back to this fragment, and PullListener so that the pull list calls
 * onRefresh and onLoadMore for paging.
 */
public class CatalogFragment extends BaseFragment<CatalogFragmentPresenter> implements CataloglFragmentConstact.View, AdapterView.OnItemClickListener, ServiceConnection, PullListener {
    /**
     * Request code given to checkReadPermission when a row's download button is tapped, and
     * matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_READ = 10111;
    /**
     * Root views of the bottom sheets, inflated once in onInitView and handed to DialogUtils each
     * time a sheet is opened, so the same view instances are reused across openings.
     */
    private RelativeLayout bottomView, bottomView_vip, bottomView_price;
    /**
     * Each holds the dialog returned by DialogUtils, which also receives the previous instance, so
     * later clicks on the close button or the pay button can dismiss the sheet that is showing.
     */
    private Dialog bottomDialog, bottomDialog_Vip;
    /**
     * Set on the first onResume; onDestroy unbinds it and sets it back to null, so at most one
     * binding is held per fragment instance.
     */
    private PlayManager.ServiceToken mToken;
    private PullRecyclerView recyclerView;
    private RelativeLayout no_net_layout, re_title;
    private ImageView img_px;
    private TextView tv_num, tv_load, tv_title, tv_title2, tv_title3;
    private XuanJiListAdapter xuanjiAdapter;
    private RechargeOptionsAdapter rechargeOptionsAdapter;
    protected PopupTopQx popReadTop;
    private ShareDialog2 mShareDialog;
    private LinearLayout lin_per;
    private CatalogFragmentAdapter catalogFragmentAdapter;
    /**
     * Loaded window of chapters. Index 0 is the chapter at queue position lastStartPosition; for
     * example, with lastStartPosition 40, index 5 is queue position 45.
     */
    private List<CatalogBean.DataBean.ChapterArrayBean> allChapter_array = new ArrayList<>();
    /**
     * Chapter ranges built from the total count for the selection sheet. getDataSuc compares each
     * range's start and end with startpos + 1, so the ranges are treated as 1-based.
     */
    private List<SelectJsBean> listNum;
    /**
     * startpos is the zero-based first chapter of the next request and endpos is the number of
     * chapters requested, as onRefresh shows when it asks for 15 chapters from 0.
     * lastStartPosition is the queue position of allChapter_array's first entry.
     */
    private int startpos, listenpos, endpos = 20, lastStartPosition;
    /**
     * flag_ml and flag_Cf are scratch results of the duplicate scans in startD and its success
     * callback. have_data is cleared by the "no_data" event and set back to true by each fresh
     * load.
     */
    private boolean flag_ml = false, flag_Cf = false, have_data = true;
    private String money;
    /**
     * isXj is true after a range was picked in the selection sheet and false after any pull; noNet
     * uses it. isLoadResh turns false after a failed append, and onLoadMore then shows the no-more
     * footer instead of loading.
     */
    private boolean isSee, isXj = false, isLoadResh = true;

    private int net_type = 0;//网路类型   0：wifi    1:移动


    /**
     * -1 also occurs here: it marks a full reload, which getDataSuc uses to clear the list before
     * inserting.
     */
    private int refresh = -1;  // 0：下拉  1 加载更多
    /**
     * These statics are shared by every instance of this fragment. onResume sets mStaticBookid and
     * onInitView sets mStaticContext, and newInstance reads both to look up the saved chapter.
     */
    private static String mStaticBookid;
    private static Context mStaticContext;
    private static int sta_pos;
    /**
     * True while the list is being dragged or is settling; the scroll listener sets it back to
     * false when scrolling stops.
     */
    private boolean sIsScrolling;
    protected String TAG = "----下载";

    /**
     * Recent-listen record delivered by getDataSuc2. goplay looks up this book's entry in it to
     * pass a resume progress to the player.
     */
    private LatelyBean lately;
    private String usertempname;

    private int ishuadongPostion;
    private boolean isPlayReady;
    /**
     * Reset to false in onInitView. The "json_ok" event plays queue position 0 and toggles pause
     * only while this is true, and it clears the flag when it does so.
     */
    private static boolean isContentSucess_Play;// 歌曲是否播放的

    private List<playStateBean> l_bean;

    /**
     * Index into lately's book list of the entry whose id matches a stored play-state row; goplay
     * uses it to read that entry's note and progress.
     */
    private int mPositions;

    /**
     * Stays -1 until a chapter is tapped, after which it holds the tapped index. The
     * "jsonoknewInstance_" event uses it to pick the chapter to record, and without a tap it
     * derives the chapter from the queue position.
     */
    private int onItemClick_position = -1;
    private String chaptername;


    /**
     * Stores the AIDL proxy in the static PlayManager.mService, so every PlayManager caller shares
     * this binding.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        PlayManager.mService = IMusicService.Stub.asInterface(service);
    }

    /**
     * Clearing the proxy makes the "json_ok" handler's null check skip playback while the service
     * is gone.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        PlayManager.mService = null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.old_catalog_fragment;
    }

    /**
     * Set to startpos when "json_ok" arrives. "play_one" writes it as the saved chapter position
     * when no play state exists for the book.
     */
    private int firstChapterPos = 0;

    /**
     * Plays the chapter at the given index of allChapter_array. It first refuses the last chapter
     * if the book's stored end-of-book flag is "1". It then opens PlayerActivity with a resume
     * progress or a start flag. A chapter of the same book is played from the existing queue,
     * while another book is fetched from the network by chapter name. Finally it records the
     * listen in preferences, the DAOs and the presenter.
     */
    private void goplay(int onItemClick_position) {
        // Saved so that the queue can be put back after the tapped chapter has been tested for
        // being the last one.
        int currentPosition = ChapterQueueManager.getInstance().getCurrentPosition();
        int chapterPosForName = ChapterQueueManager.getInstance().getChapterPosForName(allChapter_array.get(onItemClick_position).getChaptername());
        // Moves the queue to the tapped chapter only so that currentChapterIsEnd tests that
        // chapter; both exits of this check restore the saved position afterwards.
        ChapterQueueManager.getInstance().setCurrentPosition(chapterPosForName);
        // Playback is refused only when the queue is not empty, the tapped chapter is its last,
        // and the first stored end-state row for the book has "1".
        if (ChapterQueueManager.getInstance().getChapterQueueSize() > 0 && ChapterQueueManager.getInstance().currentChapterIsEnd()) {        //如果查到是最后一章不允许播放
            List<endchapterplaystateBean> beansend = EndChapterPlayStateDao.INSTANCE.queryPlayState(getActivity(), detailDta.getBookid(), "");
            if (beansend.size() > 0 && beansend.get(0).getIsPlayEnd().equals("1")) {
                ToastUtils.popUpToast("已经是最后一章");
                ChapterQueueManager.getInstance().setCurrentPosition(currentPosition);
                return;
            }
        } else {
            // Reached for any chapter that is not the last, and also when the queue is empty: the
            // stored end-of-book state is deleted so that a later tap on the last chapter is
            // allowed again.
            EndChapterPlayStateDao.INSTANCE.deletePlayEndState(BaseApplication.getApp(), detailDta.getBookid());
        }
        ChapterQueueManager.getInstance().setCurrentPosition(currentPosition);
        // Remembered so that the later "jsonoknewInstance_" event records this chapter instead of
        // deriving one from the queue position.
        this.onItemClick_position = onItemClick_position;
        catalogFragmentAdapter.changeColor(allChapter_array.get(onItemClick_position).getChaptername());
        if (detailDta != null) {
            // An empty result means that no play state was ever saved for this book, and the
            // player is then opened with "startPlay" instead of a chapter name and progress.
            List<playStateBean> l_list = PlayStateDAO.INSTANCE.queryPlayState(getActivity(), detailDta.getBookid());

            PlayManager.setCur_bookpic(detailDta.getBookpic());
            PlayManager.setCur_bookname(detailDta.getBookname());
            PlayManager.setCur_bookinfo(detailDta.getProfile());
            PlayManager.setmBookId(detailDta.getBookid());

            //最后一次收听的节目position赋值
            if (l_list.size() > 0) {
                if (lately != null && lately.getData().getBookinfoarray().size() != 0) {
                    for (playStateBean bean : l_list) {
                        for (int i = 0; i < lately.getData().getBookinfoarray().size(); i++) {
                            if (bean.getBookId().equals(lately.getData().getBookinfoarray().get(i).getId())) {
                                mPositions = i;
                                break;
                            }
                        }
                    }
                } else {
                    mPositions = 0;
                }

                Intent intent = new Intent(activity, PlayerActivity.class);
                intent.putExtra("isnoshowmobile", "1");
                if (lately != null && lately.getData().getBookinfoarray().size() != 0) {
                    // Progress is passed only when that recent entry's note contains the tapped
                    // chapter's name; any other chapter starts from "0".
                    if (lately.getData().getBookinfoarray().get(mPositions).getNote().contains(allChapter_array.get(onItemClick_position).getChaptername())) {
                        intent.putExtra("progress", lately.getData().getBookinfoarray().get(mPositions).getProgress());
                    } else {
                        intent.putExtra("progress", "0");
                    }
                } else {
                    intent.putExtra("progress", "0");
                }

                intent.putExtra("bookId", detailDta.getBookid());
                intent.putExtra("playchaptername", allChapter_array.get(onItemClick_position).getChaptername());
                startActivity(intent);
            } else {
                Intent intent = new Intent(activity, PlayerActivity.class);
                intent.putExtra("bookId", detailDta.getBookid());
                intent.putExtra("startPlay", "is");
                startActivity(intent);
            }

            AppUtils.AddFrequency(detailDta.getBookid());//频率统计
            Log.i(TAG, "goplay: " + detailDta + "//////////" + ChapterQueueManager.getInstance().getBookId());
            //当前书籍id是否与 正在播放的id相同
            if (TextUtils.equals(detailDta.getBookid(), ChapterQueueManager.getInstance().getBookId())) {
                // A tap on the chapter that is already current does not restart it; the else-if
                // below only resumes it when nothing is playing.
                if (!ChapterQueueManager.getInstance().getCurrentChaptername().equals(allChapter_array.get(onItemClick_position).getChaptername())) {
                    // Queue index for the chapter name. It is stored as mChapterPos and as the
                    // play-state position, so both keep queue indices, not list indices.
                    int startPos = ChapterQueueManager.getInstance().getChapterPosForName(allChapter_array.get(onItemClick_position).getChaptername());
                    PlayManager.setIsNoShowMobile("1");
                    PlayManager.playCurrentPos(startPos);
                    // The book and queue position are written to "sp_name" here and again after
                    // the branches, so the last write holds the same values.
                    SharedPreferences sp = getActivity().getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("mBookId", detailDta.getBookid());
                    edit.putString("mChapterPos", String.valueOf(startPos));
                    edit.apply();

                    //添加收听
                    String name = "";
                    // A guest is recorded under the random name stored by onResume, and a
                    // logged-in user under the account name.
                    if (!PrefUtilsData.getIsLogin()) {
                        SharedPreferences preferences = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                        name = preferences.getString("Ls_Name", "");
                    } else {
                        name = PrefUtilsData.getUser();
                    }

                    // The last row of this query is taken as the most recently played book. Its
                    // own chapter and curpos are sent to addLately again before the tapped
                    // chapter's entry is sent.
                    List<PlayLastBean> playLasts = PlayerLastDAO.INSTANCE.queryBooksChapter(activity);
                    if (playLasts != null && playLasts.size() > 0) {
                        List<PlayLastBean> lastBookPlays = PlayerLastDAO.INSTANCE.queryBooksChapter(activity, playLasts.get(playLasts.size() - 1).getBookid());
                        String position = "0";
                        if (lastBookPlays != null && lastBookPlays.size() > 0) {
                            position = lastBookPlays.get(lastBookPlays.size() - 1).getCurpos();
                        }
                        // The chapter number is offset by the loaded window's start: chapter_num
                        // "5" with startpos 40 gives "45".
                        String bookUnb = String.valueOf(Integer.valueOf(allChapter_array.get(onItemClick_position).getChapter_num()) + Integer.valueOf(startpos));
                        mPresenter.addLately(detailDta.getBookname(), bookUnb, lastBookPlays.get(lastBookPlays.size() - 1).getBookid(), name,
                                lastBookPlays.get(lastBookPlays.size() - 1).getChaptername(), position);
                    }


                    //数据库插入
                    CatalogBean.DataBean.ChapterArrayBean beans = allChapter_array.get(onItemClick_position);
                    // The resume position sent with the listen is the curpos of this book's last
                    // stored row, or "0" when the book has no rows.
                    List<PlayLastBean> bookPlays = PlayerLastDAO.INSTANCE.queryBooksChapter(activity, detailDta.getBookid());
                    String position = "0";
                    if (bookPlays != null && bookPlays.size() > 0) {
                        position = bookPlays.get(bookPlays.size() - 1).getCurpos();
                    }
                    String bookUnb = String.valueOf(Integer.valueOf(allChapter_array.get(onItemClick_position).getChapter_num()) + Integer.valueOf(startpos));
                    mPresenter.addLately(detailDta.getBookname(), bookUnb, detailDta.getBookid(), name,
                            beans.getChaptername(), position);


                    // Deleting before inserting keeps a single play-state row per book, holding
                    // the queue index and the tapped chapter's name.
                    PlayStateDAO.INSTANCE.deletePlayState(getActivity(), detailDta.getBookid());
                    PlayStateDAO.INSTANCE.insertPlayState(getActivity(), detailDta.getBookid(), detailDta.getBookname(), beans.getMp3Filepath(), String.valueOf(startPos), allChapter_array.get(onItemClick_position).getChaptername());
                } else if (!PlayManager.isPlaying()) {
                    PlayManager.playCurrentPos(ChapterQueueManager.getInstance().getChapterPosForName(allChapter_array.get(onItemClick_position).getChaptername()));
                }
            } else {
                //保存最近播放
                String name = "";
                if (!PrefUtilsData.getIsLogin()) {
                    SharedPreferences preferences = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                    name = preferences.getString("Ls_Name", "");
                } else {
                    name = PrefUtilsData.getUser();
                }

                // The current book is stopped before the version is incremented and the new book
                // is fetched. The new chapter is then loaded by name with empty values for the
                // middle two parameters.
                PlayManager.stop();
                PlayManager.setIsNoShowMobile("1");
                PlayManager.version_add();
                PlayManager.getNetworkChapterInfoToPlayFromChapterName(detailDta.getBookid(), "", "", allChapter_array.get(onItemClick_position).getChaptername());

                List<PlayLastBean> playLasts = PlayerLastDAO.INSTANCE.queryBooksChapter(activity);
                if (playLasts != null && playLasts.size() > 0) {
                    List<PlayLastBean> lastBookPlays = PlayerLastDAO.INSTANCE.queryBooksChapter(activity, playLasts.get(playLasts.size() - 1).getBookid());
                    String position = "0";
                    if (lastBookPlays != null && lastBookPlays.size() > 0) {
                        position = lastBookPlays.get(lastBookPlays.size() - 1).getCurpos();
                    }
                    String bookUnb = String.valueOf(Integer.valueOf(allChapter_array.get(onItemClick_position).getChapter_num()) + Integer.valueOf(startpos));
                    mPresenter.addLately(detailDta.getBookname(), bookUnb, lastBookPlays.get(lastBookPlays.size() - 1).getBookid(), name,
                            lastBookPlays.get(lastBookPlays.size() - 1).getChaptername(), position);
                }

                // Unlike the same-book branch, this path writes no PlayStateDAO row.
                CatalogBean.DataBean.ChapterArrayBean beans = allChapter_array.get(onItemClick_position);

                List<PlayLastBean> bookPlays = PlayerLastDAO.INSTANCE.queryBooksChapter(activity, detailDta.getBookid());
                String position = "0";
                if (bookPlays != null && bookPlays.size() > 0) {
                    position = bookPlays.get(bookPlays.size() - 1).getCurpos();
                }
                String bookUnb = String.valueOf(Integer.valueOf(allChapter_array.get(onItemClick_position).getChapter_num()) + Integer.valueOf(startpos));
                mPresenter.addLately(detailDta.getBookname(), bookUnb, detailDta.getBookid(), name,
                        beans.getChaptername(), position);
            }
        }
        // Runs on every path that gets past the last-chapter check, so "sp_name" always ends with
        // this book and the queue index found for the tapped name.
        int startPos = ChapterQueueManager.getInstance().getChapterPosForName(allChapter_array.get(onItemClick_position).getChaptername());
        SharedPreferences sp = getActivity().getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("mBookId", detailDta.getBookid());
        edit.putString("mChapterPos", String.valueOf(startPos));
        edit.apply();
    }

    /**
     * Binds the list views and configures the pull list with load-more on and pull-to-refresh off.
     * It builds the VIP, price and range-selection sheets and wires up the chapter-row and
     * download-button listeners. showLoading is balanced by hideLoading in getDataSuc and
     * getDataErr.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        lin_per = (LinearLayout) bindView(R.id.lin_f2);
        bindView(R.id.tv_xj).setOnClickListener(this);
        bindView(R.id.lin_px).setOnClickListener(this);
        bindView(R.id.lin_load).setOnClickListener(this);
        re_title = (RelativeLayout) bindView(R.id.re_title);
        img_px = (ImageView) bindView(R.id.img_px);
        tv_load = (TextView) bindView(R.id.tv_load);
        no_net_layout = (RelativeLayout) bindView(R.id.no_net_layout);
        no_net_layout.setOnClickListener(this);
        tv_num = (TextView) bindView(R.id.tv_num);
        recyclerView = (PullRecyclerView) bindView(R.id.recyclerView);
        catalogFragmentAdapter = new CatalogFragmentAdapter(activity);
        // This fragment is the pull listener, so reaching the bottom calls onLoadMore.
        // setPullItemAnimator(null) turns off the item animations for list changes.
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(mContext))
                .setMoreRefreshView(new SimpleRefreshMoreView(mContext))
                .setUseLoadMore(true)
                .setUseRefresh(false)
                .setPullLayoutManager(new RecyclerViewNoBugLinearLayoutManager(activity))
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(catalogFragmentAdapter);
        recyclerView.setNestedScrollingEnabled(true);
        // dy from each scroll is added to sY. When scrolling stops with sY at 0 or below, the
        // event "huadongweizhi" is posted; for example, scrolling down 300 and back up 300 leaves
        // sY at 0, so it is posted.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        boolean flag = sIsScrolling;
                        sIsScrolling = false;
                        if (sY <= 0) {
                            EventBus.getDefault().post("huadongweizhi");
                        }
                        Log.v("abcdrfg", "huadongshuliang2：" + sY + "----" + ishuadongPostion);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        sIsScrolling = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        sIsScrolling = true;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                sY += dy;
                Log.v("abcdrfg", "huadongshuliang1：" + sY + "----" + ishuadongPostion);
            }
        });

        // 购买会员
        View bottomlayout_vip = LayoutInflater.from(activity).inflate(R.layout.catavip_layout, null);
        tv_title = bottomlayout_vip.findViewById(R.id.tv_title);
        tv_title2 = bottomlayout_vip.findViewById(R.id.tv_title2);
        tv_title3 = bottomlayout_vip.findViewById(R.id.tv_title3);
        bottomView_vip = (RelativeLayout) bottomlayout_vip;

        bottomView_vip.findViewById(R.id.img_vipback).setOnClickListener(this);
        bottomView_vip.findViewById(R.id.submitBtn).setOnClickListener(this);
        // This local recyclerView hides the chapter-list field inside this method. It holds the
        // recharge options in a horizontal row with 13 as the item spacing.
        RecyclerView recyclerView = bottomView_vip.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new HorizontalItemDecoration(13, activity));
        rechargeOptionsAdapter = new RechargeOptionsAdapter(activity);
        recyclerView.setAdapter(rechargeOptionsAdapter);
        showLoading();

        // 选择价格
        View bottomlayoutp = LayoutInflater.from(activity).inflate(R.layout.select_price, null);
        bottomView_price = (RelativeLayout) bottomlayoutp;
        TextView tv_start_zj = bottomView_price.findViewById(R.id.tv_start_zj);
        RecyclerView recyclerView_p = bottomView_price.findViewById(R.id.recyclerView);
        TextView tv_num = bottomView_price.findViewById(R.id.tv_num);
        TextView submitBtn = bottomView_price.findViewById(R.id.submitBtn);

        GridLayoutManager manager_p = new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        manager_p.setOrientation(RecyclerView.VERTICAL);
        recyclerView_p.setLayoutManager(manager_p);
        SelectPriceAdapter selectPriceAdapter = new SelectPriceAdapter(activity);
        recyclerView_p.setAdapter(selectPriceAdapter);
        recyclerView_p.setFocusable(false);
        selectPriceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectPriceAdapter.changeState(position);
                if (position == 5) {
                    startActivity(new Intent(activity, BulkPurchaseActivity.class));
                }
            }
        });

        // 选集
        View bottomlayout = LayoutInflater.from(activity).inflate(R.layout.layout_select_catalog, null);
        bottomView = (RelativeLayout) bottomlayout;

        bottomView.findViewById(R.id.tv_guanbi2).setOnClickListener(this);
        RecyclerView recyclerView2 = bottomView.findViewById(R.id.recyclerView);
        GridLayoutManager manager2 = new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        manager2.setOrientation(RecyclerView.VERTICAL);
        recyclerView2.setLayoutManager(manager2);
        xuanjiAdapter = new XuanJiListAdapter(activity);
        recyclerView2.setAdapter(xuanjiAdapter);
        // Loads the chosen range from scratch. Range start 21 gives startpos 20 and a count of 20.
        // The list is cleared first, so refresh 0 makes getDataSuc insert the page into an empty
        // list.
        xuanjiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                isXj = true;
                have_data = true;
                startpos = listNum.get(position).getStart() - 1;
                endpos = 20;
                xuanjiAdapter.changeState(position);
                allChapter_array.clear();
                refresh = 0;
                isLoadResh = true;
                // The new window's first chapter becomes the base that later paging and the
                // queue-to-list index mapping use.
                lastStartPosition = startpos;
                loadData(0);
                bottomDialog.dismiss();
            }
        });
        // Chapter tap. In order it checks for a negative position, the stored "havenet" flag (true
        // when unset), guests on locked chapters (login and pause), and VIP-only chapters for
        // non-VIP users. It ends with the mobile-network prompt before goplay.
        catalogFragmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0) return;
                if (!activity.getSharedPreferences("Sp_Net", Context.MODE_PRIVATE).getBoolean("havenet", true)) {
                    return;
                }
                if (!PrefUtilsData.getIsLogin()) {
                    if (allChapter_array != null && allChapter_array.size() > 0) {
                        if (allChapter_array.get(position).getIslock().equals("1")) {
                            startActivity(new Intent(activity, AccountLoginActivity.class));
                            PlayManager.pause();
                            return;
                        }
                    }
                }

                if (allChapter_array != null && allChapter_array.size() > 0) {
                    chaptername = allChapter_array.get(position).getChaptername();
                    if (!TextUtils.isEmpty(allChapter_array.get(position).getBookfeetype()) && allChapter_array.get(position).getBookfeetype().equals("3")) {             //关键字为3则书籍为vip，只能vip免费听
                        if (PrefUtilsData.getIsVip().equals("false")) {
                            // Requests the VIP offer with "1" for a VIP-type book, or with "2"
                            // below for a single VIP chapter, and leaves without playing.
                            mPresenter.getyeData("1");
                            return;
                        }
                    } else {
                        if (!TextUtils.isEmpty(allChapter_array.get(position).getIsvip()) && allChapter_array.get(position).getIsvip().equals("1")) {
                            if (PrefUtilsData.getIsVip().equals("false")) {
                                mPresenter.getyeData("2");
                                return;
                            }
                        }
                    }
                }
                // The prompt appears only when "Net_YIDONG" is true (false when unset) and
                // "Net_Use" is false (true when unset). In every other case the chapter plays at
                // once.
                final SharedPreferences isNetMobile = BaseApplication.getApp().getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE);
                boolean isShowMobile = isNetMobile.getBoolean("Net_Use", true);
                final SharedPreferences isNetY = BaseApplication.getApp().getSharedPreferences("Sp_Net_YIDONG", Context.MODE_PRIVATE);
                boolean isShowMobileY = isNetY.getBoolean("Net_YIDONG", false);

                if (isShowMobileY) {
                    if (!isShowMobile) {
                        DialogActivity.start(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The list is checked again in the confirm callback because a
                                // reload may have cleared it while the dialog was open.
                                if (allChapter_array == null || allChapter_array.size() == 0) {
                                    return;
                                }
                                goplay(position);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    } else {
                        goplay(position);
                    }
                } else {
                    // When no prompt is needed, playback starts only if chapters are loaded.
                    if (allChapter_array != null && allChapter_array.size() > 0) {
                        goplay(position);
                    }
                }
            }
        });

        // Row download button. It needs login, passes the same VIP checks as playback and then the
        // storage permission. It records the row and type "1" and asks for the day's quota, and
        // getLoadNumSuc continues the download.
        catalogFragmentAdapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!PrefUtilsData.getIsLogin()) {
                    DialogUtils.showCatalogDialog(activity, "请登录后下载", "去登录", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), AccountLoginActivity.class));
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }
                            , true);
                    return;
                }

                if (allChapter_array != null && allChapter_array.size() > 0) {
                    chaptername = allChapter_array.get(position).getChaptername();
                    if (!TextUtils.isEmpty(allChapter_array.get(position).getBookfeetype()) && allChapter_array.get(position).getBookfeetype().equals("3")) {             //关键字为3则书籍为vip，只能vip免费听
                        if (PrefUtilsData.getIsVip().equals("false")) {
                            mPresenter.getyeData("1");
                            return;
                        }
                    } else {
                        if (!TextUtils.isEmpty(allChapter_array.get(position).getIsvip()) && allChapter_array.get(position).getIsvip().equals("1")) {
                            if (PrefUtilsData.getIsVip().equals("false")) {
                                mPresenter.getyeData("2");
                                return;
                            }
                        }
                    }
                }

                // Without write permission it only shows the explanatory popup and returns;
                // onResume dismisses that popup.
                if (!checkReadPermission("android.permission.WRITE_EXTERNAL_STORAGE", REQUEST_READ)) {
                    popReadTop.showAtLocation(lin_per, Gravity.TOP, 0, 0);
                    return;
                }
                // Kept as an index into allChapter_array. getLoadNumSuc or its confirm dialog
                // reads it later, so it refers to whatever list is loaded at that time.
                downloadPosition = position;
                type_download = "1";
                mPresenter.getLoadNum();
            }
        });

        isPlayReady = false;
        isContentSucess_Play = false;
        mStaticContext = getActivity();
        // Created last in onInitView, and onResume and the download listener both depend on it.
        popReadTop = new PopupTopQx(mContext, "申请储存权限，用户来下载音频");
    }

    /**
     * Reads only the first grant result and starts nothing, so after granting the user taps the
     * download button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_READ) {
            if (permissions.length != 0) {
                int i = grantResults[0];
            }
        }
    }

    /**
     * Set in onLoadData2Remote, and used by startD and by every row-status scan.
     */
    private DownloadManager downloadManager;
    private DownloadInfo downloadInfo;
    private int downloadPosition;
    private DBController dbController;
    /**
     * Scratch fields holding the last chapter name looked up for a downloaded entry (name) and for
     * a downloading entry (name2) during the status scans.
     */
    private String name, name2;

    /**
     * The chapter name is used as the file name in the book's folder under the app's external
     * files directory. A name that resolves outside that directory is refused. Nothing happens and no toast is shown.
     */
    private void startD(CatalogBean.DataBean.ChapterArrayBean bean) {
        // For example, book id "12" with chapter "../../a.mp3" resolves above baseDir and is
        // refused; a name that stays under baseDir passes.
        String fileName = bean.getChaptername();
        File baseDir = activity.getExternalFilesDir("");
        File targetFile = new File(new File(baseDir, detailDta.getBookid()), fileName);
        if (!isInsideDir(baseDir, targetFile)) {
            return;
        }
        String path = targetFile.getPath();
        // The chapter's mp3 URL is compared with the URI of every finished and every active
        // download. A finished match shows "已下载" and an active match returns silently; only a
        // chapter with no match is queued.
        List<DownloadInfo> allDownloaded = downloadManager.findAllDownloaded();
        List<DownloadInfo> allDownloading = downloadManager.findAllDownloading();
        if (allDownloaded != null && allDownloaded.size() > 0) {
            for (int i = 0; i < allDownloaded.size(); i++) {
                // Each comparison returns on the first match, so once a loop finishes flag_ml is
                // false and the download goes ahead.
                if (bean.getMp3Filepath().equals(allDownloaded.get(i).getUri())) {
                    ToastUtils.popUpToast("已下载");
                    flag_ml = true;
                    return;
                } else {
                    flag_ml = false;
                }
            }

            if (allDownloading != null && allDownloading.size() > 0) {
                for (int i = 0; i < allDownloading.size(); i++) {
                    if (bean.getMp3Filepath().equals(allDownloading.get(i).getUri())) {
                        flag_ml = true;
                        return;
                    } else {
                        flag_ml = false;
                    }
                }
            }
            if (!flag_ml) {    // 没下载
                MyBusinessInfo info = new MyBusinessInfo(bean.getChaptername(), detailDta.getBookid(), bean.getMp3Filepath());
                downloadInfo = new DownloadInfo.Builder()
                        .setUrl(bean.getMp3Filepath())
                        .setPath(path)
                        .setBookId(detailDta.getBookid())
                        .setTime(bean.getDuration())
                        .setBookName(detailDta.getBookname())
                        .setBookpic(detailDta.getBookpic())
                        .setAnnouncer(detailDta.getAnnouncer())
                        .setBooknumber(detailDta.getBooknumber())
                        .build();
                // After queuing, the download is counted with the server through getAddLoadNum,
                // and a local record keyed by the URL is created or updated so that later scans
                // can map URIs back to chapter names.
                downloadManager.download(downloadInfo);

                // The URL is passed as both the first and the last argument.
                // findMyDownloadInfoById is later called with a download's URI to recover this
                // chapter name.
                MyBusinessInfLocal businessInfLocal = new MyBusinessInfLocal(info.getUrl(), info.getName(), info.getIcon(), info.getUrl());
                mPresenter.getAddLoadNum(PrefUtilsData.getUser(), "1");
                try {
                    dbController.createOrUpdateMyDownloadInfo(businessInfLocal);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } else if (allDownloading != null && allDownloading.size() > 0) {
            for (int i = 0; i < allDownloading.size(); i++) {
                if (bean.getMp3Filepath().equals(allDownloading.get(i).getUri())) {
                    flag_ml = true;
                    return;
                } else {
                    flag_ml = false;
                }
            }
            if (!flag_ml) {    // 没下载
                MyBusinessInfo info = new MyBusinessInfo(bean.getChaptername(), detailDta.getBookid(), bean.getMp3Filepath());
                downloadInfo = new DownloadInfo.Builder()
                        .setUrl(bean.getMp3Filepath()) // 下载路径
                        .setPath(path) // 文件存储路径
                        .setBookId(detailDta.getBookid())
                        .setTime(bean.getDuration())
                        .setBookName(detailDta.getBookname())
                        .setBookpic(detailDta.getBookpic())
                        .setAnnouncer(detailDta.getAnnouncer())
                        .setBooknumber(detailDta.getBooknumber())
                        .build();
                downloadManager.download(downloadInfo);
                MyBusinessInfLocal businessInfLocal = new MyBusinessInfLocal(info.getUrl(), info.getName(), info.getIcon(), info.getUrl());
                mPresenter.getAddLoadNum(PrefUtilsData.getUser(), "1");
                try {
                    dbController.createOrUpdateMyDownloadInfo(businessInfLocal);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            MyBusinessInfo info = new MyBusinessInfo(bean.getChaptername(), detailDta.getBookid(), bean.getMp3Filepath());
            downloadInfo = new DownloadInfo.Builder()
                    .setUrl(bean.getMp3Filepath()) // 下载路径
                    .setPath(path) // 文件存储路径
                    .setBookId(detailDta.getBookid())
                    .setTime(bean.getDuration())
                    .setBookName(detailDta.getBookname())
                    .setBookpic(detailDta.getBookpic())
                    .setAnnouncer(detailDta.getAnnouncer())
                    .setBooknumber(detailDta.getBooknumber())
                    .build();
            downloadManager.download(downloadInfo);

            //下载数据入库
            MyBusinessInfLocal businessInfLocal = new MyBusinessInfLocal(info.getUrl(), info.getName(), info.getIcon(), info.getUrl());
            mPresenter.getAddLoadNum(PrefUtilsData.getUser(), "1");
            try {
                dbController.createOrUpdateMyDownloadInfo(businessInfLocal);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // Every match case returned earlier, so this listener is attached only to a download
        // created in this call. The listener holds the fragment through a SoftReference.
        downloadInfo.setDownloadListener(new MyDownloadListener(new SoftReference<Object>(this)) {
            // Copies the current field value, so a later startD that replaces downloadInfo does
            // not change which download this listener reads.
            private final DownloadInfo downloadInfo = CatalogFragment.this.downloadInfo;

            @Override
            public void onRefresh() {
                // Returns when the fragment reference has been cleared, so callbacks do nothing
                // once the fragment has been collected.
                if (getUserTag() == null || getUserTag().get() == null) {
                    return;
                }
                //得到下载状态
                int status = downloadInfo.getStatus();
                // Status 5 records the book as downloaded and posts "download_suc". 1 and 3 post
                // "Pause" and 2 posts "Loding", and each of these leads onEventMainThread to
                // rescan the rows.
                switch (status) {
                    case 5://下载成功

                        ContentValues values = new ContentValues();

                        // A book row is inserted only if no stored row has the same id, and the
                        // row's h_state is then set to "2" either way.
                        List<DownloadDetailsBean> downs = DownLoadDAO.INSTANCE.queryBookData(activity);
                        if (downs != null && downs.size() > 0) {
                            for (int i = 0; i < downs.size(); i++) {
                                if (downs.get(i).getId().equals(downloadInfo.getBookId())) {
                                    flag_Cf = true;
                                    break;
                                } else {
                                    flag_Cf = false;
                                }
                            }
                            if (!flag_Cf) {
                                DownLoadDAO.INSTANCE.insertBookData(activity, downloadInfo.getBookId(), downloadInfo.getBookName(), downloadInfo.getBookPic(),
                                        downloadInfo.getAnnouncer(), downloadInfo.getBookNumber(), "0", String.valueOf(downloadInfo.getSize()));
                            }
                        } else {
                            DownLoadDAO.INSTANCE.insertBookData(activity, downloadInfo.getBookId(), downloadInfo.getBookName(), downloadInfo.getBookPic(),
                                    downloadInfo.getAnnouncer(), downloadInfo.getBookNumber(), "0", String.valueOf(downloadInfo.getSize()));
                        }

                        values.put("h_state", "2");

                        DownLoadDAO.INSTANCE.updateBookData(activity, String.valueOf(downloadInfo.getBookId()), values);

                        // Waits 500 ms on the callback's thread before looking up the chapter
                        // name. chartName is cleared first, so a failed lookup reports null.
                        SystemClock.sleep(500);
                        chartName = null;
                        try {
                            MyBusinessInfLocal myDownloadInfo = dbController.findMyDownloadInfoById(downloadInfo.getUri());
                            if (myDownloadInfo != null) {
                                chartName = myDownloadInfo.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        // Reports event "4" with "bookId/chapterName"; if the lookup failed the
                        // name part is the text "null".
                        AppUtils.AddSpot("4", downloadInfo.getBookId() + "/" + chartName);
                        EventBus.getDefault().post("download_suc");
                        break;
                    case 1:
                    case 3:
                        EventBus.getDefault().post("Pause");
                        break;
                    case 2:
                        EventBus.getDefault().post("Loding");
                        break;
                }
            }
        });


    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved before the check. The
     * separator is appended so that "/a/files2/x" is not taken as inside "/a/files". An
     * IOException counts as outside, and a null dir falls back to the canonical current directory.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = (dir != null ? dir : new File("")).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Registers for EventBus, gets the download manager and database, and reads the book from the
     * "bookId" argument. If a play state was saved, it positions the first page at the saved queue
     * position in order "0" and hands that start to the queue manager.
     */
    @Override
    protected void onLoadData2Remote() {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is absent.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e("catalog_debug", "已注册");
        } else {
            EventBus.getDefault().register(this);
            Log.e("catalog_debug", "未注册");
        }

        downloadManager = DownloadService.getDownloadManager(activity);
        try {
            dbController = DBController.getInstance(activity);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        detailDta = (ReadDetailBean.DataBean.BookdetailsBean) getArguments().getSerializable("bookId");
        l_bean = PlayStateDAO.INSTANCE.queryPlayState(getActivity(), detailDta.getBookid());
        if (l_bean.size() > 0) {
            for (playStateBean bean : l_bean) {
                // Only the first row is used. A stored position "45" makes the first page start at
                // zero-based 45 and makes it the list base.
                listenpos = Integer.valueOf(bean.getChapterPos());
                break;
            }
            asc = "0";
            startpos = listenpos;
            lastStartPosition = listenpos;
            sta_pos = listenpos;
        }

        String bookId = ChapterQueueManager.getInstance().getBookId();
        if (PlayManager.isPlaying() || PlayManager.isPause()) {
            if (bookId.equals(detailDta)) {

            }
        }
        // The queue learns which chapter the list starts at; with no saved state this is 0.
        ChapterQueueManager.getInstance().setDbStartPos(lastStartPosition);
    }

    /**
     * The service is bound on the first resume with this book's id. The token is released in
     * onDestroy. Guests get an 11-character random name, stored once and then reused.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The argument is read again on each resume, so detailDta is set even if onLoadData2Remote
        // has not run yet.
        detailDta = (ReadDetailBean.DataBean.BookdetailsBean) getArguments().getSerializable("bookId");
        if (mToken == null) {
            mToken = PlayManager.bindToService(getActivity(), this, detailDta.getBookid());
        }
        mStaticBookid = detailDta.getBookid();
        // Highlights the chapter named in the book's first play-state row, and then redraws all
        // rows.
        List<playStateBean> l_beansd = PlayStateDAO.INSTANCE.queryPlayState(getActivity(), detailDta.getBookid());
        if (l_beansd.size() > 0) {
            catalogFragmentAdapter.changeColor(l_beansd.get(0).getSelectcharname());
        }
        catalogFragmentAdapter.notifyDataSetChanged();

        if (!PrefUtilsData.getIsLogin()) {
            SharedPreferences preferences = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
            usertempname = preferences.getString("Ls_Name", "");
            if (TextUtils.isEmpty(usertempname)) {
                String random = RandomUntil.getRandom(11);
                SharedPreferences.Editor edit = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).edit();
                edit.putString("Ls_Name", random);
                edit.apply();

                usertempname = random;
            }
        }
        // For a logged-in user usertempname is not assigned here, so it holds whatever it held
        // before, null if never set.
        SharedPreferences spu = activity.getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE);
        String userclient = spu.getString("UserName", "");
        mPresenter.getFxUrl(usertempname, userclient);
        // Hides the storage popup from a download tap once the fragment is resumed again.
        if (popReadTop.isShowing()) {
            popReadTop.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Handles the clicks of the header buttons, the no-network view and the sheet buttons; the
     * sheets register this fragment as their listener in onInitView.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_xj://选集
                bottomDialog = DialogUtils.showExpertInterrogationDialog(activity, 0, bottomDialog, bottomView);
                break;
            // Switches the sort order. iszx true goes with asc "0"; each tap flips both, resets
            // paging to start 0 with a count of 20 and sets refresh -1, so getDataSuc replaces the
            // whole list.
            case R.id.lin_px://排序
                if (iszx) {
                    have_data = true;
                    isLoadResh = true;
                    refresh = -1;
                    lastStartPosition = 0;
                    startpos = 0;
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
                    lastStartPosition = 0;
                    startpos = 0;
                    endpos = 20;
                    asc = "0";
                    iszx = true;
                    loadData(0);
                    tv_load.setText("倒序");
                    img_px.setBackground(getResources().getDrawable(R.mipmap.img_daoxu));

                }
                break;
            // Whole-book download: type "0" sends getLoadNumSuc to its batch branch, which opens
            // BatchDownloadActivity.
            case R.id.lin_load://下载
                if (!PrefUtilsData.getIsLogin()) {
                    DialogUtils.showCatalogDialog(activity, "请登录后下载", "去登录", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), AccountLoginActivity.class));
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }
                            , true);
                    return;
                }
                type_download = "0";
                mPresenter.getLoadNum();
                break;

            // Retries with the current startpos and endpos and no delay.
            case R.id.no_net_layout://没网
                loadData(0);
                break;
            case R.id.tv_guanbi2:
                bottomDialog.dismiss();
                break;
            case R.id.img_vipback:
                bottomDialog_Vip.dismiss();
                break;
            // An empty money means that no recharge option has loaded yet. The payment chooser's
            // two buttons send the selected money and type to getData or getCode, and the sheet is
            // dismissed right away.
            case R.id.submitBtn:
                if (TextUtils.isEmpty(money)) {
                    return;
                }
                MemberPaymentDialogActivity.start(activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getData(money,type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getCode(money,type);
                    }
                }, money);
                bottomDialog_Vip.dismiss();

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        parent.getId();
    }

    /**
     * Fee type of the selected recharge option; it stays "1" until an option is tapped in the VIP
     * sheet.
     */
    private String type = "1";

    /**
     * Merges a page: refresh -1 replaces the list, 0 puts the page in front and 1 appends it. For
     * example, with lastStartPosition 20 a pull loads chapters 0–19 into the front. It then
     * updates the header count, the selected range, the highlighted chapter, each row's download
     * state and PlayManager's book details.
     */
    @Override
    public void getDataSuc(List<CatalogBean.DataBean.ChapterArrayBean> beanList, String chapter_sum) {
        if (refresh == -1) {
            allChapter_array.clear();
            allChapter_array.addAll(0, beanList);
        } else if (refresh == 0) {
            allChapter_array.addAll(0, beanList);
        } else {
            allChapter_array.addAll(beanList);
        }

        re_title.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        no_net_layout.setVisibility(View.GONE);
        tv_num.setText("共" + chapter_sum + "集");
        // The range list is rebuilt from the reported total on every page, with a page size of 20.
        listNum = AppUtils.getListNum(Integer.parseInt(chapter_sum), 20);

        xuanjiAdapter.setData(listNum);
        int position = 0;
        // Selects the last range whose start and end enclose startpos + 1. For example, startpos
        // 20 gives 21, which falls into the range that starts at 21.
        for (int i = 0; i < listNum.size(); i++) {
            if ((startpos + 1) >= (listNum.get(i).getStart()) && (startpos + 1) <= (listNum.get(i).getEnd())) {
                position = i;
            }
        }
        xuanjiAdapter.changeState(position);

        catalogFragmentAdapter.setData(allChapter_array);
        List<playStateBean> l_beans = PlayStateDAO.INSTANCE.queryPlayState(getActivity(), detailDta.getBookid());
        if (l_beans.size() > 0) {
            catalogFragmentAdapter.changeColor(l_beans.get(0).getSelectcharname());
        }
        recyclerView.onComplete(true);

        //更改按钮状态
        List<DownloadInfo> allDownloaded = downloadManager.findAllDownloaded();

        // For each chapter the finished downloads are scanned, and each one's name is looked up by
        // URI. A name match sets the row to "5" and stops, and a mismatch sets "0". If a lookup
        // returns null, name keeps the previous value.
        for (int i = 0; i < allChapter_array.size(); i++) {
            if (allDownloaded != null && allDownloaded.size() > 0) {
                for (int j = 0; j < allDownloaded.size(); j++) {
                    try {
                        MyBusinessInfLocal info_local = DBController.getInstance(activity).findMyDownloadInfoById(allDownloaded.get(j).getUri());
                        if (info_local != null) {
                            name = info_local.getName();
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    if (allChapter_array.get(i).getChaptername().equals(name)) {
                        catalogFragmentAdapter.changeState("5", i);
                        break;
                    } else {
                        catalogFragmentAdapter.changeState("0", i);
                    }
                }
            }
        }

        // A second pass over the active downloads: a name match sets the row to that download's
        // numeric status, so it overrides the "0" from the first pass.
        List<DownloadInfo> allDownloading = downloadManager.findAllDownloading();
        for (int i = 0; i < allChapter_array.size(); i++) {
            if (allDownloading != null && allDownloading.size() > 0) {
                for (int j = 0; j < allDownloading.size(); j++) {
                    try {
                        MyBusinessInfLocal info_local = DBController.getInstance(activity).findMyDownloadInfoById(allDownloading.get(j).getUri());
                        if (info_local != null) {
                            name2 = info_local.getName();
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    if (allChapter_array.get(i).getChaptername().equals(name2)) {
                        int position_status = allDownloading.get(j).getStatus();
                        catalogFragmentAdapter.changeState(position_status + "", i);
                        break;
                    }
                }
            }
        }

        // PlayManager's current-book details are refreshed only when the queue already holds this
        // book.
        if (detailDta != null) {
            if (TextUtils.equals(detailDta.getBookid(), ChapterQueueManager.getInstance().getBookId())) {
                PlayManager.setCur_bookpic(detailDta.getBookpic());
                PlayManager.setCur_bookname(detailDta.getBookname());
                PlayManager.setCur_bookinfo(detailDta.getProfile());
                PlayManager.setmBookId(detailDta.getBookid());
            }
        }
        hideLoading();
    }

    /**
     * A failed prepend only completes the pull. Any other failure sets isLoadResh false and shows
     * the no-data footer, so further load-more attempts stop.
     */
    @Override
    public void getDataErr() {

        if (refresh == 0) {
            recyclerView.onComplete(true);
        } else {
            have_data = true;
            isLoadResh = false;
            recyclerView.onCompleteNodata(true);
        }
        hideLoading();
    }

    /**
     * Each view change runs through runOnUiThread, so the visibility updates happen on the main
     * thread whichever thread calls noNet.
     */
    @Override
    public void noNet() {

        // A full reload or a range pick has no list to show, so the list is hidden. A failed page
        // keeps the list and also shows the no-network layout.
        if (refresh == -1) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    re_title.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    no_net_layout.setVisibility(View.VISIBLE);
                }
            });
        } else if (isXj) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    re_title.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    no_net_layout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    re_title.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    no_net_layout.setVisibility(View.VISIBLE);
                }
            });
        }

        // The pull is completed with false on every path; for anything except a prepend, have_data
        // is also set back to true.
        if (refresh == 0) {
            recyclerView.onComplete(false);
        } else {
            have_data = true;
            recyclerView.onComplete(false);
        }

    }

    /**
     * "1" stands for the row download button and "0" for the whole-book download button;
     * getLoadNumSuc branches on it.
     */
    private String type_download = "";

    /**
     * Stores the day's share count, and then decides between downloading and showing a limit
     * dialog. For a single row the chapter is downloaded when the remaining count is at least 1;
     * for example, surplus "3" parses to 3, and 1 > 3 is false, so the download goes ahead.
     */
    @Override
    public void getLoadNumSuc(DownLoadNumBean downLoadNumBean) {
        //分享数量赋值
        SharedPreferences.Editor edit = activity.getSharedPreferences("Sp_sharenum", Context.MODE_PRIVATE).edit();
        edit.putString("sharenum", downLoadNumBean.getSharenum());
        edit.apply();

        if (type_download.equals("1")) {         //单集下载
            //剩余下载量不为空且不为0
            if (!TextUtils.isEmpty(downLoadNumBean.getSurplusnum()) && !downLoadNumBean.getSurplusnum().equals("0")) {
                //剩余数
                int sy = 0;
                if (TextUtils.isEmpty(downLoadNumBean.getSurplusnum())) {
                    sy = 0;
                } else {
                    sy = Integer.valueOf(downLoadNumBean.getSurplusnum());
                }
                int l_sum = 1;
                if (l_sum > sy) {

                    //如果当天分享数量 = 最大分享数量 ==》分享已用完
                    if (!TextUtils.isEmpty(downLoadNumBean.getSharenum()) && downLoadNumBean.getSharenum().equals(downLoadNumBean.getOnedaymaxsharenum())) {
                        String message = "当前所选章节已超出今日可下载(" + sy + "集)请重新选择";
                        DialogUtils.showVersDialog(activity, message, "重新选择", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }, true);
                    } else {
                        DialogUtils.showCatalogDialog_play(activity, "当前所选章节已超出今日上限(集)", "请重新选择或分享到群增加下载机会", "确定", "分享到群", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mShareDialog == null) {
                                            mShareDialog = new ShareDialog2(activity);
                                        }
                                        // The share link is the stored "share_url" prefix followed
                                        // by the book id.
                                        String shareurl = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE).getString("share_url", "");
                                        mShareDialog.show(shareurl + detailDta.getBookid(), detailDta.getBookpic(), detailDta.getProfile(), detailDta.getBookname());
                                        mShareDialog.setCanceledOnTouchOutside(true);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }, true);
                    }
                } else {
                    //判断是否有网
                    if (!activity.getSharedPreferences("Sp_Net", Context.MODE_PRIVATE).getBoolean("havenet", true)) {
                        ToastUtils.popUpToast("没有网络");
                        return;
                    }

                    // net_type is 1 after a "net_yidong" event. On that network a "Net_Use2" value
                    // of false (true when unset) adds a confirm dialog before startD; on any other
                    // network, or with the value true, the download starts at once.
                    final SharedPreferences isNetMobile2 = activity.getSharedPreferences("Sp_Net_Use2", Context.MODE_PRIVATE);
                    boolean isShowMobile2 = isNetMobile2.getBoolean("Net_Use2", true);
                    if (net_type == 1) {     //如果是移动网络
                        if (!isShowMobile2) {
                            DialogUtils.showCatalogDialog(activity, "正在使用移动网络，下载会消耗流量", "继续下载", "取消", new View.OnClickListener() {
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
                            startD(allChapter_array.get(downloadPosition));
                        }
                    } else {       //当前也是wifi就不提示了  ===》直接下载
                        startD(allChapter_array.get(downloadPosition));
                    }
                }
            } else {
                //如果当天分享数量 = 最大分享数量 ==》分享已用完，提示明天再来
                if (!TextUtils.isEmpty(downLoadNumBean.getSharenum()) && downLoadNumBean.getSharenum().equals(downLoadNumBean.getOnedaymaxsharenum())) {
                    DialogUtils.showCatalogDialog_play(activity, "今日下载机会已用尽,请明日再来", "详情可到“我的-今日可下载次数”查看", "取消", "去查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(activity, ShareLoadNumActivity.class));
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }
                            , true);
                } else {
                    //今日下载已达上限，分享到群增加下载机会
                    DialogUtils.showCatalogDialog_play(activity, "今日下载已达上限(" + downLoadNumBean.getDefaultnum() + "集)", "分享到群可增加下载机会", "取消", "分享到群", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mShareDialog == null)
                                        mShareDialog = new ShareDialog2(activity);
                                    String shareurl = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE).getString("share_url", "");
                                    mShareDialog.show(shareurl + detailDta.getBookid(), detailDta.getBookpic(), detailDta.getProfile(), detailDta.getBookname());
                                    mShareDialog.setCanceledOnTouchOutside(true);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }
                            , true);
                }
            }
        } else {
            //批量下载剩余下载量为0且分享已用完
            if (downLoadNumBean.getSurplusnum().equals("0") && downLoadNumBean.getSharenum().equals(downLoadNumBean.getOnedaymaxsharenum())) {
                DialogUtils.showCatalogDialog_play(activity, "今日下载机会已用尽,请明日再来", "详情可到“我的-今日可下载次数”查看", "取消", "去查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(activity, ShareLoadNumActivity.class));
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }
                        , true);
            } else {
                Intent intent = new Intent(getActivity(), BatchDownloadActivity.class);
                intent.putExtra("bookId", detailDta.getBookid());
                intent.putExtra("bookName", detailDta.getBookname());
                intent.putExtra("bookPic", detailDta.getBookpic());
                intent.putExtra("bookAuthor", detailDta.getAnnouncer());
                intent.putExtra("bookNumber", detailDta.getBooknumber());
                intent.putExtra("bookProfile", detailDta.getProfile());
                startActivity(intent);
            }
        }

    }

    @Override
    public void addLatelySuc() {

    }

    /**
     * Keeps the recent-listen record for goplay's progress lookup and then starts the first
     * chapter load.
     */
    @Override
    public void getDataSuc2(LatelyBean lately) {
        this.lately = lately;
        loadData(0);
    }

    /**
     * Fills the VIP sheet with the recharge options and shows it. money defaults to the first
     * option's title2, while type keeps its previous value until an option is tapped.
     */
    @Override
    public void getCZTypeSuc(CZBean.DataBean data, String censorcurrency) {
        money = data.getPricearr().get(0).getTitle2();
        rechargeOptionsAdapter.setData(data.getPricearr());
        rechargeOptionsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                rechargeOptionsAdapter.changeState(position);
                // Both values come from the tapped option, so the pay button sends a matching fee
                // type and amount.
                type = data.getPricearr().get(position).getFeetype();
                money = data.getPricearr().get(position).getTitle2();
            }
        });
        // A censorcurrency of "2" shows the two alternate titles and reports event "8" with prefix
        // "2/"; any other value shows the main title and uses prefix "1/".
        if (censorcurrency.equals("2")) {
            tv_title2.setVisibility(View.VISIBLE);
            tv_title3.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            AppUtils.AddSpot("8", "2/"+detailDta+"/"+chaptername);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title2.setVisibility(View.GONE);
            tv_title3.setVisibility(View.GONE);
            AppUtils.AddSpot("8", "1/"+detailDta+"/"+chaptername);
        }
        bottomDialog_Vip = DialogUtils.showSDialog(activity, bottomDialog_Vip, bottomView_vip);
    }

    /**
     * Sends the Alipay order as the JSON text of payInfo. A failure opens PayErrActivity, whose
     * retry reopens the payment chooser with the same money and type.
     */
    @Override
    public void getZFBDataSuc(JsonObject payInfo) {
        AliPay aliPay = AliPay.getInstance();
        aliPay.sendAliPay(activity, payInfo.toString());
        aliPay.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                PaySucActivity.start(activity, "");
            }

            @Override
            public void onPayFail() {

                PayErrActivity.start(activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MemberPaymentDialogActivity.start(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.getData(money,type);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.getCode(money,type);
                            }
                        }, money);
                    }
                });
            }
        });
    }

    /**
     * WeChat counterpart of getZFBDataSuc: it sends the order string and uses the same success and
     * retry screens.
     */
    @Override
    public void getDataWxSuc(String wxPayOrder) {

        WeiXinPay weiXinPay = WeiXinPay.getInstance(activity);
        weiXinPay.sendWeiXinPay(wxPayOrder);

        weiXinPay.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                PaySucActivity.start(activity, "");
            }

            @Override
            public void onPayFail() {

                PayErrActivity.start(activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MemberPaymentDialogActivity.start(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.getData(money,type);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.getCode(money,type);
                            }
                        }, money);
                    }
                });
            }
        });
    }

    /**
     * The retry from the error screen reopens the payment chooser with the money and type that are
     * current at that moment.
     */
    @Override
    public void getZFBDataErr() {
        PayErrActivity.start(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberPaymentDialogActivity.start(activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getData(money,type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getCode(money,type);
                    }
                }, money);
            }
        });

    }

    @Override
    public void getDataWxErr() {
        PayErrActivity.start(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberPaymentDialogActivity.start(activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getData(money,type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getCode(money,type);
                    }
                }, money);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Scratch field written by the download-success callback before it reports the chapter. It is
     * shared by all downloads of this fragment.
     */
    private String chartName;

    /**
     * Unregistering matches the registration in onLoadData2Remote, and the service token is
     * released once and set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mToken != null) {
            PlayManager.unbindFromService(mToken);
            mToken = null;
        }

    }

    /**
     * EventBus delivers on the main thread. Download callbacks
     * may post from outside the main thread. Events are plain strings, and each name selects one
     * branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String dataSourceChangedEvent) {
        // Plays queue position 0 and toggles pause only when the service is bound and
        // isContentSucess_Play is set; it always records the current startpos as firstChapterPos.
        if (dataSourceChangedEvent.equals("json_ok")) {


            if (PlayManager.mService != null) {
                if (isContentSucess_Play == true) {
                    isContentSucess_Play = false;
                    PlayManager.playCurrentPos(0);
                    PlayManager.playPause();
                }

            }
            firstChapterPos = startpos;
        } else if (dataSourceChangedEvent.equals("json_ok") || dataSourceChangedEvent.equals("net_ok") || dataSourceChangedEvent.equals("net_no")) {

        } else if (dataSourceChangedEvent.equals("net_wifi")) {
            // The network type only affects the mobile-data prompt in getLoadNumSuc.
            net_type = 0;

        } else if (dataSourceChangedEvent.equals("net_yidong")) {
            net_type = 1;

        } else if (dataSourceChangedEvent.equals("no_data")) {
            // With have_data false, onLoadMore requests the same window again and completes the
            // pull with false.
            have_data = false;

        } else if (dataSourceChangedEvent.equals("playernext")) {
            PlayStateDAO.INSTANCE.queryPlayState(getActivity(), detailDta.getBookid());

        } else if (dataSourceChangedEvent.equals("Loding")) {
            // Rescans the rows as getDataSuc does. In the active pass only status 2 (row "2", plus
            // that download's size and progress through changeState2) and status 1 or 3 (row "1")
            // are applied.
            List<DownloadInfo> allDownloaded = downloadManager.findAllDownloaded();

            //更改按钮状态
            for (int i = 0; i < allChapter_array.size(); i++) {
                if (allDownloaded != null && allDownloaded.size() > 0) {
                    for (int j = 0; j < allDownloaded.size(); j++) {
                        try {
                            MyBusinessInfLocal info_local = DBController.getInstance(activity).findMyDownloadInfoById(allDownloaded.get(j).getUri());
                            if (info_local != null) {
                                name = info_local.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        if (allChapter_array.get(i).getChaptername().equals(name)) {
                            catalogFragmentAdapter.changeState("5", i);
                            break;
                        } else {
                            catalogFragmentAdapter.changeState("0", i);
                        }
                    }
                }
            }

            List<DownloadInfo> allDownloading = downloadManager.findAllDownloading();
            for (int i = 0; i < allChapter_array.size(); i++) {
                if (allDownloading != null && allDownloading.size() > 0) {
                    for (int j = 0; j < allDownloading.size(); j++) {
                        try {
                            MyBusinessInfLocal info_local = DBController.getInstance(activity).findMyDownloadInfoById(allDownloading.get(j).getUri());
                            if (info_local != null) {
                                name2 = info_local.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                        int position_status = allDownloading.get(j).getStatus();
                        if (position_status == 2) {
                            if (allChapter_array.get(i).getChaptername().equals(name2)) {
                                catalogFragmentAdapter.changeState("2", i);
                                catalogFragmentAdapter.changeState2(allDownloading.get(j).getSize(), allDownloading.get(j).getProgress());
                                break;
                            }
                        } else if (position_status == 1 || position_status == 3) {
                            if (allChapter_array.get(i).getChaptername().equals(name2)) {
                                catalogFragmentAdapter.changeState("1", i);
                                break;
                            }
                        }
                    }
                }
            }
        } else if (dataSourceChangedEvent.equals("Pause")) {
            List<DownloadInfo> allDownloaded = downloadManager.findAllDownloaded();

            for (int i = 0; i < allChapter_array.size(); i++) {
                if (allDownloaded != null && allDownloaded.size() > 0) {
                    for (int j = 0; j < allDownloaded.size(); j++) {
                        try {
                            MyBusinessInfLocal info_local = DBController.getInstance(activity).findMyDownloadInfoById(allDownloaded.get(j).getUri());
                            if (info_local != null) {
                                name = info_local.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        if (allChapter_array.get(i).getChaptername().equals(name)) {
                            catalogFragmentAdapter.changeState("5", i);
                            break;
                        } else {
                            catalogFragmentAdapter.changeState("0", i);
                        }
                    }
                }
            }

            List<DownloadInfo> allDownloading = downloadManager.findAllDownloading();
            for (int i = 0; i < allChapter_array.size(); i++) {
                if (allDownloading != null && allDownloading.size() > 0) {
                    for (int j = 0; j < allDownloading.size(); j++) {
                        try {
                            MyBusinessInfLocal info_local = DBController.getInstance(activity).findMyDownloadInfoById(allDownloading.get(j).getUri());
                            if (info_local != null) {
                                name2 = info_local.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        int position_status = allDownloading.get(j).getStatus();
                        if (position_status == 2) {
                            if (allChapter_array.get(i).getChaptername().equals(name2)) {
                                catalogFragmentAdapter.changeState("2", i);
                                catalogFragmentAdapter.changeState2(allDownloading.get(j).getSize(), allDownloading.get(j).getProgress());
                                break;
                            }
                        } else if (position_status == 1 || position_status == 3) {
                            if (allChapter_array.get(i).getChaptername().equals(name2)) {
                                catalogFragmentAdapter.changeState("1", i);
                                break;
                            }
                        }
                    }
                }
            }
        } else if (dataSourceChangedEvent.equals("download_suc")) {
            List<DownloadInfo> allDownloaded = downloadManager.findAllDownloaded();

            for (int i = 0; i < allChapter_array.size(); i++) {
                if (allDownloaded != null && allDownloaded.size() > 0) {
                    for (int j = 0; j < allDownloaded.size(); j++) {
                        try {
                            MyBusinessInfLocal info_local = DBController.getInstance(activity).findMyDownloadInfoById(allDownloaded.get(j).getUri());
                            if (info_local != null) {
                                name = info_local.getName();
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        if (allChapter_array.get(i).getChaptername().equals(name)) {
                            catalogFragmentAdapter.changeState("5", i);
                            break;
                        } else {
                            catalogFragmentAdapter.changeState("0", i);
                        }
                    }
                }
            }

        } else if (dataSourceChangedEvent.equals("play_one")) {
            if (PlayManager.isPlaying()) {
                PlayManager.pause();
            }
            List<playStateBean> l_beansd = PlayStateDAO.INSTANCE.queryPlayState(getActivity(), detailDta.getBookid());
            if (l_beansd != null && l_beansd.size() > 0) {
                catalogFragmentAdapter.changeColor(l_beansd.get(0).getSelectcharname());
            } else {
                catalogFragmentAdapter.changeColor(allChapter_array.get(0).getChaptername());
                PlayStateDAO.INSTANCE.deletePlayState(getActivity(), detailDta.getBookid());
                PlayStateDAO.INSTANCE.insertPlayState(getActivity(), detailDta.getBookid(), detailDta.getBookname(), allChapter_array.get(0).getMp3Filepath(), String.valueOf(firstChapterPos + 0), allChapter_array.get(0).getChaptername());
            }
            newInstance();
            Log.i(TAG, "onEventMainThread: " + allChapter_array.size());
        } else if (dataSourceChangedEvent.equals("logsuc")) {
            catalogFragmentAdapter.notifyDataSetChanged();
        } else if (dataSourceChangedEvent.indexOf("jsonoknewInstance_") == 0) {

            // The suffix after the prefix is parsed as an integer queue position. Less the offset
            // of the first loaded chapter, it is the index into allChapter_array when no chapter
            // was tapped.
            String queuePos = dataSourceChangedEvent.substring("jsonoknewInstance_".length());
            // For a guest, the queue moves to that position before the lock check, so a locked
            // chapter opens the login screen and nothing plays.
            if (!PrefUtilsData.getIsLogin()) {
                ChapterQueueManager.getInstance().setCurrentPosition(Integer.valueOf(queuePos));
                if (PlayManager.getCurrentChapter() != null) {
                    if (PlayManager.getCurrentChapter().getIslock().equals("1")) {
                        startActivity(new Intent(getActivity(), AccountLoginActivity.class));
                        return;
                    }
                }
            }
            // Example: the event "jsonoknewInstance_45" plays queue position 45; with no tapped
            // chapter and lastStartPosition 40, the recorded chapter is allChapter_array index 5.
            PlayManager.playCurrentPos(Integer.valueOf(queuePos));

            SharedPreferences sp = getActivity().getSharedPreferences("sp_name", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("mBookId", detailDta.getBookid());
            edit.putString("mChapterPos", String.valueOf(queuePos));
            edit.apply();

            //添加收听
            String name = "";
            if (!PrefUtilsData.getIsLogin()) {
                SharedPreferences preferences = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                name = preferences.getString("Ls_Name", "");
            } else {
                name = PrefUtilsData.getUser();
            }
            //数据库插入
            CatalogBean.DataBean.ChapterArrayBean beans = null;
            if (onItemClick_position == -1) {
                beans = allChapter_array.get(Integer.valueOf(queuePos) - lastStartPosition);
            } else {
                beans = allChapter_array.get(onItemClick_position);
            }

            List<PlayLastBean> bookPlays = PlayerLastDAO.INSTANCE.queryBooksChapter(activity, detailDta.getBookid());
            // Unlike goplay, the default here is an empty string when the book has no stored
            // listen rows.
            String position = "";
            if (bookPlays != null && bookPlays.size() > 0) {
                position = bookPlays.get(bookPlays.size() - 1).getCurpos();
            }
            // The same offset as in goplay: chapter_num plus startpos, so "5" with startpos 40
            // gives "45".
            String bookUnb = String.valueOf(Integer.valueOf(beans.getChapter_num()) + Integer.valueOf(startpos));
            mPresenter.addLately(detailDta.getBookname(), bookUnb, detailDta.getBookid(), name,
                    beans.getChaptername(), position);

            // Delete and insert again keep one play-state row per book, storing the queue position
            // from the event.
            PlayStateDAO.INSTANCE.deletePlayState(getActivity(), detailDta.getBookid());
            if (onItemClick_position == -1) {
                PlayStateDAO.INSTANCE.insertPlayState(getActivity(), detailDta.getBookid(), detailDta.getBookname(), beans.getMp3Filepath(), String.valueOf(queuePos), allChapter_array.get(Integer.valueOf(queuePos) - lastStartPosition).getChaptername());
            } else {
                PlayStateDAO.INSTANCE.insertPlayState(getActivity(), detailDta.getBookid(), detailDta.getBookname(), beans.getMp3Filepath(), String.valueOf(queuePos), allChapter_array.get(onItemClick_position).getChaptername());

            }
        }
    }

    /**
     * Starts playback at the saved queue position of the book in the statics, or at 0 when there
     * is none. A book already in the queue plays through playCurrentPos0, after the guest lock
     * check; any other book increments the version and is fetched from the network by that
     * position.
     */
    private void newInstance() {
        // This local hides the static sta_pos, so the static field keeps its value.
        int sta_pos = 0;
        if (mStaticContext != null && mStaticBookid != null) {
            List<playStateBean> beansl = PlayStateDAO.INSTANCE.queryPlayState(mStaticContext, mStaticBookid);
            if (beansl.size() > 0) {
                for (playStateBean bean : beansl) {
                    sta_pos = Integer.valueOf(bean.getChapterPos());
                    break;
                }
            }
        }
        // mStaticBookid must already be set by onResume, because equals is called on it.
        if (mStaticBookid.equals(ChapterQueueManager.getInstance().getBookId())) {
            if (!PrefUtilsData.getIsLogin()) {
                ChapterQueueManager.getInstance().setCurrentPosition(Integer.valueOf(sta_pos));
                if (PlayManager.getCurrentChapter() != null) {
                    if (PlayManager.getCurrentChapter().getIslock().equals("1")) {
                        startActivity(new Intent(activity, AccountLoginActivity.class));
                        return;
                    }
                }
            }
            PlayManager.playCurrentPos0(sta_pos);
        } else {
            PlayManager.version_add();
            PlayManager.getNetworkChapterInfo1(mStaticBookid, "", "", String.valueOf(sta_pos));

        }
    }


    /**
     * Sort order sent with every page request; "0" goes with iszx true, and the sort button flips
     * both.
     */
    private String asc = "0";
    private boolean iszx = true;
    private ReadDetailBean.DataBean.BookdetailsBean detailDta;
    /**
     * Running sum of vertical scroll deltas from the list's listener; a value of 0 or less means
     * the list is back at its starting offset.
     */
    public int sY = 0;

    /**
     * Loads the page in front of the current window. lastStartPosition 45 gives start 25 and a
     * count of 20; 15 gives start 0 and a count of 15; 0 requests a count of 0.
     */
    @Override
    public void onRefresh() {
        if (lastStartPosition > 20) {
            startpos = lastStartPosition - 20;
            endpos = 20;
        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            endpos = 20 - (20 - lastStartPosition);
            startpos = 0;
        } else if (lastStartPosition == 0) {
            startpos = 0;
            endpos = 0;

        }
        refresh = 0;
        loadData(1000);
        // loadData has already captured start and count, so moving the base here does not change
        // the running request.
        lastStartPosition = startpos;
        isXj = false;

    }

    @Override
    public void onLoadMore() {

        // The next page starts right after the loaded window: with lastStartPosition 20 and 40
        // chapters loaded it starts at 60. refresh is set to 1 after loadData returns, which is
        // safe because the request only starts after the 1000 ms delay.
        if (isLoadResh) {
            if (!have_data) {       // 无数据
                startpos = startpos;
                endpos = endpos;
                loadData(1000);
                recyclerView.onComplete(false);
            } else {       //有数据
                startpos = lastStartPosition + allChapter_array.size();
                endpos = 20;
                loadData(1000);
            }
        } else {
            // After a failed append, load-more only shows the no-data footer.
            recyclerView.onCompleteNodata(true);
        }
        refresh = 1;
        isXj = false;
    }

    //使用rx在io线程延时加载章节列表
    private void loadData(final long sleep) {
        // The call itself emits nothing. The chapter page comes back through getDataSuc,
        // getDataErr or noNet. startpos and endpos are taken when loadData is called; asc is read
        // only after the delay.
        final String start = String.valueOf(startpos);
        final String end = String.valueOf(endpos);
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                // The delay and the presenter call both run on an io-scheduler thread, so the 1000
                // ms pause used for paging does not block the main thread.
                SystemClock.sleep(sleep);
                mPresenter.getListData(detailDta.getBookid(), start, end, asc);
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

    /**
     * isSee only mirrors the visibility hint given to the fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isSee = true;
        } else {
            isSee = false;
        }
    }
}
