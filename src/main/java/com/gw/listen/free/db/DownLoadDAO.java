package com.gw.listen.free.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.gw.listen.free.bean.DownloadDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The books with downloads: id, name, cover URL, announcer, chapter count (js), state and size.
 * Columns: h_id, h_name, h_url, h_author, h_js, h_state ("2" once a download of the book has
 * completed) and h_size; updateBookData takes ContentValues over these names.
 */
public enum DownLoadDAO {
    INSTANCE;

    /** Every book, oldest first. */
    public List<DownloadDetailsBean> queryBookData(Context context) {
        return query(context, null, null);
    }

    /** The books in one state, oldest first. */
    public List<DownloadDetailsBean> queryBookData(Context context, String state) {
        return query(context, "h_state=?", new String[]{state});
    }

    public void insertBookData(Context context, String id, String name, String url, String author,
                               String js, String state, String size) {
        ContentValues values = new ContentValues();
        values.put("h_id", id);
        values.put("h_name", name);
        values.put("h_url", url);
        values.put("h_author", author);
        values.put("h_js", js);
        values.put("h_state", state);
        values.put("h_size", size);
        try {
            PlayRecordDB.openDB(context).insert("downloadbook", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sets the given columns on every row of the book. */
    public void updateBookData(Context context, String id, ContentValues values) {
        try {
            PlayRecordDB.openDB(context).update("downloadbook", values, "h_id=?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteSelectBook(Context context, String id) {
        try {
            PlayRecordDB.openDB(context).delete("downloadbook", "h_id=?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<DownloadDetailsBean> query(Context context, String selection, String[] args) {
        List<DownloadDetailsBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = PlayRecordDB.openDB(context).query("downloadbook",
                    new String[]{"h_id", "h_name", "h_url", "h_author", "h_js", "h_size"},
                    selection, args, null, null, "rowid");
            while (cursor.moveToNext()) {
                list.add(new DownloadDetailsBean(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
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
