/*
 * Shows a three-column grid of recommendations for the novel id passed in the arguments. initData
 * reads the arguments, builds the adapter and grid, and creates refreshHelper; lazyInit then
 * starts the first load. Each load asks the view model, and createObserver turns each result into
 * an empty, error or list state in RefreshHelper. loadData uses the lateinit refreshHelper, so
 * initData must run before lazyInit or the retry listener fires.
 */
package com.gw.listen.free.ui.player

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.RecommendFragmentBinding
import com.gw.listen.free.ui.player.viewmodel.VideoRecomendViewModel
import com.gw.listen.free.utils.GridSpacingItemDecoration
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import com.gw.listen.free.utils.app.UIUtils
import unnamed.Recommenddapter

class AudioRecommendFragment : BaseFragment<VideoRecomendViewModel, RecommendFragmentBinding>() {
    private var items: MutableList<NoverInfoPlayBean> = ArrayList()
    private var adpater: Recommenddapter? = null
    private var novelid: String? = ""
    private var page_fr: String? = ""

    lateinit var refreshHelper: RefreshHelper<NoverInfoPlayBean>
    override fun lazyInit() {
        loadData(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        setToolBarVisible(false)
        novelid = arguments?.getString("novelid")
        page_fr = arguments?.getString("page_fr") ?: ""

        // Throws if the fragment has no context yet, so this needs an attached fragment.
        val context = mContext!!
        adpater = Recommenddapter(context, items)
        adpater?.setpage_fr(page_fr.toString())
        mDatabind.bookRv.layoutManager = GridLayoutManager(activity, 3)

        // The guard keeps repeated initData calls from stacking spacing decorations; the span
        // count of 3 matches the GridLayoutManager.
        if (mDatabind.bookRv.itemDecorationCount == 0) {
            val dp2px = UIUtils.dp2px(context, 19f)
            mDatabind.bookRv.addItemDecoration(
                GridSpacingItemDecoration(3, dp2px, true)
            )
        }
        mDatabind.bookRv.adapter = adpater

        mDatabind.loadViewChild.showLoading()

        // The load callback ignores its second argument; a load type of 1 is treated as a refresh
        // that resets the page to 1, and any other value loads without resetting.
        refreshHelper = RefreshHelper(
            context = context,
            recyclerView = mDatabind.bookRv,
            refreshLayout = mDatabind.SmartRefreshLayout,
            adapter = adpater as MultiTypeAdapter<NoverInfoPlayBean>
        ) { loadtype: Int, _: (List<NoverInfoPlayBean>, Boolean) -> Unit ->
            loadData(loadtype == 1)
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

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            refreshHelper.page = 1
        }
        // Throws if the novelid argument was missing; the result arrives through
        // novelListlIveData, not as a return value.
        mViewModel.GetPopularNovelList(novelid!!)
    }

    override fun createObserver() {
        mViewModel.novelListlIveData.observe(this) { state ->
            HttpUtils.parseState(state, { data ->
                mDatabind.loadViewChild.dimiss()

                if (data.code == 200) {
                    if (data.data.isNullOrEmpty()) {
                        // An empty result shows the empty view only on page 1; on later pages it
                        // falls through and reaches updateUI as an empty list with more-loading
                        // off.
                        if (refreshHelper.page == 1 && (data.data?.size ?: 0) == 0) {
                            mDatabind.loadViewChild.showEmpty()
                            refreshHelper.updateUI(
                                data.data?.toMutableList() ?: mutableListOf(), false
                            )
                            return@parseState
                        }
                    }
                    mDatabind.loadViewChild.dimiss()
                    val list = data.data?.toMutableList() ?: mutableListOf()

                    // 不足一页时不再加载更多
                    if (list.size < 20) {
                        refreshHelper.updateUI(list, false)
                    } else {
                        refreshHelper.updateUI(list, true)
                    }


                } else {
                    // A response whose code is not 200 shows the error view, and the list is left
                    // unchanged.
                    mDatabind.loadViewChild.showError()
                }
            }, {

                // This is the failure callback of parseState, which shows the same error view as a
                // non-200 code.
                mDatabind.loadViewChild.showError()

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

    override fun getViewBinding(): RecommendFragmentBinding {
        return RecommendFragmentBinding.inflate(inflater)
    }
}
