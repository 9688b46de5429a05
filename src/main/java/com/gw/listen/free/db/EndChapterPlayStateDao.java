package com.gw.listen.free.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.gw.listen.free.bean.endchapterplaystateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks a book whose last chapter was played to its end ("1"), so the catalog refuses to start
 * that chapter again until another chapter is chosen (which deletes the mark).
 */
public enum EndChapterPlayStateDao {
    INSTANCE;

    /** The marks of one book, oldest first; an empty chapter name matches every chapter. */
    public List<endchapterplaystateBean> queryPlayState(Context context, String bookid, String chaptername) {
        List<endchapterplaystateBean> list = new ArrayList<>();
        String selection = "h_bookid=?";
        String[] args = new String[]{bookid};
        if (!TextUtils.isEmpty(chaptername)) {
            selection += " and h_chaptername=?";
            args = new String[]{bookid, chaptername};
        }
        Cursor cursor = null;
        try {
            cursor = PlayRecordDB.openDB(context).query("endchapterplaystate",
                    new String[]{"h_bookid", "h_chaptername", "h_isplayend"}, selection, args, null, null, "rowid");
            while (cursor.moveToNext()) {
                list.add(new endchapterplaystateBean(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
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

    /** Called by the player when a book's last chapter ends ("1"). */
    public void insertPlayEndState(Context context, String bookid, String chaptername, String isPlayEnd) {
        ContentValues values = new ContentValues();
        values.put("h_bookid", bookid);
        values.put("h_chaptername", chaptername);
        values.put("h_isplayend", isPlayEnd);
        try {
            PlayRecordDB.openDB(context).insert("endchapterplaystate", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deletePlayEndState(Context context, String bookid) {
        try {
            PlayRecordDB.openDB(context).delete("endchapterplaystate", "h_bookid=?", new String[]{bookid});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
