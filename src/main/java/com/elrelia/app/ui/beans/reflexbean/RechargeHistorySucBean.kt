/*
 * Extends BaseBean with a nullable list of RechargeHistoryBean entries and a nullable
 * PageinfoBean.
 */
package com.elrelia.app.ui.beans.reflexbean

import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.PageinfoBean
import com.gw.listen.free.beans.RechargeHistoryBean

class RechargeHistorySucBean : BaseBean() {
    var data: List<RechargeHistoryBean>? = null
    var pageinfo: PageinfoBean? = null
}
