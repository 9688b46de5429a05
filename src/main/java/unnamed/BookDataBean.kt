/*
 * Bundles one book's info, its BookAdData and its chapter list, all non-null.
 */
package unnamed

import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.beans.BookInfoBean

data class BookDataBean(
    val bookinfo: BookInfoBean,
    val bookad: BookAdData,
    val bookchapter: List<BookChapterListBean>
)
