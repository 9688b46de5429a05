/*
 * Keeps a list of unique search-history names in the one-column table historytable, through one
 * shared enum instance. Each public method first calls initDB, so callers need no setup order.
 * Database errors are printed and swallowed, not thrown.
 */
package com.gw.listen.free.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史操作类
 *
 */
public enum HistoryExpertSeekDAO {
	INSTANCE;
	private SQLiteDatabase db;
	
	
	/**
	 * 初始化数据库表
	 * 
	 * @param context
	 */
	private void initDB(Context context) {
		// The connection in db is shared by every method and is reopened through
		// HistorySportSeekDB.openDB only when missing or closed.
		if (db == null || (db != null && !db.isOpen())) {
			db = HistorySportSeekDB.openDB(context);
		}
	}


	/**
	 * 查询所有历史记录
	 * 
	 * @param context
	 */
	public List<String> queryHistoryData(Context context) {
		initDB(context);
		List<String> list = null;
		Cursor cursor = null;
		try {
			list = new ArrayList<String>();
			cursor = db.query("historytable", null, null, null,
					null, null, null);
			while (cursor.moveToNext()) {
				String name=cursor.getString(cursor
						.getColumnIndex("h_name"));
				list.add(name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor!=null){
				cursor.close();
			}
		}
		// With no rows, or if the query fails, this returns an empty list rather than null, since
		// the list is built before the query.
		return list;
	}
	/**
	 * 插入一条搜索记录
	 * 
	 * @param context
	 * @param name
	 */
	public void insertHistory(Context context, String name) {
		initDB(context);
		try {
			Cursor cursor = db.query("historytable", new String[] {"h_name"}, "h_name=?",
					new String[] { name }, null, null, null);
			// moveToFirst is true only when this name already has a row, so a repeat search is
			// skipped instead of clashing with the primary key.
			boolean isexist = cursor.moveToFirst();
			cursor.close();
			if (!isexist) {
				ContentValues values = new ContentValues();
				values.put("h_name", name);
				db.insert("historytable", null, values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除所有搜索记录
	 * 
	 * @param context
	 */
	public void deleteHistory(Context context) {
		initDB(context);
		try {
			db.execSQL("DELETE FROM historytable");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除一条搜索记录
	 * 
	 * @param context
	 * @param name
	 */
	public void removePosition(Context context, String name) {
		initDB(context);
		try {
			db.delete("historytable", "h_name=?", new String[]{name});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
