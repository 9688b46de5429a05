/*
 * Shows a paged list of the user's recently watched video records and lets the user refresh it,
 * load more of it or retry after an error. Requests go out through loadData, which calls the view
 * model's GetUserLookTvRecord with RefreshHelper's current page. The reply arrives on
 * videoHIstoryLIveData, and createObserver hands the list to RefreshHelper.updateUI. initView must
 * run first, because loadData and the observer both read the lateinit refreshHelper.
 */
package com.gw.listen.free.ui.home

import android.os.Bundle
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

/**
 *  desc   : 最近观看的视频列表
 */
class RecentlyVideoFragment : BaseFragment<RecentREADViewModel, FragmentRecentlyPlayBinding>() {
    private var items: MutableList<PlayInfoBean> = ArrayList()
    private lateinit var homeAdapter: RecentlyListenedListPlayAdapter
    /**
     * Set in initView; its page field chooses which page loadData requests.
     */
    lateinit var refreshHelper: RefreshHelper<PlayInfoBean>

    override fun lazyInit() {
        mDatabind.loadViewChild.showLoading()
        LogUtils.errorInfo(">>>>>>>>>>>lazyInit>>>")
    }

    override fun judgeLazyInit() {
        super.judgeLazyInit()
        LogUtils.errorInfo(">>>>>>>>>>>judgeLazyInit>>>")
        // The first fetch always starts at page 1.
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.errorInfo(">>>>>>>>>>>onResume>>>")
    }

    override fun createObserver() {
        mViewModel.videoHIstoryLIveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, { bean ->
                mDatabind.loadViewChild.dimiss()
                if (bean.code==200) {
                    val list = bean.data.tv_list
                    // The empty view is shown only when the first page comes back empty; an empty
                    // later page goes on to updateUI.
                    if (list.size == 0 && refreshHelper.page==1){ // 空视图
                        mDatabind.loadViewChild.showEmpty()
                        return@parseState
                    }
                    // Fewer than 20 items marks the last page, so false is passed. For example, 12
                    // items gives false and 20 items gives true.
                    if (list.size < 20) {
                        refreshHelper.updateUI(list as MutableList<PlayInfoBean>, false)
                    } else {
                        refreshHelper.updateUI(list as MutableList<PlayInfoBean>, true)
                    }
                }else{
                    // A reply whose code is not 200 shows the empty view, not the error view.
                    mDatabind.loadViewChild.showEmpty()
                }
            }, {
                mDatabind.loadViewChild.showError()
            })

        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        homeAdapter = RecentlyListenedListPlayAdapter(mContext!!, items)
        mDatabind.bookRv.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = homeAdapter
            setHasFixedSize(true)
        }
        // The load callback ignores its callback argument and passes page == 1 to loadData, so
        // only page 1 resets paging.
        refreshHelper = RefreshHelper(mContext!!, null,mDatabind.SmartRefreshLayout,homeAdapter){page, callback -> loadData(page == 1)}
    }

    private fun loadData(isRefresh: Boolean) {
        // When not refreshing, the page already held by RefreshHelper is used unchanged.
        if (isRefresh) refreshHelper.page = 1
        mViewModel.GetUserLookTvRecord(refreshHelper.page)
    }

    override fun initData() {

    }

    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                // The retry action in the loading view reloads from page 1.
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }

    override fun getViewBinding(): FragmentRecentlyPlayBinding {
        return FragmentRecentlyPlayBinding.inflate(inflater)
    }
    companion object{

        @kotlin.jvm.JvmStatic
        fun newInstance(mId: String): RecentlyVideoFragment {
            val fragment = RecentlyVideoFragment()
            val bundle = Bundle()
            // The shown code never reads "channelid".
            bundle.putString("channelid", mId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
