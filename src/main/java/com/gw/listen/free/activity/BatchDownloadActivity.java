/*
 * Lets the user pick chapters of one book and queue them with the download manager, fetching the
 * chapter list in pages of 20 around a moving start offset. loadData sends each page request to
 * the presenter on an IO thread. Replies come back through getDataSuc, getDataErr or noNet, which
 * merge pages into allChapter_array according to refresh: -1 replaces the list, 0 prepends and
 * other values append. Ticking items or the select-all box fills downLoad_list and the MB total in
 * mSize, skipping chapters the download manager already holds. Pressing download asks the
 * presenter for today's quota; getLoadNumSuc then either shows a limit dialog or hands each
 * selected chapter to startD, reports the count and opens the download manager screen.
 */
package com.gw.listen.free.activity;

import com.gw.listen.free.basic.DefaultView;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.BatchDownloadAdapter;
import com.gw.listen.free.adapter.XuanJiListAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.DownLoadNumBean;
import com.gw.listen.free.bean.DownloadBean;
import com.gw.listen.free.beans.SelectJsBean;
import com.gw.listen.free.presenter.mine.BatchDownLoadPresenter;
import com.gw.listen.free.presenter.mine.BatchDownloadConstact;
import com.gw.listen.free.simple.activity.DownloadManagerActivity;
import com.gw.listen.free.simple.db.DBController;
import com.gw.listen.free.simple.domain.MyBusinessInfLocal;
import com.gw.listen.free.simple.domain.MyBusinessInfo;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.FirstEvent;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RecyclerViewNoBugLinearLayoutManager;
import com.gw.listen.free.utils.clicklistener.ItemClickListener;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;
import com.gw.listen.free.utils.share.ShareDialog2;
import com.gw.listen.free.utils.toast.ToastUtils;
import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 批量下载界面
 */
