/*
 * Shows a paged, refreshable list of NoverInfoPlayBean items for one module, whose id, title and
 * page_fr value come from the launching intent. initView reads the extras and sets the toolbar
 * title, and initData builds the adapter and RefreshHelper and then requests page 1. loadData asks
 * the view model for the current RefreshHelper page. createObserver takes each result and either
 * shows the empty or error state or passes the items to refreshHelper.updateUI. Every path into
 * loadData reads refreshHelper.page, so it needs the lateinit refreshHelper to be assigned in
 * initData first.
 */
package com.gw.listen.free.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ActivitySecondCategoryBinding
import com.gw.listen.free.ui.mine.viewmodel.SecondCategoryViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import unnamed.SeondMoudledapter

class SecondCategoryActivity :
    BaseActivity<SecondCategoryViewModel, ActivitySecondCategoryBinding>() {
    lateinit var refreshHelper: RefreshHelper<NoverInfoPlayBean>
    var moduleid: String? = "" //模块id
    var module_title: String? = "" //模块标题
    private var adpater: SeondMoudledapter? = null
    /**
     * Read from the intent in initView and handed to the adapter in initData; it stays empty when
     * the extra is missing.
     */
    private var page_fr = ""
    private var items: MutableList<NoverInfoPlayBean> = ArrayList()
    override fun getViewBinding(): ActivitySecondCategoryBinding {
        return ActivitySecondCategoryBinding.inflate(inflater)
    }

    override fun createObserver() {
        mViewModel.bookListBean.observe(this) { bookBean ->
            HttpUtils.parseState(bookBean, {
                //请求成功
                dimiss()
                if (it.code == 200) {
                    var list = it.data
                    // An empty or missing list is the empty state only on page 1. On later pages
                    // it falls through and ends as an empty update.
                    if (list == null || list.size == 0) { //没有数据
                        if (refreshHelper.page == 1) {
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                    }
                    mDatabind.loadViewChild.dimiss()
                    // a missing list on a later page is treated as an empty page
                    val data = (it.data ?: ArrayList()) as MutableList<NoverInfoPlayBean>
                    // The flag is false for a short page and true for 20 or more items. For
                    // example, 12 items call updateUI(data, false), while exactly 20 call
                    // updateUI(data, true).
                    if (data.size < 20) {
                        refreshHelper.updateUI(data, false)
                    } else {
                        refreshHelper.updateUI(data, true)
                    }
                } else {
                    // A response with a code other than 200 puts both the activity and the inner
                    // load view into their error state, the same as a failed request.
                    showError()
                    mDatabind.loadViewChild.showError()
                }
            },
                {
                    //请求失败
                    mDatabind.loadViewChild.showError()
                    showError()
                })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(true)
        getToolbar()?.setBackgroundColor(0)
        moduleid = intent.getStringExtra("moduleid")
        module_title = intent.getStringExtra("module_title")
        initLanguageData()
        page_fr = intent?.getStringExtra("page_fr") ?: ""
    }

    fun initLanguageData() {
        getToolbar()!!.setLeftTv(module_title, null)
    }

    override fun initData() {
        adpater = SeondMoudledapter(this@SecondCategoryActivity, items)
        adpater!!.setpage_fr(page_fr)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(this)
        mDatabind.bookRv.adapter = adpater
        showLoading()
        refreshHelper = RefreshHelper<NoverInfoPlayBean>(
            this, mDatabind.bookRv, mDatabind.SmartRefreshLayout, adpater!! as MultiTypeAdapter<NoverInfoPlayBean>
        ) { pager, callback -> loadData(pager == 1) }
        loadData(true)
    }

    override fun initListener() {
        // The activity-level retry reloads from page 1 without showing a loading state first.
        setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                loadData(true)
            }

        })
        // The inner load view's retry shows its own loading state before it reloads page 1.
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }

    private fun loadData(istoTop: Boolean) {
        if (istoTop) {
            refreshHelper.page = 1
        }
        // moduleid is turned into text with toString, so a null id is sent as the text "null".
        mViewModel.initData(refreshHelper.page, moduleid.toString())
    }
}
