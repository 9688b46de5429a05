/*
 * Builds the single AppDatabase instance once and hands out its DAOs. init must be called first,
 * usually with any Context, because getDatabase, getBookDao and getChapterDao throw until it has
 * run. Because getMigrations returns an empty array, the builder takes the destructive fallback,
 * so a version bump wipes stored books and chapters.
 */
package com.gw.listen.free.db.room

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object RoomDatabaseManager {
    @Volatile
    private var appDatabase: AppDatabase? = null

    /**
     * Calling it again has no effect; the first Context passed wins.
     */
    fun init(context: Context) {
        if (appDatabase == null) {
            synchronized(this) {
                // The second check stops two threads that both passed the outer check from
                // building two databases.
                if (appDatabase == null) {
                    appDatabase = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "gw_fm_database"
                    ).apply {
                        val migrations = getMigrations()
                        if (migrations.isNotEmpty()) {
                            addMigrations(*migrations)
                        } else {
                            // Without registered migrations a schema change recreates the database
                            fallbackToDestructiveMigration()
                        }
                    }.build()
                }
            }
        }
    }

    fun getDatabase(): AppDatabase {
        return appDatabase ?: throw IllegalStateException("Database is not initialized. Call init() first.")
    }

    fun getBookDao(): BookDao {
        return getDatabase().bookDao()
    }

    fun getChapterDao(): ChapterDao {
        return getDatabase().chapterDao()
    }

    private fun getMigrations(): Array<Migration> {
        return arrayOf()
    }

    /**
     * Adds a non-null age column, defaulting to 0, to table User when moving from version 1 to 2.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE User ADD COLUMN age INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Creates NewTable, with an integer primary key id and a text name, when moving from version 2
     * to 3, unless it already exists.
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `NewTable` (`id` INTEGER PRIMARY KEY NOT NULL, `name` TEXT)")
        }
    }
}
