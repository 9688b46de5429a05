/*
 * Sets up a pull-enabled list backed by RoomManagementAdapter and requests its data once for the
 * id given to newInstance. onLoadData2Remote reads the "id" argument and calls getListData with
 * the fixed first value "123456" and that id. The View callbacks getDataSuc and noNet have empty
 * bodies, so no reply changes what is displayed.
 */
package com.gw.listen.free.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.RoomManagementAdapter;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.ClassifyListBean;
import com.gw.listen.free.bean.LiveListBean;
import com.gw.listen.free.presenter.live.RoomManagementConstact;
import com.gw.listen.free.presenter.live.RoomManagementPresenter;
import com.gw.listen.free.utils.RecyclerViewNoBugLinearLayoutManager;
import com.gw.listen.free.utils.pull.PullRecyclerView;
import com.gw.listen.free.utils.pull.SimpleRefreshHeadView;
import com.gw.listen.free.utils.pull.SimpleRefreshMoreView;

import java.util.ArrayList;
import java.util.List;

public class RoomManagementFragment extends BaseFragment<RoomManagementPresenter> implements RoomManagementConstact.View{
    private String bookclassifyid;
    private PullRecyclerView recyclerView;
    private RoomManagementAdapter adapter;
    private RelativeLayout no_net_layout;

    private int lastStartPosition;

    //接口中返回回来的
    private List<ClassifyListBean.DataBean.CollectsarrayBean> allCollectsarray = new ArrayList<>();
    private int startpos = 0;
    //这个值是判断是否开始刷新了
    private int refresh = -1;

    private boolean have_data = true;

    private int endpos = 20;
    private boolean isLoadResh = true;
    
    @Override
    protected int getLayoutResource() {
        return R.layout.room_fragment_layout;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {


        recyclerView = (PullRecyclerView) bindView(R.id.recyclerView);

        no_net_layout = (RelativeLayout) bindView(R.id.no_net_layout);

        // The no-network layout starts hidden, and nothing in this class shows it again.
        no_net_layout.setVisibility(View.GONE);
        adapter = new RoomManagementAdapter(activity);
        recyclerView.setHeadRefreshView(new SimpleRefreshHeadView(activity))//设置下拉刷新
                .setMoreRefreshView(new SimpleRefreshMoreView(activity))//设置加载更多
                .setUseLoadMore(true)//开启加载
                .setUseRefresh(true)//开启下拉刷新
                .setPullLayoutManager(new RecyclerViewNoBugLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))//设置布局
                .setPullListener(null)
                .setPullItemAnimator(null)//设置增删改动画item，默认开启动画，设置null将关闭动画
                .build(adapter);
    }

    @Override
    protected void onLoadData2Remote() {
        // Only newInstance sets the arguments here; without them getArguments() returns null and
        // this call throws.
        String key = getArguments().getString("id");
        mPresenter.getListData("123456",key);
    }


    /**
     * Stores id under "id", the key onLoadData2Remote reads back.
     */
    public static RoomManagementFragment newInstance(String id) {
        RoomManagementFragment fragment = new RoomManagementFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getDataSuc(List<LiveListBean.DataBean.InfoBean> list) {

    }

    @Override
    public void noNet() {

    }


}
