package com.gw.listen.free.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.MessageListBean
import com.gw.listen.free.databinding.ActivityRechargeHistoryBinding
import com.gw.listen.free.ui.mine.viewmodel.RechargeHistoryViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.RefreshHelper
import unnamed.MeaageListdapter

class MessageListActivity : BaseActivity<RechargeHistoryViewModel, ActivityRechargeHistoryBinding>() {

    /**
     * Index 0 is the system-message row and index 1 the feedback-reply row, and the count observer
     * writes by these positions.
     */
    internal val items = mutableListOf<MessageListBean>()
    internal var adpater: MeaageListdapter? = null
    private lateinit var refreshHelper: RefreshHelper<MessageListBean>

    override fun onEventBusMainThread(event: EventBusBean?) {
        // Kotlin's nullable equals gives false for a null event or action, so only a "Message"
        // action reloads the counts.
        if (event?.action.equals("Message")) {
            loadData(true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(true)
        toolbar?.setToobarTitle("我的消息")
    }


    override fun initData() {
        mDatabind.SmartRefreshLayout.setEnableRefresh(true)
        // The list always holds the same two rows, so there is nothing more to page in.
        mDatabind.SmartRefreshLayout.setEnableLoadMore(false)
        items.add(MessageListBean("系统消息","您有新的系统消息待查看",0,"0"))
        items.add(MessageListBean("反馈回复","您有新的反馈消息待查看",0,"1"))
        adpater = MeaageListdapter(this,items)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(this)
        mDatabind.bookRv.adapter = adpater

        // Page 1 means a pull-to-refresh; the counts are reloaded either way
        refreshHelper = RefreshHelper(
            this,
            mDatabind.bookRv,
            mDatabind.SmartRefreshLayout,
            adpater!!,
            { pageNo, callback ->
                loadData(pageNo == 1)
            })

        // This comes after the helper is built because loadData resets its page.
        loadData(true)
    }

    override fun initListener() {
        mViewModel.messageLivedata.observe(this) {
            HttpUtils.parseState(it, {
                if (it.code == 200) {
                    // A null count in a 200 response throws here instead of showing zero.
                    val systemmessage: Int = it.data.systemmessage!!
                    val usermessage: Int = it.data.usermessage!!
                    items[0].messageNum=systemmessage
                    items[1].messageNum=usermessage
                    adpater?.notifyDataSetChanged()
                }
            },{

            })
        }
    }

    /**
     * Requires refreshHelper to be assigned already, so this must not run before initData builds
     * it.
     */
    private  fun loadData(isRefresh:Boolean){
        if (isRefresh) {
            refreshHelper.page = 1
        }
        mViewModel.GetAllMessageNum()
    }

    override fun createObserver() {

    }

    override fun getViewBinding(): ActivityRechargeHistoryBinding = ActivityRechargeHistoryBinding.inflate(inflater)
}
