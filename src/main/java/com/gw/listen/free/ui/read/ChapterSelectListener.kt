/*
 * Reacts to a tap in the chapter list. A tap on the already selected position is ignored.
 * Otherwise the new position is recorded in the shared IntRef, and that chapter is loaded from the
 * database or, if it is absent, from the network.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.beans.BookChapterListBean
import com.lib.common.util.LogUtils

import kotlin.jvm.internal.Ref

import unnamed.OnAppClickListener

class ChapterSelectListener(
    private val selectPos: Ref.IntRef,
    private val activity: ReadActivity
) : OnAppClickListener {
    override fun OnAppClickListener(pos: Int,itemData: BookChapterListBean) {
        if (selectPos.element == pos) return
        selectPos.element = pos

        val chapterId =  activity.chapterMenu[selectPos.element].chapter_id
        LogUtils.errorInfo(">>>>>>>>>>selectPos=${selectPos.element},chapterId=$chapterId" )

        // loadType 1 makes the content handlers skip the error and empty views for this load.
        activity.loadType = 1

        val bookChapterBean = activity.getDbSingleChapter(activity.novelid.toString(), chapterId, activity.chapterMenu[selectPos.element].chapter_several)
        if (bookChapterBean != null) {
            LogUtils.errorInfo(">>>>>>>>>>>>11111加载缓存")
            activity.setChapterData(bookChapterBean)
        } else {
            LogUtils.errorInfo(">>>>>>>>>>>11111>请求网络+user_history_bid" + chapterId)
            activity.loadchapterData(chapterId)//设置内容
        }
    }
}
