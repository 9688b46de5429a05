/*
 * Declares the Room database at schema version 2 with the NoverInfoPlayBean and
 * ChapterListPlayBean tables, and exposes one DAO for each. Raising the version with no registered
 * migration makes RoomDatabaseManager rebuild the database and lose its data.
 */
package com.gw.listen.free.db.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.NoverInfoPlayBean

@Database( entities = [NoverInfoPlayBean::class, ChapterListPlayBean::class], version =2,    exportSchema = true)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookDao(): BookDao
    abstract fun chapterDao(): ChapterDao

}
