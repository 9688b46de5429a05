/*
 * Creates and opens the SQLite file that holds the search history, kept under the app's files
 * directory.
 */
package com.gw.listen.free.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistorySportSeekDB extends SQLiteOpenHelper{
	// 版本号
	private static final int DB_VERSION = 1;
	// 数据库名称
	private static final String DB_NAME = "sporthistoryseek.db";
	public HistorySportSeekDB(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	/**
	 * 获取带数据库连接的对象。
	 * 
	 * @param mContext
	 *            上下文对象
	 * @return 一个数据库连接的对象。
	 */
	public static SQLiteDatabase openDB(Context mContext) {
		// 数据库帮助
		HistorySportSeekDB dbHelper = new HistorySportSeekDB(mContext,
				mContext.getFilesDir() + "/" + DB_NAME, null, DB_VERSION);
		// 获取数据库
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// 开启事物
		db.beginTransaction();
		// The connection is handed back with a transaction already begun by beginTransaction.
		return db;
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	/**
	 * Runs when the file is first created, making h_name the primary key so each name appears
	 * once.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 给数据库新建表格
		 db.execSQL("create table if not exists historytable(h_name varchar primary key)");
	}
	
}
