/*
 * Shows the user's saved NoverInfoPlayBean list in a RecyclerView with pull-to-refresh and paging.
 * lazyInit starts the first load. loadData resets refreshHelper.page to 1 on a refresh and asks
 * ShouCangViewModel for that page. The observer on bookListBean then shows the empty, error or
 * list state. It passes each page to refreshHelper along with whether more pages may follow.
 * adpater and refreshHelper are lateinit and are only set in initData. Both loadData and the
 * observer therefore need initData to have run first.
 */
package com.gw.listen.free.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ActivityShoucangBinding
import com.gw.listen.free.ui.mine.viewmodel.ShouCangViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import unnamed.Shoucangdapter

class FarivateFragment : BaseFragment<ShouCangViewModel, ActivityShoucangBinding>() {
    private lateinit var adpater: Shoucangdapter

    lateinit var refreshHelper: RefreshHelper<NoverInfoPlayBean>

    private val items: MutableList<NoverInfoPlayBean> = ArrayList()
    override fun getViewBinding(): ActivityShoucangBinding = ActivityShoucangBinding.inflate(inflater)

    override fun createObserver() {
        mViewModel.bookListBean.observe(this, { state ->
            HttpUtils.parseState(state!!, {
                dimiss()
                if (it.code == 200) {
                    // The empty view appears only for page 1. On a later page, an empty or null
                    // result goes on as an empty list, and paging stops because 0 is below 20.
                    if (it.data == null || it.data?.size == 0) {
                        if (refreshHelper.page == 1) {
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                    }
                    mDatabind.loadViewChild.dimiss()
                    // Null data becomes a new empty list, so updateUI always gets a non-null list.
                    val listall: MutableList<NoverInfoPlayBean> = (it.data ?: ArrayList<NoverInfoPlayBean>()) as MutableList<NoverInfoPlayBean>
                    // A page shorter than 20 items means there is nothing more to load
                    if (listall.size < 20) {
                        // For example, 7 items report no more pages and 20 items report more.
                        refreshHelper.updateUI(listall, false)
                    } else {
                        refreshHelper.updateUI(listall, true)
                    }
                } else {
                    // A reply whose code is not 200 shows both the fragment's error and the load
                    // view's error state.
                    showError()
                    mDatabind.loadViewChild.showError()
                }
            }, {
                mDatabind.loadViewChild.showError()
                showError()
            })
        })

    }

    override fun initData() {
        adpater = Shoucangdapter(mContext!!, items)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(mContext)
        mDatabind.bookRv.adapter = adpater
        showLoading()
        // Only page 1 counts as a refresh. For any other page, loadData leaves refreshHelper.page
        // as it is and requests the value it holds.
        refreshHelper = RefreshHelper(
            mContext!!, mDatabind.bookRv, mDatabind.SmartRefreshLayout, adpater
        ) { page, _ -> loadData(page == 1) }
    }

    override fun initListener() {
        // Retrying from the load view always starts again at page 1.
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override  fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }


    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            refreshHelper.page = 1
        }
        mViewModel.initData(refreshHelper.page)
    }

    companion object {
        @JvmStatic
        fun newInstance(mId: String): FarivateFragment {
            val fragment = FarivateFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The first request is made here and not in initData, so data loads only when lazyInit is
     * called.
     */
    override fun lazyInit() {
        loadData(true)
    }
}
