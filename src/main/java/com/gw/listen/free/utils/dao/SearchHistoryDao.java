/*
 * Reads and writes the SearchHistory table through Database's static SQL helpers, turning each row
 * into a SearchHistory object. Listing returns the newest entries first. Because an insert never
 * checks for an existing name, keeping one row per term means calling getSearchHistory first, then
 * either addSearchHistory or updateSerachHistoryTime.
 */
package com.gw.listen.free.utils.dao;

import android.database.Cursor;

import com.gw.listen.free.utils.read.Database;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {

    /**
     * 获取全部搜索历史列表
     * @return
     */
    public static List<SearchHistory> listSearchHistory(){
        List<SearchHistory> list = new ArrayList<SearchHistory>();
        Cursor cursor = null;

        try {
            // Sorting by searchTime descending puts the most recently searched or refreshed term
            // at index 0.
            cursor = Database.findAllBySql("SELECT searchName, searchTime FROM SearchHistory order by searchTime desc");
            if (cursor != null) {
                // Each row becomes its own object, so duplicate names produce duplicate entries.
                while (cursor.moveToNext()) {
                    SearchHistory history = new SearchHistory();
                    history.setSearchName(cursor.getString(0));
                    history.setSearchTime(cursor.getLong(1));
                    list.add(history);
                }
            }
        }
        catch (Exception e) {
            // On a failure the list is still returned, holding whatever rows were read before the
            // error, possibly none.
            e.printStackTrace();
        }
        finally {
            // Closing in finally releases the cursor on both the normal and the error path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 查询内容是否曾经搜索过
     * @param name
     * @return
     */
    public static SearchHistory getSearchHistory(String name){
        Cursor cursor = null;
        SearchHistory history = null;
        try {
            // The match is exact; with several rows of the same name only the first one found is
            // returned.
            cursor = Database.findAllBySql("SELECT searchName, searchTime FROM SearchHistory WHERE searchName = ?", new String[]{name});
            if (cursor != null && cursor.moveToFirst()) {
                history = new SearchHistory();
                history.setSearchName(cursor.getString(0));
                history.setSearchTime(cursor.getLong(1));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // A null result therefore means either no match or a failed query.
            history = null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return history;
    }

    /**
     * 插入单条搜索记录
     * @param name
     */
    public static void addSearchHistory(String name){
        // Empty input, null or the literal text "null" is dropped without touching the database.
        if (StringUtil.isNull(name)) {
            return;
        }
        Database.execSql("INSERT INTO SearchHistory (searchName, searchTime) VALUES (?,?)", new Object[]{name, System.currentTimeMillis()});
    }

    /**
     * 删除单条搜索历史
     * @param name
     */
    public static void delHistory(String name){
        // Removes every row with this exact name, not just one.
        Database.execSql("DELETE FROM SearchHistory WHERE searchName=?", new Object[]{name});
    }
    /**
     * 删除全部搜索历史
     */
    public static void delSearchHistoryAll(){
        Database.execSql("DELETE FROM SearchHistory");
    }

    /**
     * 更新一条搜索历史的时间
     * @param name
     */
    public static void updateSerachHistoryTime(String name){
        // Stamps the current time on every row with this name, which moves it to the top of
        // listSearchHistory.
        Database.execSql("UPDATE SearchHistory SET searchTime=? WHERE searchName=?", new Object[]{System.currentTimeMillis(), name});
    }
}
