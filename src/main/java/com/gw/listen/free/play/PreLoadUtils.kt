/*
 * Connects chapter data to playback in two ways. It reports how long the previous chapter was
 * heard and saves its position, and it starts a new chapter, resuming from a saved position where
 * one exists. Both paths use cached chapter JSON in CacheUtil, keyed as novel id, a hyphen, then
 * chapter id. That way, progress written by AddListenNovelHistory is read back by a later
 * LoadChapterData for the same chapter. The class is a singleton that keeps only the application
 * context.
 */
package com.gw.listen.free.play

import android.content.Context

import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.PlayingChapterTimerUtils
import com.gw.listen.free.utils.StringUtils
import com.lib.common.util.LogUtils

class PreLoadUtils private constructor(context: Context) {
    private val context: Context

    /**
     * 新增/更新播放记录
     */
    fun AddListenNovelHistory(context: Context, old_chapterId: String, readrate: Long, mViewModel: BaseRootViewModel) {
        //如果为空的话说明是新播放 不计算听书记录
        if (StringUtils.isEmpty(old_chapterId) || StringUtils.isEmpty(
                AudioPlayer.getInstance(context).getnovelid()
            )
        ) {
            return
        }

        //拿到当前这章已经播放的时长
        val elapsedSeconds: Long = PlayingChapterTimerUtils.getElapsedSeconds()

        LogUtils.errorInfo(">>>>>>>>>>播放进度时长秒" + elapsedSeconds)
        //记录播放每章的时长
        mViewModel.AddListenNovelHistory(
            AudioPlayer.getInstance(context).getnovelid(),
            old_chapterId.toString(),
            elapsedSeconds.toString(),
            (readrate / 1000).toString()
        )

        // The chapter timer is reset right after its value is reported, so the next chapter counts
        // from zero. The early return above leaves the timer untouched.
        PlayingChapterTimerUtils.reset()
        // If this chapter was never cached, no position is stored locally, even though the server
        // report was already sent.
        var dbchapterBean: ChapterListPlayBean? = CacheUtil.getchapterData(
            AudioPlayer.getInstance(context).getnovelid()
                .toString() + "-" + old_chapterId
        )

        LogUtils.errorInfo(">>>>>>>>>>播放时长秒" + elapsedSeconds + ",dbchapterBean=" + dbchapterBean?.chapter_title)
        //章节播放
        if (dbchapterBean != null) {
            dbchapterBean.user_history_crate = (readrate / 1000)
            dbchapterBean.user_history_cid = old_chapterId.toString()
            var json: String = GsonUtils.toJson(dbchapterBean)
            CacheUtil.setchapterData(
                AudioPlayer.getInstance(context)
                    .getnovelid()
                    .toString() + "-" + old_chapterId, json
            )

        }

    }


    /**
     * The player's current bean is set before the book lookup, so it changes even when no cached
     * book info exists and nothing is played.
     */
    fun LoadChapterData(data: ChapterListPlayBean, novel_id: String) {
        AudioPlayer.getInstance(context).setCurrentBean(data)


        val bookInfo: NoverInfoPlayBean? = CacheUtil.getBookInfo(novel_id)

        if (bookInfo == null){
            return
        }
        var dbchapterBean = CacheUtil.getchapterData(
            bookInfo.novel_id
                .toString() + "-" + data.chapter_id
        )

        // Stays zero when the chapter has no cached record, which makes playback start from the
        // beginning.
        var history_crate:Long = 0L

        //数据库下载历史监听记录
        if (dbchapterBean != null) {
            val history_cid = dbchapterBean.user_history_cid
             history_crate = dbchapterBean.user_history_crate

            // The saved position and history chapter id are copied onto the incoming bean before
            // it overwrites the cached record, so the position survives the overwrite.
            data.user_history_crate = history_crate
            data.user_history_cid = history_cid.toString()
            data.novel_id = bookInfo.novel_id
            CacheUtil.setchapterData(
                bookInfo.novel_id.toString() + "-" + data.chapter_id
                , GsonUtils.toJson(data)
            )
        } else {

            CacheUtil.setchapterData(
                bookInfo.novel_id.toString() + "-" + data.chapter_id
                , GsonUtils.toJson(data)
            )
        }

        val before = data.chapter_several
        val bean1 = MediaItem(
            data.mp3_src,
            data.chapter_title,
            bookInfo.novel_name,
            bookInfo.novel_cover,
            data.chapter_id,
            bookInfo.novel_id
        )

        LogUtils.errorInfo(">>>>>>>>>>>>>>首次加载成功" + data.duration_second +",user_history_crate="+history_crate)

        // A saved position within three seconds of the end restarts the chapter. With
        // duration_second 300, a saved 298 gives 297 < 298 and plays from 0, while a saved 120
        // seeks to 120000 milliseconds.
        if (data.duration_second -3 < history_crate) {
            AudioPlayer.getInstance(context)!!.playSingle(bean1, 0L, true)
        } else {
            AudioPlayer.getInstance(context)!!.playSingle(
                bean1,
                history_crate * 1000,
                true
            )
        }

        AudioPlayer.getInstance(context).setCurrentPlayChapterId(data.chapter_id)

    }

    companion object {
        private var instance: PreLoadUtils? = null
        /**
         * Double-checked locking creates a single instance, and the context passed in later calls
         * is ignored.
         */
        fun getInstance(context: Context): PreLoadUtils {
            if (instance == null) {
                synchronized(PreLoadUtils::class.java) {
                    if (instance == null) {
                        instance =
                            PreLoadUtils(context)
                    }
                }
            }
            return instance!!
        }
    }

    init {
        this.context = context.applicationContext
    }
}
