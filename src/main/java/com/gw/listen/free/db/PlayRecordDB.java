package com.gw.listen.free.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the audiobook screens' local records: last heard position, current chapter,
 * played-to-the-end mark, downloaded books, share-dialog state and unreported VIP plays. Each table
 * keeps its rows in insertion order (rowid).
 */
public class PlayRecordDB extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "playrecord.db";
    private static PlayRecordDB helper;
    private final Context app;

    private PlayRecordDB(Context app) {
        super(app, DB_NAME, null, DB_VERSION);
        this.app = app;
    }

    /** The database of this application; a new application (as in each test) gets its own. */
    static synchronized SQLiteDatabase openDB(Context context) {
        Context app = context.getApplicationContext();
        if (helper == null || helper.app != app) {
            helper = new PlayRecordDB(app);
        }
        return helper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists playerlast(h_curpos varchar, h_chaptername varchar,"
                + " h_bookid varchar, h_bookname varchar, h_bookunb varchar)");
        db.execSQL("create table if not exists playstate(h_bookid varchar, h_bookname varchar,"
                + " h_mp3filepath varchar, h_chapterpos varchar, h_chaptername varchar)");
        db.execSQL("create table if not exists endchapterplaystate(h_bookid varchar, h_chaptername varchar,"
                + " h_isplayend varchar)");
        db.execSQL("create table if not exists downloadbook(h_id varchar, h_name varchar, h_url varchar,"
                + " h_author varchar, h_js varchar, h_state varchar, h_size varchar)");
        db.execSQL("create table if not exists sharedialog(h_isflag varchar, h_bookid varchar)");
        db.execSQL("create table if not exists vipplaytime(h_bookid varchar, h_chapterid varchar,"
                + " h_chaptername varchar, h_playstarttime varchar)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
