/*
 * Handles a tap on a chapter in the list. It records the position in the shared selectPos, sets
 * loadType to 1, and then opens the chapter from the local database or, on a miss, from the
 * network.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.beans.BookChapterListBean
import com.lib.common.util.LogUtils

import kotlin.jvm.internal.Ref

import unnamed.OnAppClickListener

/**
 * 点击列表章节，获取章节内容
 */
class ChapterSheetSelectListener(val selectPos: Ref.IntRef,val readActivity: ReadActivity2) : OnAppClickListener {
    override fun OnAppClickListener(pos: Int, itemData: BookChapterListBean) {
        // Tapping the position that is already selected returns at once, so the chapter is not
        // reloaded.
        if (selectPos.element == pos) {
            return
        }
        selectPos.element = pos
        val chapterId = readActivity.chapterMenu[selectPos.element].chapter_id
        LogUtils.errorInfo(">>>>>>>>>>selectPos=" + selectPos.element + ",chapterId=" + chapterId)
        // With loadType 1, the content callbacks skip their error and empty views when a load
        // fails.
        readActivity.loadType=1
        val lastchapterBean: BookChapterListBean? = readActivity.getDbSingleChapter(
            readActivity.novelid.toString(),
            chapterId,
            readActivity.chapterMenu[selectPos.element].chapter_several
        )
        if (null != lastchapterBean) {
            LogUtils.errorInfo(">>>>>>>>>>>>11111加载缓存")
            readActivity.setChapterData(lastchapterBean)
        } else {
            LogUtils.errorInfo(">>>>>>>>>>>11111>请求网络+user_history_bid" + chapterId)
            readActivity.loadchapterData(chapterId)
        }
    }


}
