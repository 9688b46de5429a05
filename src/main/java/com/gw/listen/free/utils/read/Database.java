/*
 * Static entry points over the SQLiteHelp singleton. Queries return a raw Cursor from the readable
 * database, while inserts and statements run on the writable database and do not throw. Disk I/O,
 * disk-full and other SQLite errors are caught in that order and reported by a long Toast posted
 * to the main looper, so callers on any thread get a message instead of an exception; any other
 * exception is only printed.
 */
package com.gw.listen.free.utils.read;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.gw.listen.free.basic.BaseApplication;

//数据库操作入口
public class Database {

    /**
     * The caller owns the returned Cursor and must close it; exceptions from rawQuery are not
     * caught here.
     */
    public static Cursor findAllBySql(String sql) {
        SQLiteDatabase db = SQLiteHelp.getInstance().getReadableDatabase();
        return db.rawQuery(sql, null);
    }

    public static Cursor findAllBySql(String sql,String[] selectionArgs) {
        SQLiteDatabase db = SQLiteHelp.getInstance().getReadableDatabase();
        return db.rawQuery(sql, selectionArgs);
    }


    public static long insert(String table, String contentSql, ContentValues cv) {
        SQLiteDatabase db = SQLiteHelp.getInstance().getWritableDatabase();
        try {
            // Returns the new row id, or -1 from the catch path below; SQLiteDatabase.insert can
            // also return -1 itself on failure, so callers should test for -1 rather than expect
            // an exception.
            return db.insert(table, contentSql, cv);
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
            showIOException();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
            showFullException();
        } catch (SQLiteException e) {
            e.printStackTrace();
            showSQLException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static void execSql(String sql) {
        SQLiteDatabase db = SQLiteHelp.getInstance().getWritableDatabase();
        try {
            db.execSQL(sql);
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
            showIOException();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
            showFullException();
        } catch (SQLiteException e) {
            e.printStackTrace();
            showSQLException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each element of args is bound, in order, to a '?' placeholder in sql.
     */
    public static void execSql(String sql, Object[] args) {
        SQLiteDatabase db = SQLiteHelp.getInstance().getWritableDatabase();
        try {
            db.execSQL(sql,args);
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
            showIOException();
        } catch (SQLiteFullException e) {
            e.printStackTrace();
            showFullException();
        } catch (SQLiteException e) {
            e.printStackTrace();
            showSQLException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showIOException() {
        showToast("数据库IO异常");
    }

    private static void showFullException() {
        showToast("数据库已满，请清理磁盘空间");
    }

    /**
     * Prints to standard output and also puts the full exception text into the Toast shown to the
     * user.
     */
    private static void showSQLException(SQLiteException e) {
        System.out.println("数据库异常：" + e);
        showToast("数据库异常" + e);
    }

    /**
     * Posting to a Handler on the main looper lets these helpers be called from a background
     * thread, since a Toast must be shown on the UI thread.
     */
    private static void showToast(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.getApp(), message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
