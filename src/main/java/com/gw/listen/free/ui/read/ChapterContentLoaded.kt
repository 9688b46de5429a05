/*
 * Handles a chapter-content reply. With code 200 and data present, the chapter is saved through
 * saveSqliteChapter, shown with setChapterData, and then dimiss runs. Missing data, or any other
 * code, shows the empty view only when loadType is 0.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.utils.toast.AppToastUtils

import unnamed.GetChapterContentBean

/**
 * 内容加载
 */
class ChapterContentLoaded(val readActivity: ReadActivity2) : (GetChapterContentBean) -> Unit {
    override fun invoke(it: GetChapterContentBean) {
        if (it.code == 200) {

            if (it.data == null) {
                if (readActivity.loadType != 0) {
                    return
                } else {
                    readActivity.showEmpty()
                    return
                }
            }

            //缓存章节内容并展示
            it.data.let { bean ->
                readActivity.saveSqliteChapter(bean!!)
                readActivity.setChapterData(bean!!)
                readActivity.dimiss()

            }
        } else {
            // A non-200 code with loadType other than 0 is dropped silently, with no toast either.
            if (readActivity.loadType != 0) {
                return
            } else {
                AppToastUtils.show(it.msg, 3000)
                readActivity.showEmpty()
            }
        }

    }
}
