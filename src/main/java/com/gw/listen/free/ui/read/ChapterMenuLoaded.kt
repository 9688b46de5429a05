/*
 * Handles the book menu reply by copying book info, shelf and like flags, ad data and the chapter
 * list into readActivity. It then settles reading progress and opens the resume chapter. Progress
 * comes from the server fields unless CacheUtil holds a record for novelid, in which case the
 * cached bid, brate and bseveral win and are written back. The resume chapter is read from the
 * local database through getDbSingleChapter, and loadchapterData fetches it only on a miss. A
 * non-200 code shows a 3-second toast and the empty view.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.toast.AppToastUtils
import com.lib.common.util.LogUtils

import unnamed.BookMenuInfoBean

/**
 * 书籍目录加载完成：读取书架、收藏状态和章节列表，恢复阅读进度
 */
class ChapterMenuLoaded(val readActivity: ReadActivity2) : (BookMenuInfoBean) -> Unit {
    override fun invoke(it: BookMenuInfoBean) {
        if (it.code == 200) {

            // A 200 reply without bookinfo counts as empty content, not as an error.
            if (it.data?.bookinfo == null) {
                readActivity.showEmpty()
                return
            }
            readActivity.novelInfo = it.data?.bookinfo
            if (null == readActivity.novelInfo) {
                return
            } else {
                // Both flags are true only when the server value is exactly 1; any other value
                // reads as false.
                readActivity.bookShelfStatus =
                    readActivity.novelInfo!!.user_bookshelf_status == 1
                readActivity.likeStatus =
                    readActivity.novelInfo!!.user_collect_status == 1
                readActivity.readTopView?.setLikeStatus(readActivity.likeStatus)
                readActivity.bookad = it.data?.bookad
                // A null history id falls back to "0", which the check below treats as no saved
                // progress.
                var user_history_bid = readActivity.novelInfo!!.user_history_bid ?: "0"//上次看过的章节id,对应chapterbean.id
                var user_history_bseveral =
                    readActivity.novelInfo!!.user_history_bseveral //对应chapterbean.several
                // The list is copied into a new mutable list, so later edits to chapterMenu leave
                // the reply object untouched.
                readActivity.chapterMenu = it.data?.bookchapter!!.toMutableList()
                //加载缓存到最新的进度

                val readBookInfo = CacheUtil.getReadBookInfo(readActivity.novelid.toString())
                // Cached progress overrides the server's. For example, server bid "12" with cached
                // bid "30" resumes at "30", and the merged novelInfo is saved back as JSON.
                if (null != readBookInfo) {
                    //拿到了上一次保存到进度
                    readActivity.novelInfo?.user_history_brate = readBookInfo!!.user_history_brate
                    readActivity.novelInfo?.user_history_bid = readBookInfo.user_history_bid
                    user_history_bseveral = readBookInfo.user_history_bseveral
                    readActivity.novelInfo?.user_history_bseveral = user_history_bseveral
                    CacheUtil.setReadBookInfo(
                        readActivity.novelid.toString(),
                        GsonUtils.toJson(readActivity.novelInfo)
                    )
                    user_history_bid = readBookInfo.user_history_bid
                } else {
                    // Without a cached record, the server values are kept and stored under novelid
                    // as JSON.
                    CacheUtil.setReadBookInfo(
                        readActivity.novelid.toString(),
                        GsonUtils.toJson(readActivity.novelInfo)
                    )
                }
                readActivity.readTopView?.setNovelInfo(readActivity.novelInfo!!)
                readActivity.homeAdapter?.setNovelInfo(readActivity.novelInfo!!)
                readActivity.preloadCover(
                    readActivity.novelInfo!!.novel_cover.toString(),
                    readActivity.novelid.toString()
                )
                //当前是读取首次章节还是保存后的的章节
                if (user_history_bid == "0" || user_history_bid == "-1") {
                    //首次
                    if (readActivity.chapterMenu.isEmpty()) {
                        readActivity.showEmpty()
                        return
                    }
                    user_history_bid = readActivity.chapterMenu[0].chapter_id
                    // A history id of "0" or "-1" means no saved progress, so reading starts at
                    // chapterMenu[0] with several set to 1. An empty chapter list shows the empty
                    // view.
                    readActivity.isFengMian = true
                    user_history_bseveral = 1
                } else {
                    readActivity.isFengMian = false
                }
                LogUtils.errorInfo(">>>>>>>>>>>>11111shouci" + user_history_bid + ",user_history_bseveral=" + user_history_bseveral)
                LogUtils.errorInfo(">>>>>>>>>>>>11111shouci" + user_history_bid + ",user_history_bseveral=" + user_history_bseveral)
                val lastchapterBean: BookChapterListBean? = readActivity.getDbSingleChapter(
                    readActivity.novelid.toString(),
                    user_history_bid,
                    user_history_bseveral
                )
                if (null != lastchapterBean) {
                    // Setting loadType to 0 makes the chapter-content callbacks show their empty
                    // or error views on a later failure instead of ignoring it.
                    readActivity.loadType=0
                    LogUtils.errorInfo(">>>>>>>>>>>>11111加载缓存")
                    readActivity.setChapterData(lastchapterBean)
                } else {
                    LogUtils.errorInfo(">>>>>>>>>>>11111>请求网络+user_history_bid" + user_history_bid)
                    // This branch leaves loadType as it is, so how a failed fetch is shown depends
                    // on the current value.
                    readActivity.loadchapterData(user_history_bid)
                }
            }
        } else {
            AppToastUtils.show(it.msg, 3000)
            readActivity.showEmpty()
        }
    }
}
