/*
 * Shows one channel's list as pages of DataListBean items in a RecyclerView, backed by
 * HomeViewModel. initView reads the channel id and name from the arguments, then builds the
 * adapter and a RefreshHelper whose page callback calls loadData. lazyInit and the retry listener
 * both request page 1. Each reply arrives through homeLivedata in createObserver, which picks the
 * loading view's state or hands the page to RefreshHelper. RefreshHelper.page is the shared page
 * counter; loadData resets it to 1 on refresh and otherwise sends whatever value the helper holds.
 */
package com.gw.listen.free.ui.home.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.DataListBean
import com.gw.listen.free.databinding.FragmentHomeBinding
import com.gw.listen.free.ui.home.viewmodel.HomeViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import unnamed.HomeFragmentAdapter

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {
    private var channel_name: String = ""
    private var channelid: String? = null
    /**
     * The same list instance is passed to the adapter, so the adapter and RefreshHelper work on
     * one shared list.
     */
    private var items: MutableList<DataListBean> = ArrayList<DataListBean>()
    private lateinit var homeAdapter: HomeFragmentAdapter
    /**
     * Created in initView, so createObserver callbacks and loadData need initView to have run
     * first.
     */
    lateinit var refreshHelper: RefreshHelper<DataListBean>
    override fun createObserver() {
        // homeLivedata
        mViewModel.homeLivedata.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, {
                // The loading overlay is hidden on every successful reply, before the code branch
                // decides whether to show the empty view again.
                mDatabind.loadViewChild.dimiss()
                if (it.code == 200) {
                    val data = it.data as MutableList<DataListBean>
                    // Only an empty first page counts as empty; an empty later page falls through
                    // to updateUI with false, because 0 is less than 20.
                    if (data.size == 0 && refreshHelper.page == 1) {
                        mDatabind.loadViewChild.showEmpty()
                    }else{
                        // A batch of fewer than 20 items passes false, for example 12 items, while
                        // exactly 20 passes true.
                        if (data.size < 20) {
                            refreshHelper.updateUI(data, false)
                        } else {
                            refreshHelper.updateUI(data, true)
                        }
                    }
                } else {
                    mDatabind.loadViewChild.showEmpty()
                }
            }, {
                // Runs when parseState reports a failed request; the retry listener in
                // initListener reloads page 1 from this state.
                mDatabind.loadViewChild.showError()
            })

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        channelid = arguments?.getString("channelid", "");
        channel_name = arguments?.getString("channel_name", "") ?: ""
        val mContext = mContext!!
        homeAdapter = HomeFragmentAdapter(mContext, items)
        homeAdapter.setchannel_name(channel_name)
        mDatabind.homeListRv.layoutManager = LinearLayoutManager(mContext)
        mDatabind.homeListRv.adapter = homeAdapter
        mDatabind.homeListRv.setHasFixedSize(true)
        // The callback ignores its second argument and treats jump page 1 as a refresh, which
        // resets the page counter in loadData.
        refreshHelper = RefreshHelper(
            mContext, mDatabind.homeListRv,
            mDatabind.SmartRefreshLayout, homeAdapter
        ) { jumpPage: Int, _ ->
            loadData(jumpPage == 1)
        }
    }

    override fun initData() {}
    override fun lazyInit() {
        // First visible load: shows the loading overlay, then fetches page 1.
        mDatabind.loadViewChild.showLoading(true)
        loadData(true)
    }

    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }

    /**
     * With isRefresh false, the request uses the page value that RefreshHelper already holds.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            refreshHelper.page = 1
        }
        mViewModel.GetChannelNovelList(channelid.toString(), refreshHelper.page)
    }

    companion object {
        /**
         * Stores both values under the keys that initView reads back, channelid and channel_name.
         */
        @JvmStatic
        fun newInstance(mId: String, channel_name: String): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString("channelid", mId)
            args.putString("channel_name", channel_name)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(): FragmentHomeBinding {
        return  FragmentHomeBinding.inflate(inflater)
    }

    /**
     * Smooth-scrolls the list back to the first item; HomeRootFragment calls this on the current
     * tab.
     */
    fun scrollToPosition() {
        mDatabind.homeListRv?.smoothScrollToPosition(0)
    }
}
