/*
 * Response wrapper on BaseBean whose data is a nullable, mutable list of BookInfoBean.
 */
package unnamed

import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.BookInfoBean

data class GetBookListBean(
    val data: MutableList<BookInfoBean>?
) : BaseBean()
