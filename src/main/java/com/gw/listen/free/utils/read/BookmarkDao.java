/*
 * Stores at most one bookmark per book in the Bookmark table through Database's SQL helpers.
 * getBookmark reads the chapter, position and timestamp, or gives null. updateBookmark calls it
 * first to choose between INSERT and UPDATE, and it stamps createTime with the current time either
 * way.
 */
package com.gw.listen.free.utils.read;

import android.database.Cursor;

/**
 * 书签 dao
 */
public class BookmarkDao {

    public static Bookmark getBookmark(String bookId) {
        Cursor cursor = null;
        try {
            cursor = Database.findAllBySql("SELECT chapterId,position,createTime FROM Bookmark WHERE bookId = ?",
                    new String[]{bookId});
            // moveToFirst is false for an empty result, so a book with no row falls through to
            // null; only the first row is read if several match.
            if (cursor != null && cursor.moveToFirst()) {
                Bookmark bookmark = new Bookmark();
                bookmark.setBookId(bookId);
                bookmark.setChapterId(cursor.getString(0));
                bookmark.setPosition(cursor.getInt(1));
                bookmark.setCreateTime(cursor.getLong(2));
                return bookmark;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on the early return too, so the cursor is closed on every path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;

    }

    public static void updateBookmark(String bookId, String chapterId, int pos) {
        // Doing a lookup before the write means that an existing row is updated in place rather
        // than a second row being inserted for the same book.
        Bookmark old = getBookmark(bookId);
        if (old == null) {
            Database.execSql("INSERT INTO Bookmark (bookId, chapterId, position, createTime) VALUES (?,?,?,?)",
                    new Object[]{bookId, chapterId, pos, System.currentTimeMillis()});
        } else {
            Database.execSql("UPDATE Bookmark SET chapterId=?,position=?,createTime=? WHERE bookId=?",
                    new Object[]{chapterId, pos, System.currentTimeMillis(), bookId});
        }
    }

    public static void delBookmark(String bookId) {
        Database.execSql("DELETE FROM Bookmark WHERE bookId=?", new Object[]{bookId});
    }
}
