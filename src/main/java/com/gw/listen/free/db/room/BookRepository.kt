/*
 * Forwards each call unchanged to BookDao, which is fetched from RoomDatabaseManager when the
 * repository is built. For that reason RoomDatabaseManager.init must have run before the
 * repository is constructed.
 */
package com.gw.listen.free.db.room

import com.gw.listen.free.beans.NoverInfoPlayBean

class BookRepository {
    /**
     * Read once at construction; if the database is not initialized yet, getDatabase throws
     * IllegalStateException here.
     */
    private val userDao = RoomDatabaseManager.getBookDao()
     suspend fun insertBook(user: NoverInfoPlayBean) {
         userDao.insert(user)
    }
      suspend fun getBookById(id: String): NoverInfoPlayBean? {
         return userDao.getUserById(id)
    }
 suspend fun getAllUsers(): List<NoverInfoPlayBean> {
        return userDao.getAllUsers()
    }
 suspend fun deleteUser(user: NoverInfoPlayBean) {
         userDao.delete(user)
    }
 /**
  * The update only touches the row with this novelId; null arguments clear the stored values.
  */
 suspend fun updateBookInfo(novelId: String, user_history_crate: Long?, user_history_cid: String?) {
         userDao.updateBookInfo(novelId, user_history_crate, user_history_cid)
    }

}
