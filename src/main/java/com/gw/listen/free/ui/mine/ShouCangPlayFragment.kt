/*
 * Shows a paged, pull-to-refresh list of collected play items. initView builds the adapter and the
 * RefreshHelper, and it must run before lazyInit or the retry listener call loadData, because both
 * read the helper's page. loadData asks the view model for one page. createObserver takes the
 * result and either passes rows to the RefreshHelper or switches the LoadView to its empty or
 * error state.
 */
package com.gw.listen.free.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.adapter.ShouCangListPlayAdapter
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.ActivityRecentlyListenedBinding
import com.gw.listen.free.ui.mine.viewmodel.ShouCangViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper

class ShouCangPlayFragment : BaseFragment<ShouCangViewModel, ActivityRecentlyListenedBinding>() {

    private lateinit var homeAdapter: ShouCangListPlayAdapter

    /**
     * Starts empty and is handed to the adapter in initView, whose !! needs this to stay non-null.
     */
    private var items: MutableList<PlayInfoBean>? = ArrayList()
    lateinit var refreshHelper: RefreshHelper<PlayInfoBean>

    override fun lazyInit() {
        mDatabind.loadViewChild.showLoading(true)
        loadData(true)
    }

    override fun getViewBinding(): ActivityRecentlyListenedBinding {
        return ActivityRecentlyListenedBinding.inflate(inflater)
    }


    override fun createObserver() {
        mViewModel.CollectListLIveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, { response ->
                mDatabind.loadViewChild.dimiss()
                if (response.code == 200) {
                    var playList = response.data?.tv_list ?: ArrayList<PlayInfoBean>()
                    // An empty reply counts as the empty state only on the first page; on a later
                    // page it falls through to updateUI with false, which ends paging.
                    if (playList.size == 0) {
                        if (refreshHelper.page == 1) {
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                    }
                    // A page of fewer than 20 rows is treated as the last: 7 rows call updateUI
                    // with false, while a full 20 call it with true so more can load.
                    if (playList.size < 20) {
                        refreshHelper.updateUI(playList as MutableList<PlayInfoBean>, false)
                    } else {
                        refreshHelper.updateUI(playList as MutableList<PlayInfoBean>, true)
                    }

                } else {
                    // Any code other than 200 shows the empty view, not the error view; the error
                    // view is kept for a failed request.
                    mDatabind.loadViewChild.showEmpty()
                }
            }, {
                mDatabind.loadViewChild.showError()
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        homeAdapter = ShouCangListPlayAdapter(mContext!!, items!!)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(mContext)
        mDatabind.bookRv.adapter = homeAdapter
        mDatabind.bookRv.setHasFixedSize(true)

        // The callback resets to the first page only when the helper asks for page 1; for any
        // other page, loadData sends the helper's current page unchanged.
        refreshHelper = RefreshHelper(mContext!!,
            null,
            mDatabind.SmartRefreshLayout,
            homeAdapter) { pager, state -> loadData(pager == 1) }
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh)
            // A refresh always restarts paging from page 1, whatever page the helper had reached.
            refreshHelper.page = 1
        mViewModel.GetTvCollectList(refreshHelper.page)
    }

    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                // The retry tap on the load view reloads the first page and shows the spinner
                // while it waits.
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }

    companion object {
        /**
         * 启动入口
         *
         * @param mId */
        @JvmStatic
        fun newInstance(mId: String): ShouCangPlayFragment {
            // The id is stored in the arguments under the key "channelid".
            return ShouCangPlayFragment().apply {
                arguments = Bundle().apply {
                    putString("channelid", mId)
                }
            }
        }
    }

    override fun initData() {}
}
