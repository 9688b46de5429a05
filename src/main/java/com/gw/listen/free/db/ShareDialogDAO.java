package com.gw.listen.free.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.gw.listen.free.bean.ShreDialogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The share dialog's state per book: a row "1" when it is due, a later row "2" once the book was
 * shared. The newest row of a book tells its state.
 */
public enum ShareDialogDAO {
    INSTANCE;

    public void insertBookData(Context context, String isflag, String bookid) {
        ContentValues values = new ContentValues();
        values.put("h_isflag", isflag);
        values.put("h_bookid", bookid);
        try {
            PlayRecordDB.openDB(context).insert("sharedialog", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The rows of one book, oldest first. */
    public List<ShreDialogBean> queryBooksChapter(Context context, String bookid) {
        List<ShreDialogBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = PlayRecordDB.openDB(context).query("sharedialog", new String[]{"h_isflag", "h_bookid"},
                    "h_bookid=?", new String[]{bookid}, null, null, "rowid");
            while (cursor.moveToNext()) {
                list.add(new ShreDialogBean(cursor.getString(0), cursor.getString(1)));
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
