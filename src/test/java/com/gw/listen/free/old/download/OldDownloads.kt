package com.gw.listen.free.old.download

import android.Manifest
import android.app.Activity
import android.view.View
import com.gw.listen.free.R
import com.gw.listen.free.activity.BatchDownloadActivity
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.old.OldMine
import com.gw.listen.free.simple.activity.DownloadManagerActivity
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.callback.DownloadManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The old version's download steps, taken as a user takes them from the old start. */
object OldDownloads {
    /** The signed-in user's mobile (the stand-in lives as long as the test class: each test has its own user). */
    var mobile = ""

    /** The old version's main screen. */
    val main: Activity get() = OldMine.main

    /** The downloader the app's screens share. */
    fun downloader(): DownloadManager = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication())

    /** The first start, keeping the main screen's controller. */
    fun start() {
        OldMine.start()
        // The user allows storage when the download asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Back on the main screen from the screens opened over it. */
    fun back() {
        OldMine.controller.pause().stop()
        OldMine.controller.restart().resume()
        AppHost.run(1000)
    }

    /** 我的 -> 点击登录 -> 验证码登录 with the code the stand-in sent to [number]. */
    fun signIn(number: String) {
        mobile = number
        AppHost.click(main.window.decorView, "我的")
        AppHost.run(500)
        AppHost.click(main.window.decorView, "点击登录")
        OldMine.smsLogin(AppHost.startNext(), mobile)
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
