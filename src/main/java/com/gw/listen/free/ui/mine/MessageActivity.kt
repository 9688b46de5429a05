/*
 * Sets up a message screen with an immersive status bar and a visible toolbar. The toolbar's left
 * icon closes the activity, and its left text comes from the cached language pack. Below it sits a
 * vertical list backed by MessageListAdapter. The data, observer and listener hooks are empty, so
 * nothing is loaded into the adapter here.
 */
package com.gw.listen.free.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.R
import com.gw.listen.free.adapter.MessageListAdapter
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.databinding.ActivityMessageBinding
import com.gw.listen.free.ui.mine.viewmodel.MessageViewModel
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil

class MessageActivity : BaseActivity<MessageViewModel, ActivityMessageBinding>() {

    private lateinit var messageAdapter: MessageListAdapter
    fun setLanguageTheme() {

        // Uses the cached language pack's feedback text when both the nav bean and its
        // language_pack exist; otherwise it falls back to the str_feedback string resource.
        CacheUtil.getNavBean()?.language_pack?.let {
            toolbar!!.setLeftTv(it.feedback, null)
        } ?: run {
            toolbar!!.setLeftTv(
                this@MessageActivity.resources.getString(R.string.str_feedback),
                null
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(
            this@MessageActivity,
            true
        )
        setToolBarVisible(true)
        // The toolbar is dereferenced with !!, so it must already exist once setToolBarVisible has
        // run.
        toolbar!!.getLeftImgView().setOnClickListener {
            finish()
        }

        setLanguageTheme()
        setLanguageTheme()
        //创建并设置Adapter
        mDatabind.recyclerViewLis.layoutManager =
            LinearLayoutManager(this@MessageActivity, LinearLayoutManager.VERTICAL, false)
        // The adapter gets only the activity as context; no list is passed in at creation.
        messageAdapter=MessageListAdapter(this@MessageActivity)
        mDatabind.recyclerViewLis.adapter =messageAdapter

    }

    override fun getViewBinding(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun createObserver() {

    }

    override fun initListener(){

    }

}
