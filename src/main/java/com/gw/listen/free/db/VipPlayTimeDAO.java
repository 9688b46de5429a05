package com.gw.listen.free.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.gw.listen.free.bean.VipPlayTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP chapter plays not reported yet: the player stores one when a VIP chapter starts, and the
 * main screen reports the newest when it finishes, then deletes them all.
 */
public enum VipPlayTimeDAO {
    INSTANCE;

    /** Every stored play, oldest first. */
    public List<VipPlayTimeBean> queryvipJl(Context context) {
        List<VipPlayTimeBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = PlayRecordDB.openDB(context).query("vipplaytime",
                    new String[]{"h_bookid", "h_chapterid", "h_chaptername", "h_playstarttime"},
                    null, null, null, null, "rowid");
            while (cursor.moveToNext()) {
                list.add(new VipPlayTimeBean(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3)));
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

    /** Called by the player when a VIP chapter starts. */
    public void insertvipJl(Context context, String bookid, String chapterid, String chaptername, String playstarttime) {
        ContentValues values = new ContentValues();
        values.put("h_bookid", bookid);
        values.put("h_chapterid", chapterid);
        values.put("h_chaptername", chaptername);
        values.put("h_playstarttime", playstarttime);
        try {
            PlayRecordDB.openDB(context).insert("vipplaytime", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteState(Context context) {
        try {
            PlayRecordDB.openDB(context).delete("vipplaytime", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
