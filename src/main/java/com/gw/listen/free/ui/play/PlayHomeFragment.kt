/*
 * Shows a paged, pull-to-refresh list of DataListBean items for one channel. newInstance stores
 * the channel id and name in the arguments, and initView reads the id and connects the
 * RecyclerView adapter to a RefreshHelper whose callback calls loadData. lazyInit and the LoadView
 * retry listener both request page 1 through the view model. createObserver passes each result to
 * RefreshHelper or switches LoadView to its empty or error state. refreshHelper is lateinit, so
 * initView has to run before lazyInit or any result arrives.
 */
package com.gw.listen.free.ui.play

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.DataListBean
import com.gw.listen.free.databinding.FragmentPlayHomeBinding
import com.gw.listen.free.ui.play.viewmodel.PlayHomeViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import kotlin.jvm.JvmStatic
import unnamed.PlayFragmentAdapter

class PlayHomeFragment : BaseFragment<PlayHomeViewModel, FragmentPlayHomeBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(mId: String,channelName:String): PlayHomeFragment {

            val fragment = PlayHomeFragment()
            val bundle = Bundle()
            bundle.putString("channelid", mId)
            bundle.putString("channel_name", channelName)
            //进行传递数据到fragment中
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(): FragmentPlayHomeBinding = FragmentPlayHomeBinding.inflate(inflater);

    private var items: MutableList<DataListBean>? = ArrayList()
    private lateinit var homeAdapter: PlayFragmentAdapter
    private var channelid: String? = null

    internal lateinit var refreshHelper: RefreshHelper<DataListBean>


    override fun createObserver() {
        mViewModel.classListBeanLiveData.observe(this) { stateView ->
            HttpUtils.parseState(stateView!!, { it ->
                mDatabind.loadViewChild.dimiss()
                // A response whose code is not 200 shows the empty view rather than the error
                // view, because only a failed request reaches the second callback.
                if (it.code == 200) {
                    val list = it.data as MutableList<DataListBean>
                    // An empty first page shows the empty view and stops. An empty later page goes
                    // on to updateUI with false, like any page under 20 items.
                    if (list.size == 0) {
                        if (refreshHelper.page == 1) {
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                    }
                    // A full page (20 items) means more pages may follow
                    if (list.size < 20) {
                        refreshHelper.updateUI(list, false)
                    } else refreshHelper.updateUI(list, true)
                } else mDatabind.loadViewChild.showEmpty()
            }, { it ->
                mDatabind.loadViewChild.showError()
            })

        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        channelid = arguments?.getString("channelid", "")
        homeAdapter = PlayFragmentAdapter(mContext!!, items!!)
        mDatabind.homeListRv.layoutManager = LinearLayoutManager(mContext)
        mDatabind.homeListRv.adapter = homeAdapter
        mDatabind.homeListRv.setHasFixedSize(true)
        // The callback only checks whether page is 1. For later pages loadData sends
        // refreshHelper.page, so the requested page comes from the helper's own field and not from
        // this argument.
        refreshHelper = RefreshHelper<DataListBean>(
            mContext!!, null, mDatabind.SmartRefreshLayout, homeAdapter
        ) { page, _ ->
            loadData(page == 1)
        }
    }

    fun scrollToPosition(){
        if(mDatabind.homeListRv!=null){
            mDatabind.homeListRv.smoothScrollToPosition(0)
        }

    }


    override fun lazyInit() {
        mDatabind.loadViewChild.showLoading(true)
        parentFragment
        loadData(true)
    }

    /**
     * A refresh resets the page to 1 before the request, so a retry or pull-down always starts
     * from the first page.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh)
            refreshHelper.page = 1
        mViewModel.GetChannelNovelList(channelid.toString(), refreshHelper.page)
    }

    override fun initListener() {
        // The retry tap on the empty or error view shows loading again and reloads from page 1.
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }

    override fun initData() {

    }
}
