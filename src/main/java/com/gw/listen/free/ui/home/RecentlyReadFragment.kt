/*
 * Shows a paged, pull-to-refresh list of history items fetched through
 * RecentlyReadViewModel.GetNovelHistoryList. initData wires the adapter and a RefreshHelper whose
 * page callback calls loadData, which asks the view model for refreshHelper.page. The observer
 * registered in createObserver feeds each returned page into refreshHelper.updateUI and switches
 * the load view among its loading, empty and error states. The first load is started from
 * judgeLazyInit, and the load view's retry button restarts from page one.
 */
package com.gw.listen.free.ui.home

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.FragmentRecentlyListenedBinding
import com.gw.listen.free.ui.player.viewmodel.RecentlyReadViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import unnamed.HistoryAudiodapter

class RecentlyReadFragment : BaseFragment<RecentlyReadViewModel, FragmentRecentlyListenedBinding>() {

    private lateinit var adpater: HistoryAudiodapter
    /**
     * Holds the current page, which loadData reads and resets, so initData must run before any
     * load or the lateinit access throws.
     */
    lateinit var refreshHelper: RefreshHelper<NoverInfoPlayBean>
    private val items: MutableList<NoverInfoPlayBean> = mutableListOf()
    companion object {
        @JvmStatic
        fun newInstance(): RecentlyReadFragment {
            return RecentlyReadFragment().apply {

            }
        }
    }

    override fun getViewBinding(): FragmentRecentlyListenedBinding
    = FragmentRecentlyListenedBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
         
    }

    override fun initData() {
        setToolBarVisible(false)
        adpater = HistoryAudiodapter(mContext!!,items)
        mDatabind.bookRv.layoutManager = GridLayoutManager(activity, 1)
        mDatabind.bookRv.adapter = adpater
        mDatabind.loadViewChild.showLoading()
        // The page callback ignores its second argument: page 1 is treated as a pull refresh, and
        // any other page requests whatever refreshHelper.page currently holds.
        refreshHelper = RefreshHelper(
            mContext!!, mDatabind.bookRv, mDatabind.SmartRefreshLayout,
            adpater
        ) { pageInt, call ->
            //刷新逻辑
            loadData(pageInt == 1)
        }
    }
    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            // Retrying from the load view always restarts at page one.
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }

    private fun loadData(isPull: Boolean) {
        if (isPull) {
            refreshHelper.page = 1
        }
        mViewModel.GetNovelHistoryList(refreshHelper.page)
    }

    override fun createObserver() {
        mViewModel.novelListlIveData.observe(this){ resultState ->
            HttpUtils.parseState(resultState,
                onSuccess = {
                    mDatabind.loadViewChild.dimiss()
                    if(it.code == 200){
                        // A null data field is treated as an empty page.
                        val list = it.data.orEmpty().toMutableList()
                        if (list.isEmpty()){
                            // Only an empty first page shows the empty view; an empty later page
                            // falls through and is passed on with more-data set to false.
                            if (refreshHelper.page == 1 && list.size == 0) {
                                //无数据
                                mDatabind.loadViewChild.showEmpty()
                                refreshHelper.updateUI(list, false)
                                return@parseState
                            }
                        }
                        mDatabind.loadViewChild.dimiss()
                        // Twenty is used as the full-page size: a page of 20 items passes true so
                        // another page may load, while 7 items pass false and end paging.
                        if (list.size < 20) {
                            refreshHelper.updateUI(list, false)
                        } else {
                            refreshHelper.updateUI(list, true)
                        }
                    }else{
                       // A non-200 code is handled the same way as a failed request.
                       mDatabind.loadViewChild.showError()
                    }
                },
                onError = {
                    mDatabind.loadViewChild.showError()
                }
            )
        }
    }

    override fun onEventBusMainThread(eventBusBean: EventBusBean?) {
        super.onEventBusMainThread(eventBusBean)
        if(eventBusBean?.action == "token-Success"){
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun lazyInit() {
        mDatabind.loadViewChild.showLoading()
    }

    override fun judgeLazyInit() {
        super.judgeLazyInit()
        // Starts the first data request from page one.
        loadData(true)
    }
}
