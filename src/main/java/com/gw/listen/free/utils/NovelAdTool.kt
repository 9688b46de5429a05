/*
 * Decides when a feed ad may be shown by counting chapters read for at least five seconds, and
 * picks the current chapter item in a list. Counts and chapter marks are kept in the MMKV instance
 * with ID "app", keyed by book ID. recordChapterIfEffective adds to a book's count,
 * shouldShowFeedAd compares that count with effective_chapter, and resetAfterAd sets it back to
 * zero after an ad.
 */
package com.gw.listen.free.utils

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.mmkv.MMKV

import unnamed.BookAdData

import kotlin.math.max
import kotlin.math.min

object NovelAdTool {

    /**
     * 初始化MMKV
     */
    fun init(context: Context) {
        MMKV.mmkvWithID("app")
        MMKV.defaultMMKV()
    }

    /**
     * 标记章节有效阅读
     */
    private fun markChapterRead(bookId: String, chapterNum: Int) {
        // The key has the form <bookId>_eff_ch_<chapterNum>, so book "b1", chapter 3 gives
        // "b1_eff_ch_3"; isChapterMarked must build the same string.
        val key = "${bookId}_eff_ch_${chapterNum}"
        MMKV.mmkvWithID("app").encode(key, true)
    }

    /**
     * 检查章节是否被标记
     */
    fun isChapterMarked(bookId: String, chapterNum: Int): Boolean {
        val key = "${bookId}_eff_ch_${chapterNum}"
        return MMKV.mmkvWithID("app").decodeBool(key, false)
    }

    /**
     * 获取有效章节数量
     */
    fun getEffectiveCount(bookId: String): Int {
        return MMKV.mmkvWithID("app").decodeInt("${bookId}_eff_count", 0)
    }

    /**
     * 保存有效章节数量
     */
    fun saveEffectiveCount(bookId: String, count: Int) {
        MMKV.mmkvWithID("app").encode("${bookId}_eff_count", count)
    }

    /**
     * 记录章节阅读
     */
    fun recordChapterIfEffective(
        bookId: String,
        chapterNum: Int,
        readSeconds: Long,
        bookAd: BookAdData
    ): Boolean {
        // 检查广告开关
        if (bookAd.draw_switch != 1) {
            return false
        }

        // 检查阅读时间（至少需要5秒）
        if (readSeconds < 5) {
            return false
        }

        // 标记章节为有效
        markChapterRead(bookId, chapterNum)

        // 更新有效章节计数
        val currentCount = getEffectiveCount(bookId)
        // Every call that passes both checks adds one, even if this chapter was marked before; a
        // 4-second read adds nothing.
        saveEffectiveCount(bookId, currentCount + 1)

        return true
    }

    /**
     * 检查是否应该显示广告
     */
    fun shouldShowFeedAd(bookId: String, bookAd: BookAdData): Boolean {
        // 检查广告开关
        if (bookAd.draw_switch != 1) {
            return false
        }

        // 检查有效章节数量是否达到要求
        val currentCount = getEffectiveCount(bookId)
        // With effective_chapter 3, counts 0 to 2 give false and 3 or more give true; an
        // effective_chapter of 0 or less gives true whenever the switch is 1.
        val shouldShow = currentCount >= bookAd.effective_chapter

        return shouldShow
    }

    /**
     * 广告展示后重置计数
     */
    fun resetAfterAd(bookId: String) {
        saveEffectiveCount(bookId, 0)
    }

    fun getCurrentChapterPosAccurate(rv: RecyclerView): Int {
        val lm = rv.layoutManager as? LinearLayoutManager ?: return 0
        val first = lm.findFirstVisibleItemPosition()
        val last  = lm.findLastVisibleItemPosition()
        if (first == -1 || last == -1) return 0
        // 在可见高度达到屏幕 30% 的项中取可见面积最大的，否则返回第一个可见项
        var maxVisible = 0
        var targetPos  = first
        // Heights are clipped to the list's bounds; with a 2000 px list the cutoff is 600 px, so
        // items spanning -500..700 and 700..2700 count 700 and 1300 px, and the second wins.
        for (i in first..last) {
            val v = lm.findViewByPosition(i) ?: continue
            val top    = max(v.top, 0)
            val bottom = min(v.bottom, rv.height)
            val visible = bottom - top
            if (visible < rv.height * 0.3f) continue   // 30% 阈值
            if (visible > maxVisible) {
                maxVisible = visible
                targetPos  = i
            }
        }
        return targetPos
    }

    /**
     * 获取当前阅读的章节位置（按屏幕中线计算）
     */
    fun getCurrentChapterPos1(rv: RecyclerView): Int {
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return 0
        val mScreenCenter = rv.height / 2  // 屏幕中线
        var readPosition = 0

        // 找到屏幕上显示的第一个view的位置
        val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // 找到屏幕上显示的最后一个view的位置
        val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // If nothing is visible, both positions are -1, so the loop runs once for index -1, finds
        // no view and returns -1.
        if (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
            for (index in findFirstVisibleItemPosition..findLastVisibleItemPosition) {
                val readView = layoutManager.findViewByPosition(index)
                if (readView != null
                    && readView.top <= mScreenCenter
                    && readView.bottom >= mScreenCenter
                ) {
                    readPosition = index
                    break
                }

                // This fallback is set after each miss, so if no item spans the midpoint the first
                // visible position is returned.
                readPosition = findFirstVisibleItemPosition
            }
        } else {
            readPosition = findFirstVisibleItemPosition
        }

        return readPosition
    }
}
