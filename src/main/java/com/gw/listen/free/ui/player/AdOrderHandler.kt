/*
 * On code 200 starts a rewarded video for the reward entry selected in the activity's adapter; any
 * other code closes both loading views and re-enables the box button.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.beans.AdOrderBean

/**
 * 广告订单成功处理器
 */
class AdOrderHandler(private val activity: PlayActivity) : (AdOrderBean) -> Unit {
    override fun invoke(it: AdOrderBean) {
        if (it.code == 200) {
            val order_id = it.data?.order_id ?: ""
            val ad_config = activity.rewardList?.get(activity.mRewardAdapter?.getSelectedPositon()!!)
            var interval_time: Int? = 0
            // interval_time comes from the next entry, so with 3 entries and position 2 selected,
            // 2 + 1 < 3 fails and it stays 0.
            if (activity.mRewardAdapter?.getSelectedPositon()!! + 1 < activity.rewardList?.size!!) {
                interval_time = activity.rewardList?.get(activity.mRewardAdapter?.getSelectedPositon()!! + 1)?.interval_time
            }
            activity.showRewardVideo(ad_config, activity.mRewardAdapter!!.getSelectedPositon(), order_id, interval_time)
        } else {
            activity.playdialogLoadView?.dimiss()
            activity.dimiss()
            activity.ivBox?.isEnabled = true
        }
    }
}
