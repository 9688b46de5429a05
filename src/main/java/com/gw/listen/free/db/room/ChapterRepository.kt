/*
 * Wraps ChapterDao for the bulk insert, ordered listing and delete calls, fetching the DAO from
 * RoomDatabaseManager at construction time.
 */
package com.gw.listen.free.db.room

import com.gw.listen.free.beans.ChapterListPlayBean

class ChapterRepository {

    /**
     * Resolved when the repository is built, so creating one before RoomDatabaseManager.init
     * throws IllegalStateException.
     */
    private val chapterDao = RoomDatabaseManager.getChapterDao()

   /**
    * Uses the DAO's REPLACE strategy, so chapters already stored with the same key are
    * overwritten.
    */
   suspend fun insertAllChapters(chapters: List<ChapterListPlayBean>) {
          chapterDao.insertAll(chapters)
    }

    suspend fun getChaptersByNovelId(novelId: String): List<ChapterListPlayBean> {
        return chapterDao.getChaptersByNovelId(novelId)
    }

    suspend fun deleteAllChaptersForBook(novelId: String) {
        chapterDao.deleteAllChaptersForBook(novelId)
    }

    suspend fun deleteChapter(chapter: ChapterListPlayBean) {
        chapterDao.deleteChapter(chapter)
    }

}
