/*
 * Declares the suspend Room queries on table "book", keyed by novel_id. BookRepository forwards to
 * it, and the user_history columns it writes drive the order of the history list.
 */
package com.gw.listen.free.db.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gw.listen.free.beans.NoverInfoPlayBean

@Dao
interface BookDao {
    /**
     * If a row's key already exists, the insert is skipped and the stored row stays as it is, so
     * calling it again does not overwrite history fields.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(user: NoverInfoPlayBean)
    // 根据 ID 查询单个用户
    @Query("SELECT * FROM book WHERE novel_id = :id")
    suspend fun getUserById(id: String): NoverInfoPlayBean?
    @Query("SELECT * FROM book ORDER BY CASE WHEN user_history_crate IS NULL THEN 1 ELSE 0 END, user_history_crate DESC")
     suspend fun getAllUsers(): List<NoverInfoPlayBean>

    @Delete
    suspend fun delete(user: NoverInfoPlayBean)

    /**
     * Passing null for either value stores NULL, and a novelId with no matching row changes
     * nothing.
     */
    @Query("UPDATE book SET user_history_crate = :user_history_crate, user_history_chapter_id = :user_history_cid WHERE novel_id = :novelId")
    suspend fun updateBookInfo(novelId: String, user_history_crate: Long?, user_history_cid: String?)
}
