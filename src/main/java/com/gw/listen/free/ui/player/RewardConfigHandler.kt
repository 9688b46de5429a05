/*
 * Calls dimiss, then on code 200 copies the ad config list, is_use and the tip text onto the
 * activity.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.beans.GetRewardAdConfigBean

/**
 * 激励广告配置成功处理器
 */
class RewardConfigHandler(private val activity: PlayActivity) : (GetRewardAdConfigBean) -> Unit {
    override fun invoke(it: GetRewardAdConfigBean) {
        activity.dimiss()
        if (it.code == 200) {
            val text = it.data?.text
            val ad_config = it.data?.ad_config
            activity.rewardList = ad_config?.toMutableList()
            activity.isUse = it.data?.is_use
            activity.tvTip?.text = text
            // Called last, so it works from the rewardList and isUse just set.
            activity.initAdList()
        }
    }
}
