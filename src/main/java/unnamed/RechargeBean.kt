/*
 * Holds a recharge response: two ProductVip lists and the VIP rights tips.
 */
package unnamed

import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.ViPTipsBean

data class RechargeBean(
    val data: List<ProductVip>,
    val data1: List<ProductVip>,
  val   vip_rights:List<ViPTipsBean>
) : BaseBean()
