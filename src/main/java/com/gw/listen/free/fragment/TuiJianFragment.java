/*
 * Shows books recommended for the book passed in the arguments, as a grid. onLoadData2Remote asks
 * the presenter for the list, and getAddSuc builds the adapter and makes each cell open that
 * book's detail page.
 */
package com.gw.listen.free.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.gw.listen.free.R;
import com.gw.listen.free.activity.ReadDetailsActivity;
import com.gw.listen.free.adapter.ReadDetailAdapter;
import com.gw.listen.free.basic.BaseFragment;
import com.gw.listen.free.bean.ReadDetailBean;
import com.gw.listen.free.bean.TuiJainBean;
import com.gw.listen.free.presenter.detail.TuiJianFragmentConstact;
import com.gw.listen.free.presenter.detail.TuiJianFragmentPresenter;

import org.greenrobot.eventbus.EventBus;

public class TuiJianFragment extends BaseFragment<TuiJianFragmentPresenter> implements TuiJianFragmentConstact.View {
    private GridView gridView;
    private ReadDetailAdapter readDetailAdapter;

    private ReadDetailBean.DataBean.BookdetailsBean mReaddtais;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tui_jian;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        gridView = bindView(R.id.recycler);
        gridView.setFocusable(false);
    }

    @Override
    protected void onLoadData2Remote() {
        // Despite its key, "bookId" holds a serialized BookdetailsBean, and only its book id is
        // sent to the presenter; the argument must be present before loading.
        mReaddtais = (ReadDetailBean.DataBean.BookdetailsBean)getArguments().getSerializable("bookId");
         mPresenter.getListData(mReaddtais.getBookid());
    }
    @Override
    public void getAddSuc(TuiJainBean tuiJainBean) {
         // A new adapter is built on every success, so a repeat response replaces the grid rather
         // than adding to it.
         readDetailAdapter = new ReadDetailAdapter(getActivity());
         gridView.setAdapter(readDetailAdapter);
         readDetailAdapter.setData(tuiJainBean.getData().getRecommend().getRecommend_array());
         gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The tapped position indexes the same recommend array given to the adapter; "0"
                 // is passed where SubscribeFragment passes a cover.
                 ReadDetailsActivity.jumpTo(mContext,tuiJainBean.getData().getRecommend().getRecommend_array().get(position).getBookid(),"0");
                 EventBus.getDefault().unregister(this);
             }
         });
    }

    @Override
    public void getDataSuc(ReadDetailBean readDetailBean) {

    }

}
