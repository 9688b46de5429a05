/*
 * Paged notification list with pull-to-refresh and load-more. Each gesture sets startpos, endpos
 * and the refresh mode, then loadData waits and, on an io thread, asks the presenter for the list
 * with the current user name and both positions as strings. The presenter answers through
 * getLoadSuc, which replaces, prepends or appends rows by mode and reports the top row's title and
 * time through addListData. Or it answers through getDataErr, which ends the gesture and can
 * switch load-more off.
 */
package com.gw.listen.free.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.SystemNotifiAdapter;
import com.gw.listen.free.basic.BaseActivity;
import com.gw.listen.free.bean.SystemNotifiBean;
import com.gw.listen.free.presenter.mine.SystemNotifiConstact;
import com.gw.listen.free.presenter.mine.SystemNotifiPresenter;
import com.gw.listen.free.utils.PrefUtilsData;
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

public class SystemNotificationActivity extends BaseActivity<SystemNotifiPresenter> implements SystemNotifiConstact.View, View.OnClickListener,PullListener {
    private PullRecyclerView recyclerView;
    private RelativeLayout no_data_layout;
    private List<SystemNotifiBean.UserListBean> AllpushInfoList=new ArrayList<>();
    private SystemNotifiAdapter adapter;
    /**
     * Offset sent as the second argument of getListData.
     */
    private int startpos;
    /**
     * Sent as the third argument of getListData; every assignment makes it 20 or less.
     */
    private  int endpos=20;
/**
 * Offset remembered by onRefresh and used as the base for both refresh and load-more.
 */
private     int lastStartPosition;
    /**
     * Mode read by getLoadSuc and getDataErr to decide how rows are merged.
     */
    private int refresh=-1;//-1刚进来的时候获取，0刷新，1加载更多
    /**
     * Becomes false after a failed load-more; from then on onLoadMore only shows the no-data
     * footer.
     */
    private boolean isLoadResh=true;
    /**
     * While true, load-more continues from lastStartPosition plus the rows already held.
     */
    private boolean have_data=true;
    private RelativeLayout rel_tongzhi;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_system_notification;
    }

    @Override
    protected void onInitView() {
        setDefaultTitle("系统通知");
        rel_tongzhi = (RelativeLayout) bindView(R.id.rel_tongzhi);

        View tv_qkq = bindView(R.id.tv_qkq);
        tv_qkq.setOnClickListener(this);

        View img_yincang = bindView(R.id.img_yincang);
        img_yincang.setOnClickListener(this);
        recyclerView = (PullRecyclerView) bindView(R.id.recyclerView);
        no_data_layout = (RelativeLayout) bindView(R.id.no_data_layout);
        ImageView stateImg = (ImageView) no_data_layout.findViewById(R.id.no_data_img);
        stateImg.setBackground(getResources().getDrawable(R.mipmap.img_wuxiaoxi));
        TextView stateTv = (TextView) no_data_layout.findViewById(R.id.no_data_text);
        stateTv.setText("暂无消息列表");
        adapter = new SystemNotifiAdapter(this);
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(this)).setMoreRefreshView(new SimpleRefreshMoreView(this)).setUseLoadMore(true).setUseRefresh(true).
                setPullLayoutManager(new LinearLayoutManager(this)).setPullListener(this).setPullItemAnimator(null).build(adapter);


    }

    @Override
    protected void onLoadData2Remote() {
     // The first load runs without delay while refresh is still -1, so the list is replaced.
     loadData(0);
    }

    @Override
    protected SystemNotifiPresenter onInitLogicImpl() {
        return new SystemNotifiPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }
    @Override
    public void onRefresh() {
        // Example: lastStartPosition 45 gives startpos 25 and endpos 20; 12 gives startpos 0 and
        // endpos 12; 0 gives both 0.
        if (lastStartPosition>20){
            startpos=lastStartPosition-20;
            endpos=20;
        }else if (lastStartPosition<=20&&lastStartPosition>0){
            endpos=20-(20-lastStartPosition);
            startpos=0;
        }else if (lastStartPosition==0){
            startpos=0;
            endpos=0;
        }

        refresh=0;
        loadData(1000);
        // Stored after loadData is queued; loadData reads the fields later, on its io thread after
        // the 1000 ms sleep.
        lastStartPosition=startpos;


    }
    @Override
    public void onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos+=0;
                endpos+=0;
                loadData(1000);
                recyclerView.onComplete(false);
            }else {
                // Example: lastStartPosition 0 with 20 rows held requests from offset 20 with
                // endpos 20.
                startpos=lastStartPosition+AllpushInfoList.size();
                endpos=20;
                loadData(1000);
            }
        }else {
            recyclerView.onCompleteNodata(true);
        }
        // Set after loadData is queued; the 1000 ms sleep means the response arrives after this
        // line.
        refresh=1;
    }

@Override
public void getDataErr() {
  // A refresh error only ends the gesture; a load-more error switches further load-more off.
  if (refresh==0){
    recyclerView.onComplete(true);
  }else {
      have_data=true;
      isLoadResh=false;
      recyclerView.onCompleteNodata(true);
  }

}

    @Override
    public void getLoadSuc(List<SystemNotifiBean.UserListBean> userList) {

        // Example: with 20 rows held, 5 refreshed rows give 25 with the new ones first, and 5
        // loaded-more rows go to the end; mode -1 drops old rows.
        if (refresh == -1) {//没有刷新时
            AllpushInfoList.clear();
            AllpushInfoList.addAll(0,userList);
        } else if (refresh == 0) {//刷新时
            AllpushInfoList.addAll(0,userList);

        } else {//加载更多
            AllpushInfoList.addAll(userList);
        }

        adapter.setData(AllpushInfoList);
        String name;
        if (AllpushInfoList != null && AllpushInfoList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            no_data_layout.setVisibility(View.GONE);
            if (!PrefUtilsData.getIsLogin()) {//说明没有登录
                String Ls_Name = getSharedPreferences("Sp_Ls_Name", MODE_PRIVATE).getString("Ls_Name", "");
                name = Ls_Name;
            }else {
                name = PrefUtilsData.getUser();
            }
            // Reports the row now at the top of the list, under the same guest or logged-in name
            // rule used for the request.
            mPresenter.addListData(name,AllpushInfoList.get(0).getTitle(),AllpushInfoList.get(0).getSettime());

        } else {
            recyclerView.setVisibility(View.GONE);
            no_data_layout.setVisibility(View.VISIBLE);
        }

        // Ends the pull animation after every success, including an empty result.
        recyclerView.onComplete(true);

    }

    /**
     * 延时后在后台线程请求通知列表
     *
     */
    private void loadData(final long duration) {
        // subscribeOn moves the sleep and the presenter call to an io thread, so duration delays
        // the request without blocking the UI.
        Observable.create(new Observable.OnSubscribe<String[]>() {

            @Override
            public void call(Subscriber<? super String[]> subscriber) {
                SystemClock.sleep(duration);
                String name;
                if (!PrefUtilsData.getIsLogin()) {//说明没有登录
                    String Ls_Name = getSharedPreferences("Sp_Ls_Name", MODE_PRIVATE).getString("Ls_Name", "");
                    name = Ls_Name;
                }else {
                    name = PrefUtilsData.getUser();
                }
                mPresenter.getListData(name, String.valueOf(startpos), String.valueOf(endpos));

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String[]>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String[] result) {
                recyclerView.onComplete(result.length > 0);

            }
        });
    }

}
