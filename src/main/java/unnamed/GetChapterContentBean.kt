/*
 * Response wrapper on BaseBean carrying one BookChapterListBean and a mutable isLoadOrUpdata flag.
 */
package unnamed

import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.BookChapterListBean

data class GetChapterContentBean(
    val data: BookChapterListBean,
    var isLoadOrUpdata:Boolean
): BaseBean()
