package com.gw.listen.free.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.gw.listen.free.bean.PlayLastBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Where each book was last heard: position in the chapter, chapter name, book name and chapter
 * number. The player replaces a book's row (delete, then insert) as it plays, so the last row of
 * the whole table is the book heard most recently.
 */
public enum PlayerLastDAO {
    INSTANCE;

    /** Every row, oldest first. */
    public List<PlayLastBean> queryBooksChapter(Context context) {
        return query(context, null, null);
    }

    /** The rows of one book, oldest first. */
    public List<PlayLastBean> queryBooksChapter(Context context, String bookid) {
        return query(context, "h_bookid=?", new String[]{bookid});
    }

    public void insertBookData(Context context, String curpos, String chaptername, String bookid,
                               String bookname, String bookunb) {
        ContentValues values = new ContentValues();
        values.put("h_curpos", curpos);
        values.put("h_chaptername", chaptername);
        values.put("h_bookid", bookid);
        values.put("h_bookname", bookname);
        values.put("h_bookunb", bookunb);
        try {
            PlayRecordDB.openDB(context).insert("playerlast", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteSelectBooks(Context context, String bookid) {
        try {
            PlayRecordDB.openDB(context).delete("playerlast", "h_bookid=?", new String[]{bookid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<PlayLastBean> query(Context context, String selection, String[] args) {
        List<PlayLastBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = PlayRecordDB.openDB(context);
            cursor = db.query("playerlast", new String[]{"h_curpos", "h_chaptername", "h_bookid", "h_bookname", "h_bookunb"},
                    selection, args, null, null, "rowid");
            while (cursor.moveToNext()) {
                list.add(new PlayLastBean(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
