package com.gw.listen.free.simple.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gw.listen.free.simple.domain.MyBusinessInfLocal;

import java.sql.SQLException;

/**
 * The app's own records of its downloads, beside the downloader's: one MyBusinessInfLocal per
 * download, keyed by its id (the download URL), so that download lists can show chapter names.
 * Database failures come out as SQLException.
 */
public class DBController {
    private static DBController instance;
    private final Context app;
    private final SQLiteOpenHelper helper;

    private DBController(Context app) {
        this.app = app;
        this.helper = new SQLiteOpenHelper(app, "mydownloadinfo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table if not exists mydownloadinfo(id varchar primary key, name varchar,"
                        + " icon varchar, url varchar)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The controller of this application; a new application (as in each test) gets its own. */
    public static synchronized DBController getInstance(Context context) throws SQLException {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new DBController(app);
        }
        return instance;
    }

    /** Stores the record, replacing the one with the same id. */
    public void createOrUpdateMyDownloadInfo(MyBusinessInfLocal info) throws SQLException {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("name", info.getName());
        values.put("icon", info.getIcon());
        values.put("url", info.getUrl());
        try {
            helper.getWritableDatabase().insertWithOnConflict("mydownloadinfo", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } catch (android.database.SQLException e) {
            throw new SQLException(e);
        }
    }

    /** The record with this id, or null. */
    public MyBusinessInfLocal findMyDownloadInfoById(String id) throws SQLException {
        try (Cursor cursor = helper.getWritableDatabase().query("mydownloadinfo",
                new String[]{"id", "name", "icon", "url"}, "id=?", new String[]{id}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new MyBusinessInfLocal(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3));
        } catch (android.database.SQLException e) {
            throw new SQLException(e);
        }
    }

    public void deleteMyDownloadInfo(String id) throws SQLException {
        try {
            helper.getWritableDatabase().delete("mydownloadinfo", "id=?", new String[]{id});
        } catch (android.database.SQLException e) {
            throw new SQLException(e);
        }
    }
}