public class BatchDownloadActivity extends BaseActivity<BatchDownLoadPresenter> implements BatchDownloadConstact.View, View.OnClickListener,
        AdapterView.OnItemClickListener, PullListener
{
    /**
     * noNet hides re_dibu and shows no_net_layout; getDataSuc reverses both when a page arrives.
     */
    private RelativeLayout re_dibu, no_net_layout;
    private LinearLayout re_all;
    /**
     * Book details read from the launching intent's extras in onLoadData2Remote; mBookId also
     * names the download folder and is appended to the share link, and sumNum holds the chapter
     * total reported by the last non-empty page.
     */
    private String mBookId, mBookName, mBookPic, mBookProfile, mBookAuthor, mBookNumber, sumNum;
    private CheckBox totalCheck;//全选按钮
    private TextView storeText;//暂存列表
    private TextView downLoad;//开始下载
    private TextView xuanji;//选集
    //选集dialog
    private Dialog bottomDialog;
    private BatchDownloadAdapter batchDownloadAdapter;
    private ShareDialog2 mShareDialog;

    //底部弹出窗口View
    private RelativeLayout bottomView;
    //选集
    private TextView tv_js;
    private TextView tv_juds;//已选*集*M
    private XuanJiListAdapter xuanjiAdapter;
    /**
     * The chapters currently loaded, a contiguous window whose first chapter sits at offset
     * lastStartPosition; adapter positions index straight into it.
     */
    private List<CatalogBean.DataBean.ChapterArrayBean> allChapter_array = new ArrayList<>();
    private PullRecyclerView recyclerView;
    /**
     * Chapter groups of 20 built from the total by AppUtils.getListNum and shown in the picker
     * dialog; each group's start and end are 1-based, which is why offsets are converted with plus
     * or minus one.
     */
    private List<SelectJsBean> listNum;
    private DownloadManager downloadManager;
    private boolean have_Net;
    /**
     * The job last built by startD; it is overwritten for each chapter queued.
     */
    private DownloadInfo downloadInfo;
    private DBController dbController;
    /**
     * Chapters chosen for download; each entry copies id, name, URL, size and duration from a
     * chapter, and its URL is the key used to remove it again.
     */
    private List<DownloadBean> downLoad_list = new ArrayList<>();
    /**
     * flag_ml is a scratch result shared by startD and getSelect: true when the chapter's URL
     * matched an existing download in the latest search.
     */
    private boolean flag_ml = false, mFlag = false;//mFlag: 是否全选
    private boolean mFlag_dg = false;//是否存在未选中的章节
    /**
     * startpos is the zero-based chapter offset of the next request and endpos the number of
     * chapters asked for; a normal page passes 20 whatever the offset, e.g. startpos 40 with
     * endpos 20. loadData reads both on its worker thread after its delay, so they must keep the
     * intended values until then.
     */
    private int startpos = 0, endpos = 20;
    /**
     * Offset of the first chapter in allChapter_array; onRefresh pages backward from it and
     * onLoadMore adds the list size to it to find the next page.
     */
    private int lastStartPosition;
    /**
     * How getDataSuc merges the next page: -1 replaces the list (first load and retry), 0 prepends
     * (pull-down and group picker), any other value appends (load more sets 1). getDataErr and
     * noNet also read it to choose their handling.
     */
    private int refresh = -1;
    /**
     * Set true on group selection, on errors and on no-network; while true, onLoadMore advances to
     * the page right after the loaded window.
     */
    private boolean have_data = true;
    //是否来自选集
    private boolean isXj = false;
    /**
     * Running total in MB of the selected chapters.
     */
    private double mSize = 0;
    /**
     * Request code passed to checkReadPermission for the storage permission asked for before
     * downloading; onRequestPermissionsResult matches on it.
     */
    public static final int REQUEST_READ = 10111;
    /**
     * Time in milliseconds of the last accepted download-button press, compared against
     * FAST_CLICK_DELAY_TIME.
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1500;    // 快速点击间隔
    /**
     * Whether load more may still fetch; getDataErr on a non-refresh request sets it false so
     * later pulls only show the no-more-data footer, and picking a group sets it true again.
     */
    private boolean isLoadResh = true;

    @Override
    public int setLayoutResource()
    {
        return R.layout.activity_batch_download;
    }

    /**
     * Presenter callback with one page of chapters and the book's total chapter count as a string.
     * An empty page only ends the pull animation. Otherwise the page is merged by refresh, each
     * chapter's download flag is recomputed against the download manager, the item-selection
     * listener is attached again, the group picker is rebuilt from sum and the group containing
     * startpos is highlighted.
     */
    @Override
    public void getDataSuc(List<CatalogBean.DataBean.ChapterArrayBean> list, String sum)
    {
        re_all.setVisibility(View.VISIBLE);
        downLoad.setVisibility(View.VISIBLE);
        // Returning here also skips wiring totalCheck and storeText, so until a non-empty page
        // arrives they stay without listeners.
        if (list.size() < 1)
        {
            recyclerView.onComplete(true);
            return;
        }
        // refresh -1 clears first so a retry after a failure starts from a clean list; 0 puts the
        // earlier chapters in front of the current ones and unticks select-all.
        if (refresh == -1)
        {
            allChapter_array.clear();
            allChapter_array.addAll(0, list);
        }
        else if (refresh == 0)
        {
            allChapter_array.addAll(0, list);
            totalCheck.setChecked(false);
        }
        else
        {
            allChapter_array.addAll(list);
        }

        // Shows the list and download controls again in case noNet hid them.
        re_all.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        re_dibu.setVisibility(View.VISIBLE);
        downLoad.setVisibility(View.VISIBLE);
        no_net_layout.setVisibility(View.GONE);
        //获取所有下载完成的
        List<DownloadInfo> loaded_list = downloadManager.findAllDownloaded();
        //获取所有下载中的
        List<DownloadInfo> loading_list = downloadManager.findAllDownloading();
        // load_list joins finished and in-progress jobs so one search covers both.
        List<DownloadInfo> load_list = new ArrayList<>();
        //将获取的全部下载和下载中的item
        load_list.addAll(loaded_list);
        load_list.addAll(loading_list);
        //获取全部已完成的数据(自己比对，然后赋值全选，是否可点击)
        for (int i = 0; i < allChapter_array.size(); i++)
        {
            // Each chapter's isdownload becomes true if its MP3 URL equals the URI of any job
            // searched, else false. The joined list is searched only when some download has
            // finished; with none finished only in-progress jobs are searched, and with no jobs at
            // all the flags are left as they were.
            if (loaded_list != null && loaded_list.size() > 0)
            {
                for (int k = 0; k < load_list.size(); k++)
                {
                    if (allChapter_array.get(i).getMp3Filepath().equals(load_list.get(k).getUri()))
                    {
                        allChapter_array.get(i).setIsdownload(true);
                        break;
                    }
                    else
                    {
                        allChapter_array.get(i).setIsdownload(false);
                    }
                }
            }
            else if (loading_list != null && loading_list.size() > 0)
            {
                for (int k = 0; k < loading_list.size(); k++)
                {
                    if (allChapter_array.get(i).getMp3Filepath().equals(loading_list.get(k).getUri()))
                    {
                        allChapter_array.get(i).setIsdownload(true);
                        break;
                    }
                    else
                    {
                        allChapter_array.get(i).setIsdownload(false);
                    }
                }
            }
        }
        // The adapter receives the whole merged window, not just the new page.
        batchDownloadAdapter.setPages(allChapter_array);
        //item被勾选(增加或删除)
        batchDownloadAdapter.setItemClickListener(new ItemClickListener()
        {
            // Runs when an item's box is toggled; isSelect true adds the chapter at position to
            // downLoad_list and false removes it, after the login and existing-download checks
            // below.
            @Override
            public void onItemClick(View view, int position, boolean isSelect)
            {
                //判断是否登陆，是否是免费章节
                if (!PrefUtilsData.getIsLogin())
                {
                    // For a user who is not logged in, a single chapter with islock "1" anywhere
                    // in the loaded window, not only the tapped one, brings up the login prompt
                    // and the tap is ignored.
                    for (int k = 0; k < allChapter_array.size(); k++)
                    {
                        if (allChapter_array.get(k).getIslock().equals("1"))
                        {
                            DialogUtils.showCatalogDialog(BatchDownloadActivity.this, "请登录后下载",
                                    "去登录", "取消", new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            startActivity(new Intent(BatchDownloadActivity.this, AccountLoginActivity.class));
                                        }
                                    }, new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {

                                        }
                                    }, true);
                            return;
                        }
                    }
                }
                // The download manager is queried again at tap time, so jobs that started or
                // finished since the page loaded are taken into account.
                List<DownloadInfo> loaded_list = downloadManager.findAllDownloaded();
                //获取所有下载中的
                List<DownloadInfo> loading_list = downloadManager.findAllDownloading();
                // A chapter that has already finished gets a toast, is unflagged with downstate
                // "0" and returns before touching downLoad_list. Its group in the picker is
                // highlighted, e.g. lastStartPosition 40 and position 5 give (40 + 5) / 20 = 2.
                if (loaded_list != null && loaded_list.size() > 0)
                {
                    for (int k = 0; k < loaded_list.size(); k++)
                    {
                        if (allChapter_array.get(position).getMp3Filepath().equals(loaded_list.get(k).getUri()))
                        {
                            ToastUtils.popUpToast("已下载");
                            allChapter_array.get(position).setFlag(false);
                            allChapter_array.get(position).setDownstate("0");
                            xuanjiAdapter.changeState((lastStartPosition + position) / 20);
                            return;
                        }
                    }
                    // An in-progress match is unflagged the same way; on this path no toast is
                    // shown, unlike the branch below, which is taken when nothing has finished
                    // yet.
                    if (loading_list != null && loading_list.size() > 0)
                    {
                        for (int k = 0; k < loading_list.size(); k++)
                        {
                            if (allChapter_array.get(position).getMp3Filepath().equals(loading_list.get(k).getUri()))
                            {
                                allChapter_array.get(position).setFlag(false);
                                allChapter_array.get(position).setDownstate("0");
                                return;
                            }
                        }
                    }
                }
                else if (loading_list != null && loading_list.size() > 0)
                {
                    for (int k = 0; k < loading_list.size(); k++)
                    {
                        if (allChapter_array.get(position).getMp3Filepath().equals(loading_list.get(k).getUri()))
                        {
                            ToastUtils.popUpToast("正在下载");
                            allChapter_array.get(position).setFlag(false);
                            allChapter_array.get(position).setDownstate("0");
                            return;
                        }
                    }
                }

                // One unflagged chapter makes mFlag_dg true; if every loaded chapter is flagged it
                // becomes false, and with an empty list it keeps its last value. The select-all
                // box and mFlag follow it, so select-all ticks itself once the last chapter is
                // picked by hand.
                for (int k = 0; k < allChapter_array.size(); k++)
                {
                    if (!allChapter_array.get(k).isFlag())
                    {
                        mFlag_dg = true;
                        break;
                    }
                    else
                    {
                        mFlag_dg = false;
                    }
                }
                if (mFlag_dg)
                {
                    totalCheck.setChecked(false);
                }
                else
                {
                    totalCheck.setChecked(true);
                }
                mFlag = !mFlag_dg;
                // position indexes allChapter_array, so setCurChapterPos stores the index within
                // the loaded window, not the absolute chapter number.
                DownloadBean downloadBean = new DownloadBean();
                if (isSelect)
                {
                    downloadBean.setId(allChapter_array.get(position).getId());
                    downloadBean.setName(allChapter_array.get(position).getChaptername());
                    downloadBean.setUrl(allChapter_array.get(position).getMp3Filepath());
                    downloadBean.setPath(mBookId);
                    downloadBean.setChar_size(allChapter_array.get(position).getFilesize());
                    downloadBean.setChar_time(allChapter_array.get(position).getDuration());
                    downloadBean.setCurChapterPos(String.valueOf(position));
                    downloadBean.setProgress(0);
                    downLoad_list.add(downloadBean);
                    // The last two characters of filesize, the unit, are cut off before parsing,
                    // e.g. "3.25MB" gives 3.25, which AppUtils.add adds to the running total.
                    String size = allChapter_array.get(position).getFilesize().substring(0, allChapter_array.get(position).getFilesize().length() - 2);
                    mSize = AppUtils.add(mSize, Double.valueOf(size));
                }
                else
                {
                    // Every entry whose URL matches the chapter is removed and its size subtracted
                    // from mSize.
                    for (int k = 0; k < downLoad_list.size(); k++)
                    {
                        if (allChapter_array.get(position).getMp3Filepath().equals(downLoad_list.get(k).getUrl()))
                        {
                            downLoad_list.remove(k);
                            String size = allChapter_array.get(position).getFilesize().substring(0, allChapter_array.get(position).getFilesize().length() - 2);
                            mSize = AppUtils.sub(mSize, Double.valueOf(size));
                        }
                    }
                }
                batchDownloadAdapter.notifyDataSetChanged();
                // The label shows count and total, e.g. chapters of 3.25 and 4.5 MB give 已选2条,
                // 共7.75MB.
                tv_juds.setText("已选" + downLoad_list.size() + "条, 共" + mSize + "MB");
            }
        });
        // sum must be a decimal integer string, or Integer.parseInt throws NumberFormatException;
        // the picker groups chapters in blocks of 20.
        sumNum = sum;
        tv_js.setText("共" + sumNum + "集");
        listNum = AppUtils.getListNum(Integer.parseInt(sumNum), 20);
        xuanjiAdapter.setData(listNum);
        //设置选集被选中
        int current = 0;
        // Picks the group whose 1-based range contains chapter startpos + 1; e.g. startpos 40 is
        // chapter 41, so with groups 1-20, 21-40 and 41-60 the one at index 2 is highlighted. If
        // no group matches, index 0 is used.
        for (int i = 0; i < listNum.size(); i++)
        {
            if (startpos + 1 >= listNum.get(i).getStart() && startpos + 1 <= listNum.get(i).getEnd())
            {
                current = i;
            }
        }
        xuanjiAdapter.changeState(current);
        // Only now do select-all and storeText get this activity as click listener;
        // setOnClickListener also makes totalCheck clickable again after onInitView disabled it.
        totalCheck.setOnClickListener(this);
        storeText.setOnClickListener(this);
        recyclerView.onComplete(true);
        // Replaces the loading view shown by onLoadData2Remote with the content.
        selectView(DefaultView.CONTENT);
    }

    /**
     * Binds the views and builds the group-picker sheet and the pull list; no requests start here.
     */
    @Override
    protected void onInitView()
    {
        // Portrait is locked only below Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        tv_juds = bindView(R.id.tv_juds);
        no_net_layout = bindView(R.id.no_net_layout);
        no_net_layout.findViewById(R.id.tv_btn).setOnClickListener(this);
        re_all = bindView(R.id.re_all);
        bindView(R.id.re_xj).setOnClickListener(this);
        // The picker layout is inflated once with no parent and reused by every dialog that re_xj
        // opens.
        bottomView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_select_catalog, null);
        bottomView.findViewById(R.id.tv_guanbi2).setOnClickListener(this);
        RecyclerView xuanjiRecyclerView = (RecyclerView) bottomView.findViewById(R.id.recyclerView);
        //设置每行放三个元素
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xuanjiRecyclerView.setLayoutManager(layoutManager);
        xuanjiAdapter = new XuanJiListAdapter(this);
        xuanjiRecyclerView.setAdapter(xuanjiAdapter);
        xuanjiAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            // Choosing a group jumps to it: startpos becomes its start minus one (start 41 gives
            // offset 40), the list is cleared and reloaded without delay as refresh 0, so the
            // prepend in getDataSuc fills the empty list. The paging flags are reset so load more
            // works again after an earlier error. bottomDialog is set here, because the picker can
            // only be reached through the dialog that re_xj created.
            @Override
            public void onItemClick(View view, int position)
            {
                isXj = true;
                have_data = true;
                isLoadResh = true;
                startpos = listNum.get(position).getStart() - 1;
                endpos = 20;
                xuanjiAdapter.changeState(position);
                allChapter_array.clear();
                refresh = 0;
                lastStartPosition = startpos;
                loadData(0);
                bottomDialog.dismiss();
            }
        });
        recyclerView = bindView(R.id.recyclerView);
        batchDownloadAdapter = new BatchDownloadAdapter(this);
        // The pull list drives paging: pulling down calls onRefresh and pulling up calls
        // onLoadMore on this activity; item animations are off.
        recyclerView
                .setHeadRefreshView(new SimpleRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseLoadMore(true)
                .setUseRefresh(true)
                .setPullLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(batchDownloadAdapter);
        totalCheck = bindView(R.id.totalCheck);
        storeText = bindView(R.id.storeText);
        downLoad = bindView(R.id.downLoad);
        re_dibu = bindView(R.id.re_dibu);
        xuanji = bindView(R.id.xuanji);
        tv_js = bindView(R.id.tv_js);
        // Select-all and storeText stay inert until getDataSuc wires them, so the box cannot act
        // before any chapters exist.
        totalCheck.setOnClickListener(null);
        storeText.setOnClickListener(null);
        totalCheck.setClickable(false);
        downLoad.setOnClickListener(this);
        bindView(R.id.iv_left_back).setOnClickListener(this);
    }

    /**
     * Sets up what the callbacks need and starts the first page at offset 0 with no delay; the
     * EventBus registration here pairs with the unregistration in onDestroy.
     */
    @Override
    protected void onLoadData2Remote()
    {
        setThreeDefaultView();
        selectView(DefaultView.LOADING);
        initInAnim();
        // downloadManager has to be in place before any reply arrives, since getDataSuc queries
        // it.
        downloadManager = DownloadService.getDownloadManager(this);
        EventBus.getDefault().register(this);
        lastStartPosition = startpos;
        // If an extra is absent, getStringExtra returns null and that field stays null.
        mBookId = getIntent().getStringExtra("bookId");
        mBookName = getIntent().getStringExtra("bookName");
        mBookPic = getIntent().getStringExtra("bookPic");
        mBookAuthor = getIntent().getStringExtra("bookAuthor");
        mBookNumber = getIntent().getStringExtra("bookNumber");
        mBookProfile = getIntent().getStringExtra("bookProfile");
        loadData(0);
        try
        {
            // dbController is obtained after the first request is queued; only startD uses it,
            // after a quota reply. If getInstance throws, it stays null.
            dbController = DBController.getInstance(this);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * storeText and totalCheck both toggle select-all through getSelect.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.re_xj:
                // The previous dialog and the shared bottomView are passed in, and the returned
                // dialog is kept so tv_guanbi2 and picker clicks can dismiss it.
                bottomDialog = DialogUtils.showExpertInterrogationDialog(this, 0, bottomDialog, bottomView);
                break;
            case R.id.storeText:
                getSelect();
                break;
            case R.id.totalCheck:
                getSelect();
                break;
            case R.id.tv_btn:
                // Retry from the no-network view restarts at the first chapter with a page of 20.
                // refresh goes back to -1 so the page replaces the list.
                startpos = 0;
                endpos = 20;
                refresh = -1;
                lastStartPosition = startpos;
                loadData(0);
                break;
            case R.id.tv_guanbi2:
                bottomDialog.dismiss();
                break;
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.downLoad:
                // 快速点击
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME)
                {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // A user who is not logged in is offered the login screen and the press ends.
                if (!PrefUtilsData.getIsLogin())
                {
                    DialogUtils.showCatalogDialog(BatchDownloadActivity.this, "请登录后下载",
                            "去登录", "取消", new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    startActivity(new Intent(BatchDownloadActivity.this, AccountLoginActivity.class));
                                }
                            }, new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {

                                }
                            }, true);
                    return;
                }
                // Without storage permission the press ends here; onRequestPermissionsResult does
                // not resume it, so the user has to press again after granting.
                if (!checkReadPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ))
                {
                    return;
                }
                // Quota check; its reply in getLoadNumSuc decides whether any download starts.
                mPresenter.getLoadNum();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The first grant result is read only when the code is REQUEST_READ and permissions is
        // non-empty; nothing further follows from it.
        if (requestCode == REQUEST_READ && permissions.length != 0)
        {
            int grantResult = grantResults[0];
        }
    }

    /**
     * Queues one selected chapter unless the manager already knows its URL. A finished URL gives a
     * toast and returns. An in-progress URL opens the download manager screen and finishes this
     * activity; finish does not stop the caller's loop, so later chapters are still handled.
     * Otherwise a DownloadInfo with the chapter URL, file path and book details is started and the
     * chapter is recorded in the local database, with any SQLException only logged.
     */
    private void startD(DownloadBean info)
    {
        // Each chapter file goes in the book's folder under the app's external files directory,
        // named after the chapter name, so same-named chapters of two books keep their own files.
        File dir = new File(new File(this.getExternalFilesDir(""), mBookId), info.getName());
        String path = dir.getPath();
        List<DownloadInfo> loading_list = downloadManager.findAllDownloading();
        //获取所有下载完成的
        List<DownloadInfo> loaded_list = downloadManager.findAllDownloaded();
        // The branches cover three cases: finished jobs exist, only in-progress jobs exist, or
        // there are no jobs. A new job is built only when the URL matched none of them.
        if (loaded_list != null && loaded_list.size() > 0)
        {
            for (int i = 0; i < loaded_list.size(); i++)
            {
                if (info.getUrl().equals(loaded_list.get(i).getUri()))
                {
                    ToastUtils.popUpToast("已下载");
                    flag_ml = true;
                    return;
                }
                else
                {
                    flag_ml = false;
                }
            }
            // Checked after the finished jobs, so a URL found in both lists gets the toast and
            // never reaches this search.
            if (loading_list != null && loading_list.size() > 0)
            {
                for (int i = 0; i < loading_list.size(); i++)
                {
                    if (info.getUrl().equals(loading_list.get(i).getUri()))
                    {
                        Intent intent_down = new Intent(this, DownloadManagerActivity.class);
                        intent_down.putExtra("intent_type", "1");
                        startActivity(intent_down);
                        flag_ml = true;
                        finish();
                        return;
                    }
                    else
                    {
                        flag_ml = false;
                    }
                }
            }
            if (!flag_ml)
            {
                // The URL is passed as both the first and the fourth argument of
                // MyBusinessInfLocal, next to the chapter name and the value read through getIcon.
                MyBusinessInfo info2 = new MyBusinessInfo(info.getName(), mBookPic, info.getUrl());
                downloadInfo =
                        new DownloadInfo.Builder().setUrl(info.getUrl())
                                .setPath(path)
                                .setBookId(mBookId)
                                .setTime(info.getChar_time())
                                .setBookName(mBookName)
                                .setBookpic(mBookPic)
                                .setAnnouncer(mBookAuthor)
                                .setBooknumber(mBookNumber)
                                .build();
                //开始下载
                downloadManager.download(downloadInfo);
                MyBusinessInfLocal infLocal = new MyBusinessInfLocal(info2.getUrl(), info2.getName(), info2.getIcon(), info2.getUrl());
                try
                {
                    dbController.createOrUpdateMyDownloadInfo(infLocal);
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (loading_list != null && loading_list.size() > 0)
        {
            for (int i = 0; i < loading_list.size(); i++)
            {
                if (info.getUrl().equals(loading_list.get(i).getUri()))
                {
                    Intent intent_down = new Intent(this, DownloadManagerActivity.class);
                    intent_down.putExtra("intent_type", "1");
                    startActivity(intent_down);
                    flag_ml = true;
                    finish();
                    return;
                }
                else
                {
                    flag_ml = false;
                }
            }
            if (!flag_ml)
            {
                MyBusinessInfo info2 = new MyBusinessInfo(info.getName(), mBookPic, info.getUrl());
                downloadInfo =
                        new DownloadInfo.Builder().setUrl(info.getUrl())
                                .setPath(path)
                                .setBookId(mBookId)
                                .setTime(info.getChar_time())
                                .setBookName(mBookName)
                                .setBookpic(mBookPic)
                                .setAnnouncer(mBookAuthor)
                                .setBooknumber(mBookNumber)
                                .build();
                //开始下载
                downloadManager.download(downloadInfo);
                MyBusinessInfLocal infLocal = new MyBusinessInfLocal(info2.getUrl(), info2.getName(), info2.getIcon(), info2.getUrl());
                try
                {
                    dbController.createOrUpdateMyDownloadInfo(infLocal);
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            // With no jobs at all, the chapter is queued without any search.
            MyBusinessInfo info2 = new MyBusinessInfo(info.getName(), mBookPic, info.getUrl());
            downloadInfo =
                    new DownloadInfo.Builder().setUrl(info.getUrl())
                            .setPath(path)
                            .setBookId(mBookId)
                            .setTime(info.getChar_time())
                            .setBookName(mBookName)
                            .setBookpic(mBookPic)
                            .setAnnouncer(mBookAuthor)
                            .setBooknumber(mBookNumber)
                            .build();
            //开始下载
            downloadManager.download(downloadInfo);
            MyBusinessInfLocal infLocal = new MyBusinessInfLocal(info2.getUrl(), info2.getName(), info2.getIcon(), info2.getUrl());
            try
            {
                dbController.createOrUpdateMyDownloadInfo(infLocal);
            }
            catch (SQLException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        switch (parent.getId())
        {
            default:
                break;
        }
    }

    @Override
    protected BatchDownLoadPresenter onInitLogicImpl()
    {
        return new BatchDownLoadPresenter();
    }

    /**
     * Pulling down fetches the chapters just before the window and sets refresh 0 so getDataSuc
     * prepends them; lastStartPosition then moves to the new start.
     */
    @Override
    public void onRefresh()
    {
        //一直下拉
        if (lastStartPosition > 20)
        {
            // More than 20 chapters lie before the window, so a full page is fetched, e.g. 45
            // gives startpos 25 and endpos 20.
            startpos = lastStartPosition - 20;
            endpos = 20;
        }
        else if (lastStartPosition <= 20 && lastStartPosition > 0)
        {
            // The expression reduces to endpos = lastStartPosition, so only the gap is fetched,
            // e.g. 7 gives startpos 0 and endpos 7, and exactly 20 gives a full page from 0.
            endpos = 20 - (20 - lastStartPosition);
            startpos = 0;
        }
        else if (lastStartPosition == 0)
        {
            // Nothing lies before offset 0, so zero chapters are requested; an empty reply just
            // ends the pull in getDataSuc.
            startpos = 0;
            endpos = 0;
        }
        refresh = 0;
        // The 1000 ms sleep in loadData runs off the main thread, so lastStartPosition and isXj
        // below are already updated when the request goes out.
        loadData(1000);
        lastStartPosition = startpos;
        isXj = false;
    }

    /**
     * Request failure. On a pull-down the indicator stops and the list stays; otherwise load more
     * is switched off through isLoadResh and the footer shows no more data. In both cases the
     * loading view gives way to the content, which covers a failed first load.
     */
    @Override
    public void getDataErr()
    {
        if (refresh == 0)
        {
            recyclerView.onComplete(true);
        }
        else
        {
            have_data = true;
            isLoadResh = false;
            recyclerView.onCompleteNodata(true);
        }
        selectView(DefaultView.CONTENT);
    }

    @Override
    public void onLoadMore()
    {//上拉加载
        if (isLoadResh)
        {
            if (!have_data)
            {
                startpos = startpos;
                endpos = endpos;
                loadData(1000);
                recyclerView.onComplete(false);
            }
            else
            {
                // The next page starts right after the window, e.g. lastStartPosition 40 with 20
                // chapters loaded gives startpos 60; lastStartPosition stays put because the page
                // is appended.
                startpos = lastStartPosition + allChapter_array.size();
                endpos = 20;
                loadData(1000);
            }
        }
        else
        {
            // After an error switched paging off, the pull only shows the no-more-data footer.
            recyclerView.onCompleteNodata(true);
        }
        // This is set after loadData has been called; the 1000 ms sleep before the request keeps
        // the assignment ahead of the reply.
        refresh = 1;
        isXj = false;
    }

    /**
     * Sleeps timer milliseconds on an IO thread, then calls the presenter with startpos and endpos
     * as they are at that moment. 0 is passed for the first load, a retry and group jumps, and
     * 1000 for pulls.
     */
    private void loadData(final long timer)
    {
        Observable.create(new Observable.OnSubscribe<String[]>()
        {
            @Override
            public void call(Subscriber<? super String[]> subscriber)
            {
                SystemClock.sleep(timer);
                mPresenter.getListData(mBookId, String.valueOf(startpos), String.valueOf(endpos));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String[]>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(String[] strings)
                    {
                        recyclerView.onComplete(strings.length > 0);

                    }
                });
    }

    /**
     * Network-failure callback; its view changes go through runOnUiThread, so they run on the main
     * thread whichever thread calls it.
     */
    @Override
    public void noNet()
    {
        // After a first load or retry (refresh -1) and after a group jump (isXj), the list is
        // hidden completely and only the placeholder shows, whose tv_btn restarts at offset 0.
        if (refresh == -1)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    re_all.setVisibility(View.GONE);
                    downLoad.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    re_dibu.setVisibility(View.GONE);
                    no_net_layout.setVisibility(View.VISIBLE);
                    selectView(DefaultView.CONTENT);
                }
            });
        }
        else
        {
            if (isXj)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        re_all.setVisibility(View.GONE);
                        downLoad.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        re_dibu.setVisibility(View.GONE);
                        no_net_layout.setVisibility(View.VISIBLE);
                        selectView(DefaultView.CONTENT);
                    }
                });
            }
            else
            {
                // During a pull the loaded chapters stay visible; only the download button and
                // re_dibu are hidden while the placeholder shows.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        re_all.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        downLoad.setVisibility(View.GONE);
                        re_dibu.setVisibility(View.GONE);
                        no_net_layout.setVisibility(View.VISIBLE);
                        selectView(DefaultView.CONTENT);
                    }
                });
            }
        }

        // Both branches stop the pull indicator with false.
        if (refresh == 0)
        {
            recyclerView.onComplete(false);
        }
        else
        {
            have_data = true;
            recyclerView.onComplete(false);
        }
    }

    /**
     * Quota reply for the download button; the share count is saved to preferences first. With a
     * surplus other than empty or "0", a selection larger than it opens a dialog and a selection
     * within it starts downloads; with no surplus a dialog says the daily limit is reached. When
     * sharenum equals onedaymaxsharenum the dialogs offer no share button; otherwise they offer
     * one that opens ShareDialog2.
     */
    @Override
    public void getLoadNumSuc(final DownLoadNumBean bean)
    {
        SharedPreferences sp_share = getSharedPreferences("Sp_sharenum", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor_share = sp_share.edit();
        editor_share.putString("sharenum", bean.getSharenum());
        editor_share.apply();
        if (!TextUtils.isEmpty(bean.getSurplusnum()) && !bean.getSurplusnum().equals("0"))
        {
            int num;
            if (TextUtils.isEmpty(bean.getSurplusnum()))
            {
                num = 0;
            }
            else
            {
                // Integer.valueOf throws NumberFormatException if surplusnum is not a decimal
                // integer. With surplus "5", for example, 7 selected chapters lead to the limit
                // dialog, while 5 start downloading.
                num = Integer.valueOf(bean.getSurplusnum());
            }
            if (downLoad_list.size() > num)
            {
                // 集数大于后台可下载集数
                if (!TextUtils.isEmpty(bean.getSharenum()) && bean.getSharenum().equals(bean.getOnedaymaxsharenum()))
                {                             // 分享过
                    DialogUtils.showVersDialog(BatchDownloadActivity.this, "当前所选章节已超出今日可下载(" + num + "集)请重新选择", "重新选择", new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The reset clears the selection and the MB total, then sets every
                            // chapter's flag to mFlag, with downstate "1" when mFlag is true and
                            // "2" otherwise.
                            downLoad_list.clear();
                            mSize = 0;
                            for (int i = 0; i < allChapter_array.size(); i++)
                            {
                                allChapter_array.get(i).setFlag(mFlag);
                                if (mFlag)
                                {
                                    allChapter_array.get(i).setDownstate("1");
                                }
                                else
                                {
                                    allChapter_array.get(i).setDownstate("2");
                                }
                            }
                            downLoad.setText("开始下载");
                            batchDownloadAdapter.notifyDataSetChanged();
                        }
                    }, true);

                }
                else
                {                                                                               // 没分享清空重置
                    DialogUtils.showCatalogDialog_play(BatchDownloadActivity.this, "当前所选章节已超出今日上限(" + num + "集)", "请重新选择或分享到群增加下载机会", "确定", "分享到群", new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (mShareDialog == null)
                            {
                                mShareDialog = new ShareDialog2(BatchDownloadActivity.this);
                            }
                            // The share link is share_url from the Sp_share_url preferences with
                            // mBookId appended; if nothing is stored, the link is the book id
                            // alone.
                            SharedPreferences sp_share_url = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE);
                            String share_url = sp_share_url.getString("share_url", "");
                            mShareDialog.show(share_url + mBookId, mBookPic, mBookProfile, mBookName);
                            mShareDialog.setCanceledOnTouchOutside(true);
                        }
                    }, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Same reset as in the other limit dialog, and it also sets the
                            // tv_juds label to zero.
                            downLoad_list.clear();
                            mSize = 0;
                            tv_juds.setText("已选0条, 共0MB");
                            for (int i = 0; i < allChapter_array.size(); i++)
                            {
                                if (mFlag)
                                {
                                    allChapter_array.get(i).setDownstate("1");
                                }
                                else
                                {
                                    allChapter_array.get(i).setDownstate("2");
                                }
                                allChapter_array.get(i).setFlag(mFlag);
                            }
                            downLoad.setText("开始下载");
                            batchDownloadAdapter.notifyDataSetChanged();
                        }
                    }, true);
                }
            }
            else
            {
                SharedPreferences sp = getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                // have_Net is read again from the Sp_Net preferences (default true), replacing any
                // value set by onEventMainThread; when it is false the press does nothing further.
                have_Net = sp.getBoolean("havenet", true);
                if (have_Net)
                {
                    if (downLoad_list.size() <= 0)
                    {
                        ToastUtils.popUpToast("请选择要下载的章节");
                        return;
                    }
                    // Each selected chapter goes through startD, then the count is reported
                    // through getAddLoadNum with the user and the count as a string, e.g. "3".
                    for (int i = 0; i < downLoad_list.size(); i++)
                    {
                        startD(downLoad_list.get(i));
                    }
                    //上传到服务器，剩余下载次数
                    mPresenter.getAddLoadNum(PrefUtilsData.getUser(), downLoad_list.size() + "");
                    // The activity then closes into the download manager screen with intent_type
                    // "1", the same target startD opens for in-progress chapters.
                    Intent intent_down = new Intent(BatchDownloadActivity.this, DownloadManagerActivity.class);
                    intent_down.putExtra("intent_type", "1");
                    startActivity(intent_down);
                    finish();
                }
            }
        }
        else
        {
            if (!TextUtils.isEmpty(bean.getSharenum()) && bean.getSharenum().equals(bean.getOnedaymaxsharenum()))
            {
                // This dialog links to ShareLoadNumActivity instead of offering to share.
                DialogUtils.showCatalogDialog_play(BatchDownloadActivity.this, "今日下载机会已用尽,请明日再来", "详情可到“我的-今日可下载次数”查看", "取消", "去查看", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        startActivity(new Intent(BatchDownloadActivity.this, ShareLoadNumActivity.class));
                    }
                }, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                    }
                }, true);
            }
            else
            {
                // The message shows defaultnum from the reply as the daily limit.
                DialogUtils.showCatalogDialog_play(BatchDownloadActivity.this, "今日下载已达上限(" + bean.getDefaultnum() + "集)", "分享到群可增加下载机会", "确定", "分享到群", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mShareDialog == null)
                        {
                            mShareDialog = new ShareDialog2(BatchDownloadActivity.this);
                        }
                        SharedPreferences sp_share_url = BaseApplication.getApp().getSharedPreferences("Sp_share_url", Context.MODE_PRIVATE);
                        String share_url = sp_share_url.getString("share_url", "");
                        mShareDialog.show(share_url + mBookId, mBookPic, mBookProfile, mBookName);
                        mShareDialog.setCanceledOnTouchOutside(true);
                    }
                }, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                    }
                }, true);
            }
        }
    }

    //通知是否有网
    @Subscribe
    public void onEventMainThread(FirstEvent event)
    {
        // Sets have_Net when the event equals "net_ok" or "net_no" and leaves it unchanged
        // otherwise; getLoadNumSuc overwrites it from preferences before using it.
        if (event.equals("net_ok"))
        {
            have_Net = true;
        }
        else if (event.equals("net_no"))
        {
            have_Net = false;
        }
    }

    /**
     * Dismisses the picker and share dialogs when the activity leaves the screen, so neither stays
     * open over a stopped activity.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        if (bottomDialog != null && bottomDialog.isShowing())
        {
            bottomDialog.dismiss();
        }
        if (mShareDialog != null && mShareDialog.isShowing())
        {
            mShareDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Matches the register call in onLoadData2Remote, so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every finish, including those after downloads start, runs initOutAnim after super.finish,
     * pairing with initInAnim in onLoadData2Remote.
     */
    @Override
    public void finish()
    {
        super.finish();
        initOutAnim();
    }

    /**
     * Toggles select-all. If mFlag is set, the selection empties and every loaded chapter is
     * unflagged with downstate "2". Otherwise each chapter whose MP3 URL matches no remaining
     * finished or in-progress job is added to downLoad_list, flagged with downstate "1" and added
     * to mSize, while matched chapters keep their state. The download button shows the count, the
     * box follows mFlag and the adapter redraws.
     */
    public void getSelect()
    {
        // Same login gate as an item tap: any locked chapter in the window blocks a user who is
        // not logged in, and the box is unticked so its display matches.
        if (!PrefUtilsData.getIsLogin())
        {
            for (int i = 0; i < allChapter_array.size(); i++)
            {
                if (allChapter_array.get(i).getIslock().equals("1"))
                {
                    DialogUtils.showCatalogDialog(BatchDownloadActivity.this, "请登录后下载",
                            "去登录", "取消", new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    startActivity(new Intent(BatchDownloadActivity.this, AccountLoginActivity.class));
                                }
                            }, new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {

                                }
                            }, true);
                    totalCheck.setChecked(false);
                    return;
                }
            }
        }

        if (mFlag)
        {
            mFlag = false;
            downLoad_list.clear();
            mSize = 0;
            // mFlag has just been set false, so each chapter gets state "2" and flag false.
            for (int i = 0; i < allChapter_array.size(); i++)
            {
                if (mFlag)
                {
                    allChapter_array.get(i).setDownstate("1");
                }
                else
                {
                    allChapter_array.get(i).setDownstate("2");
                }
                allChapter_array.get(i).setFlag(mFlag);
            }
            downLoad.setText("开始下载");
        }
        else
        {
            //获取下载完成的数据
            List<DownloadInfo> loaded_list = downloadManager.findAllDownloaded();
            //获取下载中的数据
            List<DownloadInfo> loading_list = downloadManager.findAllDownloading();
            List<DownloadInfo> load_list = new ArrayList<>();
            load_list.clear();
            load_list.addAll(loaded_list);
            load_list.addAll(loading_list);
            mFlag = true;
            downLoad_list.clear();
            mSize = 0;
            for (int i = 0; i < allChapter_array.size(); i++)
            {
                // A matched entry is removed from load_list, so it cannot match a second chapter
                // and later searches get shorter; once load_list is empty, the remaining chapters
                // take the else branch and are all added. E.g. 20 loaded chapters with 3 already
                // downloaded give 开始下载(17).
                if (load_list.size() > 0)
                {
                    for (int k = 0; k < load_list.size(); k++)
                    {
                        if (allChapter_array.get(i).getMp3Filepath().equals(load_list.get(k).getUri()))
                        {
                            flag_ml = true;
                            load_list.remove(k);
                            break;
                        }
                        else
                        {
                            flag_ml = false;
                        }
                    }
                    if (!flag_ml)
                    {
                        DownloadBean downloadBean = new DownloadBean();
                        downloadBean.setId(allChapter_array.get(i).getId());
                        downloadBean.setName(allChapter_array.get(i).getChaptername());
                        downloadBean.setUrl(allChapter_array.get(i).getMp3Filepath());
                        downloadBean.setPath(mBookId);
                        downloadBean.setChar_size(allChapter_array.get(i).getFilesize());
                        downloadBean.setChar_time(allChapter_array.get(i).getDuration());
                        // As in the tap handler, the stored position is the index i within the
                        // loaded window.
                        downloadBean.setCurChapterPos(String.valueOf(i));
                        downloadBean.setProgress(0);
                        downLoad_list.add(downloadBean);
                        // Size parsing matches the tap handler: the two-character unit is cut off
                        // and the number added to mSize.
                        mSize = AppUtils.add(mSize, Double.valueOf(allChapter_array.get(i).getFilesize().substring(0, allChapter_array.get(i).getFilesize().length() - 2)));
                        if (mFlag)
                        {
                            allChapter_array.get(i).setDownstate("1");
                        }
                        else
                        {
                            allChapter_array.get(i).setDownstate("2");
                        }
                        allChapter_array.get(i).setFlag(mFlag);
                    }

                }
                else
                {
                    DownloadBean downloadBean = new DownloadBean();
                    downloadBean.setId(allChapter_array.get(i).getId());
                    downloadBean.setName(allChapter_array.get(i).getChaptername());
                    downloadBean.setUrl(allChapter_array.get(i).getMp3Filepath());
                    downloadBean.setPath(mBookId);
                    downloadBean.setChar_size(allChapter_array.get(i).getFilesize());
                    downloadBean.setChar_time(allChapter_array.get(i).getDuration());
                    downloadBean.setCurChapterPos(String.valueOf(i));
                    downloadBean.setProgress(0);
                    downLoad_list.add(downloadBean);
                    mSize = AppUtils.add(mSize, Double.valueOf(allChapter_array.get(i).getFilesize().substring(0, allChapter_array.get(i).getFilesize().length() - 2)));
                    if (mFlag)
                    {
                        allChapter_array.get(i).setDownstate("1");
                    }
                    else
                    {
                        allChapter_array.get(i).setDownstate("2");
                    }
                    allChapter_array.get(i).setFlag(mFlag);
                }
            }
            downLoad.setText("开始下载(" + downLoad_list.size() + ")");
        }
        totalCheck.setChecked(mFlag);
        batchDownloadAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the share dialog once it exists; before the first share it is null
        // and nothing is forwarded.
        if (mShareDialog != null)
        {
            mShareDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void addLatelySuc()
    {

    }
}
