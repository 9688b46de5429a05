/*
 * Stores a played novel in the local book repository, only when its novel id is non-empty.
 */
package com.gw.listen.free.base

import com.gw.listen.free.beans.NoverInfoPlayBean

//                有小说id时插入数据库
suspend fun BaseRootViewModel.setBookNovelLocal(noverInfoPlayBean: NoverInfoPlayBean) {
    if (!noverInfoPlayBean.novel_id.isNullOrEmpty()) {
        getBookrepository?.insertBook(noverInfoPlayBean)
    }
}
