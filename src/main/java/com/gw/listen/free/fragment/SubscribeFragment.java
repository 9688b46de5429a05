/*
 * Shows the user's subscribed books in a two-column grid and switches between that grid, an empty
 * layout and a no-network layout. onResume asks the presenter for the collection only when logged
 * in, and getCollectionSuc keeps the result in Mcollectsarray, which item taps and getListSuc
 * index into. getListSuc takes a chapter list for the book at mBposition, opens PlayerActivity,
 * steers PlayManager and ChapterQueueManager, adds entries to the recent-listening list and saves
 * the book id and chapter position. Login and network string events, received between
 * onLoadData2Remote's register and onDestroy's unregister, keep have_Net and the guest name
 * current.
 */
package com.gw.listen.free.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.activity.LatelyActivity;
import com.gw.listen.free.activity.PlayerActivity;
import com.gw.listen.free.activity.ReadDetailsActivity;
import com.gw.listen.free.adapter.CollectionAdapter;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.basic.BaseTitleView;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.bean.CollectionListBean;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.bean.PlayLastBean;
import com.gw.listen.free.bean.playStateBean;
import com.gw.listen.free.db.PlayStateDAO;
import com.gw.listen.free.db.PlayerLastDAO;
import com.gw.listen.free.player.PlayManager;
import com.gw.listen.free.player.playqueue.ChapterQueueManager;
import com.gw.listen.free.presenter.mine.CollectionActivityConstact;
import com.gw.listen.free.presenter.mine.CollectionActivityPresenter;
import com.gw.listen.free.simple.activity.DownloadManagerActivity;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.WindowUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订阅
 */
public class SubscribeFragment extends BaseFragment<CollectionActivityPresenter> implements CollectionActivityConstact.View {

    private CollectionAdapter collectionAdapter;
    private RelativeLayout no_data_layout;
    private RelativeLayout no_net_layout;


    /**
     * Read only by noNet: at -1 the grid is hidden behind the no-network layout, and any other
     * value leaves the grid visible under it.
     */
    private int refresh = -1;        // -1为默认
    private PullRecyclerView recyclerView;

    /**
     * Holds the last list from getCollectionSuc and is null until that first runs; adapter
     * positions and mBposition index straight into it, so it must match what collectionAdapter
     * shows.
     */
    private List<CollectionListBean.DataBean.CollectsarrayBean> Mcollectsarray;
    private static final int FAST_CLICK_DELAY_TIME = 1500;
    private long lastClickTime = 0;
    private int mPosition;
    private int mBposition;
    private Integer startpos2;
    private Integer listenpos;
    private LatelyBean latelyBean;
    /**
     * Index into this book's PlayerLastDAO records, chosen in getListSuc; that record's curpos
     * becomes the progress extra for PlayerActivity.
     */
    private int mPositions;
    /**
     * Filled from the Sp_UserName preferences each time a login_state event arrives.
     */
    private String mUserId;
    /**
     * Starts false and changes only through net_ok and net_no events, so setUserVisibleHint does
     * nothing until a net_ok has been posted.
     */
    private boolean have_Net;
    /**
     * Guest name kept in Sp_Ls_Name under Ls_Name; getListSuc reads the same key when nobody is
     * logged in.
     */
    private String usertempname;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_subscribe;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setAndroidNativeLightStatusBar(activity, true);    //状态栏使用深色图标

        recyclerView = bindView(R.id.recyclerView);

        BaseTitleView baseTitleView = setDefaultTitle("");
        baseTitleView.setMiddleTitle("订阅");
        // The status-bar helper sets SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which draws content under
        // the status bar, so the title is pushed down by the bar's height to stay visible.
        baseTitleView.setPadding(0, WindowUtils.getStatusHeight(getContext()), 0, 0);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        collectionAdapter = new CollectionAdapter(activity);
        // Pull-to-refresh and load-more are both switched off, so the grid changes only through
        // collectionAdapter.setData in getCollectionSuc.
        recyclerView.setHeadRefreshView(null).setMoreRefreshView(null).setUseLoadMore(false)
                .setUseRefresh(false).setPullLayoutManager(layoutManager).setPullListener(null).setPullItemAnimator(null)
                .build(collectionAdapter);

        recyclerView.setFocusable(false);

        no_data_layout = bindView(R.id.no_data_layout);

        // The empty layout gets the same status-bar offset plus 100 pixels so its image and text
        // sit below the title.
        no_data_layout.setPadding(0, WindowUtils.getStatusHeight(getContext()) + 100, 0, 0);

