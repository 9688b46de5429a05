/*
 * Handles the book-menu reply and picks the chapter the reader opens. Book info, flags, ads and
 * the chapter list go into ReadActivity. A cached reading record then overrides the server's
 * history position, and the merged info is written back to the cache and pushed to the top view,
 * adapter and readManager. Last, the chosen chapter comes from the database if it is stored there,
 * otherwise from the network.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.toast.AppToastUtils
import com.lib.common.util.LogUtils

import unnamed.BookMenuInfoBean

class ChapterMenuHandler(private val activity: ReadActivity) : (BookMenuInfoBean) -> Unit {
    override fun invoke(it: BookMenuInfoBean) {
        if (it.code == 200) {
            if (it.data?.bookinfo == null) {
                activity.showEmpty()
                return
            }
            activity.novelInfo = it.data?.bookinfo
            if (activity.novelInfo == null)return

            // The server sends statuses as ints; only 1 counts as true.
            activity.bookShelfStatus = activity.novelInfo!!.user_bookshelf_status==1
            activity.likeStatus = activity.novelInfo!!.user_collect_status==1
            activity.readTopView?.setLikeStatus(activity.likeStatus)
            activity.bookad = it.data?.bookad


            // A null server history id becomes "0", which the check below treats as nothing read
            // yet.
            var chapterId: String = activity.novelInfo!!.user_history_bid ?: "0"
            var chaptersequence = activity.novelInfo!!.user_history_bseveral//章节具体顺序
            activity.chapterMenu = it.data?.bookchapter!!.toMutableList()

            val sp = CacheUtil.getReadBookInfo(activity.novelid.toString())

            // The cached record wins: its rate, chapter id and sequence replace the server values.
            // For example, server bid 12 with cached bid 15 reopens chapter 15.
            if (sp != null) {//以SP为主
                activity.novelInfo?.user_history_brate = sp.user_history_brate
                activity.novelInfo?.user_history_bid = sp.user_history_bid
                chaptersequence = sp.user_history_bseveral
                activity.novelInfo?.user_history_bseveral = chaptersequence
                CacheUtil.setReadBookInfo(activity.novelid.toString(), GsonUtils.toJson(activity.novelInfo))
                chapterId = sp.user_history_bid
            }else{
                // Without a cached record, the server's info is cached as it is, so the next open
                // finds one.
                CacheUtil.setReadBookInfo(activity.novelid.toString(), GsonUtils.toJson(activity.novelInfo))
            }
            activity.readTopView?.setNovelInfo(activity.novelInfo!!)//保持和activity数据同步

            activity.homeAdapter?.setNovelInfo(activity.novelInfo!!)//保持和activity数据同步
            
            activity.preloadCover(activity.novelInfo!!.novel_cover.toString(), activity.novelid.toString())
            activity.readManager?.bookinfo = activity.novelInfo


            // Both "0" and "-1" mean nothing read yet. The first menu entry opens with sequence 1
            // and isFengMian set.
            if ("0" == chapterId || "-1" == chapterId) {//未阅读章节，打开第一章
                if (activity.chapterMenu.isEmpty()) {
                    activity.showEmpty()
                    return
                }
                chapterId = activity.chapterMenu[0].chapter_id


                activity.isFengMian = true
                chaptersequence = 1
            } else {
                activity.isFengMian = false
            }
            LogUtils.errorInfo(">>>>>>>>>>>>11111shouci" + chapterId + ",user_history_bseveral=" + chaptersequence)

            LogUtils.errorInfo(">>>>>>>>>>>>11111shouci" + chapterId + ",user_history_bseveral=" + chaptersequence)
            val bookChapterBean = activity.getDbSingleChapter(activity.novelid.toString(), chapterId, chaptersequence)
            if (bookChapterBean != null) {
                // Setting loadType to 0 lets the chapter-content handlers show their error and
                // empty views for this load.
                activity.loadType = 0
                LogUtils.errorInfo(">>>>>>>>>>>>11111加载缓存")
                activity.setChapterData(bookChapterBean)
            } else {
                LogUtils.errorInfo(">>>>>>>>>>>11111>请求网络+user_history_bid" + chapterId)
                // The chapter is not stored locally, so it is requested by id.
                activity.loadchapterData(chapterId)//设置内容
            }
        } else {
            AppToastUtils.show(it.msg, 3000)
            activity.showEmpty()
        }
    }
}
