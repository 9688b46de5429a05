/*
 * Shows the user's favourite books as a paged, single-column list fed by ShouCangViewModel. The
 * current page number lives in refreshHelper. loadData resets that page to 1 for a refresh and
 * asks the view model for it, and createObserver turns the returned state into list updates or
 * loading-view states. The first load starts in judgeLazyInit. The loading view's retry click and
 * RefreshHelper's paging callback both go back through loadData, which needs refreshHelper to have
 * been assigned in initData.
 */
package com.gw.listen.free.ui.mine

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.FragmentRecentlyListenedBinding
import com.gw.listen.free.ui.mine.viewmodel.ShouCangViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import unnamed.HistoryReadingdapter

class FavoriteBookFragment :
    BaseFragment<ShouCangViewModel, FragmentRecentlyListenedBinding>() {
    /**
     * Holds the page number that loadData resets and requests and that the observer checks to
     * decide whether an empty result means no favourites.
     */
    lateinit var refreshHelper: RefreshHelper<BookInfoBean>

    private val items = mutableListOf<BookInfoBean>()
    private lateinit var adpater: HistoryReadingdapter

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun getViewBinding(): FragmentRecentlyListenedBinding {
        return FragmentRecentlyListenedBinding.inflate(inflater)
    }

    override fun initData() {
        //设置RecycleView
        adpater = HistoryReadingdapter(mContext!!, items)

        mDatabind.bookRv.layoutManager =
            GridLayoutManager(activity, 1)//竖向
        mDatabind.bookRv.adapter = adpater
        mDatabind.loadViewChild.showLoading()

        // The paging callback treats page 1 as a refresh and any other page as loading more; its
        // callback argument is not used here.
        refreshHelper = RefreshHelper(
            mContext!!,
            mDatabind.bookRv,
            mDatabind.SmartRefreshLayout,
            adpater
        ) { page, callback ->
            loadData(page == 1)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FavoriteBookFragment {
            return FavoriteBookFragment()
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

    /**
     * On refresh the page is forced back to 1 before requesting; otherwise whatever page
     * refreshHelper currently holds is requested.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            refreshHelper.page = 1
        }
        mViewModel.GetBookCollectList(refreshHelper.page)
    }

    override fun createObserver() {
        mViewModel.bookListlIveData.observe(this, Observer { resultState ->
            HttpUtils.parseState(resultState, {
                //成功
                dimiss()
                if (it.code == 200) {
                    // An empty or null result only shows the empty state on page 1; on a later
                    // page it falls through and reaches updateUI as an empty list.
                    if (it.data==null||it.data!!.novellist.size==0){
                        if (refreshHelper.page==1){
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                    }
                    mDatabind.loadViewChild.dimiss()

                    // A null data object becomes an empty list, so updateUI always receives a
                    // list.
                    val items = (it.data?.novellist ?: mutableListOf<BookInfoBean>()) as MutableList<BookInfoBean>
                    // A page with fewer than 20 books is taken as the last one, so updateUI is
                    // told there is no more; for example, 15 books gives false and 20 gives true.
                    if (items.size<20){
                        refreshHelper.updateUI(items,false)
                    }else{
                        refreshHelper.updateUI(items,true)
                    }
                } else {
                    showError()
                    mDatabind.loadViewChild.showError()
                }
            }, {
                // A failed request shows the same error state as a response whose code is not 200.
                mDatabind.loadViewChild.showError()
               showError()
            })
        })
    }

    override fun onEventBusMainThread(event: EventBusBean?) {
        super.onEventBusMainThread(event)
        if (event != null) {
            when (event.action) {
                "token-Success" -> {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun lazyInit() {
        mDatabind.loadViewChild.showLoading()
    }

    /**
     * The first load runs here as a refresh, so it always starts from page 1.
     */
    override fun judgeLazyInit() {
        super.judgeLazyInit()
        loadData(true)
    }
}
