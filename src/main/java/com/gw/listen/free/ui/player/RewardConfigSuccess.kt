/*
 * After dimiss(), on code 200 it stores the ad_config list and the is_use flag, shows the tip
 * text, then calls initAdList.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.beans.GetRewardAdConfigBean

class RewardConfigSuccess(private val activity: AudioActivity) : (GetRewardAdConfigBean) -> Unit {
    override fun invoke(it: GetRewardAdConfigBean) {
        activity.dimiss()
        if (it.code == 200) {
            val tip_text = it.data?.text
            // A null data object passes null to both setters and to the tip text.
            activity.setRewardList(it.data?.ad_config)
            activity.setUse(it.data?.is_use)
            activity.getTvTip()?.text = tip_text
            activity.initAdList()
        }
    }
}
