/*
 * Starts playback of a chapter and records listening progress, both in the local cache and through
 * a view model. LoadChapterData reads any saved position from the CacheUtil record keyed
 * "novelId-chapterId", rewrites that record and starts AudioPlayer at the saved position.
 * AddListenNovelHistory reports the elapsed listening time and position for the chapter being
 * left, then writes the position back into the same record. Positions are stored in seconds and
 * converted to milliseconds for playSingle.
 */
package com.gw.listen.free.audio

import android.content.Context
import com.gw.listen.free.base.BaseRootViewModel
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.utils.AudioChapterTimerUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.StringUtils
import com.lib.common.util.LogUtils

class PreLoadUtils private constructor(context: Context) {
    private val context: Context

    // 初始化
    init {
        // Keeping the application context means the long-lived singleton does not hold on to an
        // activity.
        this.context = context.applicationContext
    }

    /* **
     * 更新当前播放进度到服务器
     */
    fun AddListenNovelHistory(
        context: Context,
        old_chapterId: String,
        readrate: Long,
        mViewModel: BaseRootViewModel
    ) {
        // Nothing is sent or cached unless both the chapter being left and the player's current
        // novel id are non-empty. The context parameter, not the stored field, is used for the
        // AudioPlayer lookups here.
        if (!StringUtils.isEmpty(old_chapterId) && !StringUtils.isEmpty(
                AudioPlayer.getInstance(context).getnovelid()
            )
        ) {
            val elapsedSeconds: Long = AudioChapterTimerUtils.getElapsedSeconds()
            LogUtils.errorInfo(">>>>>>>>>>播放进度时长秒$elapsedSeconds")
            // readrate is divided by 1000 with integer division, so 95500 becomes "95". The
            // elapsed seconds come from AudioChapterTimerUtils.
            mViewModel.AddListenNovelHistory(
                AudioPlayer.getInstance(context).getnovelid(),
                old_chapterId.toString(),
                elapsedSeconds.toString(),
                (readrate / 1000).toString()
            )
            // Resetting right after reporting means the next chapter's time is counted from zero.
            AudioChapterTimerUtils.reset()
            val dbchapterBean: ChapterListPlayBean? = CacheUtil.getchapterData(
                AudioPlayer.getInstance(context).getnovelid() + "-" + old_chapterId
            )
            LogUtils.errorInfo(
                ">>>>>>>>>>播放时长秒" + elapsedSeconds + ",dbchapterBean=" + dbchapterBean?.chapter_title
            )
            if (dbchapterBean != null) {
                dbchapterBean.user_history_crate = readrate / 1000
                dbchapterBean.user_history_cid = old_chapterId.toString()
                val chapterJson: String = GsonUtils.toJson(dbchapterBean)
                CacheUtil.setchapterData(
                    AudioPlayer.getInstance(context).getnovelid() + "-" + old_chapterId,
                    chapterJson
                )
            }
        }
    }

    fun LoadChapterData(data: ChapterListPlayBean, novel_id: String) {
        AudioPlayer.getInstance(context).setCurrentBean(data)
        // If the book-info record is missing, the method ends without playing, but the player's
        // current bean has already been set.
        val bookInfo: NoverInfoPlayBean = CacheUtil.getBookInfo(novel_id) ?: return
        val dbchapterBean: ChapterListPlayBean? = CacheUtil.getchapterData(
            bookInfo.novel_id
                .toString() + "-" + data.chapter_id
        )

        var user_history_crate:Long = 0
        // Only the saved position and chapter id are carried over from the cached record;
        // everything else in the record is replaced by data.
        if (dbchapterBean != null) {
            val user_history_cid: String? = dbchapterBean.user_history_cid
            user_history_crate  = dbchapterBean.user_history_crate
            data.user_history_crate = user_history_crate
            data.user_history_cid = user_history_cid.toString()
            data.novel_id = bookInfo.novel_id
            CacheUtil.setchapterData(
                bookInfo.novel_id
                    .toString() + "-" + data.chapter_id, GsonUtils.toJson(data)
            )
        } else {
            CacheUtil.setchapterData(
                bookInfo.novel_id
                    .toString() + "-" + data.chapter_id, GsonUtils.toJson(data)
            )
        }
        if (data.chapter_several == 1) {

        }
        val mediaItem = MediaItem(
            data
                .mp3_src, data.chapter_title,
            bookInfo.novel_name, bookInfo.novel_cover, data.chapter_id,
            bookInfo.novel_id
        )

        // Playback resumes at the saved position unless that position falls within the last three
        // seconds or past the end. With duration_second 300, a saved 298 gives 297 < 298, so
        // playback starts at 0. A saved 120 starts at 120000 ms.
        LogUtils.errorInfo(">>>>>>>>>>>>>>首次加载成功"+data.duration_second+",user_history_crate="+user_history_crate)
        //如果当前章节时长 没有播放历史进度长，则更新UI，进度重置到0更新，防止问题
        if ((data.duration_second - 3)<user_history_crate){
            //单首播放
            AudioPlayer.getInstance(context).playSingle(mediaItem, 0, true)
        }else{
            //单首播放
            AudioPlayer.getInstance(context).playSingle(mediaItem, user_history_crate*1000, true)
        }

        AudioPlayer.getInstance(context).setCurrentPlayChapterId(data.chapter_id)
    }

    companion object {
        /**
         * Created on the first getInstance call; any context passed to later calls is ignored.
         */
        private var instance: PreLoadUtils? = null

        /**
         * 获取 PreLoadUtils 的唯一实例
         * 此方法确保了线程安全，并避免了重复创建实例
         *
         * @param context 上下文，用于在单例实例中保持引用
         * @return 返回 PreLoadUtils 的实例
         */
        fun getInstance(context: Context): PreLoadUtils {
            // 检查 instance 是否为空
            if (instance == null) {
                // 上锁，防止多线程环境下的并发问题
                synchronized(PreLoadUtils::class.java) {
                    // 再次检查，防止在等待锁的过程中其他线程已经创建了实例
                    if (instance == null) {
                        // 创建实例
                        instance = PreLoadUtils(context)
                    }
                }
            }
            // 返回 instance，可能是新创建的或已存在的实例
            return instance!!
        }
    }
}
