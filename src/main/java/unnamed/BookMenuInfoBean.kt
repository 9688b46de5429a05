/*
 * A BaseBean response whose data field carries one non-null BookDataBean.
 */
package unnamed

import com.gw.listen.free.beans.BaseBean

data class BookMenuInfoBean(val data: BookDataBean):BaseBean()
