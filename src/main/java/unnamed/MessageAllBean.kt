/*
 * Response wrapper whose data field carries the per-category message counts.
 */
package unnamed

import com.gw.listen.free.beans.BaseBean

data class MessageAllBean(val data: MessageChild) : BaseBean()
