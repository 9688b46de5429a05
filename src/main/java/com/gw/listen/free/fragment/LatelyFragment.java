/*
 * Shows the user's recently played books in a pull-to-refresh list, hands fetching and deleting to
 * the presenter, and opens the player or the reader for a tapped row. onResume,
 * setUserVisibleHint, pull-to-refresh, the reload button and delSuc all go through loadData, which
 * calls the presenter on an IO thread; the presenter answers through getDataSuc, delSuc or noNet.
 * Click handlers index into the latelyBean last stored by getDataSuc, and the fetch uses
 * usertempname and mUserId as refreshed from SharedPreferences. Network and login changes also
 * arrive as EventBus strings, with registration in onLoadData2Remote and removal in onDestroy.
 */
package com.gw.listen.free.fragment;

import com.gw.listen.free.basic.DefaultView;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.activity.AccountLoginActivity;
import com.gw.listen.free.activity.DialogActivity;
import com.gw.listen.free.activity.PlayerActivity;
import com.gw.listen.free.activity.read.ReadActivity;
import com.gw.listen.free.adapter.HomeLatelyAdapter;
import com.gw.listen.free.basic.BaseApplication;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.basic.BaseTitleView;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.db.PlayerLastDAO;
import com.gw.listen.free.presenter.lately.LatelyFragmentConstact;
import com.gw.listen.free.presenter.lately.LatelyFragmentPresenter;
import com.gw.listen.free.utils.DialogUtils;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.RandomUntil;
import com.gw.listen.free.utils.WindowUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.pull.PullListener;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LatelyFragment extends BaseFragment<LatelyFragmentPresenter> implements LatelyFragmentConstact.View, PullListener {

    private PullRecyclerView recyclerView;
    /**
     * Pull state: -1 until the first pull, 0 after onRefresh, 1 after onLoadMore; noNet hides the
     * list only while it is still -1.
     */
    private int refresh = -1;
    /**
     * Cached network flag, reread from "Sp_Net" on resume and on each row tap and overwritten by
     * "net_ok"/"net_no" events; setUserVisibleHint reads it without rereading.
     */
    private boolean have_Net;

    /**
     * Minimum gap in milliseconds between accepted delete or read taps: a second tap 1000 ms after
     * the first is ignored, one at 1600 ms goes through. Both listeners share lastClickTime, so a
     * delete tap also blocks a read tap inside the window.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1500;

    private HomeLatelyAdapter homeLatelyAdapter;
    /**
     * Row of the last delete or read tap; delSuc removes the adapter row at this index, so it must
     * still point at the row whose deletion was confirmed.
     */
    private int mPosition;
    private LatelyBean latelyBean;
    /**
     * usertempname is the anonymous name kept in "Sp_Ls_Name" for logged-out users and mUserId
     * comes from "Sp_UserName"; loadData passes both to the presenter.
     */
    private String mUserId, usertempname;
    private RelativeLayout no_data_layout, no_net_layout;
    private long lastClickTime = 0L;


    @Override
    protected int getLayoutResource() {
        return R.layout.latelyfragment_layout;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Only ever called with true here, so the status bar always gets dark icons over a layout
        // drawn beneath it.
        setAndroidNativeLightStatusBar(activity, true);
        recyclerView = (PullRecyclerView) bindView(R.id.recyclerView);
        BaseTitleView baseTitleView = setDefaultTitle("");
        baseTitleView.setMiddleTitle("最近收听");
        // Because the layout extends under the status bar, the title is pushed down by exactly the
        // status bar height.
        baseTitleView.setPadding(0, WindowUtils.getStatusHeight(getContext()), 0, 0);
        homeLatelyAdapter = new HomeLatelyAdapter(getActivity());
        // Refresh is on and load-more is off; this fragment is the PullListener, so a pull lands
        // in onRefresh.
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(activity))
                .setMoreRefreshView(new SimpleRefreshMoreView(activity))
                .setUseLoadMore(false)
                .setUseRefresh(true)
                .setPullLayoutManager(new LinearLayoutManager(activity))
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(homeLatelyAdapter);

        // Tap on a row to play it: does nothing when the network flag is false, and for logged-out
        // users a locked book (islock "1") opens the login screen for a result instead of the
        // player.
        homeLatelyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int position) {
                SharedPreferences spNet = activity.getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
                // Reread here because the stored flag may have changed since onResume.
                have_Net = spNet.getBoolean("havenet", true);

                if (have_Net) {
                    if (!PrefUtilsData.getIsLogin()) {
                        if (latelyBean.getData().getBookinfoarray().get(position).getIslock().equals("1")) {
                            Intent login = new Intent(activity, AccountLoginActivity.class);
                            startActivityForResult(login, 7);

                        } else {
                            // Logged-out user with an unlocked book: same mobile-data check as the
                            // logged-in branch below.
                            SharedPreferences spUse = BaseApplication.getApp().getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE);
                            boolean Net_Use = spUse.getBoolean("Net_Use", true);
                            SharedPreferences spTips = BaseApplication.getApp().getSharedPreferences("Sp_Net_YIDONG", Context.MODE_PRIVATE);
                            boolean Net_YIDONG = spTips.getBoolean("Net_YIDONG", false);
                            // Only when "Net_YIDONG" is true and "Net_Use" is false is a
                            // DialogActivity shown, whose first listener opens the player and
                            // whose second does nothing; e.g. true/false shows the dialog,
                            // false/anything or true/true opens the player directly.
                            if (Net_YIDONG) {
                                if (!Net_Use) {
                                    DialogActivity.start(BaseApplication.getApp(), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    gotoPlayActivity(position);
                                                }
                                            },
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                }
                                            });
                                } else {
                                    gotoPlayActivity(position);
                                }
                            } else {
                                gotoPlayActivity(position);
                            }
                        }
                    } else {
                        // Logged-in users skip the lock check and go straight to the mobile-data
                        // check.
                        SharedPreferences spUse = BaseApplication.getApp().getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE);
                        boolean Net_Use = spUse.getBoolean("Net_Use", true);
                        SharedPreferences spTips = BaseApplication.getApp().getSharedPreferences("Sp_Net_YIDONG", Context.MODE_PRIVATE);
                        boolean Net_YIDONG = spTips.getBoolean("Net_YIDONG", false);
                        if (Net_YIDONG) {
                            if (!Net_Use) {
                                DialogActivity.start(BaseApplication.getApp(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                gotoPlayActivity(position);
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        });
                            } else {
                                gotoPlayActivity(position);
                            }
                        } else {
                            gotoPlayActivity(position);
                        }
                    }


                }
            }
        });

        // Delete tap: debounced, then asks for confirmation in a dialog titled with the book name.
        homeLatelyAdapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int position) {
                mPosition = position;
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                String title = "确认删除《" + latelyBean.getData().getBookinfoarray().get(position).getBookname() + "》吗?";
                DialogUtils.showCatalogDialog(activity, title,
                        "删除", "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {

                                // Confirming deletes on the server by id, login name and note, and
                                // removes the local PlayerLastDAO record at once; the adapter row
                                // is removed only when the presenter calls delSuc.
                                mPresenter.DeleLatelyData(latelyBean.getData().getBookinfoarray().get(position).getId(),
                                        latelyBean.getData().getBookinfoarray().get(position).getUserloginname(),
                                        latelyBean.getData().getBookinfoarray().get(position).getNote()
                                );
                                PlayerLastDAO.INSTANCE.deleteSelectBooks(activity, latelyBean.getData().getBookinfoarray().get(position).getId());
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }
                        , true);
            }
        });
        // Read tap: debounced like delete, then opens the reader at the saved progress with "from"
        // set to "zuijin".
        homeLatelyAdapter.setOnItemClickListener3(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                mPosition = position;
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                Intent intent = new Intent(activity, ReadActivity.class);
                intent.putExtra("from", "zuijin");
                intent.putExtra("progress", latelyBean.getData().getBookinfoarray().get(position).getProgress());
                intent.putExtra("bookId", latelyBean.getData().getBookinfoarray().get(position).getId());

                intent.putExtra("bookName", latelyBean.getData().getBookinfoarray().get(position).getBookname());
                String note = latelyBean.getData().getBookinfoarray().get(position).getNote();
                // Drops the first seven characters of the note and sends the rest as the chapter
                // name, as gotoPlayActivity does; the note needs at least seven characters.
                note = note.substring(7);
                intent.putExtra("playchaptername", note);
                startActivity(intent);
            }
        });
        no_data_layout = (RelativeLayout) bindView(R.id.no_data_layout);
        // The empty-state view is offset by the status bar height plus 100 pixels, again because
        // content draws under the status bar.
        no_data_layout.setPadding(0, WindowUtils.getStatusHeight(getContext()) + 100, 0, 0);
        no_net_layout = (RelativeLayout) bindView(R.id.no_net_layout);
        TextView no_data = (TextView) bindView(R.id.no_data_text1);
        TextView Clickreload = no_net_layout.findViewById(R.id.tv_btn);
        no_data.setText("暂无最近听书");
        ImageView no_data_img = (ImageView) bindView(R.id.no_data_img);
        no_data_img.setBackground(getResources().getDrawable(R.mipmap.img_wzj));
        // Reload on the no-network screen fetches immediately, with no delay.
        Clickreload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                loadData(0);
            }
        });
    }

    /**
     * setSystemUiVisibility replaces all previous flags rather than adding to them; true sets
     * fullscreen layout with a light status bar (dark icons), false swaps the light flag for
     * LAYOUT_STABLE.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();

        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  // 设置状态栏浅色模式
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);   // 设置状态栏深色模式
        }
    }

    @Override
    protected void onLoadData2Remote() {
        // onDestroy unregisters, pairing with this call.
        EventBus.getDefault().register(this);
        // Starts in the loading state; getDataSuc switches to CONTENT.
        setThreeDefaultView();
        selectView(DefaultView.LOADING);
    }


    @Override
    public void getDataSuc(LatelyBean latelyBean) {
        // Stored even when null, so later taps index into whatever this call delivered.
        this.latelyBean = latelyBean;
        if (latelyBean != null && latelyBean.getData() != null) {
            homeLatelyAdapter.setData(latelyBean.getData().getBookinfoarray());
        }
        recyclerView.onComplete(true);

        // Three books show the list and hide the empty view; a null bean, null data or an empty
        // array shows the empty view instead.
        if (latelyBean != null && latelyBean.getData() != null && latelyBean.getData().getBookinfoarray().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            no_data_layout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
        }
        recyclerView.onComplete(true);
        selectView(DefaultView.CONTENT);
    }

    @Override
    public void delSuc() {
        // Drops the row locally for immediate feedback, then reloads without delay so the list
        // matches the server.
        homeLatelyAdapter.removePosition(mPosition);
        homeLatelyAdapter.notifyDataSetChanged();
        loadData(0);
    }

    @Override
    public void noNet() {
        // May be called off the main thread, so visibility changes are posted with runOnUiThread.
        // Before any pull the list is hidden; after a pull it stays visible with the no-network
        // layout.
        if (refresh == -1) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    no_net_layout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    no_net_layout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });
        }

        if (refresh == 0) {
            // False ends the refresh indicator for a failed load.
            recyclerView.onComplete(false);
        } else {
            recyclerView.onComplete(false);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences spNet = activity.getSharedPreferences("Sp_Net", Context.MODE_PRIVATE);
        have_Net = spNet.getBoolean("havenet", true);
        if (have_Net) {
            if (!PrefUtilsData.getIsLogin()) {
                SharedPreferences spName = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                usertempname = spName.getString("Ls_Name", "");
                if (TextUtils.isEmpty(usertempname)) {
                    usertempname = RandomUntil.getRandom(11);
                    spName = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = spName.edit();
                    edit.putString("Ls_Name", usertempname);
                    edit.apply();
                }
            }
            SharedPreferences spUser = activity.getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE);
            mUserId = spUser.getString("UserName", "");
            no_net_layout.setVisibility(View.GONE);
        } else {
            no_net_layout.setVisibility(View.VISIBLE);
            no_data_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // Runs in both branches, after the ids above are refreshed.
        loadData(0);
    }


    @Override
    public void onRefresh() {
        // Delays the fetch by one second on the IO thread; refresh is set to 0 right after
        // scheduling, well before the presenter runs, so noNet sees 0.
        loadData(1000);
        refresh = 0;
    }

    @Override
    public void onLoadMore() {
        // Only records the state that noNet reads; no data is loaded.
        refresh = 1;
    }

    /**
     * subscribeOn(io) runs the sleep and the presenter call off the UI thread, so a nonzero sleep
     * never blocks the screen; observeOn(mainThread) applies only to this subscriber.
     */
    private void loadData(long sleep) {
        Observable.create(new Observable.OnSubscribe<String[]>() {
            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                SystemClock.sleep(sleep);
                mPresenter.getLatelyData(usertempname, mUserId);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String[]>() {
                    @Override

                    public void onNext(String[] strings) {
                        recyclerView.onComplete(strings.length > 0);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }


    @Subscribe
    public void onEventMainThread(String event) {

        if (event.equals("login_state")) {
            if (!PrefUtilsData.getIsLogin()) {
                SharedPreferences spName = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                usertempname = spName.getString("Ls_Name", "");
                if (TextUtils.isEmpty(usertempname)) {
                    usertempname = RandomUntil.getRandom(11);
                    spName = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = spName.edit();
                    edit.putString("Ls_Name", usertempname);
                    edit.apply();
                }
            }
            SharedPreferences spUser = activity.getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE);
            mUserId = spUser.getString("UserName", "");
        } else if (event.equals("net_ok")) {
            have_Net = true;
        } else if (event.equals("net_no")) {
            have_Net = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus keeps a reference to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            setAndroidNativeLightStatusBar(activity, true);
            if (have_Net) {
                if (!PrefUtilsData.getIsLogin()) {
                    SharedPreferences spName = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                    usertempname = spName.getString("Ls_Name", "");
                    if (TextUtils.isEmpty(usertempname)) {
                        usertempname = RandomUntil.getRandom(11);
                        spName = activity.getSharedPreferences("Sp_Ls_Name", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = spName.edit();
                        edit.putString("Ls_Name", usertempname);
                        edit.apply();
                    }
                }
                SharedPreferences spUser = activity.getSharedPreferences("Sp_UserName", Context.MODE_PRIVATE);
                mUserId = spUser.getString("UserName", "");
                loadData(0);
                no_net_layout.setVisibility(View.GONE);
            } else {
                no_net_layout.setVisibility(View.VISIBLE);
                no_data_layout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);

            }


        }
    }

    /**
     * Opens the player at the row's saved progress with "isnoshowmobile" set to "1"; the chapter
     * name is the note without its first seven characters.
     */
    private void gotoPlayActivity(int position) {
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("isnoshowmobile", "1");
        intent.putExtra("progress", latelyBean.getData().getBookinfoarray().get(position).getProgress());
        intent.putExtra("bookId", latelyBean.getData().getBookinfoarray().get(position).getId());

        String note = latelyBean.getData().getBookinfoarray().get(position).getNote();
        note = note.substring(7);
        intent.putExtra("playchaptername", note);
        startActivity(intent);
    }

}
