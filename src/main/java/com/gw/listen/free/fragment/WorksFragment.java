/*
 * Sets up a vertical list backed by FunnyListAdapter and, on load, rebuilds ceshi_array as five
 * fresh entries, each with setIsZk(false).
 */
package com.gw.listen.free.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.adapter.FunnyListAdapter;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.basic.BasePresenter;
import com.gw.listen.free.bean.CeShiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播作品页面
 */
public class WorksFragment extends BaseFragment<BasePresenter> {
    private RecyclerView recyclerView;
    private FunnyListAdapter funnyListAdapter;
    /**
     * Created with the fragment and refilled on each load rather than replaced.
     */
    List<CeShiBean.DataBean.CeshiArrayBean> ceshi_array = new ArrayList<CeShiBean.DataBean.CeshiArrayBean>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_works;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        recyclerView=bindView(R.id.recyclerView);
        //    创建布局管理
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        //  添加适配器
        funnyListAdapter = new FunnyListAdapter(activity);
        recyclerView.setAdapter(funnyListAdapter);
    }

    @Override
    protected void onLoadData2Remote() {
        // Clearing first means repeated loads leave exactly five entries instead of adding five
        // more each time.
        ceshi_array.clear();
        CeShiBean contactListBean  =new CeShiBean();
        for (int i = 0; i<5;i++){
            CeShiBean.DataBean.CeshiArrayBean ceshiArrayBean = new CeShiBean.DataBean.CeshiArrayBean();
            // Each entry starts with setIsZk(false), so none begins in the true state.
            ceshiArrayBean.setIsZk(false);
            ceshi_array.add(ceshiArrayBean);
        }
    }
}
