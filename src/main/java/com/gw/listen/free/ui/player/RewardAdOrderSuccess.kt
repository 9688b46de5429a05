package com.gw.listen.free.ui.player

import com.gw.listen.free.beans.AdOrderBean

class RewardAdOrderSuccess(private val activity: AudioActivity) : (AdOrderBean) -> Unit {
    override fun invoke(it: AdOrderBean) {
        if (it.code == 200) {
            // A missing order id is passed on as an empty string rather than null.
            val orderid =  it.data?.order_id ?:""
            val interval_time: Int?
            val mData = activity.getRewardList()?.get(activity.mRewardAdapter?.getSelectedPositon()!!)
            // interval of the next reward entry, or 0 when the selected one is the last
            interval_time = if (
                activity.mRewardAdapter?.getSelectedPositon()!! + 1 < activity.getRewardList()?.size!!
            ) {
                // For example, with 3 entries and position 1 the interval comes from entry 2; at
                // position 2 it is 0.
                activity.getRewardList()?.get(activity.mRewardAdapter?.getSelectedPositon()!! + 1)?.interval_time
            } else {
                0
            }
            activity.showRewardVideo(
                mData,
                activity.mRewardAdapter!!.getSelectedPositon(),
                orderid ,
                interval_time
            )
        } else {
            // Any code other than 200 closes both loading views, shows no video and turns the
            // button back on.
            activity.getPlaydialogLoadView()?.dimiss()
            activity.dimiss()
            activity.ivBox?.isEnabled = true
        }
    }
}
