package com.gw.listen.free.old.download

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.gw.listen.free.MainActivity
import com.gw.listen.free.R
import com.gw.listen.free.activity.BatchDownloadActivity
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.simple.activity.DownloadManagerActivity
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.callback.DownloadManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The old version's download steps, taken as a user takes them from the old start. */
object OldDownloads {
    /** The signed-in user's mobile (the stand-in lives as long as the test class: each test has its own user). */
    var mobile = ""

    /** The old version's main screen, and its controller (to leave it and come back). */
    lateinit var main: Activity
    lateinit var home: ActivityController<MainActivity>

    /** The downloader the app's screens share. */
    fun downloader(): DownloadManager = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication())

    /** The first start as AppHost.firstStartOld makes it, keeping the main screen's controller. */
    fun start() {
        AppHost.prepareOld()
        AppHost.launchOld()
        val agreement = AppHost.startNext()
        AppHost.click(agreement.window.decorView, "同意")
        var next: Intent? = null
        AppHost.runUntil(60_000) { next = next ?: AppHost.nextStarted(); next != null }
        home = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        main = home.get()
        AppHost.run(3000)
        // The user allows storage when the download asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Back on the main screen from the screens opened over it. */
    fun back() {
        home.pause().stop()
        home.restart().resume()
        AppHost.run(1000)
    }

    /** 我的 -> 点击登录 -> 验证码登录 with the code the stand-in sent to [number]. */
    fun signIn(number: String) {
        mobile = number
        AppHost.click(main.window.decorView, "我的")
        AppHost.run(500)
        AppHost.click(main.window.decorView, "点击登录")
        AppHost.startNext().findViewById<View>(R.id.tv_kjdl).performClick()
        val quick = AppHost.startNext()
        quick.findViewById<EditText>(R.id.edtTxt_login_phone).setText(mobile)
        quick.findViewById<View>(R.id.totalCheck).performClick()
        quick.findViewById<View>(R.id.tv_hqyzm).performClick()
        val code = AppHost.startNext().findViewById<ViewGroup>(R.id.pc_1)
        val input = (0 until code.childCount).map { code.getChildAt(it) }.first { it is EditText } as EditText
        input.setText(AppHost.backend.backend.smsCodes[mobile])
        AppHost.run(1000)
        // A new account is offered a password next; the user goes back to the main screen.
        while (AppHost.nextStarted() != null) continue
        back()
    }

    /** 首页 -> the audiobook [name] -> its detail's catalogue 下载: the batch download screen. */
    fun batch(name: String = "雾港夜话"): BatchDownloadActivity {
        AppHost.click(main.window.decorView, "首页")
        AppHost.run(300)
        AppHost.click(main.window.decorView, name)
        val detail = AppHost.startNext()
        AppHost.run(1500)
        AppHost.click(detail.window.decorView, "下载")
        AppHost.run(1000)
        val batch = AppHost.startNext() as BatchDownloadActivity
        AppHost.run(1000)
        return batch
    }

    /**
     * 开始下载 on [batch], and the download manager it opens, shown while the chapters still
     * download (holding the downloader back, as a network slower than the stand-in would); then the
     * downloads run to their end.
     */
    fun download(batch: BatchDownloadActivity): DownloadManagerActivity {
        val manager: DownloadManagerActivity
        synchronized(downloader()) {
            batch.findViewById<View>(R.id.downLoad).performClick()
            manager = AppHost.startNext() as DownloadManagerActivity
            AppHost.run(500)
        }
        AppHost.runUntil { downloader().findAllDownloading().isEmpty() }
        AppHost.run(1500)
        return manager
    }

    /** The texts of the dialog on screen. */
    fun dialog(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppHost.texts(it.window!!.decorView) }.orEmpty()

    /** The quota the stand-in holds for the user. */
    fun left(): String = AppHost.server("/getDownNumInfo.php", "username" to mobile)["surplusnum"].toString()
}
