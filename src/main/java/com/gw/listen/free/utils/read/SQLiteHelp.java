/*
 * Provides one app-wide SQLiteOpenHelper for the "ys_db" database at version 1, created lazily on
 * the application context. Its onCreate makes a Bookmark table keyed by book id and a
 * SearchHistory table keyed by search text. onUpgrade does nothing, so raising DBVersion leaves
 * the existing tables as they are.
 */
package com.gw.listen.free.utils.read;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gw.listen.free.basic.BaseApplication;

public class SQLiteHelp extends SQLiteOpenHelper
{

    private static int DBVersion = 1;//数据库版本

    private static String DBName = "ys_db";//数据库名称

    static SQLiteHelp sqLiteHelp;

    Context mContext;

    /**
     * The null check and the creation both happen inside the class lock, so concurrent first calls
     * share one helper.
     */
    public static SQLiteHelp getInstance()
    {
        synchronized (SQLiteHelp.class)
        {
            if (sqLiteHelp == null)
            {
                sqLiteHelp = new SQLiteHelp(BaseApplication.getApp());
            }
        }
        return sqLiteHelp;
    }

    public SQLiteHelp(Context context) {
        super(context, DBName, null, DBVersion);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        //创建阅读记录的表
        db.execSQL("CREATE TABLE IF NOT EXISTS Bookmark(bookId String, chapterId String, position int, createTime datatime, primary key (bookId))");
        // Each table's primary key allows one row per book and one per search name, so a second
        // row with the same key conflicts with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS SearchHistory (searchName String, searchTime long, primary key (searchName))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1)
    {

    }
}
