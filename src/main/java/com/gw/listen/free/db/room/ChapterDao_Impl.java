/*
 * Saves, deletes and reads chapter records in a SQLite table named chapters, mapping each row to
 * and from a ChapterListPlayBean with fourteen columns. The constructor builds three reusable
 * statement helpers on the shared RoomDatabase, and the write methods reuse them, while each read
 * builds a fresh pooled query. Every method is a suspending call: it wraps its work in a Callable
 * and passes it to CoroutinesRoom.execute, which runs it and resumes the caller's Continuation
 * with the result. Writes run inside a begin, mark-successful, end transaction sequence. Reads
 * bind their arguments, map cursor rows into beans, and release the cursor and query in finally
 * blocks.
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

import com.gw.listen.free.beans.ChapterListPlayBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChapterDao_Impl implements ChapterDao {
  // The one database that every adapter, statement, query and transaction in this class goes
  // through. It is bound into each helper at construction, so all of them share its connection and
  // its transaction state.
  private final RoomDatabase __db;

  // Writes whole beans with INSERT OR REPLACE. When a new row collides with an existing one on a
  // unique or primary key the table declares, SQLite removes the old row and writes the new one,
  // so re-inserting a colliding record overwrites it instead of failing.
  private final EntityInsertionAdapter<ChapterListPlayBean> __insertionAdapterOfChapterListPlayBean;

  // Deletes by matching chapter_id only. Every other property of the bean passed in is ignored, so
  // a bean holding just the right id is enough to remove the stored row.
  private final EntityDeletionOrUpdateAdapter<ChapterListPlayBean> __deletionAdapterOfChapterListPlayBean;

  // Bulk delete keyed on novel_id. A SharedSQLiteStatement hands out one compiled statement that
  // is reused across calls, so every acquire must be paired with a release, as
  // deleteAllChaptersForBook does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChaptersForBook;

  // Only builds the helper objects; no SQL runs here. Each helper holds the database reference so
  // it can compile its SQL when it is first used.
  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterListPlayBean = new EntityInsertionAdapter<ChapterListPlayBean>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the bind positions in bind below must stay in the same order:
        // position 1 is chapter_id and position 14 is user_history_cid. Reordering one without the
        // other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `chapters` (`chapter_id`,`chapter_several`,`chapter_title`,`duration_second`,`mp3_src`,`mp3_url_cuttime`,`filesize`,`duration`,`pre_cid`,`novel_id`,`next_cid`,`_add_time`,`user_history_crate`,`user_history_cid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChapterListPlayBean value) {
        // Nullable string properties are bound as SQL NULL rather than passed to bindString. A
        // null property is then stored as NULL, and the read methods turn it back into null
        // through their isNull checks.
        if (value.getChapter_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapter_id());
        }
        // Primitive properties can't be null, so they are bound straight with bindLong. The int
        // chapter_several is widened to long here and read back with getInt.
        stmt.bindLong(2, value.getChapter_several());
        if (value.getChapter_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapter_title());
        }
        stmt.bindLong(4, value.getDuration_second());
        if (value.getMp3_src() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMp3_src());
        }
        if (value.getMp3_url_cuttime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMp3_url_cuttime());
        }
        if (value.getFilesize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilesize());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDuration());
        }
        if (value.getPre_cid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPre_cid());
        }
        if (value.getNovel_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNovel_id());
        }
        if (value.getNext_cid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNext_cid());
        }
        // _add_time and user_history_crate are stored as 64-bit integers and read back with
        // getLong, so no precision is lost in either direction.
        stmt.bindLong(12, value.get_add_time());
        stmt.bindLong(13, value.getUser_history_crate());
        if (value.getUser_history_cid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUser_history_cid());
        }
      }
    };
    this.__deletionAdapterOfChapterListPlayBean = new EntityDeletionOrUpdateAdapter<ChapterListPlayBean>(__db) {
      @Override
      protected String createQuery() {
        // If the bean's chapter_id is null, position 1 is bound as NULL. In SQL "chapter_id =
        // NULL" is never true, so such a call deletes nothing.
        return "DELETE FROM `chapters` WHERE `chapter_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChapterListPlayBean value) {
        if (value.getChapter_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapter_id());
        }
      }
    };
    // The statement behind deleteAllChaptersForBook. Unlike the adapters above, it is keyed on a
    // plain string argument, not on a bean.
    this.__preparedStmtOfDeleteAllChaptersForBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One call can remove many rows, namely every chapter whose novel_id equals the bound
        // value. A null novelId matches no rows, for the same reason as the delete above.
        final String _query = "DELETE FROM chapters WHERE novel_id = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction, so if any row fails, none of the list is kept.
  // An empty list inserts nothing and commits an empty transaction. Rows that collide with stored
  // ones replace them, as described for the insertion adapter.
  @Override
  public Object insertAll(final List<ChapterListPlayBean> chapters,
      Continuation<? super Unit> $completion) {
    // The true argument marks the work as transactional, so CoroutinesRoom runs the Callable on
    // the database's transaction executor instead of its plain query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order matters. setTransactionSuccessful is reached only if insert returns normally,
        // and endTransaction in finally then commits. If insert throws, the flag is never set and
        // endTransaction rolls the transaction back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChapterListPlayBean.insert(chapters);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-row form of insertAll. It uses the same replace-on-conflict statement and the same
  // commit-or-roll-back transaction pattern.
  @Override
  public Object insert(final ChapterListPlayBean chapter, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChapterListPlayBean.insert(chapter);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the stored row whose chapter_id equals the bean's. If no row matches, zero rows are
  // deleted and the call still completes normally.
  @Override
  public Object deleteChapter(final ChapterListPlayBean chapter, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted. The value is dropped here, so callers can't
          // tell whether a row existed.
          __deletionAdapterOfChapterListPlayBean.handle(chapter);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every chapter row stored under novelId in one statement, inside a transaction.
  @Override
  public Object deleteAllChaptersForBook(final String novelId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the try blocks open. Once bound, the statement is released
        // in the outer finally whether the delete succeeds or throws, so the next call can acquire
        // it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChaptersForBook.acquire();
        int _argIndex = 1;
        if (novelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, novelId);
        }
        // Two nested try blocks: the inner one ends the transaction, the outer one releases the
        // statement. This ensures the transaction is closed before the shared statement goes back
        // for reuse.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows affected. That count is discarded, so
            // deleting a novel with no stored chapters looks the same as deleting many.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllChaptersForBook.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every chapter of one novel, sorted by chapter_several from smallest to largest. When
  // nothing matches, the result is an empty list, not null.
  @Override
  public Object getChaptersByNovelId(final String novelId,
      Continuation<? super List<ChapterListPlayBean>> $completion) {
    final String _sql = "SELECT * FROM chapters WHERE novel_id = ? ORDER BY chapter_several ASC";
    // RoomSQLiteQuery.acquire takes a query object sized for one argument from Room's pool. The
    // argument is bound here on the calling side, before the work is dispatched, and the query is
    // returned to the pool in the finally block inside the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (novelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, novelId);
    }
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read, so no transaction is opened around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChapterListPlayBean>>() {
      @Override
      public List<ChapterListPlayBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and reused for every
          // row. getColumnIndexOrThrow throws if a column is absent, so a schema that no longer
          // has one of these columns fails at once instead of mapping the wrong data.
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfChapterSeveral = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_several");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
          final int _cursorIndexOfDurationSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_second");
          final int _cursorIndexOfMp3Src = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_src");
          final int _cursorIndexOfMp3UrlCuttime = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_url_cuttime");
          final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPreCid = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_cid");
          final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
          final int _cursorIndexOfNextCid = CursorUtil.getColumnIndexOrThrow(_cursor, "next_cid");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_add_time");
          final int _cursorIndexOfUserHistoryCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_crate");
          final int _cursorIndexOfUserHistoryCid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_cid");
          // The list is pre-sized to the cursor's row count. For example, a novel with 40 stored
          // chapters allocates room for 40 beans up front.
          final List<ChapterListPlayBean> _result = new ArrayList<ChapterListPlayBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChapterListPlayBean _item;
            final String _tmpChapter_id;
            // Each nullable text column is checked with isNull first, so a stored NULL becomes a
            // Java null instead of whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapter_id = null;
            } else {
              _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
            }
            final int _tmpChapter_several;
            // chapter_several is read with getInt, matching the int property it is written from,
            // while the other numeric columns use getLong.
            _tmpChapter_several = _cursor.getInt(_cursorIndexOfChapterSeveral);
            final String _tmpChapter_title;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapter_title = null;
            } else {
              _tmpChapter_title = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final long _tmpDuration_second;
            _tmpDuration_second = _cursor.getLong(_cursorIndexOfDurationSecond);
            final String _tmpMp3_src;
            if (_cursor.isNull(_cursorIndexOfMp3Src)) {
              _tmpMp3_src = null;
            } else {
              _tmpMp3_src = _cursor.getString(_cursorIndexOfMp3Src);
            }
            final String _tmpMp3_url_cuttime;
            if (_cursor.isNull(_cursorIndexOfMp3UrlCuttime)) {
              _tmpMp3_url_cuttime = null;
            } else {
              _tmpMp3_url_cuttime = _cursor.getString(_cursorIndexOfMp3UrlCuttime);
            }
            final String _tmpFilesize;
            if (_cursor.isNull(_cursorIndexOfFilesize)) {
              _tmpFilesize = null;
            } else {
              _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpPre_cid;
            if (_cursor.isNull(_cursorIndexOfPreCid)) {
              _tmpPre_cid = null;
            } else {
              _tmpPre_cid = _cursor.getString(_cursorIndexOfPreCid);
            }
            final String _tmpNovel_id;
            if (_cursor.isNull(_cursorIndexOfNovelId)) {
              _tmpNovel_id = null;
            } else {
              _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
            }
            final String _tmpNext_cid;
            if (_cursor.isNull(_cursorIndexOfNextCid)) {
              _tmpNext_cid = null;
            } else {
              _tmpNext_cid = _cursor.getString(_cursorIndexOfNextCid);
            }
            final long _tmp_add_time;
            _tmp_add_time = _cursor.getLong(_cursorIndexOfAddTime);
            final long _tmpUser_history_crate;
            _tmpUser_history_crate = _cursor.getLong(_cursorIndexOfUserHistoryCrate);
            final String _tmpUser_history_cid;
            if (_cursor.isNull(_cursorIndexOfUserHistoryCid)) {
              _tmpUser_history_cid = null;
            } else {
              _tmpUser_history_cid = _cursor.getString(_cursorIndexOfUserHistoryCid);
            }
            // The constructor arguments follow the same fourteen-column order as the INSERT. If a
            // property is added to the bean, the column list, the bind positions and these calls
            // must all change together.
            _item = new ChapterListPlayBean(_tmpChapter_id,_tmpChapter_several,_tmpChapter_title,_tmpDuration_second,_tmpMp3_src,_tmpMp3_url_cuttime,_tmpFilesize,_tmpDuration,_tmpPre_cid,_tmpNovel_id,_tmpNext_cid,_tmp_add_time,_tmpUser_history_crate,_tmpUser_history_cid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, and then the pooled query is released. After release the
          // _statement object may be handed to another caller, so it must not be used here again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one chapter by id alone. It returns null when no row matches. If several rows match,
  // only the first one the cursor returns is mapped and the others are ignored.
  @Override
  public Object getChapterById(final String chapterId,
      Continuation<? super ChapterListPlayBean> $completion) {
    final String _sql = "SELECT * FROM chapters WHERE chapter_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChapterListPlayBean>() {
      @Override
      public ChapterListPlayBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfChapterSeveral = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_several");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
          final int _cursorIndexOfDurationSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_second");
          final int _cursorIndexOfMp3Src = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_src");
          final int _cursorIndexOfMp3UrlCuttime = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_url_cuttime");
          final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPreCid = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_cid");
          final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
          final int _cursorIndexOfNextCid = CursorUtil.getColumnIndexOrThrow(_cursor, "next_cid");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_add_time");
          final int _cursorIndexOfUserHistoryCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_crate");
          final int _cursorIndexOfUserHistoryCid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_cid");
          final ChapterListPlayBean _result;
          // moveToFirst returns false on an empty cursor, which is how the no-match case falls
          // through to the null result below.
          if(_cursor.moveToFirst()) {
            final String _tmpChapter_id;
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapter_id = null;
            } else {
              _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
            }
            final int _tmpChapter_several;
            _tmpChapter_several = _cursor.getInt(_cursorIndexOfChapterSeveral);
            final String _tmpChapter_title;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapter_title = null;
            } else {
              _tmpChapter_title = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final long _tmpDuration_second;
            _tmpDuration_second = _cursor.getLong(_cursorIndexOfDurationSecond);
            final String _tmpMp3_src;
            if (_cursor.isNull(_cursorIndexOfMp3Src)) {
              _tmpMp3_src = null;
            } else {
              _tmpMp3_src = _cursor.getString(_cursorIndexOfMp3Src);
            }
            final String _tmpMp3_url_cuttime;
            if (_cursor.isNull(_cursorIndexOfMp3UrlCuttime)) {
              _tmpMp3_url_cuttime = null;
            } else {
              _tmpMp3_url_cuttime = _cursor.getString(_cursorIndexOfMp3UrlCuttime);
            }
            final String _tmpFilesize;
            if (_cursor.isNull(_cursorIndexOfFilesize)) {
              _tmpFilesize = null;
            } else {
              _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpPre_cid;
            if (_cursor.isNull(_cursorIndexOfPreCid)) {
              _tmpPre_cid = null;
            } else {
              _tmpPre_cid = _cursor.getString(_cursorIndexOfPreCid);
            }
            final String _tmpNovel_id;
            if (_cursor.isNull(_cursorIndexOfNovelId)) {
              _tmpNovel_id = null;
            } else {
              _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
            }
            final String _tmpNext_cid;
            if (_cursor.isNull(_cursorIndexOfNextCid)) {
              _tmpNext_cid = null;
            } else {
              _tmpNext_cid = _cursor.getString(_cursorIndexOfNextCid);
            }
            final long _tmp_add_time;
            _tmp_add_time = _cursor.getLong(_cursorIndexOfAddTime);
            final long _tmpUser_history_crate;
            _tmpUser_history_crate = _cursor.getLong(_cursorIndexOfUserHistoryCrate);
            final String _tmpUser_history_cid;
            if (_cursor.isNull(_cursorIndexOfUserHistoryCid)) {
              _tmpUser_history_cid = null;
            } else {
              _tmpUser_history_cid = _cursor.getString(_cursorIndexOfUserHistoryCid);
            }
            // The same column-to-constructor mapping as the list query, applied here to a single
            // row.
            _result = new ChapterListPlayBean(_tmpChapter_id,_tmpChapter_several,_tmpChapter_title,_tmpDuration_second,_tmpMp3_src,_tmpMp3_url_cuttime,_tmpFilesize,_tmpDuration,_tmpPre_cid,_tmpNovel_id,_tmpNext_cid,_tmp_add_time,_tmpUser_history_crate,_tmpUser_history_cid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Overload that requires both novel_id and chapter_id to match. A null in either argument binds
  // NULL, so that condition is never true and the method returns null.
  @Override
  public Object getChapterById(final String novelId, final String chapterId,
      Continuation<? super ChapterListPlayBean> $completion) {
    // The placeholders bind in textual order: novelId fills position 1 and chapterId fills
    // position 2. Swapping the arguments at a call site would silently look up the wrong row.
    final String _sql = "SELECT * FROM chapters WHERE novel_id = ? AND chapter_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (novelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, novelId);
    }
    // The index moves to the second placeholder before chapterId is bound.
    _argIndex = 2;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChapterListPlayBean>() {
      @Override
      public ChapterListPlayBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfChapterSeveral = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_several");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
          final int _cursorIndexOfDurationSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_second");
          final int _cursorIndexOfMp3Src = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_src");
          final int _cursorIndexOfMp3UrlCuttime = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3_url_cuttime");
          final int _cursorIndexOfFilesize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPreCid = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_cid");
          final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
          final int _cursorIndexOfNextCid = CursorUtil.getColumnIndexOrThrow(_cursor, "next_cid");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_add_time");
          final int _cursorIndexOfUserHistoryCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_crate");
          final int _cursorIndexOfUserHistoryCid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_history_cid");
          final ChapterListPlayBean _result;
          if(_cursor.moveToFirst()) {
            final String _tmpChapter_id;
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapter_id = null;
            } else {
              _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
            }
            final int _tmpChapter_several;
            _tmpChapter_several = _cursor.getInt(_cursorIndexOfChapterSeveral);
            final String _tmpChapter_title;
            if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
              _tmpChapter_title = null;
            } else {
              _tmpChapter_title = _cursor.getString(_cursorIndexOfChapterTitle);
            }
            final long _tmpDuration_second;
            _tmpDuration_second = _cursor.getLong(_cursorIndexOfDurationSecond);
            final String _tmpMp3_src;
            if (_cursor.isNull(_cursorIndexOfMp3Src)) {
              _tmpMp3_src = null;
            } else {
              _tmpMp3_src = _cursor.getString(_cursorIndexOfMp3Src);
            }
            final String _tmpMp3_url_cuttime;
            if (_cursor.isNull(_cursorIndexOfMp3UrlCuttime)) {
              _tmpMp3_url_cuttime = null;
            } else {
              _tmpMp3_url_cuttime = _cursor.getString(_cursorIndexOfMp3UrlCuttime);
            }
            final String _tmpFilesize;
            if (_cursor.isNull(_cursorIndexOfFilesize)) {
              _tmpFilesize = null;
            } else {
              _tmpFilesize = _cursor.getString(_cursorIndexOfFilesize);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpPre_cid;
            if (_cursor.isNull(_cursorIndexOfPreCid)) {
              _tmpPre_cid = null;
            } else {
              _tmpPre_cid = _cursor.getString(_cursorIndexOfPreCid);
            }
            final String _tmpNovel_id;
            if (_cursor.isNull(_cursorIndexOfNovelId)) {
              _tmpNovel_id = null;
            } else {
              _tmpNovel_id = _cursor.getString(_cursorIndexOfNovelId);
            }
            final String _tmpNext_cid;
            if (_cursor.isNull(_cursorIndexOfNextCid)) {
              _tmpNext_cid = null;
            } else {
              _tmpNext_cid = _cursor.getString(_cursorIndexOfNextCid);
            }
            final long _tmp_add_time;
            _tmp_add_time = _cursor.getLong(_cursorIndexOfAddTime);
            final long _tmpUser_history_crate;
            _tmpUser_history_crate = _cursor.getLong(_cursorIndexOfUserHistoryCrate);
            final String _tmpUser_history_cid;
            if (_cursor.isNull(_cursorIndexOfUserHistoryCid)) {
              _tmpUser_history_cid = null;
            } else {
              _tmpUser_history_cid = _cursor.getString(_cursorIndexOfUserHistoryCid);
            }
            _result = new ChapterListPlayBean(_tmpChapter_id,_tmpChapter_several,_tmpChapter_title,_tmpDuration_second,_tmpMp3_src,_tmpMp3_url_cuttime,_tmpFilesize,_tmpDuration,_tmpPre_cid,_tmpNovel_id,_tmpNext_cid,_tmp_add_time,_tmpUser_history_crate,_tmpUser_history_cid);
          } else {
            // No row had both ids, so the suspended call resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every path, including when a column
          // lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps directly to a String, int or long, so this DAO
  // needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
