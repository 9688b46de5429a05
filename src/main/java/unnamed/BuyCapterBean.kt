/*
 * A BaseBean response whose data field carries one non-null ChapterBuyBean.
 */
package unnamed

import com.gw.listen.free.beans.BaseBean

data class BuyCapterBean(val data: ChapterBuyBean):BaseBean()
