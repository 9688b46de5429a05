/*
 * Calls dimiss() regardless of the code. On code 200 it sets the activity's user_collect_status to
 * 0, shows the matching shoucang icon and posts the new status to the default EventBus.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.R
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.EventBusBean
import org.greenrobot.eventbus.EventBus

class CollectRemoveSuccess(private val activity: AudioActivity) : (BaseBean) -> Unit {
    override fun invoke(it: BaseBean) {
        activity.dimiss()
        if (it.code == 200) {
            activity.user_collect_status =
                0

            // With status 0, the else branch picks ic_play_shoucang.
            if (activity.user_collect_status == 1
            ) {
                activity.mDatabind.shoucang.setImageResource(
                    R.drawable.ic_play_shoucang1
                )
            } else {
                activity.mDatabind.shoucang.setImageResource(
                    R.drawable.ic_play_shoucang
                )
            }
            // The event key is the string user_collect_status, and the value is 0.
            EventBus.getDefault().post(
                EventBusBean(
                    "user_collect_status",
                    activity.user_collect_status
                )
            )
        }
    }
}
