/*
 * Shows the user's favourites as a paged RecyclerView. initData wires up the adapter and a
 * RefreshHelper whose page callback calls loadData, which asks the view model for
 * refreshHelper.page. createObserver receives each result and feeds it back through
 * refreshHelper.updateUI. The two retry listeners reload from page 1.
 */
package com.gw.listen.free.ui.mine

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ActivityShoucangBinding
import com.gw.listen.free.ui.mine.viewmodel.ShouCangViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper

import java.util.ArrayList

import com.gw.listen.free.base.MultiTypeAdapter
import unnamed.Shoucangdapter

class ShouCangActivity : BaseActivity<ShouCangViewModel, ActivityShoucangBinding>() {


    /**
     * Created with the initially empty items list, and later pages are delivered through
     * refreshHelper.updateUI.
     */
    private var adpater: Shoucangdapter? = null

    private var items: List<NoverInfoPlayBean>? =
        ArrayList<NoverInfoPlayBean>()

    lateinit var  refreshHelper: RefreshHelper<NoverInfoPlayBean>

    override fun getViewBinding(): ActivityShoucangBinding = ActivityShoucangBinding.inflate(inflater)

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh resets the shared page counter before the request, so the observer's
            // page==1 check treats the result as the first page.
            refreshHelper.page=1 // 重置页码
        }
        //加载数据，page 变量 来自 refreshHelper<Entity>中的定义的变量
        mViewModel.initData(refreshHelper.page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(true)
        toolbar?.setBackgroundColor(Color.TRANSPARENT)

        initLanguageData()


    }

    fun initLanguageData() {
        toolbar!!.setLeftTv("收藏",null)


    }

    override fun initData() {
        adpater = Shoucangdapter(this, items!!)

        mDatabind.bookRv.layoutManager = LinearLayoutManager(this)
        mDatabind.bookRv.adapter = adpater


        showLoading()
        // The callback passes true to loadData only for page 1. For any other page the counter is
        // kept and that page is requested.
        refreshHelper = RefreshHelper<NoverInfoPlayBean>(
            this@ShouCangActivity,
            mDatabind.bookRv,
            mDatabind.SmartRefreshLayout,
            adpater!! as MultiTypeAdapter<NoverInfoPlayBean>
        ) { page, _ ->
            loadData(page == 1)
        }

        // refreshHelper must already be assigned here, because loadData reads its page.
        loadData(true)

    }


    override fun initListener() {
        setOnRefreshListener(object : LoadView.OnRefreshListener{
            override fun OnClick(viewType: Int) {
                loadData(true)
            }
        })

        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener{
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })

    }




    override fun createObserver(){
        mViewModel.bookListBean.observe(this) { resultState ->
            HttpUtils.parseState(resultState, {

                dimiss()
                if (it.code == 200) {

                    // An empty result on page 1 shows the empty view and stops. On a later page it
                    // falls through, and updateUI receives an empty list with false.
                    if (it.data == null || it.data!!.size ==0){
                        if (refreshHelper.page==1){
                            mDatabind.loadViewChild.showEmpty()

                            return@parseState
                        }
                    }
                    mDatabind.loadViewChild.dimiss()
                    val arrayList = (it.data ?: ArrayList<NoverInfoPlayBean>()) as MutableList<NoverInfoPlayBean>
                    // Fewer than 20 entries passes false to updateUI and 20 or more passes true,
                    // e.g. 12 entries give false.
                    if (arrayList.size < 20) {

                        refreshHelper.updateUI(arrayList, false)
                    }else{
                        refreshHelper.updateUI(arrayList,true)
                    }


                }else{

                    // Both the base error state and the inner load view show an error, for non-200
                    // codes and for failed requests alike.
                    showError()
                    mDatabind.loadViewChild.showError()
                }
            }, {

                mDatabind.loadViewChild.showError() //错误提示
                showError()
            })
        }

    }


}
