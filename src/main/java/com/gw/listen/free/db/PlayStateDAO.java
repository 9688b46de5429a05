/*
 * Stores and reads each book's current chapter in the playstate table of the shared PlayRecordDB
 * database. Every method opens that database through PlayRecordDB.openDB and catches and prints
 * any exception, so a failed query yields an empty or partial list and a failed write changes
 * nothing.
 */
package com.gw.listen.free.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.gw.listen.free.bean.playStateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter each book is on: queue position, chapter name and audio file. Callers delete a
 * book's row before they insert the new one, so a book keeps one row.
 */
public enum PlayStateDAO {
    INSTANCE;

    /** The rows of one book, oldest first. */
    public List<playStateBean> queryPlayState(Context context, String bookId) {
        List<playStateBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Ordering by rowid keeps insertion order, so when a book has more than one row, its
            // newest row is the last element of the list.
            cursor = PlayRecordDB.openDB(context).query("playstate",
                    new String[]{"h_bookid", "h_bookname", "h_mp3filepath", "h_chapterpos", "h_chaptername"},
                    "h_bookid=?", new String[]{bookId}, null, null, "rowid");
            while (cursor.moveToNext()) {
                list.add(new playStateBean(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is still null if openDB or query threw; closing it in finally releases it
            // on both the normal path and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public void insertPlayState(Context context, String bookId, String bookName, String mp3Filepath,
                                String chapterPos, String chapterName) {
        ContentValues values = new ContentValues();
        values.put("h_bookid", bookId);
        values.put("h_bookname", bookName);
        values.put("h_mp3filepath", mp3Filepath);
        values.put("h_chapterpos", chapterPos);
        values.put("h_chaptername", chapterName);
        try {
            // The table has no key, so inserting twice for the same book adds a second row instead
            // of replacing the first.
            PlayRecordDB.openDB(context).insert("playstate", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deletePlayState(Context context, String bookId) {
        try {
            // Removes every row of the book, whatever its chapter; an id with no rows deletes
            // nothing and raises nothing.
            PlayRecordDB.openDB(context).delete("playstate", "h_bookid=?", new String[]{bookId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
