/*
 * Shows a paged, single-column list of recently read books. initData wires the adapter, the
 * RecyclerView and a RefreshHelper whose page callback calls loadData. Lazy init and the load
 * view's retry button both call loadData(true), which resets the page to 1 and asks the view model
 * for that page. The observer in createObserver gets the result and switches the load view between
 * empty, content and error, passing each page to refreshHelper. refreshHelper is lateinit, so it
 * must be assigned in initData before loadData or the observer runs.
 */
package com.gw.listen.free.ui.home

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.FragmentRecentlyListenedBinding
import com.gw.listen.free.ui.player.viewmodel.RecentlyReadViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import unnamed.HistoryReadingdapter

class RecentlyBookFragment :BaseFragment<RecentlyReadViewModel, FragmentRecentlyListenedBinding>() {

    // adapter
    private var adpater: HistoryReadingdapter? = null
    private val items: MutableList<BookInfoBean> = mutableListOf()
    internal lateinit var refreshHelper: RefreshHelper<BookInfoBean>

    override fun getViewBinding(): FragmentRecentlyListenedBinding = FragmentRecentlyListenedBinding.inflate(inflater)

    override fun initData() {
        setToolBarVisible(false)
        adpater = HistoryReadingdapter(mContext!!, items)
        mDatabind.bookRv.layoutManager = GridLayoutManager(activity, 1)
        mDatabind.bookRv.adapter = adpater
        mDatabind.loadViewChild.showLoading()
        // The callback ignores its second argument and counts only page 1 as a refresh; loadData
        // then reads the page number back from refreshHelper.
        refreshHelper = RefreshHelper(
            mContext!!,
            mDatabind.bookRv,
            mDatabind.SmartRefreshLayout,
            adpater!!
        ) { pager, callback ->
            loadData(pager == 1)
        }
    }

    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {}

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // Resetting the page before the request lets the observer see page 1 and show the
            // empty state for an empty first page.
            refreshHelper.page = 1
        }
        mViewModel.GetBookHistoryList(refreshHelper.page)
    }

    override fun createObserver() {
        mViewModel.bookListlIveData.observe(this) {
            HttpUtils.parseState(it, { authorlistDataBean ->
                dimiss()
                if (authorlistDataBean.code == 200) {
                    if (authorlistDataBean?.data == null || authorlistDataBean?.data!!.novellist.isEmpty()) {
                        // Missing or empty data shows the empty view only on page 1. On later
                        // pages it falls through, so an empty list reaches updateUI with false.
                        if (refreshHelper.page == 1) {
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                    }
                    mDatabind.loadViewChild.dimiss()
                    val list = (authorlistDataBean?.data?.novellist ?: mutableListOf()) as MutableList<BookInfoBean>
                    // A page of fewer than 20 books passes false and a full page passes true; for
                    // example, 12 books give false and 20 give true.
                    if (list.size < 20) {
                        refreshHelper.updateUI(list, false)
                    } else {
                        refreshHelper.updateUI(list, true)
                    }
                } else {
                    showError()
                    mDatabind.loadViewChild.showError()
                }
            }, { errMessage ->
                mDatabind.loadViewChild.showError()
                showError()
            })
        }
    }

    override fun onEventBusMainThread(event: EventBusBean?) {
        super.onEventBusMainThread(event)
        if (event?.action == "token-Success") {

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun lazyInit() {
        //懒加载，可以在这里显示加载动画
        mDatabind.loadViewChild.showLoading()
    }

    override fun judgeLazyInit() {
        super.judgeLazyInit()
        //懒加载，可以在这里请求数据等
        loadData(true)
    }

    companion object {
        @JvmStatic
        fun newInstance(): RecentlyBookFragment {
            return RecentlyBookFragment()
        }
    }
}
