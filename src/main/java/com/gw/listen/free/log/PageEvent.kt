/*
 * Records page-visit statistics on a background IO coroutine scope. logEvent creates the
 * repository on its first call, then launches a coroutine that calls PageStat and ignores any
 * failure. filterStr joins three level strings with underscores, so "index", "list" and "play"
 * give "index_list_play".
 */
package com.gw.listen.free.log

import com.gw.listen.free.audio.ExampleRepository
import com.lib.common.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object PageEvent {
    /**
     * One scope is shared by every logEvent call, and each call's exceptions are caught inside its
     * own launch.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + Job())
    private var novelRepository: ExampleRepository? = null

    private fun initObserver() {
        novelRepository = ExampleRepository()
    }

    fun filterStr(level1: String, level2: String, level3: String): String {
        val builder = StringBuilder()
        builder.append(level1)
        builder.append("_")
        builder.append(level2)
        builder.append("_")
        builder.append(level3)
        return builder.toString()
    }

    fun logEvent(page_fr: String, page: String, novelid: String) {
        if (null == novelRepository) {
            initObserver()
        }
        serviceScope.launch {
            val bean = try {
                // If the request throws, the coroutine ends without logging; a null bean or a code
                // other than 200 also logs nothing.
                novelRepository!!.PageStat(page_fr, page, novelid)
            } catch (e: Exception) {
                return@launch
            }
            try {
                if (bean?.code == 200) {
                    LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>打点成功==page_fr=$page_fr,page=$page,novelid=$novelid")
                }
            } catch (e: Exception) {
                // 打点失败不影响业务
            }
        }
    }
}
