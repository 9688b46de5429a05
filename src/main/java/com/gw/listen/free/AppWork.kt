/*
 * Runs as the one-time WorkManager job enqueued at app start. It always requests the remote
 * configuration and fetches a token only when CacheUtil reports no first install. It reports
 * success whatever those calls return.
 */
package com.gw.listen.free

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.HttpUtils

class AppWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        startBoot()
        return Result.success()
    }

    private fun startBoot() {
        HttpUtils.GetConf(AppApplication.instance.applicationContext)
        if (!CacheUtil.getFirstInstall()) {
            HttpUtils.getToken(AppApplication.instance.applicationContext, true, false)
        }
    }
}
