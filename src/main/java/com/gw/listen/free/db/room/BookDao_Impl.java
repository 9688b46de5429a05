/*
 * Maps NoverInfoPlayBean objects to and from rows of the SQLite table book_play_table through
 * Room, with every operation exposed as a Kotlin suspend call. The constructor prepares reusable
 * insert, delete and update statements once, and the methods later run them on Room's executors.
 * Writes go through a bean-to-parameter binding step, and reads go through a cursor-to-bean
 * mapping step. Both steps must agree on the same twenty columns, with list-valued columns passed
 * through the shared Converters instance on the way in and the way out.
 */
package com.gw.listen.free.db.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gw.listen.free.beans.NoverInfoPlayBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements BookDao against one RoomDatabase. Each public method returns the value produced by
 * CoroutinesRoom.execute for the given Continuation, so callers see suspending functions that run
 * on Room's executors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl implements BookDao {
  // Database that owns every statement, transaction and query issued here. All three adapters
  // below are built against this same instance.
  private final RoomDatabase __db;

  // Prepared INSERT OR REPLACE used by insert; it binds all twenty columns from one bean.
  private final EntityInsertionAdapter<NoverInfoPlayBean> __insertionAdapterOfNoverInfoPlayBean;

  // Initialised at its declaration, before the constructor body runs. The anonymous adapters can
  // therefore use it from bind, and the read paths use it to rebuild lists.
  private final Converters __converters = new Converters();

  // Prepared DELETE keyed only on novel_id; every other field of the bean passed to delete is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<NoverInfoPlayBean> __deletionAdapterOfNoverInfoPlayBean;

  // Shared UPDATE statement that updateBookInfo acquires and releases on each call, so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookInfo;

  // Builds the three statement holders once. Their SQL is only compiled when first used, so
  // construction itself does not touch the table.
  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoverInfoPlayBean = new EntityInsertionAdapter<NoverInfoPlayBean>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a new row that conflicts with an existing row on a unique or primary
        // key replaces that row instead of failing. Parameter positions 1 to 20 follow this column
        // list, and bind below must use the same order.
        return "INSERT OR REPLACE INTO `book_play_table` (`novel_id`,`novel_name`,`novel_intro`,`author_name`,`novel_cover`,`mp3_basepath`,`chapter_num`,`is_end`,`open_status`,`play_num`,`play_num1`,`collect_num`,`announcer_name`,`class_name`,`user_history_cid`,`user_history_cname`,`user_history_cseveral`,`user_history_crate`,`user_collect_status`,`banner_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one bean into the twenty positional parameters. Each nullable field either binds
      // SQL NULL or its value, so a null getter result never reaches bindString or bindLong.
      @Override
      protected void bind(SupportSQLiteStatement stmt, NoverInfoPlayBean value) {
        if (value.getNovel_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNovel_id());
        }
        if (value.getNovel_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNovel_name());
        }
        if (value.getNovel_intro() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNovel_intro());
        }
        if (value.getAuthor_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor_name());
        }
        if (value.getNovel_cover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNovel_cover());
        }
        if (value.getMp3_basepath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMp3_basepath());
        }
        // Bound with no null branch, so column 7 always receives a number taken from the bean.
        stmt.bindLong(7, value.getChapter_num());
        // Nullable integer flag. The value is widened to long for bindLong and read back later
        // with getInt.
        if (value.is_end() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.is_end());
        }
        // Like chapter_num, open_status has no null branch and always stores a number.
        stmt.bindLong(9, value.getOpen_status());
        if (value.getPlay_num() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPlay_num());
        }
        if (value.getPlay_num1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getPlay_num1());
        }
        if (value.getCollect_num() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCollect_num());
        }
        // The announcer list is flattened to one string by Converters. When the converter yields
        // null, the column stores SQL NULL, and toStringList receives that null again on read.
        final String _tmp = __converters.fromStringList(value.getAnnouncer_name());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        // Same flattening as announcer_name, applied to the class_name list for column 14.
        final String _tmp_1 = __converters.fromStringList(value.getClass_name());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        if (value.getUser_history_cid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUser_history_cid());
        }
        if (value.getUser_history_cname() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUser_history_cname());
        }
        if (value.getUser_history_cseveral() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUser_history_cseveral());
        }
        if (value.getUser_history_crate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUser_history_crate());
        }
        // user_collect_status is bound directly at position 19, with no null branch.
        stmt.bindLong(19, value.getUser_collect_status());
        if (value.getBanner_image() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBanner_image());
        }
      }
    };
    // Delete adapter. Its handle call runs the DELETE once per bean passed to it.
    this.__deletionAdapterOfNoverInfoPlayBean = new EntityDeletionOrUpdateAdapter<NoverInfoPlayBean>(__db) {
      @Override
      protected String createQuery() {
        // A null novel_id binds NULL, and `novel_id = NULL` is never true in SQL, so such a bean
        // deletes nothing.
        return "DELETE FROM `book_play_table` WHERE `novel_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NoverInfoPlayBean value) {
        if (value.getNovel_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNovel_id());
        }
      }
    };
    // The update targets only the two reading-history columns of one row. It never inserts a row
    // when novel_id is absent.
    this.__preparedStmtOfUpdateBookInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here is crate, cid, then novel_id. This differs from the parameter
        // order of updateBookInfo, and the binding in that method follows this SQL order.
        final String _query = "UPDATE book_play_table SET user_history_crate = ?, user_history_cid = ? WHERE novel_id = ?";
        return _query;
      }
    };
  }

  // Suspends until the bean has been written. Passing true marks the work as transactional for
  // CoroutinesRoom, and the callable also opens its own transaction.
  @Override
  public Object insert(final NoverInfoPlayBean user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the write all-or-nothing. An exception from insert skips
        // setTransactionSuccessful, so endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNoverInfoPlayBean.insert(user);
          // Marked successful only after insert returns, so commit happens in endTransaction
          // below.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, committing on success or rolling back after an exception, so the
          // transaction is never left open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose novel_id matches the bean. A bean with no matching row completes
  // normally and changes nothing.
  @Override
  public Object delete(final NoverInfoPlayBean user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of deleted rows, but that count is dropped, so callers
          // cannot tell whether a row existed.
          __deletionAdapterOfNoverInfoPlayBean.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites user_history_crate and user_history_cid for the row identified by novelId. Example:
  // ("n1", 42L, "c7") runs UPDATE ... SET user_history_crate = 42, user_history_cid = 'c7' WHERE
  // novel_id = 'n1'.
  @Override
  public Object updateBookInfo(final String novelId, final Long user_history_crate,
      final String user_history_cid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement. It must be paired with the release in the outer
        // finally, or the statement is not returned for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookInfo.acquire();
        // Index 1 is user_history_crate, the first placeholder in the SQL. A null value clears the
        // stored rate to NULL.
        int _argIndex = 1;
        if (user_history_crate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, user_history_crate);
        }
        // Index 2 is user_history_cid. A null value clears that column too, rather than leaving it
        // unchanged.
        _argIndex = 2;
        if (user_history_cid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, user_history_cid);
        }
        // Index 3 is the WHERE key. A null novelId binds NULL and matches no row, so the call then
        // updates nothing.
        _argIndex = 3;
        if (novelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, novelId);
        }
        // The outer try guarantees release even when beginTransaction or the update throws.
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded. An unknown novelId finishes without error after
            // changing zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released after the transaction has ended, so the statement is not reused while it may
          // still be executing.
          __preparedStmtOfUpdateBookInfo.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up one row by novel_id and rebuilds a bean from it. It resolves to null when no row
  // matches, including when id is null, because `novel_id = NULL` never matches.
  @Override
  public Object getUserById(final String id, final Continuation<? super NoverInfoPlayBean> $completion) {
    final String _sql = "SELECT * FROM book_play_table WHERE novel_id = ?";
    // A pooled query object sized for one argument. The release in the finally block below returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // A cancellation signal is handed to CoroutinesRoom.execute together with the read. false
    // marks this read as non-transactional.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NoverInfoPlayBean>() {
      @Override
      public NoverInfoPlayBean call() throws Exception {
        // maybeCopy is false, so the cursor is read directly, and it is always closed in the
        // finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read. A column missing
          // from the result set makes getColumnIndexOrThrow throw instead of reading the wrong
          // slot.
          final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
          final int _cursorIndexOfNovelName = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_name");
          final int _cursorIndexOfNovelIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_intro");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfNovelCover = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_cover");
          final int _cursorIndexOfMp3Basepath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_basepath");
          final int _cursorIndexOfChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_num");
          final int _cursorIndexOfIsEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "is_end");
          final int _cursorIndexOfOpenStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "open_status");
          final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "play_num");
          final int _cursorIndexOfPlayNum1 = CursorUtil.getColumnIndexOrThrow(_cursor, "play_num1");
          final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_num");
          final int _cursorIndexOfAnnouncerName = CursorUtil.getColumnIndexOrThrow(_cursor, "announcer_name");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
          final int _cursorIndexOfUserHistoryCid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_cid");
          final int _cursorIndexOfUserHistoryCname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_cname");
          final int _cursorIndexOfUserHistoryCseveral = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_cseveral");
          final int _cursorIndexOfUserHistoryCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_crate");
          final int _cursorIndexOfUserCollectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_collect_status");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image");
          final NoverInfoPlayBean _result;
          // Only the first row is used. If several rows shared a novel_id, the others would be
          // ignored, and an empty result leaves _result null.
          if (_cursor.moveToFirst()) {
            final String _tmpNovel_id;
            if (_cursor.isNull(_cursorIndexOfNovelId)) {
              _tmpNovel_id = null;
            } else {
              _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
            }
            final String _tmpNovel_name;
            if (_cursor.isNull(_cursorIndexOfNovelName)) {
              _tmpNovel_name = null;
            } else {
              _tmpNovel_name = _cursor.getString(_cursorIndexOfNovelName);
            }
            final String _tmpNovel_intro;
            if (_cursor.isNull(_cursorIndexOfNovelIntro)) {
              _tmpNovel_intro = null;
            } else {
              _tmpNovel_intro = _cursor.getString(_cursorIndexOfNovelIntro);
            }
            final String _tmpAuthor_name;
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpAuthor_name = null;
            } else {
              _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
            }
            final String _tmpNovel_cover;
            if (_cursor.isNull(_cursorIndexOfNovelCover)) {
              _tmpNovel_cover = null;
            } else {
              _tmpNovel_cover = _cursor.getString(_cursorIndexOfNovelCover);
            }
            final String _tmpMp3_basepath;
            if (_cursor.isNull(_cursorIndexOfMp3Basepath)) {
              _tmpMp3_basepath = null;
            } else {
              _tmpMp3_basepath = _cursor.getString(_cursorIndexOfMp3Basepath);
            }
            // chapter_num is read without an isNull check, so a NULL stored there does not come
            // back as null in the bean.
            final long _tmpChapter_num;
            _tmpChapter_num = _cursor.getLong(_cursorIndexOfChapterNum);
            // is_end is read with getInt into an Integer, the reverse of the long binding used on
            // insert.
            final Integer _tmp_is_end;
            if (_cursor.isNull(_cursorIndexOfIsEnd)) {
              _tmp_is_end = null;
            } else {
              _tmp_is_end = _cursor.getInt(_cursorIndexOfIsEnd);
            }
            final long _tmpOpen_status;
            _tmpOpen_status = _cursor.getLong(_cursorIndexOfOpenStatus);
            final Long _tmpPlay_num;
            if (_cursor.isNull(_cursorIndexOfPlayNum)) {
              _tmpPlay_num = null;
            } else {
              _tmpPlay_num = _cursor.getLong(_cursorIndexOfPlayNum);
            }
            final Long _tmpPlay_num1;
            if (_cursor.isNull(_cursorIndexOfPlayNum1)) {
              _tmpPlay_num1 = null;
            } else {
              _tmpPlay_num1 = _cursor.getLong(_cursorIndexOfPlayNum1);
            }
            final Long _tmpCollect_num;
            if (_cursor.isNull(_cursorIndexOfCollectNum)) {
              _tmpCollect_num = null;
            } else {
              _tmpCollect_num = _cursor.getLong(_cursorIndexOfCollectNum);
            }
            // The announcer column is read as a raw string, or null, and handed to Converters to
            // rebuild the list. Whatever toStringList returns for null is what the bean receives.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAnnouncerName)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAnnouncerName);
            }
            final List<String> _tmpAnnouncer_name;
            _tmpAnnouncer_name = __converters.toStringList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfClassName);
            }
            final List<String> _tmpClass_name;
            _tmpClass_name = __converters.toStringList(_tmp_1);
            final String _tmpUser_history_cid;
            if (_cursor.isNull(_cursorIndexOfUserHistoryCid)) {
              _tmpUser_history_cid = null;
            } else {
              _tmpUser_history_cid = _cursor.getString(_cursorIndexOfUserHistoryCid);
            }
            final String _tmpUser_history_cname;
            if (_cursor.isNull(_cursorIndexOfUserHistoryCname)) {
              _tmpUser_history_cname = null;
            } else {
              _tmpUser_history_cname = _cursor.getString(_cursorIndexOfUserHistoryCname);
            }
            final String _tmpUser_history_cseveral;
            if (_cursor.isNull(_cursorIndexOfUserHistoryCseveral)) {
              _tmpUser_history_cseveral = null;
            } else {
              _tmpUser_history_cseveral = _cursor.getString(_cursorIndexOfUserHistoryCseveral);
            }
            // The rate stays boxed, so a NULL written by updateBookInfo reaches the bean as null
            // and not as zero.
            final Long _tmpUser_history_crate;
            if (_cursor.isNull(_cursorIndexOfUserHistoryCrate)) {
              _tmpUser_history_crate = null;
            } else {
              _tmpUser_history_crate = _cursor.getLong(_cursorIndexOfUserHistoryCrate);
            }
            // Read without a null check, matching the unconditional bind on the write side.
            final int _tmpUser_collect_status;
            _tmpUser_collect_status = _cursor.getInt(_cursorIndexOfUserCollectStatus);
            final String _tmpBanner_image;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBanner_image = null;
            } else {
              _tmpBanner_image = _cursor.getString(_cursorIndexOfBannerImage);
            }
            // Constructor arguments follow the same column order as the insert column list.
            // Reordering either side would silently swap fields with the same type.
            _result = new NoverInfoPlayBean(_tmpNovel_id,_tmpNovel_name,_tmpNovel_intro,_tmpAuthor_name,_tmpNovel_cover,_tmpMp3_basepath,_tmpChapter_num,_tmp_is_end,_tmpOpen_status,_tmpPlay_num,_tmpPlay_num1,_tmpCollect_num,_tmpAnnouncer_name,_tmpClass_name,_tmpUser_history_cid,_tmpUser_history_cname,_tmpUser_history_cseveral,_tmpUser_history_crate,_tmpUser_collect_status,_tmpBanner_image);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the query frees its database resources before the
          // query object returns to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads every row of book_play_table as beans. An empty table yields an empty list and never
  // null, and with no ORDER BY the order of rows is up to SQLite.
  @Override
  public Object getAllUsers(final Continuation<? super List<NoverInfoPlayBean>> $completion) {
    final String _sql = "SELECT * FROM book_play_table";
    // Zero arguments are needed, since the SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Uses the same non-transactional, cancellable read path as getUserById.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NoverInfoPlayBean>>() {
      @Override
      public List<NoverInfoPlayBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
          final int _cursorIndexOfNovelName = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_name");
          final int _cursorIndexOfNovelIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_intro");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfNovelCover = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_cover");
          final int _cursorIndexOfMp3Basepath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_basepath");
          final int _cursorIndexOfChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_num");
          final int _cursorIndexOfIsEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "is_end");
          final int _cursorIndexOfOpenStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "open_status");
          final int _cursorIndexOfPlayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "play_num");
          final int _cursorIndexOfPlayNum1 = CursorUtil.getColumnIndexOrThrow(_cursor, "play_num1");
          final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_num");
          final int _cursorIndexOfAnnouncerName = CursorUtil.getColumnIndexOrThrow(_cursor, "announcer_name");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
          final int _cursorIndexOfUserHistoryCid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_cid");
          final int _cursorIndexOfUserHistoryCname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_cname");
          final int _cursorIndexOfUserHistoryCseveral = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_cseveral");
          final int _cursorIndexOfUserHistoryCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_crate");
          final int _cursorIndexOfUserCollectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_collect_status");
          final int _cursorIndexOfBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image");
          // The list is presized to the cursor's row count. For example, 3 rows allocate capacity
          // 3, and 0 rows give an empty list.
          final List<NoverInfoPlayBean> _result = new ArrayList<NoverInfoPlayBean>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited exactly once. The
          // per-column mapping inside matches getUserById.
          while(_cursor.moveToNext()) {
            final NoverInfoPlayBean _item;
            final String _tmpNovel_id;
            if (_cursor.isNull(_cursorIndexOfNovelId)) {
              _tmpNovel_id = null;
            } else {
              _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
            }
            final String _tmpNovel_name;
            if (_cursor.isNull(_cursorIndexOfNovelName)) {
              _tmpNovel_name = null;
            } else {
              _tmpNovel_name = _cursor.getString(_cursorIndexOfNovelName);
            }
            final String _tmpNovel_intro;
            if (_cursor.isNull(_cursorIndexOfNovelIntro)) {
              _tmpNovel_intro = null;
            } else {
              _tmpNovel_intro = _cursor.getString(_cursorIndexOfNovelIntro);
            }
            final String _tmpAuthor_name;
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpAuthor_name = null;
            } else {
              _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
            }
            final String _tmpNovel_cover;
            if (_cursor.isNull(_cursorIndexOfNovelCover)) {
              _tmpNovel_cover = null;
            } else {
              _tmpNovel_cover = _cursor.getString(_cursorIndexOfNovelCover);
            }
            final String _tmpMp3_basepath;
            if (_cursor.isNull(_cursorIndexOfMp3Basepath)) {
              _tmpMp3_basepath = null;
            } else {
              _tmpMp3_basepath = _cursor.getString(_cursorIndexOfMp3Basepath);
            }
            final long _tmpChapter_num;
            _tmpChapter_num = _cursor.getLong(_cursorIndexOfChapterNum);
            final Integer _tmp_is_end;
            if (_cursor.isNull(_cursorIndexOfIsEnd)) {
              _tmp_is_end = null;
            } else {
              _tmp_is_end = _cursor.getInt(_cursorIndexOfIsEnd);
            }
            final long _tmpOpen_status;
            _tmpOpen_status = _cursor.getLong(_cursorIndexOfOpenStatus);
            final Long _tmpPlay_num;
            if (_cursor.isNull(_cursorIndexOfPlayNum)) {
              _tmpPlay_num = null;
            } else {
              _tmpPlay_num = _cursor.getLong(_cursorIndexOfPlayNum);
            }
            final Long _tmpPlay_num1;
            if (_cursor.isNull(_cursorIndexOfPlayNum1)) {
              _tmpPlay_num1 = null;
            } else {
              _tmpPlay_num1 = _cursor.getLong(_cursorIndexOfPlayNum1);
            }
            final Long _tmpCollect_num;
            if (_cursor.isNull(_cursorIndexOfCollectNum)) {
              _tmpCollect_num = null;
            } else {
              _tmpCollect_num = _cursor.getLong(_cursorIndexOfCollectNum);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAnnouncerName)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAnnouncerName);
            }
            final List<String> _tmpAnnouncer_name;
            _tmpAnnouncer_name = __converters.toStringList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfClassName);
            }
            final List<String> _tmpClass_name;
            _tmpClass_name = __converters.toStringList(_tmp_1);
            final String _tmpUser_history_cid;
            if (_cursor.isNull(_cursorIndexOfUserHistoryCid)) {
              _tmpUser_history_cid = null;
            } else {
              _tmpUser_history_cid = _cursor.getString(_cursorIndexOfUserHistoryCid);
            }
            final String _tmpUser_history_cname;
            if (_cursor.isNull(_cursorIndexOfUserHistoryCname)) {
              _tmpUser_history_cname = null;
            } else {
              _tmpUser_history_cname = _cursor.getString(_cursorIndexOfUserHistoryCname);
            }
            final String _tmpUser_history_cseveral;
            if (_cursor.isNull(_cursorIndexOfUserHistoryCseveral)) {
              _tmpUser_history_cseveral = null;
            } else {
              _tmpUser_history_cseveral = _cursor.getString(_cursorIndexOfUserHistoryCseveral);
            }
            final Long _tmpUser_history_crate;
            if (_cursor.isNull(_cursorIndexOfUserHistoryCrate)) {
              _tmpUser_history_crate = null;
            } else {
              _tmpUser_history_crate = _cursor.getLong(_cursorIndexOfUserHistoryCrate);
            }
            final int _tmpUser_collect_status;
            _tmpUser_collect_status = _cursor.getInt(_cursorIndexOfUserCollectStatus);
            final String _tmpBanner_image;
            if (_cursor.isNull(_cursorIndexOfBannerImage)) {
              _tmpBanner_image = null;
            } else {
              _tmpBanner_image = _cursor.getString(_cursorIndexOfBannerImage);
            }
            // Each row becomes a new bean built with the same argument order as in getUserById.
            _item = new NoverInfoPlayBean(_tmpNovel_id,_tmpNovel_name,_tmpNovel_intro,_tmpAuthor_name,_tmpNovel_cover,_tmpMp3_basepath,_tmpChapter_num,_tmp_is_end,_tmpOpen_status,_tmpPlay_num,_tmpPlay_num1,_tmpCollect_num,_tmpAnnouncer_name,_tmpClass_name,_tmpUser_history_cid,_tmpUser_history_cname,_tmpUser_history_cseveral,_tmpUser_history_crate,_tmpUser_collect_status,_tmpBanner_image);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if mapping a row throws, so a failed
          // read leaves nothing open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists converter classes supplied from outside, here an empty list. The Converters field above
  // is created directly by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
