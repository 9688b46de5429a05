/*
 * Response wrapper whose data field carries a NoverInfoPlayBean payload.
 */
package unnamed

import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.NoverInfoPlayBean

data class NovelIInfoDataBean(val data: NoverInfoPlayBean) : BaseBean()
