/*
 * Handles a fetched chapter: code 200 with data saves it to SQLite, displays it and then dismisses
 * the dialog. Otherwise the empty view appears, but only when loadType is 0.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.utils.toast.AppToastUtils

import unnamed.GetChapterContentBean

class ChapterContentHandler(private val activity: ReadActivity) : (GetChapterContentBean) -> Unit {
    override fun invoke(it: GetChapterContentBean) {
        if (it.code == 200){
            val data = it.data
            data ?: run {
                if (activity.loadType != 0) return
                activity.showEmpty()
                return
            }
            activity.saveSqliteChapter(data)

            activity.setChapterData(data)
            activity.dimiss()
        }else{
            // With a nonzero loadType both the toast and the empty view are skipped.
            if (activity.loadType != 0) return
            AppToastUtils.show(it.msg,3000)
            activity.showEmpty()
        }
    }
}
