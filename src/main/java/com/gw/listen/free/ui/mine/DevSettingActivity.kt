/*
 * Shows a developer screen with the cached user and ad config JSON, one line of build details, and
 * two buttons that switch the API base address. Each button writes its address through
 * CacheUtil.setUrl, finishes and removes every task of the app, then ends the process. The three
 * empty hooks mean this screen loads nothing through its view model.
 */
package com.gw.listen.free.ui.mine

import android.app.ActivityManager
import android.os.Bundle
import com.gw.listen.free.AppApplication
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.base.net.RequestAddress
import com.gw.listen.free.databinding.ActivityDevSettingBinding
import com.gw.listen.free.ui.mine.viewmodel.SettingViewModel
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil

class DevSettingActivity : BaseActivity<SettingViewModel, ActivityDevSettingBinding>(){
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.title.text = String.format("User : %s", CacheUtil.getUserJson().toString() + ")")
        mDatabind.adTv.text = String.format("Ad : %s", CacheUtil.getAdConfgJson().toString() + ")")
        toolbar!!.setLeftTv("DevTest", null)
        setToolBarVisible(true)
        toolbar!!.getLeftImgView().setOnClickListener {
            finish()
        }
        // Joins the details into one line such as "apk :
        // VERSION_NAME:<name>,VERSION_CODE:<code>,HOST:<host>,ChannelCode:<channel>", where HOST
        // is the value RequestAddress holds right now.
        val sBuilder = StringBuilder().
        append("apk : VERSION_NAME:").append(AppUtils.getVersionName(this)).
        append(",VERSION_CODE:").append(AppUtils.getVersionCode(this)).
        append(",HOST:").append(RequestAddress.HOST).
        append(",ChannelCode:").append(AppUtils.getChannelCode(this))
        mDatabind.info.text = sBuilder.toString()
        // Writes false each time initView runs, so opening this screen turns dev mode off.
        CacheUtil.setDevMode(false)
        // Switching the API host kills the app so it starts again with the new one
        mDatabind.switchtestUrl.setOnClickListener {
            // The address is saved before any task is removed, because System.exit ends the
            // process and nothing after it runs.
            CacheUtil.setUrl("http://api.dev.appservice.example/")
            val am = AppApplication.getInstance().applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Removing each task clears the app from the recent list, so no old screen is restored
            // after the exit.
            for (task in am.appTasks) {
                task.finishAndRemoveTask()
            }
            System.exit(0)
        }
        // Same sequence as the button above, with the other address.
        mDatabind.switchUrl.setOnClickListener {
            CacheUtil.setUrl("https://api.appservice.example/")
            val am = AppApplication.getInstance().applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (task in am.appTasks) {
                task.finishAndRemoveTask()
            }
            System.exit(0)
        }
    }

    override fun createObserver() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun getViewBinding(): ActivityDevSettingBinding = ActivityDevSettingBinding.inflate(inflater)

}
