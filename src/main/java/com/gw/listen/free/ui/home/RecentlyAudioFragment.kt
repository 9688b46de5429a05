/*
 * Shows recently played audio in a single-column list with pull-to-refresh and paging.
 * RefreshHelper calls loadData with a page number, and loadData asks RecentlyReadViewModel for
 * that page. createObserver takes the result and either shows the empty or error state or passes
 * the items to refreshHelper.updateUI with a flag saying whether more pages exist. refreshHelper
 * is only assigned in initData, so loadData needs initData to have run first.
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

class RecentlyAudioFragment : BaseFragment<RecentlyReadViewModel, FragmentRecentlyListenedBinding>() {
    private var adpater: HistoryAudiodapter?=null
    internal lateinit var refreshHelper: RefreshHelper<NoverInfoPlayBean>
    /**
     * The adapter is built on this same list.
     */
    private val items: MutableList<NoverInfoPlayBean> = mutableListOf()
    companion object{
        @JvmStatic
        fun newInstance(): RecentlyAudioFragment {
            return RecentlyAudioFragment()
        }
    }

    override fun getViewBinding(): FragmentRecentlyListenedBinding {
        return FragmentRecentlyListenedBinding.inflate(inflater)
    }
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        setToolBarVisible(false)

        adpater = HistoryAudiodapter(mContext!!,items)
        mDatabind.bookRv.layoutManager = GridLayoutManager(activity, 1)
        mDatabind.bookRv.adapter = adpater

        mDatabind.loadViewChild.showLoading()
        // The callback argument is unused; page 1 is treated as a refresh.
        refreshHelper = RefreshHelper(mContext!!, mDatabind.bookRv, mDatabind.SmartRefreshLayout, adpater!!) { page, callback -> loadData(page == 1) }
    }

    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            // Retrying from the load view always restarts at page 1.
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }

    private fun loadData(isRefresh: Boolean){
        if (isRefresh)
            // When not refreshing, the page number already held by refreshHelper is sent
            // unchanged.
            refreshHelper.page = 1
        mViewModel.GetNovelHistoryList(refreshHelper.page)
    }

    override fun createObserver() {
        mViewModel.novelListlIveData.observe(this, {
            HttpUtils.parseState(it, {
                mDatabind.loadViewChild.dimiss()
                // A response with any code other than 200 shows the error view.
                if (it.code==200) {
                    // Only an empty first page shows the empty view; an empty later page falls
                    // through and, with size 0, is passed on with no further pages.
                    if (it.data.isNullOrEmpty() && refreshHelper.page == 1) {
                        mDatabind.loadViewChild.showEmpty()
                        refreshHelper.updateUI(it.data.orEmpty().toMutableList(),false)
                        return@parseState
                    }
                    mDatabind.loadViewChild.dimiss()
                    // a page shorter than the requested 20 items means there is nothing more to load
                    if (it.data.orEmpty().size < 20) {
                        refreshHelper.updateUI(it.data.orEmpty().toMutableList(),false)
                    } else {
                        refreshHelper.updateUI(it.data.orEmpty().toMutableList(),true)
                    }
                }else{
                    mDatabind.loadViewChild.showError()
                }
            }, {
                // The failure branch of parseState also shows the error view.
                mDatabind.loadViewChild.showError()
            })
        })
    }

    override fun onEventBusMainThread(busBean: EventBusBean?) {
        super.onEventBusMainThread(busBean)
        when (busBean?.action) {
            "token-Success" -> {

            }
        }
    }
    override fun onResume() {
        super.onResume()
    }
    override fun lazyInit() {
        // This only shows the loading state; judgeLazyInit starts the first load.
        mDatabind.loadViewChild.showLoading()
    }

    override fun judgeLazyInit() {
        super.judgeLazyInit()
        loadData(true)
    }
}
