/*
 * Response wrapper on BaseBean whose data is a non-null, mutable list of ChapterListPlayBean.
 */
package unnamed

import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.ChapterListPlayBean

data class GetChapterListContentBean(
    val data: MutableList<ChapterListPlayBean>

)  : BaseBean()
