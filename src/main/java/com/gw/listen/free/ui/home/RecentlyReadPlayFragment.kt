/*
 * Shows the watch history as a paged list with pull-to-refresh and a loading, empty and error
 * overlay. loadData asks the view model for a page, and the answer comes back through the LiveData
 * observed in createObserver. That observer either passes the page to refreshHelper or switches
 * the overlay. refreshHelper is created in initView and is read by both loadData and the observer,
 * so initView must run before either of them.
 */
package com.gw.listen.free.ui.home

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.adapter.RecentlyListenedListPlayAdapter
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.FragmentRecentlyPlayBinding
import com.gw.listen.free.ui.mine.viewmodel.RecentREADViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import com.lib.common.util.LogUtils
import kotlin.jvm.JvmStatic

class RecentlyReadPlayFragment : BaseFragment<RecentREADViewModel, FragmentRecentlyPlayBinding>(){

    private lateinit var homeAdapter: RecentlyListenedListPlayAdapter

    lateinit var  refreshHelper: RefreshHelper<PlayInfoBean>
    private var items: MutableList<PlayInfoBean> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(mId: String): RecentlyReadPlayFragment {
            val fragment = RecentlyReadPlayFragment()
            val bundle = Bundle()
            bundle.putString("channelid", mId)
            fragment.setArguments(bundle)
            return fragment
        }
    }
    override fun lazyInit() {
        mDatabind.loadViewChild.showLoading()
        LogUtils.errorInfo(">>>>>>>>>>>lazyInit>>>")
    }

    override fun judgeLazyInit() {
        super.judgeLazyInit()
        LogUtils.errorInfo(">>>>>>>>>>>judgeLazyInit>>>")
        // Starts the first load from page 1, which relies on refreshHelper having already been
        // built in initView.
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.errorInfo(">>>>>>>>>>>onResume>>>")
    }

    override fun getViewBinding(): FragmentRecentlyPlayBinding {
        return FragmentRecentlyPlayBinding.inflate(inflater)
    }

    override fun createObserver() {

        mViewModel.videoHIstoryLIveData.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState!!, {
                mDatabind.loadViewChild.dimiss()
                if (it.code == 200) {
                    val mList = it.data.tv_list
                    // A page is shown as empty only when it is page 1. An empty later page goes to
                    // updateUI with false, since 0 < 20.
                    if (mList.size == 0 && refreshHelper.page == 1) {
                        mDatabind.loadViewChild.showEmpty()
                    } else {
                        // Fewer than a full page of 20 means there is nothing more to load
                        if (mList.size < 20) {
                            refreshHelper.updateUI(mList as MutableList<PlayInfoBean>, false)
                        } else {
                            refreshHelper.updateUI(mList as MutableList<PlayInfoBean>, true)
                        }
                    }
                } else {
                    // Any code other than 200 shows the empty view, and the error view is kept for
                    // a failed request.
                    mDatabind.loadViewChild.showEmpty()
                }
            },{
                mDatabind.loadViewChild.showError()
            })
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        homeAdapter = RecentlyListenedListPlayAdapter(mContext!!, items)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(mContext)
        mDatabind.bookRv.adapter = homeAdapter
        mDatabind.bookRv.setHasFixedSize(true)

        // Page 1 counts as a refresh, while a later page such as 3 is loaded without resetting the
        // page counter.
        refreshHelper = RefreshHelper<PlayInfoBean>(mContext!!, null, mDatabind.SmartRefreshLayout, homeAdapter) { page: Int, _ ->
            loadData(page == 1)
        }

    }

    override fun initData() {

    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // Outside a refresh, the page already set in refreshHelper is requested unchanged.
            refreshHelper.page = 1
        }
        mViewModel.GetUserLookTvRecord(refreshHelper.page)
    }

    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {

            // A retry tap shows the spinner again and reloads from page 1.
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }


}
