/*
 * Holds one search history entry, a search term and the time it was searched, filled from database
 * rows by SearchHistoryDao.
 */
package com.gw.listen.free.utils.dao;

import java.io.Serializable;

public class SearchHistory implements Serializable {

    private String searchName;
    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis() when SearchHistoryDao
     * inserts or refreshes the row.
     */
    private long searchTime;


    @Override
    public String toString() {
        return "SearchHistory{" +
                "searchName='" + searchName + '\'' +
                ", searchTime=" + searchTime +
                '}';
    }

    /**
     * 搜索记录内容
     * @return
     */
    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    /**
     * 搜索记录时间
     * @return
     */
    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
