/*
 * Shows a paged list of messages: system messages when the "id" extra is "0", feedback replies
 * otherwise. It reuses the recharge-history layout and view model. initData builds the adapter and
 * a RefreshHelper whose page callback calls loadData, and loadData picks the system or feedback
 * request by id. createObserver takes each result and either passes the page to
 * RefreshHelper.updateUI or switches the LoadView to empty or error. Because refreshHelper is
 * lateinit and assigned only in initData, loadData must not run before initData.
 */
package com.gw.listen.free.ui.mine

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.MessageItem
import com.gw.listen.free.databinding.ActivityRechargeHistoryBinding
import com.gw.listen.free.ui.mine.viewmodel.RechargeHistoryViewModel
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import org.greenrobot.eventbus.EventBus
import unnamed.MessageDetailAdapter
import unnamed.OnAppClickListener

class MessageDetailActivity : BaseActivity<RechargeHistoryViewModel, ActivityRechargeHistoryBinding>() {
    override fun getViewBinding(): ActivityRechargeHistoryBinding =
        ActivityRechargeHistoryBinding.inflate(inflater)

 lateinit var refreshHelper: RefreshHelper<MessageItem>
    private var items: MutableList<com.gw.listen.free.beans.MessageItem> = ArrayList()
    private var adpater: MessageDetailAdapter? = null
    /**
     * Holds "0" until initData overwrites it with the intent extra; every branch between the
     * system and feedback calls compares against it.
     */
    var id: String? = "0"

    override fun createObserver() {
        mViewModel.messageDetailLivedata.observe(this, Observer {
            HttpUtils.parseState(it, {
                dimiss()
                if (it.code == 200) {
                    // No messages on page 1 shows the empty view. On later pages, an empty list
                    // with false tells RefreshHelper there is nothing more to load, and the items
                    // already shown stay in place.
                    if (it.data == null || it.data.message.size == 0) {
                        if (refreshHelper.page == 1) {
                            mDatabind.loadViewChild?.showEmpty()
                            return@parseState
                        }
                        refreshHelper.updateUI(ArrayList<MessageItem>(), false)
                        return@parseState
                    }
                    mDatabind.loadViewChild?.dimiss()
                    val list = it.data.message as MutableList<MessageItem>
                    // fewer than a full page means there is nothing more to load
                    if (list.size < 20) {
                        refreshHelper.updateUI(list, false)
                    } else {
                        refreshHelper.updateUI(list, true)
                    }

                } else {
                    // A non-200 code is treated like a request failure: the base error state and
                    // the child LoadView error both appear, so either retry listener can reload
                    // page 1.
                    showError()
                    mDatabind.loadViewChild?.showError()
                }
            }, {
                mDatabind.loadViewChild?.showError()
                showError()
            })
        })

        // Only a 200 code posts the "Message" EventBus event; a failed request is silently
        // ignored.
        mViewModel.messageNumLivedata.observe(this, Observer {
            HttpUtils.parseState(it, {
                if (it.code == 200) {
                    EventBus.getDefault().post(EventBusBean("Message", ""))
                }
            }, {

            })
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(true)
        initLanguageData()
        toolbar?.setBackgroundColor(Color.WHITE)

    }

    fun initLanguageData() {
        var bean = CacheUtil.getNavBean()
       bean?.language_pack?.let {
            toolbar!!.setLeftTv(it.topup_history, null)
        }?: run {
        }
    }

    override fun initData() {

        id=intent.getStringExtra("id")
        // A missing extra makes id null, and "0"==null is false, so that case falls into the
        // feedback-reply branch.
        if("0"==(id)){
            toolbar?.setToobarTitle("系统消息")
        }else{
            toolbar?.setToobarTitle("反馈回复")
        }
        adpater = MessageDetailAdapter(this, items)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(this);
        mDatabind.bookRv.adapter = adpater
        // The adapter receives the same id, so it can tell which kind of list it is showing.
        adpater?.id = id
        showLoading()
        refreshHelper = RefreshHelper(
            this,
            mDatabind.bookRv,
            mDatabind.SmartRefreshLayout,
            adpater!!,
            { page, _ ->
                loadData(page == 1)
            })
        loadData(true)
    }

    override fun initListener() {
        setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                loadData(true)
            }
        })

        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })




        adpater?.setOnAppLickItemListener(object :OnAppClickListener{
            override fun OnAppClickListener(pos: Int) {
                // The item is checked before use. Its reply_status is then set to 1 and redrawn at
                // once, before the server call for that message_id is sent.
                if (adpater?.items?.get(pos) != null) {
                    var bean = adpater?.items?.get(pos)
                    bean?.reply_status=1
                    adpater!!.notifyItemChanged(pos)
                    if("0"==(id)){
                        mViewModel.SetUserSystemMessage(bean?.message_id.toString())
                    }else{
                        mViewModel.SetUserMessage(bean?.message_id.toString())
                    }
                }
            }

        })
    }




    /**
     * With isRefresh the page resets to 1 first. Otherwise whatever page refreshHelper currently
     * holds is requested.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            refreshHelper.page = 1
        }
        if("0"==(id)){
            mViewModel.GetUserSystemMessage(refreshHelper.page)
        }else{
            mViewModel.GetUserMessage(refreshHelper.page)
        }
    }



}
