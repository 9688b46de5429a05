/*
 * Process-wide chapter cache with three parts: an in-memory map keyed by getKey's string, a disk
 * layer backed by ReaderConfig, and a set of cids that are currently loading. Callers can check
 * isLoading before fetching to avoid starting the same load twice.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.beans.BookChapterListBean

object ChapterCacheManager {

    // 内存缓存
    private val memoryCache = mutableMapOf<String, BookChapterListBean>()

    // 正在加载的 cid
    private val loadingSet = mutableSetOf<String>()

    /**
     * Example: novelId "12" and cid "345" give "12+345"; the loading set takes the bare cid
     * instead.
     */
    fun getKey(novelId: String, cid: String): String = "$novelId+$cid"

    fun getFromMemory(key: String): BookChapterListBean? = memoryCache[key]

    fun putMemory(key: String, data: BookChapterListBean) {
        memoryCache[key] = data
    }

    fun getFromDisk(key: String): BookChapterListBean? {
        return ReaderConfig.getchapterData(key)
    }

    fun putDisk(key: String, json: String) {
        ReaderConfig.setchapterData(key, json)
    }

    fun isLoading(cid: String): Boolean = cid in loadingSet

    fun markLoading(cid: String) {
        loadingSet.add(cid)
    }

    fun unmarkLoading(cid: String) {
        loadingSet.remove(cid)
    }

    /**
     * Only memory and loading state are cleared; chapter data stored through ReaderConfig remains.
     */
    fun clear() {
        memoryCache.clear()
        loadingSet.clear()
    }
}