        no_net_layout = bindView(R.id.no_net_layout);
        final TextView no_data_text = bindView(R.id.no_data_text1);
        // The retry button sits inside the no-network layout, so it is looked up there rather than
        // through bindView.
        final TextView no_net_text = no_net_layout.findViewById(R.id.tv_btn);
        no_data_text.setText("这里好像什么都没有呢");

        ImageView no_data_img = bindView(R.id.no_data_img);

        no_data_img.setBackground(getResources().getDrawable(R.mipmap.img_nosclist));

        collectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The adapter position indexes Mcollectsarray directly; the book id and cover are
                // passed on to the detail page.
                ReadDetailsActivity.jumpTo(SubscribeFragment.this.activity,Mcollectsarray.get(position).getBookid(), Mcollectsarray.get(position).getBookpic());
            }
        });

        //重新加载
        no_net_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the same arguments as onResume, so a successful retry goes through
                // getCollectionSuc and hides the no-network layout.
                mPresenter.getCollectionData(PrefUtilsData.getUser(),"0","-1");
            }
        });
        // Both entries route to this fragment's onClick, which picks the target activity by view
        // id.
        bindView(R.id.re_zjst).setOnClickListener(this);
        bindView(R.id.re_xiazai).setOnClickListener(this);
    }

    /**
     * setSystemUiVisibility replaces the whole flag set. With dark true, the light-status-bar flag
     * gives dark icons; with false, that flag is left out and the layout-stable flag is set
     * instead. Both cases keep drawing under the status bar.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * EventBus throws if the same subscriber is registered twice, so this must run only once per
     * instance, before the unregister in onDestroy.
     */
    @Override
    protected void onLoadData2Remote() {

        //接收登录和网络状态
        EventBus.getDefault().register(this);
    }

    /**
     * A non-empty list hides both placeholders and replaces the adapter data. An empty list shows
     * the empty layout and leaves the adapter's earlier data in place, while Mcollectsarray is
     * still overwritten.
     */
    @Override
    public void getCollectionSuc(List<CollectionListBean.DataBean.CollectsarrayBean> collectsarray) {
        Mcollectsarray = collectsarray;
        if (collectsarray.size() > 0) {   //有值
            no_net_layout.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            collectionAdapter.setData(collectsarray);
        } else {    //没有值
            no_net_layout.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataErr() {

    }

    /**
     * Only chapter_array.get(0) is used, so the list must hold at least one chapter. The book
     * comes from Mcollectsarray at mBposition. If a play-state row exists, the player opens at the
     * stored progress; otherwise it starts fresh and the click count is raised. Queue playback and
     * recent-list entries are then updated, and the book id and chapter position are saved.
     */
    @Override
    public void getListSuc(List<CatalogBean.DataBean.ChapterArrayBean> chapter_array, String errcode) {


        List<playStateBean> dataBeanList = PlayStateDAO.INSTANCE.queryPlayState(SubscribeFragment.this.getActivity(), Mcollectsarray.get(mBposition).getBookid());

        // The book's cover, name, profile and id are handed to PlayManager before PlayerActivity
        // starts, so the player screen can show them.
        PlayManager.setCur_bookpic(Mcollectsarray.get(mBposition).getBookpic());
        PlayManager.setCur_bookname(Mcollectsarray.get(mBposition).getBookname());
        PlayManager.setCur_bookinfo(Mcollectsarray.get(mBposition).getProfile());
        PlayManager.setmBookId(Mcollectsarray.get(mBposition).getBookid());

        if (dataBeanList.size() > 0) {   //从播放记录表中找到播放记录进入全屏播放模式

            // Unlike the no-argument query further down, this returns only this book's last-play
            // records.
            List<PlayLastBean> playerLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(SubscribeFragment.this.activity, Mcollectsarray.get(mBposition).getBookid());

            if (playerLastBeans != null && playerLastBeans.size() != 0) {
                // For each play-state row, the inner loop stops at the first record with the same
                // book id; break leaves only the inner loop, so mPositions ends as the match for
                // the last matching row. Example: states [A] and records [A, A] give mPositions 0.
                // If nothing matches, the previous value is kept.
                for (int k = 0; k < dataBeanList.size(); k++) {
                    for (int i = 0; i < playerLastBeans.size(); i++) {

                        String bookid = dataBeanList.get(k).getBookId();
                        String bookid2 = playerLastBeans.get(i).getBookid();
                        if (bookid.equals(bookid2)) {
                            mPositions = i;
                            break;
                        }
                    }
                }

            } else {
                mPositions = 0;
            }

            //播放模式进入全屏
            Intent intent = new Intent(SubscribeFragment.this.activity, PlayerActivity.class);

            intent.putExtra("isnoshowmobile", "1");

            //如果包含本地的播放记录，则进入全屏播放的时候使用当前数字去播放本地列表

            if (playerLastBeans != null) {
                if (playerLastBeans.size() != 0) {
                    // The stored curpos string of the chosen record is passed unchanged; with no
                    // records the progress is the string "0".
                    intent.putExtra("progress", playerLastBeans.get(mPositions).getCurpos());
                } else {
                    intent.putExtra("progress", "0");
                }
            } else {
                intent.putExtra("progress", "0");
            }

            intent.putExtra("bookId", Mcollectsarray.get(mBposition).getBookid());
            // The chapter name always comes from the first play-state row, whatever mPositions
            // picked.
            intent.putExtra("playchaptername", dataBeanList.get(0).getSelectcharname());
            startActivity(intent);
        } else {   //播放记录表中没有记录，直接开始播放
            Intent intent = new Intent(SubscribeFragment.this.activity, PlayerActivity.class);
            intent.putExtra("bookId",Mcollectsarray.get(mBposition).getBookid());
            // This path passes startPlay instead of progress and chapter name, leaving
            // PlayerActivity to begin playback itself.
            intent.putExtra("startPlay","is");
            startActivity(intent);

            //点击量增加
            AppUtils.AddFrequency(Mcollectsarray.get(mBposition).getBookid());
        }

        // If the queue already holds this book, playback is moved within it. Otherwise the current
        // playback is stopped and the chapter is fetched by name.
        if (Mcollectsarray.get(mBposition).getBookid().equals(ChapterQueueManager.getInstance().getBookId())) {
            if (!ChapterQueueManager.getInstance().getCurrentChaptername().equals(chapter_array.get(0).getChaptername())) {// 还是正在播放本次书籍  则只更新数据
                // The requested chapter's index is looked up by name in the queue that is already
                // loaded.
                int new_chapter_pos = ChapterQueueManager.getInstance().getChapterPosForName(chapter_array.get(0).getChaptername());

                PlayManager.setIsNoShowMobile("1");
                PlayManager.playCurrentPos(new_chapter_pos);//当前章节播放

                SharedPreferences recordpos = this.getActivity().getSharedPreferences("sp_name", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = recordpos.edit();//获取编辑器
                editor.putString("mBookId", Mcollectsarray.get(mBposition).getBookid());
                editor.putString("mChapterPos", String.valueOf(new_chapter_pos));
                editor.apply();

                String Ls_Name = "";
                // Recent-list entries are filed under the guest name from Sp_Ls_Name when logged
                // out, or under the account name when logged in.
                if (!PrefUtilsData.getIsLogin()) {  // 如果未登录 就得到本地随机数
                    SharedPreferences preferences = this.activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                    Ls_Name = preferences.getString("Ls_Name", "");
                } else {     // 如果已登录  就得到登录账号
                    Ls_Name = PrefUtilsData.getUser();
                }

                // With no book id, this returns every last-play record, and the last element is
                // treated as the most recent book.
                List<PlayLastBean> playerLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(activity);
                if (playerLastBeans != null && playerLastBeans.size() > 0) {    // 本地记录有数据  就更新 最新一条数据
                    //加入最近列表//上一本加入最近列表

                    //得到本地最后的播放记录
                    List<PlayLastBean> playerLastBeans_last = PlayerLastDAO.INSTANCE.queryBooksChapter(activity, playerLastBeans.get(playerLastBeans.size() - 1).getBookid());

                    // Stays "0" when that book has no record of its own.
                    String curpos = "0";
                    if (playerLastBeans_last != null && playerLastBeans_last.size() > 0) {
                        curpos = playerLastBeans_last.get(playerLastBeans_last.size() - 1).getCurpos();
                    }

                    // Records the previous book in the recent list before this book is added
                    // below. The chapter number comes from PlayManager's current chapter, not from
                    // the stored record.
                    AppUtils.addLately(playerLastBeans.get(playerLastBeans.size() - 1).getBookname(),
                            PlayManager.getCurrentChapter().getChapter_num(),
                            playerLastBeans.get(playerLastBeans.size() - 1).getBookid(),
                            Ls_Name,
                            playerLastBeans.get(playerLastBeans.size() - 1).getChaptername(),
                            curpos);
                }

                CatalogBean.DataBean.ChapterArrayBean chapterBean = chapter_array.get(0);

                //得到本地最后的播放记录
                List<PlayLastBean> playerLastBeans_used = PlayerLastDAO.INSTANCE.queryBooksChapter(activity, Mcollectsarray.get(mBposition).getBookid());
                // Same fallback as above: this book's latest stored position, or "0" when it has
                // none.
                String curposnext = "0";
                if (playerLastBeans_used != null && playerLastBeans_used.size() > 0) {
                    curposnext = playerLastBeans_used.get(playerLastBeans_used.size() - 1).getCurpos();
                }

                //加入列表
                AppUtils.addLately(Mcollectsarray.get(mBposition).getBookname(),
                        PlayManager.getCurrentChapter().getChapter_num(),
                        Mcollectsarray.get(mBposition).getBookid(),
                        Ls_Name,
                        chapterBean.getChaptername(),
                        curposnext);


                //最新插入一条数据
                PlayStateDAO.INSTANCE.deletePlayState(SubscribeFragment.this.getActivity(), Mcollectsarray.get(mBposition).getBookid());    // 删除数据库播放记录
                // Deleting first keeps one play-state row per book, now pointing at the new
                // chapter index, file path and name.
                PlayStateDAO.INSTANCE.insertPlayState(SubscribeFragment.this.getActivity(), Mcollectsarray.get(mBposition).getBookid(), Mcollectsarray.get(mBposition).getBookname(),
                        chapterBean.getMp3Filepath(), String.valueOf(new_chapter_pos), chapter_array.get(0).getChaptername());

            } else if (!PlayManager.isPlaying()) {
                // The same chapter is requested while playback is paused or stopped, so it is
                // restarted at its queue index.
                int new_chapter_pos = ChapterQueueManager.getInstance().getChapterPosForName(chapter_array.get(0).getChaptername());
                PlayManager.playCurrentPos(new_chapter_pos);
            }
        } else {
            String Ls_Name = "";  // 如果未登录 就得到本地随机数
            if (!PrefUtilsData.getIsLogin()) {
                SharedPreferences preferences = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                Ls_Name = preferences.getString("Ls_Name", "");
            } else {     // 如果已登录  就得到登录账号
                Ls_Name = PrefUtilsData.getUser();
            }

            // Playback is stopped and version_add is called before the new book's chapter is
            // requested by name, so the network request starts after the old playback has ended.
            PlayManager.stop();
            PlayManager.setIsNoShowMobile("1");
            PlayManager.version_add();
            PlayManager.getNetworkChapterInfoToPlayFromChapterName(Mcollectsarray.get(mBposition).getBookid(), "", "", chapter_array.get(0).getChaptername());

            // Same order as the same-book branch: the previous book is added to the recent list
            // first, then this book. The chapter numbers come from the stored record and the
            // requested chapter, as the queue still holds the stopped book until the new one loads.
            List<PlayLastBean> playerLastBeans = PlayerLastDAO.INSTANCE.queryBooksChapter(activity);
            if (playerLastBeans != null && playerLastBeans.size() > 0) {    // 本地记录有数据  就更新最后的一条数据
                //加入最近列表//上一本加入最近列表

                //得到本地最后的播放记录
                List<PlayLastBean> playerLastBeans_last = PlayerLastDAO.INSTANCE.queryBooksChapter(activity, playerLastBeans.get(playerLastBeans.size() - 1).getBookid());

                String curpos = "0";
                if (playerLastBeans_last != null && playerLastBeans_last.size() > 0) {
                    curpos = playerLastBeans_last.get(playerLastBeans_last.size() - 1).getCurpos();
                }

                // Unlike the same-book branch, the previous book's chapter number is getBookunb
                // from its stored record.
                AppUtils.addLately(playerLastBeans.get(playerLastBeans.size() - 1).getBookname(),
                        playerLastBeans.get(playerLastBeans.size() - 1).getBookunb(),
                        playerLastBeans.get(playerLastBeans.size() - 1).getBookid(),
                        Ls_Name,
                        playerLastBeans.get(playerLastBeans.size() - 1).getChaptername(),
                        curpos
                );
            }

            //得到本地最后的播放记录
            List<PlayLastBean> playerLastBeans_used = PlayerLastDAO.INSTANCE.queryBooksChapter(activity, Mcollectsarray.get(mBposition).getBookid());

            // This book's latest stored position, or "0" if it has never been played.
            String curposnext = "0";
            if (playerLastBeans_used != null && playerLastBeans_used.size() > 0) {
                curposnext = playerLastBeans_used.get(playerLastBeans_used.size() - 1).getCurpos();
            }

            //加入列表
            AppUtils.addLately(Mcollectsarray.get(mBposition).getBookname(),
                    chapter_array.get(0).getChapter_num(),
                    Mcollectsarray.get(mBposition).getBookid(),
                    Ls_Name,
                    chapter_array.get(0).getChaptername(),
                    curposnext
            );

        }

        //本地存储书籍的基本信息
        // The id is always stored (PlayerActivity, started above without a chapter name, reads
        // it); the position only while the queue holds this book, else 0.
        String bookId = Mcollectsarray.get(mBposition).getBookid();
        int chapterPos = bookId.equals(ChapterQueueManager.getInstance().getBookId())
                ? ChapterQueueManager.getInstance().getChapterPosForName(chapter_array.get(0).getChaptername()) : 0;    //得到章节索引
        SharedPreferences recordpos = this.getActivity().getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = recordpos.edit();//获取编辑器
        editor.putString("mBookId", bookId);
        // A negative lookup result is stored as 0. For a different book, the queue check above
        // already gives 0.
        editor.putString("mChapterPos", String.valueOf(Math.max(chapterPos, 0)));
        editor.apply();
    }

    /**
     * The work runs through runOnUiThread because this callback may arrive off the main thread.
     * Both branches show the no-network layout and differ only in whether the grid stays visible.
     */
    @Override
    public void noNet() {
        if (refresh == -1) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    no_net_layout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            });

        } else {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    no_net_layout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });
        }

        if (refresh == 0) {
            // Ends any pending pull state as unsuccessful; both branches do the same.
            recyclerView.onComplete(false);
        } else {
            recyclerView.onComplete(false);
        }

    }

    @Override
    public void getCollectionNodata() {

    }

    /**
     * Logged-out users get the empty layout without a request. Logged-in users reload the
     * collection on every resume, so subscriptions changed elsewhere show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!PrefUtilsData.getIsLogin()) {
            no_net_layout.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            mPresenter.getCollectionData(PrefUtilsData.getUser(), "0", "-1");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //取消接收登录和网络状态
        EventBus.getDefault().unregister(this);
    }

    /**
     * Forces the empty layout only when the fragment becomes visible, a net_ok event has been seen
     * and nobody is logged in. Otherwise the current layout is left as it is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {    /*fragment可见 */
            setAndroidNativeLightStatusBar(activity, true);    //状态栏使用深色图标

            if (have_Net) {   // 网络可用
                if (!PrefUtilsData.getIsLogin()) {
                    //没有登录不显示页面
                    no_net_layout.setVisibility(View.GONE);
                    no_data_layout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.re_xiazai:  //缓存管理
                Intent intent_read_down = new Intent(activity, DownloadManagerActivity.class);
                // The download manager is opened with intent_type "0"; the recent-listening page
                // takes no extras.
                intent_read_down.putExtra("intent_type","0");
                startActivity(intent_read_down);
                break;
            case R.id.re_zjst:   //最近收听
                Intent intent_read_recent = new Intent(activity, LatelyActivity.class);
                startActivity(intent_read_recent);
                break;
            default:
                break;
        }
    }

    //-----------------------------------------------------网络状态-----------------------------------------------------------

    //注册观察者网络状态
    @Subscribe
    public void onEventMainThread(String msg) {
        // No threadMode is given, so EventBus calls this on the posting thread. Unrecognised
        // messages are ignored.
        if (msg.equals("login_state")) {   // 设置是否已经登录
            if (!PrefUtilsData.getIsLogin()) {   // 如果未登录 判断是否已经设置了 临时登录名 如果未设置  就随机生成一个并保存
                usertempname = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).getString("Ls_Name", "");

                // A guest name is generated only when none is stored, so a guest keeps the same
                // name across sessions and getListSuc files recent entries under it.
                if (TextUtils.isEmpty(usertempname)) {
                    usertempname = RandomUntil.getRandom(11);
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE).edit();
                    editor.putString("Ls_Name", usertempname);
                    editor.apply();
                }
            }
            // Read on every login_state event, whether the user is logged in or out.
            mUserId = activity.getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE).getString("UserName", "");
        } else if (msg.equals("net_ok")) {
            // 网络可用
            have_Net = true;
        } else if (msg.equals("net_no")) {
            // 网络不可用
            have_Net = false;
        }
    }

}
