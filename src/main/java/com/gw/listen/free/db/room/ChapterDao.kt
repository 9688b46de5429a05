/*
 * Declares the suspend Room queries on table "chapter", where each row belongs to a novel through
 * novel_id. Inserts replace conflicting rows, so saving a chapter list again overwrites the stored
 * copies. ChapterRepository exposes the bulk insert, list, and delete calls.
 */
package com.gw.listen.free.db.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gw.listen.free.beans.ChapterListPlayBean

@Dao
interface ChapterDao {
    /**
     * With REPLACE, a conflicting row is deleted and the new one inserted, so fields not set on
     * the new object do not survive.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chapter: ChapterListPlayBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(chapters: List<ChapterListPlayBean>)

    // 特定小说的所有章节，按 order 排序
    @Query("SELECT * FROM chapter WHERE novel_id = :novelId ORDER BY `order` ASC")
    suspend fun getChaptersByNovelId(novelId: String): List<ChapterListPlayBean>


    /**
     * Matching on both ids picks the chapter inside one novel even when chapter ids repeat across
     * novels.
     */
    @Query("SELECT * FROM chapter WHERE novel_id = :novelId AND chapter_id = :chapterId")
    suspend fun getChapterById(novelId: String, chapterId: String): ChapterListPlayBean?

    // 根据 chapterId 查询特定章节
    @Query("SELECT * FROM chapter WHERE chapter_id = :chapterId")
    suspend fun getChapterById(chapterId: String): ChapterListPlayBean?


    @Delete
    suspend fun deleteChapter(chapter: ChapterListPlayBean)


    /**
     * Removes every chapter of the novel in one statement; if none exist, nothing happens.
     */
    @Query("DELETE FROM chapter WHERE novel_id = :novelId")
    suspend fun deleteAllChaptersForBook(novelId: String)
}
