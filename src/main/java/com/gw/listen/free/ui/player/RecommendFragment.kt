/*
 * Shows a three-column grid of recommended novels for the novel id passed in the arguments,
 * loading them through RecomendViewModel and paging them with RefreshHelper. initData builds the
 * adapter, the grid and the RefreshHelper, whose page callback calls loadData. lazyInit and the
 * LoadView retry button both call loadData(true). Results arrive through novelListlIveData in
 * createObserver, which switches the LoadView between empty and error states and hands each batch
 * to refreshHelper.updateUI. refreshHelper is lateinit, so it must be set in initData before
 * loadData or the observer uses it.
 */
package com.gw.listen.free.ui.player

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.RecommendFragmentBinding
import com.gw.listen.free.ui.player.viewmodel.RecomendViewModel
import com.gw.listen.free.utils.GridSpacingItemDecoration
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import com.gw.listen.free.utils.app.UIUtils
import unnamed.Recommenddapter

class RecommendFragment : BaseFragment<RecomendViewModel, RecommendFragmentBinding>() {

    private var adpater: Recommenddapter? = null
    /**
     * Starts empty and is handed to the adapter when it is built.
     */
    private var items: MutableList<NoverInfoPlayBean> = mutableListOf()
    private var novelid:String? = ""
    lateinit var refreshHelper: RefreshHelper<NoverInfoPlayBean>
    /**
     * Read from the arguments and passed to the adapter as is; empty when absent.
     */
    private var page_fr: String=""

    override fun createObserver() {
        mViewModel.novelListlIveData.observe(this, Observer {
            HttpUtils.parseState(it,{
                mDatabind.loadViewChild.dimiss()
                // Only code 200 counts as success; any other code shows the error view, as the
                // failure callback does.
                if(it.code==200){
                    val list = it.data
                    // A null or empty list on page 1 shows the empty view and stops here; on a
                    // later page it falls through to updateUI with false.
                    if(list.isNullOrEmpty()){
                        if(refreshHelper.page==1){
                            mDatabind.loadViewChild.showEmpty()
                            refreshHelper.updateUI(list.orEmpty().toMutableList(), false)
                            return@parseState
                        }
                    }

                    mDatabind.loadViewChild.dimiss()

                    val datas = list.orEmpty().toMutableList()
                    // A batch under 20 items is taken as the last page, so 12 items gives
                    // updateUI(datas, false), while 20 keeps loading on.
                    if(datas.size<20){
                        refreshHelper.updateUI(datas, false)
                    }else{
                        refreshHelper.updateUI(datas, true)
                    }
                }else{
                    mDatabind.loadViewChild.showError()
                }

            },{
                mDatabind.loadViewChild.showError()
            })

        })
    }

    override fun getViewBinding(): RecommendFragmentBinding =    RecommendFragmentBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        setToolBarVisible(false)
        novelid=  arguments?.getString("novelid")
        page_fr=arguments?.getString("page_fr")?:""
        adpater = Recommenddapter(mContext!!,items)
        adpater!!.setpage_fr(page_fr)
        mDatabind.bookRv.layoutManager = GridLayoutManager(activity,3)
        // The count check keeps a second spacing decoration from being stacked on the grid.
        if (mDatabind.bookRv.itemDecorationCount == 0) {
            val spaceWidth = UIUtils.dp2px(mContext!!, 19f)
            mDatabind.bookRv.addItemDecoration(GridSpacingItemDecoration(3, spaceWidth, true))
        }
        mDatabind.bookRv.adapter = adpater
        mDatabind.loadViewChild.showLoading()
        // The lambda ignores the callback, because results reach the list through the observer;
        // page 1 is treated as a refresh.
        refreshHelper =  RefreshHelper<NoverInfoPlayBean>(mContext!!, mDatabind.bookRv, mDatabind.SmartRefreshLayout, adpater!!) { page: Int, callback: (List<NoverInfoPlayBean>, Boolean) -> Unit ->
            loadData(page==1)

        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Resetting to 1 makes the observer treat the response as the first page, so an empty
        // reply shows the empty view.
        if(isRefresh) refreshHelper.page=1
        mViewModel.GetPopularNovelList(novelid!!)

    }

    override fun initListener() {
        mDatabind.loadViewChild.setOnRefreshListener(object :LoadView.OnRefreshListener{
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }

    /**
     * Runs the first load as a refresh.
     */
    override fun lazyInit() {
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onEventBusMainThread(event: EventBusBean?) {
        super.onEventBusMainThread(event)
        if (event?.action == "token-Success") {
        }
    }
}
