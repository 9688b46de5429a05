/*
 * Builds the Room open helper for AppDatabase, which creates, validates and drops the two tables,
 * and creates one BookDao and one ChapterDao per database instance on first use. When a file is
 * opened, Room checks the stored identity hash, then calls onValidateSchema to compare each
 * table's live shape with the expected TableInfo. On success, onOpen records the database and
 * starts the invalidation tracker, so queries observing either table hear of writes.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.gw.listen.free.db.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of AppDatabase (version 2) that Room.databaseBuilder loads by name. Its
 * two tables are the ones BookDao_Impl and ChapterDao_Impl read and write: book_play_table
 * (NoverInfoPlayBean, keyed by novel_id) and chapters (ChapterListPlayBean, keyed by chapter_id).
 * A column is NOT NULL where the DAO impls bind and read a primitive; the lists of
 * NoverInfoPlayBean are stored as JSON text by Converters. The identity hash is the MD5 of the
 * table names with their CREATE statements; a stored hash that differs fails the open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // createAllTables stores this value in room_master_table, and it is also passed to
  // RoomOpenHelper, so a freshly created file always carries the hash the open expects.
  private static final String IDENTITY_HASH = "6478b1df508f0a33b85c0fd9ad1df195";

  // These fields are volatile so the unlocked first check in bookDao and chapterDao sees a fully
  // published instance written by another thread.
  private volatile BookDao _bookDao;

  private volatile ChapterDao _chapterDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 given to the Delegate is the schema version; a file at a lower version goes through
    // migrations before it is validated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns without NOT NULL accept null. novel_id is both NOT NULL and the primary key, so
        // a second book with an existing id conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_play_table` (`novel_id` TEXT NOT NULL, `novel_name` TEXT, `novel_intro` TEXT, `author_name` TEXT, `novel_cover` TEXT, `mp3_basepath` TEXT, `chapter_num` INTEGER NOT NULL, `is_end` INTEGER, `open_status` INTEGER NOT NULL, `play_num` INTEGER, `play_num1` INTEGER, `collect_num` INTEGER, `announcer_name` TEXT, `class_name` TEXT, `user_history_cid` TEXT, `user_history_cname` TEXT, `user_history_cseveral` TEXT, `user_history_crate` INTEGER, `user_collect_status` INTEGER NOT NULL, `banner_image` TEXT, PRIMARY KEY(`novel_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chapters` (`chapter_id` TEXT NOT NULL, `chapter_several` INTEGER NOT NULL, `chapter_title` TEXT, `duration_second` INTEGER NOT NULL, `mp3_src` TEXT, `mp3_url_cuttime` TEXT, `filesize` TEXT, `duration` TEXT, `pre_cid` TEXT, `novel_id` TEXT, `next_cid` TEXT, `_add_time` INTEGER NOT NULL, `user_history_crate` INTEGER NOT NULL, `user_history_cid` TEXT, PRIMARY KEY(`chapter_id`))");
        // room_master_table holds Room's bookkeeping. The fixed id 42 keeps it to one row, which
        // INSERT OR REPLACE overwrites on each create.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Destructive migration uses this path: both tables and their data are dropped and the
        // callbacks are told, then Room recreates the tables through createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `book_play_table`");
        db.execSQL("DROP TABLE IF EXISTS `chapters`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the callbacks run, so a callback's onOpen can already use the
        // database through this instance.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection; without this step, observed queries
        // would not refresh after writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before a migration runs; this schema creates no FTS
        // tables, so normally nothing matches.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // This is the expected shape of book_play_table. In each Column, the boolean is notNull
        // and the int is the position in the primary key: 1 for novel_id, 0 for every other
        // column.
        final HashMap<String, TableInfo.Column> _columnsBookPlayTable = new HashMap<String, TableInfo.Column>(20);
        _columnsBookPlayTable.put("novel_id", new TableInfo.Column("novel_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("novel_name", new TableInfo.Column("novel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("novel_intro", new TableInfo.Column("novel_intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("novel_cover", new TableInfo.Column("novel_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("mp3_basepath", new TableInfo.Column("mp3_basepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("chapter_num", new TableInfo.Column("chapter_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("is_end", new TableInfo.Column("is_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("open_status", new TableInfo.Column("open_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("play_num", new TableInfo.Column("play_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("play_num1", new TableInfo.Column("play_num1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("collect_num", new TableInfo.Column("collect_num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("announcer_name", new TableInfo.Column("announcer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("user_history_cid", new TableInfo.Column("user_history_cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("user_history_cname", new TableInfo.Column("user_history_cname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("user_history_cseveral", new TableInfo.Column("user_history_cseveral", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("user_history_crate", new TableInfo.Column("user_history_crate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("user_collect_status", new TableInfo.Column("user_collect_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPlayTable.put("banner_image", new TableInfo.Column("banner_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookPlayTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookPlayTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookPlayTable = new TableInfo("book_play_table", _columnsBookPlayTable, _foreignKeysBookPlayTable, _indicesBookPlayTable);
        final TableInfo _existingBookPlayTable = TableInfo.read(db, "book_play_table");
        // TableInfo.equals compares columns, foreign keys and indices. For example, if chapter_num
        // were nullable in the file, validation fails with both descriptions and Room refuses to
        // open the database.
        if (!_infoBookPlayTable.equals(_existingBookPlayTable)) {
          return new RoomOpenHelper.ValidationResult(false, "book_play_table(com.gw.listen.free.beans.NoverInfoPlayBean).\n"
                  + " Expected:\n" + _infoBookPlayTable + "\n"
                  + " Found:\n" + _existingBookPlayTable);
        }
        // The chapters table follows the same pattern. Here user_history_crate is NOT NULL,
        // although it is nullable in book_play_table, so each map must match its own table's
        // CREATE statement column by column.
        final HashMap<String, TableInfo.Column> _columnsChapters = new HashMap<String, TableInfo.Column>(14);
        _columnsChapters.put("chapter_id", new TableInfo.Column("chapter_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("chapter_several", new TableInfo.Column("chapter_several", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("chapter_title", new TableInfo.Column("chapter_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("duration_second", new TableInfo.Column("duration_second", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("mp3_src", new TableInfo.Column("mp3_src", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("mp3_url_cuttime", new TableInfo.Column("mp3_url_cuttime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("filesize", new TableInfo.Column("filesize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("pre_cid", new TableInfo.Column("pre_cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("novel_id", new TableInfo.Column("novel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("next_cid", new TableInfo.Column("next_cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("_add_time", new TableInfo.Column("_add_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("user_history_crate", new TableInfo.Column("user_history_crate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapters.put("user_history_cid", new TableInfo.Column("user_history_cid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapters = new TableInfo("chapters", _columnsChapters, _foreignKeysChapters, _indicesChapters);
        final TableInfo _existingChapters = TableInfo.read(db, "chapters");
        if (!_infoChapters.equals(_existingChapters)) {
          return new RoomOpenHelper.ValidationResult(false, "chapters(com.gw.listen.free.beans.ChapterListPlayBean).\n"
                  + " Expected:\n" + _infoChapters + "\n"
                  + " Found:\n" + _existingChapters);
        }
        // Both tables matched, so the open continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    // The configured factory builds the helper from the database name and the callback above; by
    // default Room uses the platform SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only these two table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "book_play_table", "chapters");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and the VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `book_play_table`");
      _db.execSQL("DELETE FROM `chapters`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log into the main file so VACUUM can shrink it. VACUUM cannot
      // run inside a transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that the builder supplied them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChapterDao.class, ChapterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations either, so version changes depend on migrations or fallbacks
    // set on the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BookDao bookDao() {
    // The fast path returns an existing DAO without locking; the second check inside the lock
    // stops two threads from each creating one.
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  @Override
  public ChapterDao chapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        // This follows the same lazy pattern as bookDao and locks on the same instance.
        if(_chapterDao == null) {
          _chapterDao = new ChapterDao_Impl(this);
        }
        return _chapterDao;
      }
    }
  }
}
